/*
 * Shows a fixed area picker: a city and district as the title path and five street names as the
 * choices, passed to the AreaView bound in setView.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.view.AreaView;

import java.util.ArrayList;
import java.util.List;

public class OperationAreaActivity extends BaseActivity {

    @BindView(R.id.areaView)
    AreaView areaView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // areaView must already be bound when super.onCreate returns, or the calls below hit a
        // null field.
        super.onCreate(savedInstanceState);
        List<String> data=new ArrayList<>();
        data.add("平湖街道");
        data.add("龙岗街道");
        data.add("布吉街道");
        data.add("坂田街道");
        data.add("大鹏街道");

        List<String> title=new ArrayList<>();
        title.add("深圳市");
        title.add("龙岗区");
        areaView.addTitle(title);
        areaView.addData(data);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_operation_area);
        ButterKnife.bind(this);
    }
}
