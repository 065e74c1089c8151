/*
 * Wraps a store manager's two recruiting lists as child fragments. initView labels the two tabs,
 * looks up any children already held by the child FragmentManager under their class-name tags, and
 * shows the schedule list first. Each tab click passes the fragment to show and the one to hide to
 * showChild. showChild puts both changes in one transaction, so the two children are never visible
 * together.
 */
package com.garvenex.activity.shop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvenex.R;
import com.garvenex.activity.commissioner.CommissionerEmployFragment;
import com.garvenex.base.BaseFragment;
import com.garvenex.view.TabView2;

/**
 * 招聘 tab of a store manager: today's sign-ups of the store, where applicants are reported,
 * eliminated or gathered (ShopScheduleFragment), and all applicants by stage
 * (CommissionerEmployFragment, which serves store users the same way). Both are child fragments
 * in one container, shown or hidden.
 */
public class ShopEmployerFragment extends BaseFragment {

    TabView2 tabView2;
    FragmentManager fm;
    /**
     * Reused from the FragmentManager when one is found under its tag, otherwise created in
     * initView, so it is never null once a tab is clicked.
     */
    ShopScheduleFragment scheduleFragment;
    /**
     * Stays null until the 全部 tab is first opened, unless the FragmentManager already holds one.
     */
    CommissionerEmployFragment employFragment;

    @Override
    public int getLayout() {
        return R.layout.fragment_shop_employer;
    }

    @Override
    public void initView(View view) {
        tabView2 = view.findViewById(R.id.tab_employ);
        tabView2.setTabTitle(new String[]{"今日报名", "全部"});
        tabView2.setCallback(new TabView2.Callback() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    showChild(scheduleFragment, employFragment);
                } else {
                    // Created lazily on first use, so the full list loads only when the user asks
                    // for it.
                    if (employFragment == null) {
                        employFragment = new CommissionerEmployFragment();
                    }
                    showChild(employFragment, scheduleFragment);
                }
            }
        });
        fm = getChildFragmentManager();
        // Looking up by tag first reuses a child that the FragmentManager restored after
        // recreation, instead of adding a second copy on top of it.
        scheduleFragment = (ShopScheduleFragment) fm.findFragmentByTag(ShopScheduleFragment.class.getName());
        if (scheduleFragment == null) {
            scheduleFragment = new ShopScheduleFragment();
        }
        // Not created here; it may be null, which showChild accepts for the fragment to hide.
        employFragment = (CommissionerEmployFragment) fm.findFragmentByTag(CommissionerEmployFragment.class.getName());
        showChild(scheduleFragment, employFragment);
    }

    void showChild(Fragment show, Fragment hide) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (hide != null) transaction.hide(hide);
        if (!show.isAdded()) {
            // The class name is used as the tag so that the findFragmentByTag calls in initView
            // can find this child again.
            transaction.add(R.id.fl_employ_content, show, show.getClass().getName());
        } else {
            transaction.show(show);
        }
        // Allows the commit to run after state is saved, at the cost of losing the change if the
        // state is restored.
        transaction.commitAllowingStateLoss();
    }
}
