/*
 * Lays out a single horizontal row of PlusTrapezoidVeiw children from factory names, stopping with
 * a "..." child once the running width reaches a 900dp budget. hanldData is the usual entry point:
 * it deduplicates the job's factory abbreviations, gathers the abbreviations from the history list
 * into one buffer, and hands both to fillArr. fillArr then decides the boolean passed to each
 * child's setText. fillData takes a plain list instead, alternates that boolean by position, and
 * does not clear earlier children. hanldData stores jobStatus before fillArr reads it, so a direct
 * fillArr call uses whatever status was stored last.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garvenex.bean.HistoryApplyList;
import com.garvenex.bean.JobApplyInfoList;
import com.garvenex.utils.ScreenUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FactoryUnitParentView extends LinearLayout {

    /**
     * Width budget in pixels. Each child adds its w field plus an 8dp right margin, and the child
     * whose addition reaches this total is replaced by "..." and ends the row.
     */
    int sumw = ScreenUtil.dp2px(900);
    String jobStatus;


    Callback callback;

    public FactoryUnitParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void fillData(List<String> list) {
        int margin = ScreenUtil.dp2px(8);
        int useW = 0;
        // With 1px per dp, children 200px wide give running totals of 208, 416, 624, 832 and then
        // 1040. The fifth child therefore becomes "..." and nothing after it is added.
        for (int i = 0; i < list.size(); i++) {
            PlusTrapezoidVeiw view = new PlusTrapezoidVeiw(getContext());
            // Even positions pass true and odd positions pass false, so indexes 0, 2 and 4 differ
            // from 1, 3 and 5.
            if (i % 2 == 0) {
                view.setText(list.get(i), true);
            } else {
                view.setText(list.get(i), false);
            }
            useW = useW + view.w + margin;
            if (useW >= sumw) {
                // The width was counted with the original text. The "..." child gets no right
                // margin and closes the row.
                view.setText("...", false);
                addView(view);
                break;
            } else {
                addView(view);
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.rightMargin = margin;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public void fillArr(String[] tex, StringBuffer select) {
        // Clearing first lets hanldData run again without duplicating children.
        removeAllViews();

        int margin = ScreenUtil.dp2px(8);
        int useW = 0;
        for (int i = 0; i < tex.length; i++) {
            PlusTrapezoidVeiw view = new PlusTrapezoidVeiw(getContext());
            //判断是不是已经选中工厂
            if (select != null && select.indexOf(tex[i]) >= 0
                    && ("\u62a5\u540d".equals(jobStatus) || "\u62a5\u5907".equals(jobStatus))) {
                view.setText(tex[i], true);
            } else {
                view.setText(tex[i], false);
            }
            useW = useW + view.w + margin;
            if (useW >= sumw) {
                view.setText("...", false);
                addView(view);
                break;
            } else {
                addView(view);
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutParams.rightMargin = margin;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /*填充数据*/
    public void hanldData(List<HistoryApplyList> list, List<JobApplyInfoList> factoryName, String jobStatus) {
        // A null factory list leaves the current children untouched. A null history list still
        // rebuilds the row, with nothing selected.
        if (factoryName == null) return;
        this.jobStatus = jobStatus;
        String[] tex = getFactoryName(factoryName);
        if (list == null) {
            fillArr(tex, null);
            return;
        }
        StringBuffer select = new StringBuffer();
        for (int i = 0, len = list.size(); i < len; i++) {
            String factoryShortName = list.get(i).getFactoryAbbreviationName();
            // Abbreviations are concatenated without separators, and the indexOf check skips any
            // already contained in the buffer.
            if (select.indexOf(factoryShortName) < 0) {
                select.append(factoryShortName);
            }
        }
        fillArr(tex, select);
    }

    private String[] getFactoryName(List<JobApplyInfoList> factoryName) {
        if (factoryName == null) {
            return null;
        }
        // A HashSet removes duplicate abbreviations, so the returned order is the set's iteration
        // order, not the input order.
        Set<String> set = new HashSet<>();
        for (JobApplyInfoList list : factoryName) {
            set.add(list.getFactoryAbbreviationName());
        }
        Object[] object = set.toArray();
        String[] arr = Arrays.copyOf(object, object.length, String[].class);
        return arr;
    }

    public interface Callback {
        public void onCall();
    }

    /**
     * Forwards a click to callback only when one has been assigned, and otherwise does nothing.
     */
    public class Listener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onCall();
            }
        }
    }
}
