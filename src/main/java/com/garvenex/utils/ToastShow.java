/*
 * Builds a short toast, centred on screen, from the custom_toast layout with the given text as its
 * label. Its ll_parent container is set to 170 by 55 dp through ScreenUtil.dp2px. The toast is
 * built once in the constructor and shown each time show() is called.
 */
package com.garvenex.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvenex.R;
import com.garvenex.base.MyApplication;

public class ToastShow {

    Toast toast;

    public ToastShow(Activity activity, String label){
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.custom_toast, null);
        // The addRule centring only works if ll_parent's parent in custom_toast is a
        // RelativeLayout, because these are RelativeLayout params.
        RelativeLayout.LayoutParams parentParam=new RelativeLayout.LayoutParams(ScreenUtil.dp2px(170),ScreenUtil.dp2px(55));
        parentParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        TextView txt = view.findViewById(R.id.tv_label);
        view.findViewById(R.id.ll_parent).setLayoutParams(parentParam);
        txt.setText(label);
        toast = new Toast(MyApplication.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);//中间显示
        toast.setDuration(Toast.LENGTH_SHORT);//toast.LENGTH_SHORT;短显示
        toast.setView(view);
    }

    public void show(){
        toast.show();
    }

}
