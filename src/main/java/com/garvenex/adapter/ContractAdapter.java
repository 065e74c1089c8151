/*
 * Lists contracts with avatar, name, a PDF area and an optional selection circle, allowing at most
 * 20 selections. A tap on the circle flips the bean's isSelect, notifies the Callback, and rebinds
 * the row. Its convert then repaints the circle and updates selectList. The getters scan isSelect
 * across all data to count selections or to join contract ids or job apply ids into
 * comma-separated strings.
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
import com.garvenex.activity.WebViewContractActivity;
import com.garvenex.base.MyApplication;
import com.garvenex.bean.ContractBean;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.ToastUtil;

import java.util.HashSet;
import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    /**
     * Maintained only inside convert, so it holds the selected beans whose rows have been bound;
     * membership depends on ContractBean's equals and hashCode.
     */
    public HashSet<ContractBean> selectList = new HashSet<>();
    public Activity activity;
    /**
     * False hides the selector and gives the PDF area a left margin of ScreenUtil.sp2px(15); true
     * resets that margin to zero.
     */
    public boolean isShowSelectView = true;

    public ContractAdapter(List<ContractBean> data) {
        super(R.layout.item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder help, ContractBean item) {
        ImageView view = help.getView(R.id.iv_header);
        GlideUitl.load(MyApplication.getContext(), item.getHeadImgUrl(), view);
        help.setText(R.id.tv_name, item.getName());
        View selectView = help.getView(R.id.iv_select);
        View viewById = help.getView(R.id.rl_pdf);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewById.getLayoutParams();
        if (isShowSelectView) {
            help.setVisible(R.id.fl_select, View.VISIBLE);
            if (item.isSelect) {
                selectView.setBackgroundResource(R.drawable.shape_circle_blue);
                selectList.add(item);
            } else {
                selectView.setBackgroundResource(R.drawable.shape_circle_white);
                selectList.remove(item);
            }
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            help.setVisible(R.id.fl_select, View.GONE);
            layoutParams.setMargins(ScreenUtil.sp2px(15.0F), 0, 0, 0);

        }
        viewById.setLayoutParams(layoutParams);
        help.setOnClickListener(R.id.fl_select, new Listener(item));
        help.setOnClickListener(R.id.rl_pdf, new PdfListener(item));
    }

    class PdfListener implements View.OnClickListener {

        ContractBean bean;

        public PdfListener(ContractBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // activity must be set before a PDF tap; the viewer receives the bean's viewpdf URL
            // under "url".
            Intent intent = new Intent(activity, WebViewContractActivity.class);
            intent.putExtra("url", bean.getViewpdfUrl());
            activity.startActivity(intent);

        }
    }

    /**
     * Counts isSelect across all data, so unlike selectList it includes rows that were never
     * bound.
     */
    public int getSelectCount() {

        int a = 0;
        for (ContractBean e : getData()) {

            if (e.isSelect == true) {
                a++;
            }
        }
        return a;

    }

    public String getSelect() {

        StringBuffer idbuffer = new StringBuffer();
        for (ContractBean e : getData()) {

            if (e.isSelect == true) {
                idbuffer.append(e.getContractInfoId());
                idbuffer.append(",");
            }
        }
        // Drops the trailing comma, so selected ids 7 and 9 give "7,9," and then "7,9"; with
        // nothing selected the result is "".
        if (idbuffer.toString().contains(",")) {
            return idbuffer.deleteCharAt(idbuffer.toString().length() - 1).toString();
        } else {
            return idbuffer.toString();
        }
    }


    public String getSelectApplyIds() {
        StringBuffer idbuffer = new StringBuffer();
        for (ContractBean e : getData()) {

            if (e.isSelect == true) {
                idbuffer.append(e.jobApplyId);
                idbuffer.append(",");
            }
        }
        // Same joining as getSelect, but over jobApplyId values.
        if (idbuffer.toString().contains(",")) {
            return idbuffer.deleteCharAt(idbuffer.toString().length() - 1).toString();
        } else {
            return idbuffer.toString();
        }

    }

    public interface Callback {

        void onSelectChange();
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class Listener implements View.OnClickListener {

        ContractBean bean;

        public Listener(ContractBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {

            // With 20 beans already in selectList, a new selection is refused with a toast;
            // deselecting passes this check.
            if (!bean.isSelect && selectList.size() > 19) {
                ToastUtil.getInstance().show("一次最多只能选择20名会员");
                return;
            }

            if (bean.isSelect) {
                bean.isSelect = false;
            } else {
                bean.isSelect = true;
            }
            // The callback fires before the row rebinds, so selectList has not changed yet at this
            // point, while getSelectCount already reflects the toggle.
            if (callback != null) {
                callback.onSelectChange();
            }
            int itemPosition = getItemPosition(bean);
            // Rebinding runs convert, which repaints the circle and adds the bean to selectList or
            // removes it.
            notifyItemChanged(itemPosition);

        }
    }

}
