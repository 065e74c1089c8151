/*
 * Hosts two tabs whose child fragments share one container: position 0 holds a HiringFragment and
 * position 1 a SendFragment. Each switch runs a new transaction that hides the other child, then
 * adds the chosen one on first use or else shows it and has it refresh its data. Existing children
 * are recovered from the child fragment manager before the first switch. The FlyView is visible
 * only on the hiring tab, and only when isPublishBill() holds.
 */
package com.garvenex.activity.company;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.view.FlyView;
import com.garvenex.view.RightDrawerView;
import com.garvenex.view.TabView2;

public class EmployerFragment extends BaseFragment {
    @BindView(R.id.tab_employ)
    TabView2 tabView2;
    @BindView(R.id.flyView)
    FlyView flyView;

    FragmentManager fm;
    HiringFragment hiriFragment;
    SendFragment sendFragment;
    FragmentTransaction transaction;
    @BindView(R.id.rightDrawerView)
    RightDrawerView rightMenuView;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        tabView2.setTabTitle(new String[]{"招人", "送人"});
        tabView2.setCallback(new TabView2.Callback() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {

                    if (isPublishBill()) {
                        flyView.setVisibility(View.VISIBLE);
                    } else {
                        flyView.setVisibility(View.GONE);
                    }
                    setHiriFragment();
                } else {
                    flyView.setVisibility(View.GONE);
                    setSendFragment();
                }
            }
        });
        // Applies the same visibility rule as the tab callback, once, for the hiring tab shown at
        // start.
        if (isPublishBill()) {
            flyView.setVisibility(View.VISIBLE);
        } else {
            flyView.setVisibility(View.GONE);
        }
        fm = getChildFragmentManager();
        // Fills the fields only for children that already exist, as when the view is rebuilt, so
        // they are reused rather than added twice. On a first run both stay null and are created
        // when needed.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof HiringFragment) hiriFragment = (HiringFragment) f;
            else if (f instanceof SendFragment) sendFragment = (SendFragment) f;
        }
        setHiriFragment();
    }


    public void setSendFragment() {
        transaction = fm.beginTransaction();
        if (hiriFragment != null) transaction.hide(hiriFragment);
        if (sendFragment == null) {
            sendFragment = new SendFragment();
            transaction.add(R.id.fl_employ_content, sendFragment);
        } else {
            transaction.show(sendFragment);
            sendFragment.refreshData();
        }
        // The send fragment gets the drawer and its menu view on every switch, including the
        // first.
        sendFragment.rightMenuView = rightMenuView;
        sendFragment.drawerLayout = drawerLayout;
        // The switch is still committed after the state has been saved, but that change can be
        // lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    public void setHiriFragment() {
        transaction = fm.beginTransaction();
        if (sendFragment != null) transaction.hide(sendFragment);
        if (hiriFragment == null) {
            hiriFragment = new HiringFragment();
            transaction.add(R.id.fl_employ_content, hiriFragment);
        } else {
            transaction.show(hiriFragment);
            hiriFragment.refreshData();
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_employer;
    }
}
