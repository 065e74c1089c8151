/*
 * Runs a four-step position publishing flow inside one activity by swapping four fragments in the
 * fl_content container. Each switch hides whichever other fragments exist and then either adds the
 * target fragment on its first visit or shows it again. The step field records the visible page
 * and drives the back button, which steps back one page using params reloaded from shared
 * preferences. Forward moves arrive as PublishEvent posts delivered on the main thread through
 * EventBus, so the registration in onCreate must be paired with the unregister in onDestroy.
 */
package com.garvenex.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.PositionParams;
import com.garvenex.controller.PositionController;
import com.garvenex.eventbus.PublishEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GsonUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicPositionActivity extends BaseActivity {
    FragmentManager fm;
    public FragmentTransaction ft;
    PublicPositionAFragment positionAFragment;
    PublicPositionBFragment positionBFragment;
    PublicPositionCFragment positionCFragment;
    PublicPositionDFragment positionDFragment;
    String id = "";
    /**
     * Step codes: 201 is fragment A, 202 is B, 203 is C and 204 is D. The default of 201 makes
     * back finish the activity until another step is shown.
     */
    int step = 201;
    /**
     * Set only by a successful job lookup, and passed to fragment A each time A is shown; it stays
     * null for a fresh entry or a failed lookup.
     */
    PositionBean modifyItem;
    /**
     * Read from the intent only on the plain-start path; the preview and job-id paths leave it
     * false.
     */
    boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        EventBus.getDefault().register(this);
        tvTitle.setText("发布职位");
        hideLine();
        // The entry page is picked in order: preview params open step D directly, a non-empty
        // jobId loads the job before opening A, and otherwise A opens at once.
        String id = getIntent().getStringExtra("jobId");
        PositionParams params = (PositionParams) getIntent().getSerializableExtra("params_preview");
        if (params != null) {
            switchToStepD(params);
        } else if (!TextUtils.isEmpty(id)) {
            // The request is asynchronous, and no fragment is shown until the callback opens step
            // A.
            new PositionController().getJobInfo(id, callback);
        } else {
            isAdd = getIntent().getBooleanExtra("add", false);
            switchToStepA();
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reads params from preferences rather than from the visible fragment; if
                // nothing is saved, params1 is null and steps B and C receive null.
                String json = UserSharedPreferencesUtil.getString(activity, "job infomation");
                PositionParams params1 = null;
                if (!TextUtils.isEmpty(json)) {
                    params1 = GsonUtil.gsonToBean(json, PositionParams.class);
                }
                // Back moves exactly one step, so from D (204) it returns to C and from A it
                // closes the screen.
                if (step == 201) {
                    finish();
                } else if (step == 202) {
                    switchToStepA();
                } else if (step == 203) {
                    switchToStepB(params1);
                } else if (step == 204) {
                    switchToStepC(params1);
                }
            }
        });
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_public_position);
        fm = getSupportFragmentManager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The fields are assigned on the fragment instance before the commit, so a newly added
     * fragment already has them when its lifecycle runs.
     */
    public void switchToStepA() {
        setRightHide();
        step = 201;
        ft = fm.beginTransaction();
        if (positionBFragment != null) {
            ft.hide(positionBFragment);
        }
        if (positionCFragment != null) {
            ft.hide(positionCFragment);
        }
        if (positionDFragment != null) {
            ft.hide(positionDFragment);
        }
        if (positionAFragment == null) {
            positionAFragment = new PublicPositionAFragment();
            ft.add(R.id.fl_content, positionAFragment);
        } else {
            ft.show(positionAFragment);
        }
        positionAFragment.modifyItem = modifyItem;
        positionAFragment.isNewAdd = isAdd;
        // Allowing state loss lets a switch go through even after state was saved, for example
        // when the network callback arrives late, at the risk that a restore does not include it.
        ft.commitAllowingStateLoss();
    }

    public void switchToStepB(PositionParams params) {
        setRightHide();
        step = 202;
        ft = fm.beginTransaction();
        if (positionAFragment != null) {
            ft.hide(positionAFragment);
        }
        if (positionCFragment != null) {
            ft.hide(positionCFragment);
        }
        if (positionDFragment != null) {
            ft.hide(positionDFragment);
        }
        if (positionBFragment == null) {
            positionBFragment = new PublicPositionBFragment();
            ft.add(R.id.fl_content, positionBFragment);
        } else {
            ft.show(positionBFragment);
        }
        positionBFragment.params = params;
        ft.commitAllowingStateLoss();
    }

    public void switchToStepC(PositionParams params) {
        setRightHide();
        step = 203;
        ft = fm.beginTransaction();
        if (positionBFragment != null) {
            ft.hide(positionBFragment);
        }
        if (positionAFragment != null) {
            ft.hide(positionAFragment);
        }
        if (positionDFragment != null) {
            ft.hide(positionDFragment);
        }
        if (positionCFragment == null) {
            positionCFragment = new PublicPositionCFragment();
            ft.add(R.id.fl_content, positionCFragment);
        } else {
            ft.show(positionCFragment);
        }
        positionCFragment.params = params;
        ft.commitAllowingStateLoss();
    }

    /**
     * Unlike the other steps, this one shows a search button instead of hiding it. The params are
     * final because the click listener captures them and forwards them, together with this
     * activity's onshelf flag, to the search screen.
     */
    public void switchToStepD(final PositionParams params) {
        step = 204;
        setTitle("设置驻厂");
        setRightText("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchReasidentActivity.class);
                intent.putExtra("PositionParams", params);
                intent.putExtra("onshelf", activity.getIntent().getBooleanExtra("onshelf", false));
                redirectActivity(intent, false);
            }
        });
        TextUtils.setDrawbleLeft(tvRight, R.mipmap.ic_search2);
        ft = fm.beginTransaction();
        if (positionAFragment != null) {
            ft.hide(positionAFragment);
        }
        if (positionBFragment != null) {
            ft.hide(positionBFragment);
        }
        if (positionCFragment != null) {
            ft.hide(positionCFragment);
        }
        if (positionDFragment == null) {
            positionDFragment = new PublicPositionDFragment();
            ft.add(R.id.fl_content, positionDFragment);
        } else {
            ft.show(positionDFragment);
        }
        positionDFragment.params = params;
        ft.commitAllowingStateLoss();
    }

    /**
     * Only steps 202 to 204 are handled; any other value, including 201, is ignored, so A is
     * reached only on start or through back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PublishEvent event) {
        if (event.step == 202) {
            switchToStepB(event.params);
        }
        if (event.step == 203) {
            switchToStepC(event.params);
        }
        if (event.step == 204) {
            switchToStepD(event.params);
        }
    }

    /**
     * Success and failure both open step A. On failure modifyItem keeps its earlier value (null at
     * start), so A opens without prefilled job data.
     */
    ResponseCallback<PositionBean> callback = new ResponseCallback<PositionBean>() {
        @Override
        public void onSuccess(PositionBean data) {
            modifyItem = data;
            switchToStepA();
        }

        @Override
        public void onError(String errorInfo) {
            switchToStepA();
        }
    };
}
