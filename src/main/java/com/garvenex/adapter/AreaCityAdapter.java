/*
 * Binds CityAreaBean rows into the item_area layout and shows each bean's provinces text in
 * tv_name. Each row gets a Listener carrying its bean. The Callback passed to setCallback is kept
 * in a field for the caller.
 */
package com.garvenex.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.CityAreaBean;

import java.util.List;

public class AreaCityAdapter extends BaseQuickAdapter<CityAreaBean, BaseViewHolder> {

    Callback callback;

    public void setCallback(Callback c) {
        this.callback = c;
    }

    public interface Callback {

        void onSelectItem(CityAreaBean bean, int id);
    }

    class Listener implements View.OnClickListener {

        CityAreaBean bean;

        public Listener(CityAreaBean b) {
            this.bean = b;
        }

        @Override
        public void onClick(View v) {

        }
    }

    public AreaCityAdapter(List<CityAreaBean> data) {
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAreaBean bean) {
        helper.setText(R.id.tv_name, bean.getProvinces());
        helper.itemView.setOnClickListener(new Listener(bean));

    }


}
