/*
 * Lists past employment periods. For each history record whose factory id equals the given one, it
 * formats the entry and leaving dates as yyyy.MM.dd. It then adds a one-line TextView reading "曾在职
 * : start-end" (formerly employed). Existing children are not removed, so each call appends.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.bean.HistoryApplyList;
import com.garvenex.utils.DateUtils;

import java.util.List;
import java.util.Objects;

public class JobRecordView extends LinearLayout {

    public JobRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void fillData(List<HistoryApplyList> list, String factoryId) {

        for (int i = 0; i < list.size(); i++) {
            HistoryApplyList applyList = list.get(i);

            // Objects.equals also matches when both ids are null.
            if (!Objects.equals(applyList.getFactoryId(), factoryId)) {
                continue;
            }


            String startTime = DateUtils.formatDate(DateUtils.dateToStamp(applyList.getEntryTime()), "yyyy.MM.dd");
            String endTime = DateUtils.formatDate(DateUtils.dateToStamp(applyList.getDimissionTime()), "yyyy.MM.dd");

            String text = "曾在职 : " + startTime + "-" + endTime;

            // Inflated without a parent, so the layout root's params are replaced by the defaults
            // addView supplies.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.job_record_view, null);
            tv.setText(text);
            addView(tv);
        }

    }

}
