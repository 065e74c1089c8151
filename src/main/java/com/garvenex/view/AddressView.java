/*
 * Inflates the view_address layout into this RelativeLayout and binds tv_address through
 * ButterKnife. A tap on rl_address passes the shown address to AppUtils.goMap.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.TextUtils;

public class AddressView extends RelativeLayout {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_address,this);
        ButterKnife.bind(this);
    }
    public void setAddress(String address){
        tvAddress.setText(address);
    }

    @OnClick(R.id.rl_address)
    public void onclick(View v) {
        String text = tvAddress.getText().toString();
        // Nothing happens for empty text. All spaces are removed before the text is handed to the
        // map call, so "No. 5 Main St" becomes "No.5MainSt".
        if(!TextUtils.isEmpty(text)){
            text =  text.replace(" ","");
            AppUtils.goMap(this.getContext(),text);
        }
    }
}
