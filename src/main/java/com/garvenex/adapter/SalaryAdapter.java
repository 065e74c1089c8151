/*
 * Binds one SalaryBean row per factory with the logo, short name, member count, actual money sum
 * and an optional selection circle. isShowSelectView decides whether the selector shows and sets
 * the left margin of the right-hand block. Tapping the selector flips the item's isSelect,
 * notifies the Callback and redraws that row. Tapping the right-hand block opens
 * PendingSalaryDetailActivity with the bean and the adapter's type, findTime and payState.
 * getSelectCount and getSelectIds scan the data list for selected items, and getSelectIds also
 * sums their money into amount.
 */
package com.garvenex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.activity.company.me.PendingSalaryDetailActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.SalaryBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;

import java.util.HashSet;
import java.util.List;

public class SalaryAdapter extends BaseQuickAdapter<SalaryBean, BaseViewHolder> {
    public String findTime;
    public int payState;
    public int type;
    /**
     * selectList follows isSelect only for rows bound while the selector is shown. getSelectCount
     * and getSelectIds read isSelect from the data directly.
     */
    public HashSet<SalaryBean> selectList = new HashSet<>();

    public boolean isShowSelectView = true;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    Callback callback;

    public Activity activity;


    public SalaryAdapter(List<SalaryBean> data) {
        super(R.layout.salary_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SalaryBean item) {
        ImageView bilv = helper.getView(R.id.biv_logo);
        // Images load against the application context, not the activity field.
        GlideUitl.load(MyApplication.getContext(), item.getIconUrl(), bilv);
        helper.setText(R.id.tv_factory_name, item.getAbbreviationName());
        helper.setText(R.id.tv_vip_count, item.getUserSum() + "名会员");
        helper.setText(R.id.tv_salary, item.getRealityMoneySum()+"");
        View selectView = helper.getView(R.id.iv_select);
        RelativeLayout rlSalary = helper.getView(R.id.rl_other_right);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlSalary.getLayoutParams();
        if(isShowSelectView){
            helper.setVisible(R.id.fl_select,View.VISIBLE);
            if(item.isSelect){
                selectView.setBackgroundResource(R.drawable.shape_circle_blue);
                selectList.add(item);
            }else {
                selectView.setBackgroundResource(R.drawable.shape_circle_white);
                selectList.remove(item);
            }
            layoutParams.leftMargin = 0;
            rlSalary.setLayoutParams(layoutParams);
        }else {
            // When the selector is hidden, the right-hand block gets a 15dp left margin, converted
            // to pixels, in place of 0.
            layoutParams.leftMargin =ScreenUtil.dp2px(15);
            rlSalary.setLayoutParams(layoutParams);
            helper.setVisible(R.id.fl_select,View.GONE);
        }
        // Both listeners are set on every bind. fl_select is GONE when the selector is hidden, so
        // only the right-hand click is reachable then.
        helper.setOnClickListener(R.id.fl_select,new Listener(item));
        helper.setOnClickListener(R.id.rl_other_right,new RightListener(item));

    }

    class RightListener  implements View.OnClickListener {

        SalaryBean bean;

        public RightListener(SalaryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {

               Intent intent = new Intent(activity, PendingSalaryDetailActivity.class);
               intent.putExtra("SalaryBean", bean);
               intent.putExtra("type", type);
               intent.putExtra("findTime", findTime);
               intent.putExtra("payState", payState);
               activity.startActivity(intent);
        }
    }


    public int getSelectCount(){
        List<SalaryBean> salaryBeans = getData();
        int size = 0;
        for (SalaryBean item:salaryBeans){
            if(  item.isSelect){
                size++;
            }
        }
        return size;
    }
    public double amount;
    /**
     * amount is reset to 0 and refilled as a side effect, so it should be read only after this
     * call. For example, selected factories 7 and 9 with sums 100.5 and 200 give "7,9" and an
     * amount of 300.5.
     */
    public String getSelectIds(){
       amount = 0;
        List<SalaryBean> salaryBeans = getData();
        StringBuffer ids = new StringBuffer();
        for (SalaryBean item:salaryBeans){
            if(  item.isSelect){
                ids.append(item.getFactoryId());
                ids.append(",");
                amount = amount + item.getRealityMoneySum();
            }
        }
        String idsStr;
        // The trailing comma is removed only when at least one id was appended. With nothing
        // selected, the result is an empty string.
        if(ids.toString().contains(",")){
            idsStr = ids.deleteCharAt(ids.toString().length()-1).toString();
        }else {
            idsStr = ids.toString();
        }
        return idsStr;
    }


    class Listener  implements View.OnClickListener {
        SalaryBean bean;

        public Listener(SalaryBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // Each tap flips the flag, so a second tap on the same row deselects it.
            if(bean.isSelect){
                bean.isSelect = false;
            }else {
                bean.isSelect = true;
            }
            // The callback is optional, and it runs before the row is redrawn.
            if(callback!=null){
                callback.onSelectChange();
            }
            // The position is looked up at tap time, so only this item's row is rebound.
            int index = getItemPosition(bean);
            notifyItemChanged(index);

        }
    }

    public interface Callback{
         void onSelectChange();
    }


}
