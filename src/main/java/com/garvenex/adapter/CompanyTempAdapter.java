/*
 * Binds SalaryTempBean rows to item_company_temp; convert writes nothing into the views, so each
 * row shows only what the layout itself defines.
 */
package com.garvenex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvenex.R;
import com.garvenex.bean.SalaryTempBean;

import java.util.List;

public class CompanyTempAdapter extends BaseQuickAdapter<SalaryTempBean, BaseViewHolder> {



    public CompanyTempAdapter(List<SalaryTempBean> data) {
        super(R.layout.item_company_temp, data);
    }

    @Override
    protected void convert(BaseViewHolder help, SalaryTempBean item) {

    }
}
