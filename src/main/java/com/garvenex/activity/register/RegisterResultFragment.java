/*
 * Shows the reason a registration was rejected and lets the user resubmit. The activity assigns
 * parameter before committing the transaction, and onResume copies its disposeReason into the text
 * view. The commit button posts a RegisterEvent that sends the activity back to a form step.
 */
package com.garvenex.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.LaborRegisterParameter;
import com.garvenex.eventbus.RegisterEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterResultFragment extends BaseFragment {
    public LaborRegisterParameter parameter;
    @BindView(R.id.tv_reason3)
    TextView tvReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_register_result;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RegisterEvent event = new RegisterEvent();

                // A type other than personal_role returns to the company form (302); personal
                // returns to personal auth (305). The same parameter is passed on, so earlier
                // input is kept.
                if (parameter.type != parameter.personal_role) {
                    event.step = 302;
                } else {
                    event.step = 305;
                }
                event.parameter = parameter;

                EventBus.getDefault().post(event);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips filling the text while the activity has not yet assigned parameter.
        if (parameter != null)
            tvReason.setText(parameter.disposeReason);
    }
}
