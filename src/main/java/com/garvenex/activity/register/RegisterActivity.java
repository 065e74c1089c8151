/*
 * Runs a multi-step registration flow inside one activity by swapping fragments in a single
 * container. Each step method hides every fragment, then adds its own fragment on first use or
 * shows the existing one. It also stamps parameter.index with its position and hands the shared
 * LaborRegisterParameter to that fragment. Fragments move the flow forward by posting a
 * RegisterEvent. The main-thread subscriber stores the event's step code and parameter here and
 * calls the matching step method. The back button reads parameter.index and role to step
 * backwards, and activity results are routed by curStep.
 */
package com.garvenex.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.LaborRegisterParameter;
import com.garvenex.eventbus.RegisterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
    FragmentManager fm;
    AccountFragment accountFragment;
    RoleFragment roleFragment;
    CompanyFragment fillInfoFragment;
    LicenseAuthFragment licenseAuthFragment;
    PersonalAuthFragment personalAuthFragment;
    RegisterWaitFragment registerWaitFragment;
    RegisterResultFragment resultFragment;
    public FragmentTransaction ft;
    LaborRegisterParameter parameter;
    /**
     * Set only by a step-302 event and copied into the license fragment by stepLicense.
     */
    boolean isFactory;
    /**
     * Step code of the last event handled, 300 before any event. Only onEventMainThread changes
     * it, so back navigation leaves it at the last forward step. onActivityResult uses it to pick
     * the receiving fragment.
     */
    int curStep = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Steps back according to the current index. For the personal role the path is account 1,
        // role 2, personal auth 3, waiting 4; for other roles it is account 1, role 2, company 3,
        // license 4, personal auth 5, waiting or result 6. Example: a company user at index 5
        // returns to the license step, and at 4 to the company form.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the step-304 waiting screen back closes the activity; finish() only schedules
                // closing, so the checks below still run on the same click.
                if (curStep == 304 || curStep == 304)
                    finish();
                if (parameter.role == parameter.personal_role) {
                    if (parameter.index == 4)
                        finish();
                } else {
                    if (parameter.index == 6)
                        finish();
                    if (parameter.index == 5) {
                        stepLicense();
                        return;
                    }
                    if (parameter.index == 4) {
                        stepFill();
                        return;
                    }
                }

                // Index 3 is the company form or, for the personal role, personal auth; both go
                // back to role selection.
                if (parameter.index == 3)
                    stepRole();
                else if (parameter.index == 2)
                    stepStart();
                else if (parameter.index == 1)
                    finish();

            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_register);
        fm = getSupportFragmentManager();


        // Registered here and unregistered in onDestroy, so fragment events reach
        // onEventMainThread while the activity lives.
        EventBus.getDefault().register(this);

        // One parameter object is shared by the step fragments until an event replaces it.
        parameter = new LaborRegisterParameter();

        stepStart();


    }

    //注册帐号
    public void stepStart() {
        //不显示返回
        setCloseBack();

        ft = fm.beginTransaction();
        hideAllFragment(ft);
        // Each fragment is created once and afterwards only shown, so a hidden step keeps its
        // views and input when revisited.
        if (accountFragment == null) {
            accountFragment = new AccountFragment();
            ft.add(R.id.fl_register, accountFragment);
        } else {
            ft.show(accountFragment);
        }
        parameter.index = 1;
        accountFragment.parameter = parameter;
        // commitAllowingStateLoss lets the switch happen even after state has been saved, instead
        // of throwing, at the cost of the change being lost if the activity is restored.
        ft.commitAllowingStateLoss();

    }

    //选择身份
    public void stepRole() {

        // Shows the back button again, since stepStart hid it.
        setBack();

        ft = fm.beginTransaction();
        hideAllFragment(ft);
        if (roleFragment == null) {
            roleFragment = new RoleFragment();
            ft.add(R.id.fl_register, roleFragment);
        } else {
            ft.show(roleFragment);
        }

        parameter.index = 2;
        roleFragment.parameter = parameter;

        ft.commitAllowingStateLoss();
    }

    //注册结果
    public void stepResult() {

        ft = fm.beginTransaction();
        hideAllFragment(ft);

        if (accountFragment != null) {
            ft.hide(accountFragment);
        }


        if (resultFragment == null) {
            resultFragment = new RegisterResultFragment();
            ft.add(R.id.fl_register, resultFragment);
        } else {
            ft.show(resultFragment);
        }

        // Any role other than personal_role ends at index 6, personal at 4, matching the last step
        // of each path so the back button treats this screen as the end.
        if (parameter.role != parameter.personal_role) {
            parameter.index = 6;
        } else {
            parameter.index = 4;
        }
        resultFragment.parameter = parameter;


        ft.commitAllowingStateLoss();

    }

    //填写信息
    public void stepFill() {
        parameter.index = 3;
        ft = fm.beginTransaction();
        hideAllFragment(ft);

        if (fillInfoFragment == null) {
            fillInfoFragment = new CompanyFragment();
            ft.add(R.id.fl_register, fillInfoFragment);
        } else {
            ft.show(fillInfoFragment);
        }

        fillInfoFragment.parameter = parameter;
        ft.commitAllowingStateLoss();
    }

    /**
     * 个人认证
     */
    public void stepPersonalAuth() {
        // Personal auth is step 5, after license, for non-personal roles, but step 3, right after
        // role selection, for the personal role.
        if (parameter.role != parameter.personal_role) {
            parameter.index = 5;
        } else {
            parameter.index = 3;
        }
        ft = fm.beginTransaction();
        hideAllFragment(ft);

        if (personalAuthFragment == null) {
            personalAuthFragment = new PersonalAuthFragment();
            ft.add(R.id.fl_register, personalAuthFragment);
        } else {
            ft.show(personalAuthFragment);
        }

        personalAuthFragment.parameter = parameter;
        ft.commitAllowingStateLoss();
    }


    //注册完成
    public void stepFinish() {
        if (parameter.role != parameter.personal_role) {
            parameter.index = 6;
        } else {
            parameter.index = 4;
        }
        // The waiting fragment needs no parameter, so only the title and index change besides the
        // swap.
        setTitle("等待审核");
        ft = fm.beginTransaction();
        hideAllFragment(ft);

        if (registerWaitFragment == null) {
            registerWaitFragment = new RegisterWaitFragment();
            ft.add(R.id.fl_register, registerWaitFragment);
        } else {
            ft.show(registerWaitFragment);
        }
        ft.commitAllowingStateLoss();
    }


    //营业执照
    public void stepLicense() {
        parameter.index = 4;
        ft = fm.beginTransaction();
        setBack();
        hideAllFragment(ft);
        if (licenseAuthFragment == null) {
            licenseAuthFragment = new LicenseAuthFragment();
            ft.add(R.id.fl_register, licenseAuthFragment);
        } else {
            ft.show(licenseAuthFragment);
        }
        // isFactory and parameter are assigned before refreshData so the fragment reads the values
        // of the current event.
        licenseAuthFragment.isFactory = isFactory;
        licenseAuthFragment.parameter = parameter;
        ft.commitAllowingStateLoss();
        licenseAuthFragment.refreshData();

    }


    /**
     * Hides every fragment created so far and skips null slots; callers then show or add exactly
     * one fragment in the same transaction.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (accountFragment != null) {
            transaction.hide(accountFragment);
        }
        if (roleFragment != null) {
            transaction.hide(roleFragment);
        }
        if (fillInfoFragment != null) {
            transaction.hide(fillInfoFragment);
        }
        if (licenseAuthFragment != null) {
            transaction.hide(licenseAuthFragment);
        }
        if (personalAuthFragment != null) {
            transaction.hide(personalAuthFragment);
        }
        if (registerWaitFragment != null) {
            transaction.hide(registerWaitFragment);
        }
        if (resultFragment != null) {
            transaction.hide(resultFragment);
        }

    }

    /**
     * Runs on the main thread because each branch starts a fragment transaction. The step code
     * picks the screen and becomes curStep, and the event's parameter replaces the shared one
     * before the step method passes it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegisterEvent event) {
        setBack();
        // Codes map as 301 role, 302 company form, 303 license, 304 waiting, 305 personal auth,
        // 306 result.
        if (event.step == 301) {
            curStep = 301;
            parameter = event.parameter;
            stepRole();
        }
        if (event.step == 306) {
            curStep = 306;
            parameter = event.parameter;
            stepResult();
        }
        if (event.step == 302) {
            isFactory = event.isFactory;
            curStep = 302;
            parameter = event.parameter;
            stepFill();
        }
        if (event.step == 305) {
            curStep = 305;
            parameter = event.parameter;
            stepPersonalAuth();
        }
        if (event.step == 303) {
            curStep = 303;
            parameter = event.parameter;
            stepLicense();
        }

        if (event.step == 304) {
            curStep = 304;
            parameter = event.parameter;
            stepFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of the last event step receives the result; with curStep 303, for
        // example, only the license fragment is called.
        if (fillInfoFragment != null && curStep == 302) {
            fillInfoFragment.onActivityCall(requestCode, resultCode, data);
        }
        if (personalAuthFragment != null && curStep == 305) {
            personalAuthFragment.onActivityCall(requestCode, resultCode, data);
        }
        if (licenseAuthFragment != null && curStep == 303) {
            licenseAuthFragment.onActivityCall(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
