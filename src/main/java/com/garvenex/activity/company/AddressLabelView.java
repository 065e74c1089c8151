/*
 * Horizontal breadcrumb of chosen area levels (for example province, city, district, street), one
 * TextView per level, each tagged with its AreaEntity. An untagged trailing "请选择" TextView acts as
 * the slot for the next level. addData adds a level or replaces the one already shown, and
 * fillData rebuilds the row from a saved list. Tapping an entry highlights it and reports the
 * entity and the name of the entry one level up through CallBack. getAddress and getSelectData
 * read the row back, and the isAdd flag decides whether addData must create the placeholder.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.bean.AreaEntity;
import com.garvenex.config.LevelMap;

import java.util.ArrayList;
import java.util.List;

public class AddressLabelView extends LinearLayout {


    public AddressLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void addData(AreaEntity areaEntity) {
        //当已经选到区级或者街道，重新选择市，需要清掉县、区、街道的内容
        if ((getChildCount() > 3 && "city".equals(areaEntity.level)) || "province".equals(areaEntity.level)) {
            for (int i = 0; i < getChildCount(); i++) {
                AreaEntity tempEntity = (AreaEntity) getChildAt(i).getTag();
                if (tempEntity == null) continue;
                if ("district".equals(tempEntity.level) || "street".equals(tempEntity.level)) {
                    // Step back after removing at i so the child that shifts into slot i is
                    // checked too.
                    removeViewAt(i);
                    i--;
                }
            }
            // A removed street held the placeholder slot; add "请选择" back as the last child.
            if (getChildCount() > 0 && getChildAt(getChildCount() - 1).getTag() != null) {
                TextView textView2 = getTextView();
                textView2.setText("请选择");
                textView2.setTextColor(getContext().getResources().getColor(R.color.blue_color));
                addView(textView2);
            }
        }
        // An entry of the same level is updated in place, text and tag, so re-choosing a level
        // never adds a second view for it.
        boolean isContainsLevel = false;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            AreaEntity tempEntity = (AreaEntity) textView.getTag();
            if (tempEntity == null) continue;
            if (areaEntity.level.equals(tempEntity.level)) {
                isContainsLevel = true;
                textView.setText(areaEntity.getName());
                textView.setTag(areaEntity);
                break;
            }
        }

        if (!isContainsLevel) {
            // The first entry ever added also creates the placeholder, giving [entry, 请选择].
            if (!isAdd) {
                TextView textView = getTextView();
                textView.setText(areaEntity.getName());
                textView.setTag(areaEntity);
                textHandle(textView);
                addView(textView);
                TextView textView2 = getTextView();
                textView2.setText("请选择");
                textView2.setTextColor(getContext().getResources().getColor(R.color.blue_color));
                addView(textView2);
                isAdd = true;
            } else {
                //街道不需要增加textView，只更新最后一项
                if ("street".equals(areaEntity.level)) {
                    // The last child is the placeholder; a street overwrites it and takes its tag,
                    // so once a street is chosen no "请选择" slot remains.
                    TextView textView = (TextView) getChildAt(getChildCount() - 1);
                    textView.setText(areaEntity.getName());
                    textHandle(textView);
                    textView.setTag(areaEntity);
                } else {
                    TextView textView = getTextView();
                    textView.setText(areaEntity.getName());
                    textHandle(textView);
                    textView.setTag(areaEntity);
                    // Inserting before the last child keeps the placeholder at the end: [province,
                    // 请选择] plus a city becomes [province, city, 请选择].
                    addView(textView, getChildCount() - 1);
                }
            }
        }
    }
    /**
     * Text over four characters is kept to one line with an end ellipsis.
     */
    public void textHandle(TextView textView){
        if(textView.getText().length() > 4) {
            textView.setLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Every entry view has a 15dp left margin, 14sp text, one line at most four ems wide with an
     * end ellipsis, color_33 text and its own ListenerArea.
     */
    public TextView getTextView(){
        TextView textView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dp2px(15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setLines(1);
        textView.setMaxEms(4);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getContext().getResources().getColor(R.color.color_33));
        textView.setOnClickListener(new ListenerArea());
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    class ListenerArea implements OnClickListener {
        int index;

        public ListenerArea(int index) {
            this.index = index;
        }

        public ListenerArea() {

        }

        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            AreaEntity tempEntity = (AreaEntity) textView.getTag();
            if (tempEntity == null) return;
            // The target is the level number one above the tapped entry. For example, if LevelMap
            // gives the tapped level 3, the entry at level 2 supplies parentName. If no entry has
            // that level, parentName stays empty.
            int position = LevelMap.getLevel(tempEntity.level) - 1;
            String parentName = "";
            for (int i = 0; i < getChildCount(); i++) {
                TextView itemText = (TextView) getChildAt(i);
                AreaEntity areaEntity = (AreaEntity) getChildAt(i).getTag();
                if (areaEntity != null && LevelMap.getLevel(areaEntity.level) == position) {
                    parentName = areaEntity.getName();
                }
                // All children are reset to color_33, including the placeholder, before the tapped
                // one is highlighted.
                itemText.setTextColor(getContext().getResources().getColor(R.color.color_33));
            }
            textView.setTextColor(getContext().getResources().getColor(R.color.blue_color));
            // Street entries are highlighted but never reported, since there is no lower level to
            // pick.
            if (callBack != null && !"street".equals(tempEntity.level))
                callBack.onSelect(tempEntity, parentName);
        }
    }

    /**
     * Joins the text of every child with single spaces, including a trailing "请选择" if present; for
     * example, "A", "B" and "请选择" give "A B 请选择". The final deleteCharAt removes the last space,
     * so the row needs at least one child.
     */
    public String getAddress() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < getChildCount(); i++) {
           TextView  textView = (TextView) getChildAt(i);
            stringBuffer.append(textView.getText());
            stringBuffer.append(" ");
        }
        return stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
    }

    /**
     * Only tagged children are returned, so the placeholder is left out and the list holds the
     * chosen levels in display order.
     */
    public List<AreaEntity> getSelectData() {
        List<AreaEntity> list = new ArrayList<AreaEntity>();
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            AreaEntity areaEntity = (AreaEntity) view.getTag();
            if (areaEntity != null) list.add(areaEntity);
        }
        return list;
    }


    /**
     * False until addData or fillData first adds an entry; after that, addData inserts before the
     * existing placeholder instead of creating one.
     */
    boolean isAdd;

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the system display metrics, not the view's context.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        public void onSelect(AreaEntity areaEntity, String parentName);

    }

    /**
     * Restores a saved selection; a null or empty list leaves the current views untouched, and the
     * "请选择" placeholder is added unless the last entry is a street.
     */
    public void fillData(List<AreaEntity> list) {
        if (list == null || list.size() == 0) return;
        removeAllViews();
        for (AreaEntity areaEntity : list) {
            TextView textView = getTextView();
            textView.setText(areaEntity.getName());
            textView.setTag(areaEntity);
            addView(textView);
        }
        if (!"street".equals(list.get(list.size() - 1).level)) {
            TextView textView2 = getTextView();
            textView2.setText("请选择");
            textView2.setTextColor(getContext().getResources().getColor(R.color.blue_color));
            addView(textView2);
        }
        // Set so the next addData inserts before the restored placeholder instead of appending
        // another entry and placeholder.
        isAdd = true;
    }

}
