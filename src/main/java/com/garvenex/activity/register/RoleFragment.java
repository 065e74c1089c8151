/*
 * Lets the user pick a role and hands the choice to the activity as a RegisterEvent. The activity
 * sets parameter before showing this screen, and the click handler writes the chosen role into
 * that same object before posting.
 */
package com.garvenex.activity.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.LaborRegisterParameter;
import com.garvenex.eventbus.RegisterEvent;

import org.greenrobot.eventbus.EventBus;

public class RoleFragment extends BaseFragment {

    LaborRegisterParameter parameter;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

    }

    /**
     * Personal goes straight to personal auth with step 305. Company and unit both post 302 to
     * open the company form. Unit differs only by unit_role and isFactory set true, which the
     * activity later passes to the license step.
     */
    @OnClick({R.id.rl_personal, R.id.rl_company, R.id.rl_unit})
    void click(View view) {
        RegisterEvent event;
        switch (view.getId()) {
            case R.id.rl_personal:
                parameter.role = parameter.personal_role;
                event = new RegisterEvent();
                event.step = 305;
                event.parameter = parameter;
                EventBus.getDefault().post(event);
                break;
            case R.id.rl_company:
            case R.id.rl_unit:

                event = new RegisterEvent();

                // labor_role is assigned first and then overwritten when the unit button was
                // pressed.
                parameter.role = parameter.labor_role;
                if (view.getId() == R.id.rl_unit) {
                    event.isFactory = true;
                    parameter.role = parameter.unit_role;
                }
                event.step = 302;
                event.parameter = parameter;

                EventBus.getDefault().post(event);

                break;

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_role;
    }

}
