/*
 * Bottom popup listing MenuBean items as a single-choice list; tapping an item reports it through
 * Callback and closes the popup. The selected mark lives in each item's isSelect flag and is
 * remembered by name in lastSelectItem. setSelectItemKey sets that name from an id, and show()
 * reapplies it before each display. Both setData overloads end the list with a "取消" entry that
 * closes the popup without reporting.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.adapter.MenuAapter;
import com.garvenex.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomChoiceMenu extends GeneralSelectMenu {
    Activity activity;
    RecyclerView recyclerView;
    Callback callback;
    String title;
    List<MenuBean> listMenu;
    View contentView;
    String lastSelectItem;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BottomChoiceMenu(Activity activity) {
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
        contentView = activity.getLayoutInflater().inflate(R.layout.menu_bottom, null);
        setShowView(contentView);
        return contentView;
    }

    public void show() {
        setLastSelectItem();
        dealPopWindow();
    }

    @Override
    public void onMenuViewDismiss() {

    }

    @Override
    public void initMenuView(View inflate1) {

        recyclerView = inflate1.findViewById(R.id.recycleView);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        MenuAapter aapter = new MenuAapter(listMenu);
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);
        aapter.setCallback(new MenuAapter.Callback() {
            @Override
            public void onSelectItem(MenuBean data, int index) {
                // With no callback set, or when "取消" is tapped, the popup only closes. Only a real
                // pick is reported and remembered for the next show().
                if (callback != null) {
                    if (!Objects.equals("取消", data.name)) {
                        callback.onSelectItem(data);
                        lastSelectItem = data.name;
                    }
                }
                recyclePopupWindow();
            }
        });
    }

    public interface Callback {
        void onSelectItem(MenuBean data);
    }

    public void setSelectItemKey(String typeId) {
        // The matching item's name goes into lastSelectItem, since setLastSelectItem matches
        // against names, so show() keeps the mark set here.
        lastSelectItem = typeId;
        // If no item's id matches, lastSelectItem keeps the raw typeId, which show() then compares
        // against names.
        if (listMenu != null)
            for (MenuBean v :
                    listMenu) {
                if (v.id.equals(typeId)) {
                    v.isSelect = true;
                    lastSelectItem = v.name;
                } else {
                    v.isSelect = false;
                }
            }


    }

    public void setLastSelectItem() {
        // An empty string keeps the current marks. Otherwise only the items whose name equals
        // lastSelectItem end up marked.
        if (Objects.equals("", lastSelectItem)) {
            return;
        }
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
        // A non-null list replaces the current items. The "取消" entry is added even when list is
        // null, on top of whatever listMenu already holds.
        if (list != null) {
            listMenu.clear();
            listMenu.addAll(list);
        }
        if (listMenu != null)
            listMenu.add(new MenuBean("", "取消"));
    }

    public void setData(String[] datas) {
        if (datas != null) {
            for (int i = 0; i < datas.length; i++) {
                // Unlike the list overload, this appends without clearing. Ids are the indices as
                // strings, so {"A","B"} gives "0" and "1".
                listMenu.add(new MenuBean(i + "", datas[i]));
            }
            listMenu.add(new MenuBean("", "取消"));
        }
    }
}
