/*
 * Hosts the three-step contract form as fragments A, B and C in one container, showing one at a
 * time. Steps move forward when a fragment posts a ContractEvent on EventBus. They move backward
 * through the title bar's back icon, which reloads params saved in shared preferences. The step
 * field records which fragment is visible so back knows where to go, and each step method hands
 * params to the fragment it shows.
 */
package com.garvenex.activity.company;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.activity.PdfViewActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.ContractParams;
import com.garvenex.eventbus.ContractEvent;
import com.garvenex.utils.GsonUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
完善合同
 */
public class ContractActivity extends BaseActivity {
    public FragmentTransaction ft;
    FragmentManager fm;
    // Steps: 205 = A, 206 = B, 207 = C
    int step = 205;
    ContractAFragment contractAFragment;
    ContractBFragment contractBFragment;
    ContractCFragment contractCFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused field in view without resizing the fragment container when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registered here and unregistered in onDestroy, so fragment events reach this activity
        // only while it exists.
        EventBus.getDefault().register(this);
        setTitle("完善合同");
        setRightText("预览合同模版", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectActivity(PdfViewActivity.class, false);
            }

        });
        ContractParams params = null;
        // Gson-parses any params stored under this key. When nothing is stored, step A opens with
        // null params and its fillData does nothing.
        String paramStr = UserSharedPreferencesUtil.getString(activity, "contract infomation");
        if (!TextUtils.isEmpty(paramStr)) {
            params = GsonUtil.gsonToBean(paramStr, ContractParams.class);
        }
        stepA(params);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContractParams params = null;
                String paramStr = UserSharedPreferencesUtil.getString(activity, "contract infomation");
                if (!TextUtils.isEmpty(paramStr)) {
                    params = GsonUtil.gsonToBean(paramStr, ContractParams.class);
                }
                // Back from A leaves the activity. From B or C it returns one step, refilling from
                // the stored copy rather than the in-memory params.
                if (step == 205) {
                    finish();
                } else if (step == 206) {
                    stepA(params);
                } else if (step == 207) {
                    stepB(params);
                }


            }
        });


    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_contract);
        ButterKnife.bind(this);
        // Every step method uses fm, so this must run before stepA is first called.
        fm = getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void stepA(ContractParams params) {
        // Only the first visit adds the fragment. Later visits show the existing instance, keeping
        // its views.
        ft = fm.beginTransaction();
        step = 205;
        if (contractBFragment != null) ft.hide(contractBFragment);
        if (contractCFragment != null) ft.hide(contractCFragment);
        if (contractAFragment == null) {
            contractAFragment = new ContractAFragment();
            ft.add(R.id.fl_content1, contractAFragment);
        } else {
            ft.show(contractAFragment);
        }
        // Assigned before the commit, so the fragment's first onResume already sees these params.
        contractAFragment.params = params;
        // Allows the switch even after the activity state was saved; the change is lost if the
        // activity is then recreated.
        ft.commitAllowingStateLoss();
    }

    public void stepB(ContractParams params) {
        ft = fm.beginTransaction();
        step = 206;
        if (contractAFragment != null) ft.hide(contractAFragment);
        if (contractCFragment != null) ft.hide(contractCFragment);
        if (contractBFragment == null) {
            contractBFragment = new ContractBFragment();
            ft.add(R.id.fl_content1, contractBFragment);
        } else {
            ft.show(contractBFragment);
        }
        contractBFragment.params = params;
        ft.commitAllowingStateLoss();
    }

    public void stepC(ContractParams params) {
        step = 207;
        ft = fm.beginTransaction();
        if (contractBFragment != null) ft.hide(contractBFragment);
        if (contractAFragment != null) ft.hide(contractAFragment);
        if (contractCFragment == null) {
            contractCFragment = new ContractCFragment();
            ft.add(R.id.fl_content1, contractCFragment);
        } else {
            ft.show(contractCFragment);
        }
        contractCFragment.params = params;
        ft.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ContractEvent event) {
        if (event.step == 206) {
            stepB(event.params);
        }
        if (event.step == 207) {
            stepC(event.params);
        }
    }
}
