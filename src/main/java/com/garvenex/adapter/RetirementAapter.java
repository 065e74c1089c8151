/*
 * Binds RetirementBean rows with the factory logo and short name, the apply date and time labels
 * built from the job date string. For each row, convert chooses one of two layouts depending on
 * whether getJobDate is empty. Because rows are recycled, each branch rewrites the gravity and
 * width of the apply-date view and the gravity of the factory block, so no row keeps settings from
 * an earlier item. fillData splits the date string on semicolons and adds one TextView per piece.
 * setActivity must be called first, since image loading and label creation both use the activity.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.RetirementBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;

import java.util.List;

public class RetirementAapter extends BaseQuickAdapter<RetirementBean, BaseViewHolder> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public RetirementAapter(List<RetirementBean> data) {
        super(R.layout.item_menu_retirement, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RetirementBean item) {
        ImageView iv = helper.getView(R.id.biv_logo);
        GlideUitl.load(activity, item.getFactoryIconUrl(), iv);
        helper.setText(R.id.tv_factory_name, item.getFactoryAbbreviationName());
        helper.setText(R.id.tv_apply_date, item.getApplyDate());
        LinearLayout ll = helper.getView(R.id.ll_time_parent);
        // When job dates exist, extra time lines are added and the trapezoid shown, and a reused
        // row gets back the layout's own params; when they are empty, the name and factory views
        // are centred vertically instead.
        if (!TextUtils.isEmpty(item.getJobDate())) {
            fillData(ll, item);
            helper.setVisible(R.id.trapezoid_view,View.VISIBLE);
            TextView tvName = helper.getView(R.id.tv_apply_date);
            LinearLayout.LayoutParams nameLP = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            // In LinearLayout.LayoutParams, a gravity of -1 means no gravity is set, so the
            // parent's own gravity applies again.
            nameLP.gravity = -1;
            nameLP.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            tvName.setLayoutParams(nameLP);
            LinearLayout llFactory = helper.getView(R.id.ll_factory);
            LinearLayout.LayoutParams factoryLP = (LinearLayout.LayoutParams) llFactory.getLayoutParams();
            factoryLP.gravity = -1;
            llFactory.setLayoutParams(factoryLP);
        } else {
            TextView tvName = helper.getView(R.id.tv_apply_date);
            LinearLayout llFactory = helper.getView(R.id.ll_factory);
            helper.setVisible(R.id.trapezoid_view,View.GONE);
            // Labels left by an earlier item on this recycled row are removed, so none show when
            // this item has no dates.
            ll.removeAllViews();
            LinearLayout.LayoutParams nameLP = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            nameLP.gravity = Gravity.CENTER_VERTICAL;
            // In the centred layout the apply-date view spans the full width instead of wrapping
            // its text.
            nameLP.width = LinearLayout.LayoutParams.MATCH_PARENT;
            tvName.setLayoutParams(nameLP);

            LinearLayout.LayoutParams factoryLP = (LinearLayout.LayoutParams) llFactory.getLayoutParams();
            factoryLP.gravity = Gravity.CENTER_VERTICAL;
            llFactory.setLayoutParams(factoryLP);
        }
    }

    private void fillData(LinearLayout ll, RetirementBean item) {
        if (!TextUtils.isEmpty(item.getJobDate())) {
            // One LayoutParams instance is shared by every label made in the loop.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // For example, "08:00-12:00;13:00-17:00" gives two labels. An empty middle piece, as
            // in "a;;b", gives an empty label. String.split drops trailing empty pieces, so "a;"
            // gives only one label.
            String times[] = item.getJobDate().split(";");
            ll.removeAllViews();
            for (String time : times) {
                TextView tvTime = new TextView(activity);
                tvTime.setText(time);
                tvTime.setLayoutParams(layoutParams);
                // The text colour is read from the activity's resources, so activity must not be
                // null here.
                tvTime.setTextColor(activity.getResources().getColor(R.color.remark_color));
                // Earlier labels are cleared before these views are appended.
                ll.addView(tvTime);
            }
        } else {
            ll.removeAllViews();
        }
    }
}
