/*
 * Shows four chart views filled once in onCreate, mostly from DataMake values. The views are bound
 * in setView, and onCreate reads them right after super.onCreate, so they must be bound by then or
 * the first setData call fails.
 */
package com.garvenex.activity.company;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.db.DataMake;
import com.garvenex.view.BarView;
import com.garvenex.view.PieView;
import com.garvenex.view.ProgressSpeedView;
import com.garvenex.view.SexChartView;

public class ChartTotalActivity extends BaseActivity {
    @BindView(R.id.barview)
    BarView barview;
    @BindView(R.id.progress_horizontal)
    ProgressSpeedView progressHorizontal;
    @BindView(R.id.sexChart)
    SexChartView sexChart;
    @BindView(R.id.pieView)
    PieView pieView;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_chart_total);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("数据图表");

        barview.setData(DataMake.getBarX(), DataMake.getBarY());
        progressHorizontal.setListData(DataMake.getSpeed());

        // These three numbers are fixed here and are not read from DataMake like the other charts.
        sexChart.setData(75, 20, 5);

        pieView.addData(DataMake.getPieData());
    }


}
