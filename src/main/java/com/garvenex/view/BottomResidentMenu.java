/*
 * A popup anchored to the bottom of the screen shows a header (photo, name, count text, call
 * button) filled from a ResidentBean or a ShopBean. Below the header is a station list that the
 * caller supplies through setListStation. The list lives in listMenu, which the adapter created in
 * initMenuView reads, so updates take effect through notifyDataSetChanged. The menu registers on
 * the default EventBus when built and unregisters in onMenuViewDismiss or when a ChangeBindEvent
 * arrives. initMenuView has to run before fillData or setListStation, because both use the views
 * and the adapter it sets up.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.R;
import com.garvenex.adapter.ResidentCompanyAapter;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.ResidentBean;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StationBean;
import com.garvenex.controller.PositionController;
import com.garvenex.eventbus.ChangeBindEvent;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomResidentMenu extends GeneralSelectMenu {
    TextView tvResidentCount;
    ImageView ivPhoto;
    ImageView ivCallPhone;
    PositionController controller = new PositionController();
    TextView tvStoreName;
    /**
     * Copied into the adapter in initMenuView, so it must be set before that runs.
     */
    public boolean isBind;
    LinearLayout linearLayout;
    LinearLayout slview;

    public interface Callback {
        void onSelectItem(MenuBean bean);
    }

    @Override
    public void initMenuView(View view) {
        recyclerView = (PackRecyclerView) view.findViewById(R.id.recycleView);
        // slview and linearLayout are both looked up from the same layout id, so they refer to the
        // same view.
        slview = (LinearLayout) view.findViewById(R.id.ll_lint_height);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().unregister(this);
                recyclePopupWindow();
            }
        });
        tvResidentCount = (TextView) view.findViewById(R.id.tv_resident_count);
        ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        ivCallPhone = (ImageView) view.findViewById(R.id.iv_call_phone);
        tvStoreName = (TextView) view.findViewById(R.id.tv_storeName);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_lint_height);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives listMenu itself, and setListStation changes that list in place
        // before notifying it.
        aapter = new ResidentCompanyAapter(listMenu);
        aapter.isBind = isBind;
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);
        recyclerView.setShortLine();
    }

    /**
     * Any ChangeBindEvent closes the menu, and the handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeBindEvent bean) {
        EventBus.getDefault().unregister(this);
        recyclePopupWindow();
    }

    /**
     * Balances the constructor's register call once the menu goes away.
     */
    @Override
    public void onMenuViewDismiss() {
        EventBus.getDefault().unregister(this);

    }

    /**
     * A null bean leaves the header as it was. Otherwise the count line shows both counts joined
     * by a bar, e.g. 3 and 12 give "3家企业｜12个职位".
     */
    public void fillData(ResidentBean bean) {
        if (bean != null) {
            tvResidentCount.setText("");
            GlideUitl.load(activity, bean.headImgUrl, ivPhoto);
            tvResidentCount.setText(bean.stationFactorySum + "家企业" + "｜" + bean.stationJobSum + "个职位");
            // The listener captures this bean, so the phone number follows the latest fillData
            // call.
            ivCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.callPhone(bean.phone, activity);
                }
            });
            tvStoreName.setText(bean.name);
        }
    }

    /**
     * Unlike the ResidentBean version, the count line shows only the station count from
     * getJobStationSum.
     */
    public void fillData(ShopBean bean) {
        if (bean != null) {
            tvResidentCount.setText("");
            GlideUitl.load(activity, bean.getIconUrl(), ivPhoto);
            tvResidentCount.setText("驻厂: " + bean.getJobStationSum() + "家");
            ivCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.callPhone(bean.getPhone(), activity);
                }
            });
            tvStoreName.setText(bean.getName());
        }
    }

    View contentView;
    Activity activity;
    List<StationBean> listMenu;
    PackRecyclerView recyclerView;
    String title;
    Callback callback;
    ResidentCompanyAapter aapter;

    /**
     * Registers right away, before any view exists; onMenuViewDismiss and the event handler hold
     * the matching unregister.
     */
    public BottomResidentMenu(Activity context) {
        super(context);
        this.activity = context;
        setShowPosition(Gravity.BOTTOM, 0, 0);
        listMenu = new ArrayList<>();
        EventBus.getDefault().register(this);
    }

    @Override
    public View getMenuView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.menu_bottom_resident, null);
        setShowView(contentView);
        return contentView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the list contents. With more than five rows the list height is fixed at three
     * quarters of the screen height, e.g. 1500 px on a 2000 px screen, while five or fewer keep
     * the current layout params. An empty list is accepted, but a null one fails in addAll.
     */
    public void setListStation(List<StationBean> listData) {
        listMenu.clear();
        listMenu.addAll(listData);
        if (listMenu.size() > 5) {
            int height = (int) (ScreenUtil.getScreenHeight(activity) * 0.75f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            recyclerView.setLayoutParams(layoutParams);
        }
        aapter.notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void show() {
        dealPopWindow();
    }
}
