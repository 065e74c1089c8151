/*
 * Lists the failed rows of a salary upload, one item_upload_error row per UploadErrorBean showing
 * the person's name, ID number and failure reason exactly as the bean returns them.
 */
package com.garvenex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.UploadErrorBean;

import java.util.List;

public class SalaryUploadErrorAdapter extends BaseQuickAdapter<UploadErrorBean, BaseViewHolder> {

    public SalaryUploadErrorAdapter(List<UploadErrorBean> data) {
        super(R.layout.item_upload_error, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadErrorBean item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_identity,item.getIdentityCode());
        helper.setText(R.id.tv_reason,item.getFailureWhy());
    }
}
