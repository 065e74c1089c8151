/*
 * Bottom popup showing a two-column, multi-select grid of MenuBean items loaded page by page from
 * PositionController.getRecommendUser. refreshData sends the first request, built from factoryId,
 * jobId and pageNum. Scrolling the HoverScrollview to the bottom advances pageNum and requests the
 * next page using the public params field, which the caller must set. Both response callbacks
 * append to listMenu, the list shared with MenuAapter2, and then redraw the grid. Confirm hands
 * the adapter's selected ids and names to Callback and closes, while reset only clears the marks.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvenex.R;
import com.garvenex.adapter.MenuAapter2;
import com.garvenex.bean.MenuBean;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomChoice2Menu extends GeneralSelectMenu {
    Activity activity;
    PackRecyclerView recyclerView;
    HoverScrollview hoverScrollview;
    Callback callback;
    String title;
    TextView tvLabel;
    MenuAapter2 aapter;
    List<MenuBean> listMenu;
    public String factoryId;
    public String jobId;
    HttpParams jsonObject = new HttpParams();
    public HttpParams params;
    View contentView;
    String lastSelectItem;
    /**
     * Shared by refreshData and the scroll loader; each scroll to the bottom advances it by one.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    PositionController controller = new PositionController();
    /**
     * Appends each page rather than replacing, so listMenu grows with every load.
     */
    ResponseListCallback<MenuBean> callbackList = new ResponseListCallback<MenuBean>() {
        @Override
        public void onSuccess(List<MenuBean> result) {
            listMenu.addAll(result);
            aapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {

        }
    };
    ResponseListCallback<MenuBean> callback2 = new ResponseListCallback<MenuBean>() {
        @Override
        public void onSuccess(List<MenuBean> result) {
            listMenu.addAll(result);
            aapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {

        }
    };

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BottomChoice2Menu(Activity activity) {
        super(activity);
        this.activity = activity;
        setShowPosition(Gravity.BOTTOM, 0, 0);
        listMenu = new ArrayList<>();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.menu_choice_bottom, null);
        setShowView(contentView);
        return contentView;
    }

    public void show() {
        setLastSelectItem();
        dealPopWindow();
    }

    @Override
    public void initMenuView(View inflate1) {

        recyclerView = inflate1.findViewById(R.id.wrap_recyler);
        hoverScrollview = inflate1.findViewById(R.id.scroll);

        //设置整体高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();

        // Grid height is fixed at 75% of the screen height, so a 1600 px screen gives 1200 px.
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(activity) * 0.75F);
        recyclerView.setLayoutParams(layoutParams);

        tvLabel = inflate1.findViewById(R.id.tv_desc2);


        hoverScrollview.setScanScrollChangedListener(new HoverScrollview.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // The next-page request goes through params rather than jsonObject, so it carries
                // whatever filters the caller put in params.
                pageNum += 1;
                params.put("pageNum", pageNum);
                controller.getRecommendUser(params, callbackList);
            }

            @Override
            public void onScrolledToTop() {
            }
        });
        tvLabel.setText(title);

        inflate1.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears every mark and redraws, without closing the popup or calling Callback.
                for (MenuBean menuBean : listMenu) {
                    menuBean.isSelect = false;
                }
                aapter.notifyDataSetChanged();
            }
        });
        inflate1.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is read from the adapter, which holds the picked ids and names.
                callback.onSelectItem(aapter.getSelectIds(), aapter.selectNames);
                recyclePopupWindow();
            }
        });


        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        aapter = new MenuAapter2(listMenu);
        aapter.setActivity(activity);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) ScreenUtil.dp2px(15), 2));
        recyclerView.setAdapter(aapter);
    }

    public void refreshData() { //刷新数据
        // Empty filters are removed so a value left from an earlier call is not sent again. jobId
        // is put first and then dropped if empty.
        if (!TextUtils.isEmpty(factoryId)) jsonObject.put("factoryId", factoryId);
        else jsonObject.remove("factoryId");
        jsonObject.put("jobId", jobId);
        if (TextUtils.isEmpty(jobId)) jsonObject.remove("jobId");
        jsonObject.put("pageNum", pageNum);
        // Page size is sent as a literal 10, not taken from the pageSize field.
        jsonObject.put("pageSize", 10);
        controller.getRecommendUser(jsonObject, callback2);
    }

    public interface Callback {

        void onSelectItem(String idStr, String nameStr);
    }

    public void setLastSelectItem() {
        if (Objects.equals("", lastSelectItem)) {
            return;
        }
        // A null lastSelectItem passes the empty check, and name.equals(null) is false, so every
        // item is then cleared.
        if (listMenu != null)
            for (MenuBean v :

                    listMenu) {
                if (v.name.equals(lastSelectItem)) {
                    v.isSelect = true;
                } else {
                    v.isSelect = false;
                }
            }
    }

    public void setData(List<MenuBean> list) {
        if (list != null) {
            listMenu.clear();
            listMenu.addAll(list);
        }
    }

    public void setData(String[] datas) {
        if (datas != null) {
            for (int i = 0; i < datas.length; i++) {
                // Ids are the array indices as strings: {"A","B"} gives ids "0" and "1", followed
                // by a "取消" entry with an empty id. Items are appended to the existing list, not
                // replacing it.
                listMenu.add(new MenuBean(i + "", datas[i]));
            }
            listMenu.add(new MenuBean("", "取消"));
        }
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
