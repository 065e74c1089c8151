/*
 * Shows a popup menu of MenuBean entries by overriding the hooks of GeneralSelectMenu. getMenuView
 * inflates the layout and hands it to the base class. initMenuView sets up a RecyclerView with a
 * MenuAapter over listMenu. Choosing an entry forwards it to the Callback, stores its id in
 * lastSelectItem and closes the popup. show refreshes each entry's isSelect flag from that stored
 * id before calling dealPopWindow, so the last choice is marked when the menu opens again.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.adapter.MenuAapter;
import com.garvenex.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 顶部菜单
 */

public class TopChoiceMenu extends GeneralSelectMenu {

    /**
     * Pop-up menu that lists MenuBean items in a RecyclerView and remembers the last chosen item
     * by id.
     */
    Activity activity;
    Callback callback;
    String title;
    View contentView;
    RecyclerView recyclerView;
    public boolean isHideTitleBar;
    /**
     * Starts empty. setData(List) replaces the list, while setData(String[]) appends to whatever
     * it holds.
     */
    List<MenuBean> listMenu = new ArrayList<>();
    /**
     * 记录上次选择的Item
     */
    String lastSelectItem;


    public TopChoiceMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        // Bottom gravity with no x or y offset.
        setShowPosition(Gravity.BOTTOM, 0, 0);


    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.choice_menu_top, null);
        setShowView(contentView);
        return contentView;
    }

    public void show() {
        // Flags must be refreshed before dealPopWindow so the list shows the stored choice.
        setLastSelectItem();
        dealPopWindow();
    }

    @Override
    public void initMenuView(View v) {

        View bottomLayout = v.findViewById(R.id.ll_top_menu);

        LinearLayout.LayoutParams bottomLp = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomLp.topMargin = y;
        recyclerView = v.findViewById(R.id.recycleView);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        // The adapter is given the listMenu object current at this moment.
        MenuAapter aapter = new MenuAapter(listMenu);
        aapter.setActivity(activity);
        recyclerView.setAdapter(aapter);
        aapter.setCallback(new MenuAapter.Callback() {
            @Override
            public void onSelectItem(MenuBean item, int position) {
                // An item whose name equals this literal is neither forwarded nor recorded, and
                // the id is stored only when a callback is set. The popup still closes in every
                // case.
                if (!Objects.equals("取消", item.name))
                    if (callback != null) {
                        callback.onSelectItem(item);
                        lastSelectItem = item.id;
                    }
                recyclePopupWindow();
            }

        });
    }

    @Override
    public void onMenuViewDismiss() {

    }

    public interface Callback {
        public void onSelectItem(MenuBean item);
    }

    /**
     * Matches by id, as setLastSelectItem does, so this stored key re-selects the same item on
     * show.
     */
    public void setSelectItemKey(String key) {
        // Example: after setData(new String[]{"A","B"}) the ids are "0" and "1", so key "1" marks
        // B and unmarks A.
        this.lastSelectItem = key;
        if (listMenu != null) {
            for (MenuBean bean : listMenu) {
                if (bean.id.equals(key)) {
                    bean.isSelect = true;
                } else {
                    bean.isSelect = false;
                }
            }
        }
    }

    /**
     * 菜单默认选择lastSelectItem
     */
    public void setLastSelectItem() {
        // An empty key returns early and keeps the old flags. A null key matches nothing, so every
        // flag is cleared.
        if (Objects.equals("", lastSelectItem)) return;
        if (listMenu != null) {
            for (MenuBean bean : listMenu) {
                if (lastSelectItem != null && lastSelectItem.equals(bean.id)) {
                    bean.isSelect = true;
                } else {
                    bean.isSelect = false;
                }
            }
        }
    }

    public void setData(List<MenuBean> listMenu) {
        this.listMenu = listMenu;
    }

    public void setData(String[] lists) {
        if (lists != null) {
            for (int i = 0; i < lists.length; i++) {
                // Ids are the array positions as strings. Calling this twice appends again and
                // repeats ids "0", "1", and so on.
                listMenu.add(new MenuBean("" + i, lists[i]));
            }
        }
    }
}
