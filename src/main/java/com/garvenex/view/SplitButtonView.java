/*
 * A horizontal row of three text buttons, each painted checked or unchecked from an Item list.
 * fillData stores the list, paints each button and gives it a ViewListener that holds the button's
 * index and Item. A click flips that Item's flag, repaints the button and reports to the CallBack.
 * Listeners and listData share the same Item objects, so a click changes the data the caller
 * passed in. fillData must run before buttons have listeners, and setCallBack must run before the
 * first click, because onClick calls the callback directly.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SplitButtonView extends LinearLayout {
    @BindView(R.id.tv_item1)
    TextView tv1;
    @BindView(R.id.tv_item2)
    TextView tv2;
    @BindView(R.id.tv_item3)
    TextView tv3;
    List<TextView> listViews = new ArrayList<>();
    List<Item> listData = new ArrayList<>();
    CallBack callBack;

    public SplitButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.split_button_view, this);
        // Binding must follow the inflate, because the three fields are looked up among this
        // view's new children. Adding them to listViews afterwards fixes indexes 0, 1 and 2 as
        // tv_item1 to tv_item3.
        ButterKnife.bind(this);
        listViews.add(tv1);
        listViews.add(tv2);
        listViews.add(tv3);
    }

    public void fillData(List<Item> listData) {
        this.listData = listData;
        // Loops over the three views, not the list, so listData needs at least three items, and
        // items past the third are not shown.
        for (int i = 0; i < listViews.size(); i++) {
            TextView tv = listViews.get(i);
            tv.setText(listData.get(i).text);
            tv.setTag(listData.get(i));
            tv.setOnClickListener(new ViewListener(i, listData.get(i)));
            if (listData.get(i).isCheck) {
                tv.setBackgroundColor(getResources().getColor(R.color.blue_color));
                tv.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv.setBackgroundResource(R.drawable.blue_stroke_gray_bg);
                tv.setTextColor(getResources().getColor(R.color.blue_color));
            }
        }
    }

    class ViewListener implements OnClickListener {
        public int i;
        Item item;

        public ViewListener(int i, Item item) {
            this.i = i;
            this.item = item;
        }

        @Override public void onClick(View v) {
            TextView tv = (TextView) v;
            // Colours follow the flag before it flips, so a checked item is repainted unchecked
            // and an unchecked one checked.
            if (item.isCheck) {
                tv.setBackgroundColor(getResources().getColor(R.color.background_space));
                tv.setTextColor(getResources().getColor(R.color.blue_color));
            } else {
                tv.setBackgroundColor(getResources().getColor(R.color.blue_color));
                tv.setTextColor(getResources().getColor(R.color.white));
            }
            item.isCheck = !item.isCheck;
            // Clicking the item whose text is "全部" paints all three buttons unchecked and clears
            // all three flags. This overrides the colours just set.
            if (Objects.equals(item.text, "全部")) {
                // Index 0 is skipped here and handled below, so all three flags end false. The
                // clicked Item is one of them, so the callback then sees isCheck false even if it
                // had just been set true.
                for (int j = 1; j < listViews.size(); j++) {
                    TextView tv1 = listViews.get(j);
                    listData.get(j).isCheck = false;
                    tv1.setBackgroundColor(getResources().getColor(R.color.background_space));
                    tv1.setTextColor(getResources().getColor(R.color.blue_color));
                }
                listViews.get(0).setBackgroundColor(getResources().getColor(R.color.background_space));
                listViews.get(0).setTextColor(getResources().getColor(R.color.blue_color));
                listData.get(0).isCheck = false;
            }
            callBack.onItemClick(i, item);
        }
    }

    public void setCallBack(CallBack sufferCallBack) {
        callBack = sufferCallBack;
    }

    public interface CallBack {
        void onItemClick(int i, Item item);
    }

    public static class Item {
        public String text;
        public String value;
        boolean isCheck;

        public Item(String value, String text) {
            this.value = value;
            this.text = text;
        }

        public Item(String value, String text, boolean ischeck) {
            this.value = value;
            this.text = text;
            this.isCheck = ischeck;
        }
    }
}
