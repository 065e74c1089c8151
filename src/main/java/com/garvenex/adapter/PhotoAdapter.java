/*
 * Binds each PositionManageBean in a list to an item_photo row, showing only the bean's head image
 * URL loaded into the iv_photo image view.
 */
package com.garvenex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.GlideUitl;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PositionManageBean, BaseViewHolder> {
    public Context context;
    public PhotoAdapter(List<PositionManageBean> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PositionManageBean item) {
        //显示头像
        ImageView avatar = helper.getView(R.id.iv_photo);
        // The application-wide context is passed here, so loading does not depend on the public
        // context field, which the constructor never assigns.
        GlideUitl.load(MyApplication.getContext() ,item.getHeadImgUrl() ,avatar);
    }
}
