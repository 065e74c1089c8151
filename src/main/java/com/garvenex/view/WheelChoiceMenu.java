/*
 * Shows a pop-up wheel picker at the bottom of the screen. setData fills listMenu, the beans
 * handed back to the caller, and listData, the names the wheel shows, in parallel so one position
 * refers to the same entry in both. Unless isSelectMode is true, an all-items entry with an empty
 * id is put in front of both lists, so isSelectMode must be set before setData. initMenuView wires
 * the inflated menu_wheel layout. Pressing OK passes the bean at the wheel's current position to
 * the Callback, and both buttons close the popup.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.bean.MenuBean;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WheelChoiceMenu extends GeneralSelectMenu {
    Activity activity;
    List<String> listData ;
    List<MenuBean> listMenu = new ArrayList<>();
    /**
     * Passed to the wheel, and subtracted from the index the wheel reports to get a list position.
     */
    int offset = 2;
    int index = 0;
    Callback callback;
    String selectItem;
    /**
     * Position in listMenu sent on OK; it stays 0, the first entry, if the wheel is never moved.
     */
    int mSelectedIndex=0;
    public boolean isSelectMode;
    public String title;
    public String subTitle;
    public WheelChoiceMenu(Activity context) {
        super(context);
        this.activity = context;
        listData = new ArrayList<>();
    }


    @Override
    public View getMenuView() {
        View view = activity.getLayoutInflater().inflate(R.layout.menu_wheel, null);
        return view;
    }
    /**
     * Replaces both lists when data is non-null. The all-items entry is still prepended when data
     * is null, onto whatever the lists already hold.
     */
    public void setData(List<MenuBean> data) {
        if (data != null) {
            listMenu.clear();
            listMenu.addAll(data);
            listData.clear();
            for (MenuBean bean : data) {
                listData.add(bean.name);
            }
        }
        if(listMenu!=null&&!isSelectMode){
            listMenu.add(0,new MenuBean("","全部"));
            listData.add(0,"全部");
        }
    }
    /**
     * Same as setData(List) but appends label to the all-items entry's name.
     */
    public void setData(List<MenuBean> data , String label) {
        if (data != null) {
            listMenu.clear();
            listMenu.addAll(data);
            listData.clear();
            for (MenuBean bean : data) {
                listData.add(bean.name);
            }
        }
        if(listMenu!=null&&!isSelectMode){
            listMenu.add(0,new MenuBean("","全部"+label));
            listData.add(0,"全部"+label);
        }
    }
    /**
     * Appends to the existing lists without clearing them, giving each bean its array position as
     * a string id. The all-items entry is added only when the array is non-null.
     */
    public void setData(String[] datas) {
        if (datas != null) {
            for (int i = 0; i < datas.length; i++) {
                listMenu.add(new MenuBean(i + "", datas[i]));
                listData.add(datas[i]);
            }
            if(!isSelectMode){
                listMenu.add(0,new MenuBean("","全部"));
                listData.add(0,"全部");
            }
        }
    }
    @Override
    public void initMenuView(View menuView) {
        View cancel = menuView.findViewById(R.id.tv_cancel);
        View tv_ok = menuView.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(listener);
        tv_ok.setOnClickListener(listener);
        WheelView tv_info = (WheelView) menuView.findViewById(R.id.wheel_view);
        TextView textView = (TextView) menuView.findViewById(R.id.tv_title);
        TextView tv_sub_title = (TextView) menuView.findViewById(R.id.tv_sub_title);
        if(!TextUtils.isEmpty(subTitle)){
            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(subTitle);
        }
        // selectItem defaults to the first name before the wheel reports any change.
        if(listData!=null&&listData.size()>0)
            selectItem = listData.get(0);
        textView.setText(title);
        tv_info.setOffset(offset);
        tv_info.setSeletion(index);
        tv_info.setItems(listData);
        tv_info.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectItem = item;
                // For example, a reported index of 3 with offset 2 selects listMenu position 1.
                mSelectedIndex = selectedIndex-offset;

            }
        });
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void onSelectItem(MenuBean bean);
    }


    public void show() {
        setShowPosition(Gravity.BOTTOM,0,0);
        dealPopWindow();
    }

    /**
     * Shared by cancel and OK: only OK delivers a bean, and only when a callback is set and the
     * position is inside listMenu; every click then closes the popup.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.tv_ok){
                if(callback!=null){
                    if(mSelectedIndex<listMenu.size()){
                        MenuBean bean = listMenu.get(mSelectedIndex);
                        callback.onSelectItem(bean);
                    }
                }
            }
            recyclePopupWindow();
        }
    };

    @Override
    public void onMenuViewDismiss() {

    }
}
