/*
 * Shared base for the app's fragments. onCreateView inflates getLayout only once and keeps the
 * result, so when the view is created again on the same instance the old tree is detached from its
 * previous parent and reused, and initView runs on it each time. rootView holds that tree for the
 * lookups in initTablayout and setEmptyView. The remaining helpers mirror the activity base:
 * login, user and hiring checks, navigation, toasts, and a read/write permission request whose
 * result is forwarded to the same ReadWritePermission.
 */
package com.garvenex.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvenex.R;
import com.garvenex.bean.UserBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.ReadWritePermission;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.garvenex.view.TabView1;

import java.util.Objects;

public abstract class BaseFragment extends Fragment {
    public AppCompatActivity activity;
    public TabView1 titleTabLayout;
    View view;
    protected View emptyView;
    public boolean isExecute;
    ReadWritePermission readWritePermission;
    protected int pageNum = 1;
    protected int pageSize = 10;
    View rootView;

    public abstract int getLayout();

    public abstract void initView(View view);

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refreshed on every call; the cast requires the host to be an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        if (view == null) {
            view = inflater.inflate(getLayout(), container, false);
        } else {
            // A reused view may still be attached to its old container; removing it first avoids
            // returning a view that already has a parent.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        rootView = view;
        // Runs on every onCreateView, including reuse, so listeners and data set in initView are
        // applied again to the same views.
        initView(view);
        return view;
    }


    /**
     * 获取当前用户
     */
    public UserBean getUser() {
        // Depends on the activity field set in onCreateView, so calling it earlier passes null.
        return AppUtils.getUser(activity);
    }


    public boolean isLoginStatus(){
        return !TextUtils.isEmpty(UserSharedPreferencesUtil.getString(activity, "TOKEN"));
    }

    public void initTablayout(){
        // Unlike the activity version this has no null check: rootView must already be set and
        // tab_title must exist in the fragment layout.
        titleTabLayout = (TabView1) rootView.findViewById(R.id.tab_title);
        titleTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Describe: 是否开通发布单子 权限
     */
    public boolean isPublishBill() {
        if (Objects.equals("0", getUser().getIsHiring())) {
            return true;
        }
        return false;
    }
    /**
     * 跳转Activity
     */
    public void redirectActivity(Intent intent, boolean isFinish) {
        startActivity(intent);
        if (isFinish) {
            // Uses getActivity rather than the activity field; it returns null once the fragment
            // is detached.
            getActivity().finish();
        }
    }

    /**
     * 跳转Activity
     */
    public void redirectActivity(Class<?> uClass, boolean isFinish) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), uClass);
        redirectActivity(intent, isFinish);
    }

    public final void showToast(CharSequence toast) {
        if (TextUtils.isEmpty(toast)) return;
        ToastUtil.getInstance().show(toast);
    }

    /**
     * 跳转Activity,结果返回
     */
    public void redirectActivityResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 设置暂无数据页面
     */
    public View setEmptyView() {
        // Searches only this fragment's view and returns null, leaving emptyView null, when the
        // layout has no rl_no_data.
        emptyView = rootView.findViewById(R.id.rl_no_data);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        return emptyView;
    }

    /**
     * 申请读写权限
     */
    public void requestReadWritePermission() {
        // A new instance replaces any earlier one, so only the most recent request receives
        // results forwarded in onRequestPermissionsResult.
        readWritePermission = new ReadWritePermission();
        readWritePermission.requstPermission(this.activity);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (readWritePermission != null) {
            readWritePermission.setOnResult(requestCode, permissions, grantResults);
        }
    }

    public void disableView(View view) {
        view.setEnabled(false);
        view.setBackgroundColor(getResources().getColor(R.color.disable_color));
    }

    public void enableView(View view) {
        view.setEnabled(true);
        view.setBackgroundColor(getResources().getColor(R.color.enable_color));
    }


    public boolean isLaborStation() {
        // True for users with LABOUR status or resident-factory users; the stored user is read up
        // to twice.
        if(getUser().getStatus() == UserTypeContancts.LABOUR || getUser().isResidentFactory()){
            return true;
        }

        return false;
    }

}
