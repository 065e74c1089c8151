/*
 * A popup anchored to the bottom of the screen lists stations in a RecyclerView below a header.
 * The header shows a photo, a name, a count label and a call button, filled from either a
 * ResidentBean or a ShopBean. The list can come from a server query (getData, answered through
 * listCallback) or be handed in directly (setListStation). Both paths write into listMenu, which
 * the adapter reads, and then call notifyDataSetChanged. The instance registers on the default
 * EventBus when it is built and unregisters in onMenuViewDismiss or when a ChangeBindEvent
 * arrives. initMenuView must run before fillData or any list update, since those touch the views
 * and the adapter it creates.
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
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomEntryJobMenu extends GeneralSelectMenu {
    TextView tvResidentCount;
    ImageView ivPhoto;
    ImageView ivCallPhone;
    /**
     * Sends the station query and is shared by every getData call on this menu.
     */
    PositionController controller = new PositionController();
    /**
     * One params object is reused, so each getData call writes its keys into the same instance
     * before sending.
     */
    HttpParams params = new HttpParams();
    TextView tvStoreName;
    /**
     * Read only when initMenuView copies it into the adapter, so it has to be set before that
     * runs.
     */
    public boolean isBind;
    LinearLayout linearLayout;


    /**
     * Pairs with the register call in the constructor so the menu stops receiving events once it
     * is closed.
     */
    @Override
    public void onMenuViewDismiss() {
        EventBus.getDefault().unregister(this);

    }

    public interface Callback {
        void onSelectItem(MenuBean bean);
    }

    ResponseListCallback<StationBean> listCallback = new ResponseListCallback<StationBean>()
    {

        @Override
        public void onSuccess(List<StationBean> beans) {
            // Results are appended to listMenu rather than replacing it, so calling getData twice
            // leaves both replies in the list.
            listMenu.addAll(beans);
            // Above five rows the list gets a fixed height of three quarters of the screen, e.g.
            // 1500 px on a 2000 px tall screen. At five or fewer rows the layout params are left
            // as they are.
            if (listMenu.size() > 5) {
                int height = (int) (ScreenUtil.getScreenHeight(activity) * 0.75f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                recyclerView.setLayoutParams(layoutParams);
            }
            aapter.notifyDataSetChanged();
        }

        // Errors are dropped and the list stays as it was.
        @Override
        public void onError(String error) {
        }
    };


    @Override
    public void initMenuView(View view) {
        recyclerView = (PackRecyclerView) view.findViewById(R.id.recycleView);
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
        // The adapter is given listMenu itself, so later changes to that list show up after
        // notifyDataSetChanged.
        aapter = new ResidentCompanyAapter(listMenu);
        aapter.isBind = isBind;
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);
        recyclerView.setShortLine();
    }

    /**
     * A null bean leaves the header untouched.
     */
    public void fillData(ResidentBean bean) {
        if (bean != null) {
            tvResidentCount.setText("");
            GlideUitl.load(activity, bean.headImgUrl, ivPhoto);
            tvResidentCount.setText("驻厂: " + bean.stationFactorySum + "家");
            // The listener keeps this bean, so the call goes to the phone number of the most
            // recent bean passed in.
            ivCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.callPhone(bean.phone, activity);
                }
            });
            tvStoreName.setText(bean.name);
        }
    }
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
     * Registration here needs a matching unregister, which onMenuViewDismiss and the
     * ChangeBindEvent handler provide.
     */
    public BottomEntryJobMenu(Activity context) {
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
     * Any ChangeBindEvent, whatever its content, closes this menu. It is delivered on the main
     * thread because it works on the popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeBindEvent bean) {
        EventBus.getDefault().unregister(this);
        recyclePopupWindow();
    }

    /**
     * Asks for the first page of up to 100 stations for the given user, and the reply lands in
     * listCallback.
     */
    public void getData(String userId) {
        params.put("userId", userId);
        params.put("pageNum", 1);
        params.put("pageSize", 100);
        controller.queryStationManage(params, listCallback);

    }

    /**
     * Replaces the list, unlike the network path, and fixes the height at four times
     * ScreenUtil.dp2px(80) once there are more than five rows. If that call returns 240, the list
     * is 960 px tall.
     */
    public void setListStation(List<StationBean> listData) {
        listMenu.clear();
        listMenu.addAll(listData);
        if (listMenu.size() > 5) {
            int height = 4 * (ScreenUtil.dp2px(80));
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
