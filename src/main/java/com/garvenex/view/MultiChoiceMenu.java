/*
 * Shows a popup with two side-by-side wheels for picking a minimum and a maximum from lists of
 * strings, and reports the pick as "min-max" through a Callback. Callers supply lists with
 * setData, may preselect with setSelectItem, then call show. initMenuView builds the wheels from
 * the stored lists and indexes, so those must be set before it runs. Both wheel listeners write
 * the shared selectItem and maxSelectItem fields. An entry containing "不限" picked on the min wheel
 * locks the max wheel at its first item.
 */
package com.garvenex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceMenu extends GeneralSelectMenu {

    WheelView  maxWheel, minWheel;
    String title;
    String selectItem;
    String maxSelectItem;
    List<String> listMinData;
    List<String> listMaxData;


    Activity activity;
    Callback callback;

    /**
     * Number of rows each wheel is given through setOffset.
     */
    int offset = 2;
    int maxOffset = 2;
    /**
     * Preselected positions, written by setSelectItem and read only when initMenuView builds the
     * wheels.
     */
    int index = 0;
    int maxIndex = 0;
    //最大值是否要做过滤
    public boolean isFilter = true;

    public MultiChoiceMenu(Activity context) {
        super(context);
        this.activity = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View getMenuView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        return  inflater.inflate(R.layout.menu_multi, null);
    }

    /**
     * With one list, both wheels show the same entries.
     */
    public void setData(List<String> list, Callback callback) {
        this.listMinData = list;
        this.listMaxData = list;
        this.callback = callback;
    }

    public void setData(List<String> minList, List<String> maxList, Callback callback) {
        this.listMinData = minList;
        this.listMaxData = maxList;
        this.callback = callback;
    }

    @Override
    public void initMenuView(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        view.findViewById(R.id.tv_ok).setOnClickListener(listener);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        minWheel = (WheelView) view.findViewById(R.id.wheel_min);
        maxWheel = (WheelView) view.findViewById(R.id.wheel_max);
        // With an empty or null min list, both selections stay null until a wheel reports a pick.
        if (listMinData != null && listMinData.size() > 0) {
            selectItem = listMinData.get(index);
            maxSelectItem = listMaxData.get(maxIndex);
        }



        // Each wheel gets half the screen width after 30dp is taken off, so the pair sits side by
        // side.
        int screenWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(30);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth/2, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.LEFT;
        minWheel.setLayoutParams(layoutParams);
        minWheel.setOffset(offset);
        minWheel.setSeletion(index);
        minWheel.setItems(listMinData);
        minWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            /**
             * 选中监听器
             *
             * @param selectedIndex 选中条目索引位置
             * @param item          选中条目的文本内容
             */
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectItem = item;

                // Picking the "不限" entry locks the max wheel at index 0 and resets the min value
                // to the first min entry.
                if(item.indexOf("不限") >= 0 ){
                    maxWheel.setEnbleScroll(false);
                    maxWheel.setSeletion(0);
                    selectItem = listMinData.get(0);
                }else {
                    maxWheel.setEnbleScroll(true);
                    // When the min wheel leaves "不限" and the max wheel still sits on its first
                    // entry, the max wheel moves to index 1. This needs at least two max items.
                    if(maxWheel.getSeletedIndex() ==0){
                        maxWheel.setSeletion(1);
                        maxSelectItem = listMaxData.get(1);
                    }
                }
            }
        });

        // When the max list starts with "不限", the max wheel begins locked, to match the default
        // min selection.
        if(listMaxData.get(0).indexOf("不限") >= 0 ){
            maxWheel.setEnbleScroll(false);
        }
        maxWheel.setOffset(maxOffset);
        maxWheel.setSeletion(maxIndex);
        maxWheel.setItems(listMaxData);
        maxWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            /**
             * 选中监听器
             *
             * @param selectedIndex 选中条目索引位置
             * @param item          选中条目的文本内容
             */
            @Override
            public void onSelected(int selectedIndex, String item) {
                maxSelectItem = item;
                // Picking "不限" on the max wheel moves the min wheel back to its first entry.
                if(item.indexOf("不限") >= 0 ){
                    minWheel.setSeletion(0);
                    selectItem = listMaxData.get(0);
                }
            }
        });

        layoutParams.gravity = Gravity.RIGHT;
        maxWheel.setLayoutParams(layoutParams);

    }

    View.OnClickListener listener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
               if(v.getId()==R.id.tv_ok) {

                   // Example: min "5" and max "3" give 3 < 5, so a toast appears and the popup
                   // stays open without calling back.
                   if (isFilter) {
                       if (TextUtils.stringToInt(maxSelectItem) < TextUtils.stringToInt(selectItem)) {
                           ToastUtil.getInstance().show("最大值不能小于最小值!");
                           return;
                       }
                   }

                if(callback != null){
                    callback.onSelectItem(selectItem+"-"+maxSelectItem);
                }
            }
                // Both OK and cancel close the popup.
                recyclePopupWindow();

        }
    };

    /**
     * 设置选中项
     * @param item
     */
    public void setSelectItem(String item) {
        if(TextUtils.isEmpty(item)) return ;
        // The item is expected in the same "min-max" form the callback produces. For "3-5", "3" is
        // looked up in the min list and "5" in the max list. A part that matches nothing leaves
        // the old index in place.
        String[] split = item.split("-");

        for(int i = 0; i < listMinData.size(); i++){


            if(listMinData.get(i).equals(split[0])) {
                index = i;
            }

        }
        for(int i = 0; i < listMaxData.size(); i++){
            if(listMaxData.get(i).equals(split[1])) {
                maxIndex = i;
            }

        }
    }

    public  void show(){
        setShowPosition(Gravity.BOTTOM, 0, 0);
        dealPopWindow();
    }

    @Override
    public void onMenuViewDismiss() {

    }

    /**
     * Uses maxWheel, so it must run after initMenuView. Example: num 3 with offset 2 sets the
     * offset to 4 and fills the max wheel from min index 2 onward.
     */
    public void setMaxRange(int num) {
        maxWheel.setOffset(num+1);
        List<String> list = new ArrayList<>();
        for (int i = num+1 - offset; i < listMinData.size(); i++) {
            list.add(listMinData.get(i));
        }
        maxWheel.setItems(list);
        maxWheel.invalidate();
    }

    public interface Callback {
        public  void onSelectItem(String item);
    }
}
