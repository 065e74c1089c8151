/*
 * Shows the members paid in one batch, each row with avatar, name, identity-number tail, group and
 * amount, always in view mode without a selection circle. Tapping a row's right part opens that
 * member's salary detail page and carries the adapter's status along. The owner sets activity and
 * status before any tap.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.VipSalaryDetailPlayedActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.PayedInfoBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;

import java.util.HashSet;
import java.util.List;

public class PayRecoredInfoAdapter extends BaseQuickAdapter<PayedInfoBean, BaseViewHolder> {
    public PayRecoredInfoAdapter(List<PayedInfoBean> data) {
        super(R.layout.item_factory_salary_detail, data);
    }
    public HashSet<PayedInfoBean> selectList = new HashSet<>();
    public Activity activity;
    public boolean isShowSelectView = true;
    public int status;

    @Override
    protected void convert(BaseViewHolder helper, PayedInfoBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.civ_headImg);
        GlideUitl.load(MyApplication.getContext(),item.getHeadImgUrl(),imageView);
        helper.setText(R.id.tv_name,item.getName());
        // The format wraps the tail in full-width brackets, so tail 1234 gives （身份证尾号1234）.
        helper.setText(R.id.tv_identity,String.format("（身份证尾号%s）" , item.getFormatIdentityCode()));
        helper.setText(R.id.tv_group,"归属:" +item.getGroupAbbreviationName());
        helper.setText(R.id.tv_salary,item.getTransAmount() + "" );
        helper.getView(R.id.iv_select);
        // The cast needs the avatar's parent in item_factory_salary_detail to be a LinearLayout,
        // or binding throws ClassCastException.
        LinearLayout.LayoutParams linearParams=(LinearLayout.LayoutParams) imageView.getLayoutParams(); //取控件imageView当前的布局参数

        // The select frame is hidden, the arrow shown and the avatar margin set to 15dp on every
        // bind, so recycled views never keep a selection layout.
        helper.setVisible(R.id.fl_select , View.GONE);
        helper.setVisible(R.id.iv_right3, View.VISIBLE);

        linearParams.leftMargin=ScreenUtil.dp2px(15);
        imageView.setLayoutParams(linearParams);
        helper.setOnClickListener(R.id.rl_right_part ,new RightListener(item));
    }

    class RightListener implements View.OnClickListener{
        PayedInfoBean bean;

        public RightListener(PayedInfoBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity , VipSalaryDetailPlayedActivity.class);
            // Keyed by getSalaryUserInfoId, whereas the pending adapter puts the bean's own id
            // under the same key.
            intent.putExtra("salaryUserInfoId",bean.getSalaryUserInfoId());
            intent.putExtra("status",status);
            activity.startActivity(intent);
        }
    }

    Callback callback;
    public void setCallback(Callback change){
        callback = change;
    }
    public interface Callback{
        void onSelectChange();
    }
}
