/*
 * Shows a bottom popup with names in a three-column grid and reports the tapped item to Callback.
 * The last reported name is kept in lastSelectItem. It sets the isSelect flags of listMenu when a
 * list arrives and each time show runs. Data must be set before initMenuView if the grid is to
 * size itself by item count.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.adapter.CityAapter;
import com.garvenex.bean.MenuBean;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MenuCity extends GeneralSelectMenu {
    Activity activity;
    List<MenuBean> listMenu;
    View contentView;
    RecyclerView recyclerView;
    Callback callback;
    String title;
    int selectIndex;
    /**
     * Starts at "全国", the entry that is reported to Callback with an empty city string.
     */
    String lastSelectItem = "全国";

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public MenuCity(Activity activity) {
        super(activity);
        this.activity = activity;
        setShowPosition(Gravity.BOTTOM, 0, 0);
        listMenu = new ArrayList<>();
    }

    @Override
    public View getMenuView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.menu_city, null);
        setShowView(contentView);
        return contentView;
    }

    @Override
    public void initMenuView(View v) {
        recyclerView = v.findViewById(R.id.recycleView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With 40 or more items the grid height is fixed at 400dp, which requires the
        // RecyclerView's layout params to be LinearLayout params. The count is checked only here,
        // so items added later do not resize the grid.
        if (listMenu.size() >= 40) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = ScreenUtil.dp2px(400);
            recyclerView.setLayoutParams(layoutParams);
        }
        CityAapter aapter = new CityAapter(listMenu);
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);
        aapter.setCallback(new CityAapter.Callback() {
            @Override
            public void onSelectItem(MenuBean item, int position) {
                if (callback != null) {
                    // "全国" is reported with "" as the city; every other item is reported with its
                    // own name.
                    if (Objects.equals(item.name, "全国")) {
                        callback.onSelectItem(item, "");
                    } else {
                        callback.onSelectItem(item, item.name);
                    }
                    // The name is stored only when a callback is set; the popup is recycled either
                    // way.
                    lastSelectItem = item.name;
                }
                recyclePopupWindow();
            }
        });
    }

    public void setData(List<MenuBean> list) {
        // A null list keeps the current contents but still goes on to the selection step.
        if (list != null) {
            listMenu.clear();
            listMenu.addAll(list);
        }
        // Only the first item whose name matches is flagged, and other items keep whatever flag
        // they had; show later resets every flag.
        if (!TextUtils.isEmpty(lastSelectItem)) {
            for (MenuBean item : listMenu) {
                if (Objects.equals(item.name, lastSelectItem)) {
                    item.isSelect = true;
                    return;
                }
            }
        }
    }

    public void setData(String[] data) {
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                // Appends without clearing; each new item's id is its array index as a string, so
                // three names get "0", "1" and "2".
                listMenu.add(new MenuBean(i + "", data[i]));
            }
        }
    }

    public void show() {
        setLastSelectItem();
        dealPopWindow();
    }

    public void setLastSelectItem() {
        // An empty lastSelectItem leaves all flags unchanged.
        if (Objects.equals("", lastSelectItem)) return;
        if (listMenu != null)
            for (MenuBean item : listMenu) {
                // Every item whose name matches is selected, so duplicate names are all flagged,
                // and every other item is cleared.
                if (item.name.equals(lastSelectItem)) {
                    item.isSelect = true;
                } else {
                    item.isSelect = false;
                }
            }
    }

    public interface Callback {
        void onSelectItem(MenuBean item, String city);
    }

    @Override
    public void onMenuViewDismiss() {

    }
}
