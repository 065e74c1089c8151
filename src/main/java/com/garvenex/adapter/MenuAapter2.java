/*
 * Renders MenuBean entries as toggleable labels and reports which are selected. convert colours
 * each label from the bean's isSelect flag and keeps hashSet in step with it. A tap flips the flag
 * on the bean itself, re-binds only that row and, on select, records the bean in selectBean.
 * Because the state lives in the beans, getSelectIds can read the selection back from getData at
 * any time. setActivity must be called before the first bind, since convert reads its colours
 * through that Activity.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.MenuBean;

import java.util.HashSet;
import java.util.List;

public class MenuAapter2 extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface Callback {
        void onSelectItem(MenuBean bean, int type);
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MenuAapter2(List<MenuBean> data) {
        super(R.layout.item_menu2, data);
    }

    /**
     * Updated only from convert, so it holds the selection as of each row's last bind.
     */
    HashSet<MenuBean> hashSet = new HashSet<MenuBean>();

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        if (item.isSelect) {
            hashSet.add(item);
            helper.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.select_color));
            helper.setBackgroundRes(R.id.tv_label, R.drawable.blue_stroke_danblue_0radius);
        } else {
            hashSet.remove(item);
            helper.setTextColor(R.id.tv_label, activity.getResources().getColor(R.color.unselect_color));
            helper.setBackgroundColor(R.id.tv_label, activity.getResources().getColor(R.color.background_space));
        }
        helper.setText(R.id.tv_label, item.name);
        helper.setOnClickListener(R.id.ll_item, new Listener(item));
    }

    /**
     * Last bean toggled on; toggling a bean off leaves this field pointing at it.
     */
    public MenuBean selectBean;


    class Listener implements View.OnClickListener {
        MenuBean bean;

        public Listener(MenuBean bean) {
            this.bean = bean;
        }


        @Override
        public void onClick(View v) {
            // Flip first so the re-bind requested below draws the new state.
            bean.isSelect = !bean.isSelect;
            int position = getItemPosition(this.bean);
            notifyItemChanged(position);
            if (bean.isSelect) {
                selectBean = bean;
            }

        }
    }

    /**
     * Set as a side effect of getSelectIds, so read it only after that call.
     */
    public String selectNames;

    /**
     * Walks the data in list order and joins the selected beans with commas, e.g. ids 3 and 7 with
     * names A and B return "3,7" and leave selectNames as "A,B"; with nothing selected both are
     * empty.
     */
    public String getSelectIds() {
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        for (MenuBean item : this.getData()) {
            if (item.isSelect) {
                // ids collects names and names collects ids, which is why the return value holds
                // ids while selectNames holds names.
                ids.append(item.name);
                ids.append(",");
                names.append(item.id);
                names.append(",");
            }
        }
        // Drops the trailing comma left by the loop.
        if (ids.indexOf(",") > 0) {
            ids.deleteCharAt(ids.toString().length() - 1);
        }
        if (names.indexOf(",") > 0) {
            names.deleteCharAt(names.toString().length() - 1);
        }
        selectNames = ids.toString();
        return names.toString();
    }

}
