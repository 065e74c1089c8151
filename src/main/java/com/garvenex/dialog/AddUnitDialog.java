/*
 * Dialog shown with the add_unit_dialog layout, whose views ButterKnife binds in initView. A
 * caller attaches its own handler to the tv_bt view through setClick, and tapping ll_phone starts
 * a phone call through AppUtils.
 */
package com.garvenex.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.AppUtils;

public class AddUnitDialog extends Dialog {
    @BindView(R.id.tv_bt)
    TextView tvBt;
    public AddUnitDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this,view);
    }
    /**
     * tvBt stays null until initView has bound the views, so this works only after binding.
     */
    public void setClick( View.OnClickListener listener){
        tvBt.setOnClickListener(listener);
    }
    @OnClick(R.id.ll_phone)
    public void click(View view){
        // The cast requires the inherited context to be an Activity; any other Context throws
        // ClassCastException here.
        AppUtils.callPhone("0000-00000000",(Activity) context);

    }
    @Override
    public int getlayoutId() {
        return R.layout.add_unit_dialog;
    }
}
