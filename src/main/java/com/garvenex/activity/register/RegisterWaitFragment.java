/*
 * Shows the pending-review screen, whose call button dials a fixed phone number through
 * AppUtils.callPhone with the host activity.
 */
package com.garvenex.activity.register;

import android.os.Bundle;
import android.view.View;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.utils.AppUtils;

public class RegisterWaitFragment extends BaseFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register_wait;
    }

    @Override
    public void initView(View view) {

        view.findViewById(R.id.tv_call3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.callPhone("000-00000000", activity);
            }
        });
    }
}
