/*
 * Shows a sign-up list of date headers (type 6) and person rows (type 3). Person rows show a
 * picture, a name, a phone field that calls on tap, and user info. When type is 1, person rows
 * show a FactoryUnitParentView of past and current applications that opens a BottomApplyMenu on
 * tap. Otherwise they show two bottom description lines, and beans where hasRetirement holds also
 * get a marker and a name-area tap that opens the same menu. The activity field supplies the
 * Context for calls and menus and must be set before rows are tapped.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.view.BottomApplyMenu;
import com.garvenex.view.FactoryUnitParentView;

import java.util.List;

public class SignAdapter extends BaseMultiItemQuickAdapter<PositionManageBean, BaseViewHolder> {

    public Activity activity;
    /**
     * Only the value 1 is checked; any other value uses the description layout.
     */
    public int type=0;
    public boolean isLabourStation;
    public SignAdapter(List<PositionManageBean> data) {
        super(data);
        addItemType(6, R.layout.item_header_layout);
        addItemType(3,R.layout.sign_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PositionManageBean item) {
        if(item.getItemType()== 6){
            // The spacer is set both ways because header views are recycled.
            if(item.isSpaceView){
                helper.setVisible(R.id.view_space,View.VISIBLE);
            }else{
                helper.setVisible(R.id.view_space,View.GONE);
            }
            helper.setText(R.id.tv_time,item.formatDate);
        }else{
            ImageView imageView = helper.getView(R.id.iv_header);
            GlideUitl.load(MyApplication.getContext(),item.getHeadImgUrl(),imageView);
            helper.setText(R.id.tv_name,item.getUserName());
            // The listener captures the phone string at bind time.
            helper.setOnClickListener(R.id.tv_phone,new CallPhone(item.getPhone()));
            helper.setText(R.id.tv_information,item.getUserInfo());
            FactoryUnitParentView factoryUnitParentView = helper.getView(R.id.factory_view);
            //报名页面
            if(type==1){
                helper.setVisible(R.id.tv_bottom_info,View.GONE);
                helper.setVisible(R.id.tv_information,View.GONE);
                // The "报名" label tells the view which mode to render the two application lists in.
                factoryUnitParentView.hanldData(item.getHistoryApplyList(),item.getJobApplyInfoList(),"报名");
                factoryUnitParentView.setOnClickListener(new CallHistory(item));
                factoryUnitParentView.setVisibility(View.VISIBLE);
            }
            else{
                helper.setText(R.id.tv_bottom_info,item.bottomDescribe);
                helper.setVisible(R.id.tv_bottom_info,View.VISIBLE);
                helper.setText(R.id.tv_bottom_info2,item.bottomDescribe2);
                helper.setVisible(R.id.tv_bottom_info2,View.VISIBLE);
                factoryUnitParentView.setVisibility(View.GONE);
                // Clears the listener so a view recycled from type-1 mode does not keep opening
                // the menu.
                factoryUnitParentView.setOnClickListener(null);
                helper.setVisible(R.id.tv_information,View.VISIBLE);
                if(item.hasRetirement()){
                    helper.setVisible(R.id.trapezoidview,View.VISIBLE);
                    helper.setOnClickListener(R.id.ll_name,new CallHistory(item));
                }else{
                    helper.setVisible(R.id.trapezoidview,View.GONE);
                    // Cleared for the same reason, so a recycled row without the marker does not
                    // open another bean's menu.
                    helper.setOnClickListener(R.id.ll_name,null);
                }
            }
            // The divider is hidden for beans flagged isHideLine and for the last item in the
            // data.
            if(item.isHideLine ||getItemPosition(item) == getData().size()-1){
                helper.setVisible(R.id.line_view,View.INVISIBLE);
            }else{
                helper.setVisible(R.id.line_view,View.VISIBLE);
            }
        }

    }
    class CallPhone implements View.OnClickListener{

        String phone;
        public CallPhone(String phone){
            this.phone = phone;
        }
        @Override
        public void onClick(View v) {
            AppUtils.callPhone(phone,activity);
        }
    }
    class CallHistory implements View.OnClickListener{

        PositionManageBean bean;
        public CallHistory(PositionManageBean bean){
            this.bean = bean;
        }
        @Override
        public void onClick(View v) {
            // A new menu on every tap; show runs before fillData fills it with the bean.
            BottomApplyMenu bottomApplyMenu = new BottomApplyMenu(activity);
            bottomApplyMenu.show();
            bottomApplyMenu.fillData(bean);
        }
    }
}
