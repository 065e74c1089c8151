/*
 * Builds a chart summary screen: after the base onCreate it titles the page, gives the tab strip
 * three titles and fills the bar, progress, pie and sex charts from DataMake. Three helper methods
 * switch layouts by toggling which of moduleView, tabview and dataView is visible, and they record
 * mode flags in status and allDataStatus. The views are bound in setView, so every @BindView field
 * is null until ButterKnife.bind has run there.
 */
package com.garvenex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.db.DataMake;
import com.garvenex.view.AverageLabelView;
import com.garvenex.view.BarView;
import com.garvenex.view.ModuleView;
import com.garvenex.view.PieView;
import com.garvenex.view.ProgressSpeedView;
import com.garvenex.view.SexChartView;
import com.garvenex.view.TabView2;

import java.util.ArrayList;
import java.util.List;

public class ChartTotalActivity extends BaseActivity {

    @BindView(R.id.moduleView)
    ModuleView moduleView;
    @BindView(R.id.ll_data_view)
    View dataView;
    @BindView(R.id.tabview)
    TabView2 tabview;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_unknown)
    TextView tvUnknown;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.averageView)
    AverageLabelView averageView;
    @BindView(R.id.sexChart)
    SexChartView sexChartView;
    @BindView(R.id.barview)
    BarView barView;
    @BindView(R.id.pieView)
    PieView pieView;
    @BindView(R.id.progress_horizontal)
    ProgressSpeedView progressSpeedView;

    String[] titles = new String[]{"本周", "本月", "自定义时间"};

    int status;

    boolean allDataStatus;
    int DATECODE = 12;

    String factoryId;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle belongs to BaseActivity, and this line and those after it need every view
        // already bound when super.onCreate returns.
        tvTitle.setText("数据图表");
        tabview.setTabTitle(titles);
        tabview.setCallback(new TabView2.Callback() {
            @Override
            public void onItemClick(int position) {
            }

        });
        barView.setData(DataMake.getBarX(), DataMake.getBarY());
        progressSpeedView.setListData(DataMake.getSpeed());
        pieView.addData(DataMake.getPieData());
        new SexChartView.Item();
        sexChartView.setData(1, 1, 1);

        getIntent().getIntExtra("viewModel", -1);
        // The average labels and the area block start hidden, and of the mode methods only meView
        // makes llArea visible again.
        averageView.setVisibility(View.GONE);
        llArea.setVisibility(View.GONE);

        setRightText("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Module mode shows only moduleView and resets status to 0. It reads type (default 0) and
     * factoryId from the launching intent, and factoryId is null if that extra is absent.
     */
    void jobDetailView() {
        moduleView.setVisibility(View.VISIBLE);
        tabview.setVisibility(View.GONE);
        dataView.setVisibility(View.GONE);
        status = 0;
        type = getIntent().getIntExtra("type", 0);
        factoryId = getIntent().getStringExtra("factoryId");
        allDataStatus = true;
    }

    /**
     * Tab-and-data mode shows tabview and dataView. It fills averageView with two label items when
     * isTa is true or four otherwise, and writes fixed in, out and unknown counts.
     */
    void meView(boolean isTa) {
        moduleView.setVisibility(View.GONE);
        tabview.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.VISIBLE);
        allDataStatus = true;
        List<AverageLabelView.Item> data = new ArrayList<>();
        if (isTa) {
            data.add(new AverageLabelView.Item("2", "Ta发展的会员"));
            data.add(new AverageLabelView.Item("35", "Ta裂变的会员"));
            averageView.fillData(data);
        } else {
            data.add(new AverageLabelView.Item("2", "店长发展"));
            data.add(new AverageLabelView.Item("2", "店长裂变"));
            data.add(new AverageLabelView.Item("2", "专员发展"));
            data.add(new AverageLabelView.Item("2", "专员裂变"));
            averageView.fillData(data);
        }
        llArea.setVisibility(View.VISIBLE);
        tvIn.setText("12");
        tvOut.setText("2");
        tvUnknown.setText("56");
    }

    /**
     * Hides all three sections, leaving neither module nor tab content, and resets status to 0.
     */
    void signView() {
        moduleView.setVisibility(View.GONE);
        tabview.setVisibility(View.GONE);
        dataView.setVisibility(View.GONE);
        status = 0;
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_chart_total);
        ButterKnife.bind(this);
    }
}
