/*
 * Shows member statistics for a chosen time range as a headcount, an education bar chart, a nation
 * list, a sex chart and an age pie chart. The tab bar picks the range: everything, this week, this
 * month, or a span picked in a calendar. A completed choice rewrites the shared params and indx
 * and then asks the controller for statistics. The one shared callback redraws every chart from
 * the reply. setView first fills the charts with sample data, and the refresh button resends
 * whatever params are current.
 */
package com.garvenex.activity.company.me;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.ChartBean;
import com.garvenex.bean.NationSumList;
import com.garvenex.bean.Statistic;
import com.garvenex.controller.UserController;
import com.garvenex.db.DataMake;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BarView;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.PieView;
import com.garvenex.view.ProgressSpeedView;
import com.garvenex.view.SexChartView;
import com.garvenex.view.TabView1;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

//会员统计图表
public class MemberChartActivity extends BaseActivity {
    @BindView(R.id.tabview)
    TabView1 tabview;
    @BindView(R.id.barview)
    BarView barview;
    @BindView(R.id.progress_horizontal)
    ProgressSpeedView progressHorizontal;
    @BindView(R.id.sexChart)
    SexChartView sexChart;
    @BindView(R.id.pieView)
    PieView pieView;
    @BindView(R.id.tv_person_count)
    TextView tvCount;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * titles and descs line up by tab index; descs[3] is a format string that takes the start and
     * end text.
     */
    String[] titles = {"全部", "本周", "本月", "自定义时间"};
    String[] descs = {"当前会员人数", "本周新增人数：", "本月新增人数：", "%s 至 %s新增人数："};
    /**
     * Tab index read by the callback to pick the description; cancelling the custom tab leaves it
     * at its previous value.
     */
    int indx;
    private String startTime;
    private String endTime;
    int DATECODE = 12;
    @BindView(R.id.rl_no_data)
    View emptyView;

    UserController controller = new UserController();
    /**
     * Shared by every request; the startTime and endTime keys stay until tab 0 clears them or
     * another range overwrites them.
     */
    HttpParams params = new HttpParams();

    /**
     * One callback serves every request, so it reads indx, startTime and endTime at reply time
     * rather than at send time.
     */
    ResponseCallback<Statistic> callback = new ResponseCallback<Statistic>() {
        @Override
        public void onSuccess(Statistic info) {

            // With zero users the charts are hidden and the empty view shown, but the code below
            // still fills them with the zero data.
            if (info.getUserSum() == 0) {
                sexChart.setVisibility(View.GONE);
                pieView.setVisibility(View.GONE);
                progressHorizontal.setVisibility(View.GONE);
                barview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                sexChart.setVisibility(View.VISIBLE);
                pieView.setVisibility(View.VISIBLE);
                progressHorizontal.setVisibility(View.VISIBLE);
                barview.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (indx == 3) {
                // Removes the midnight time part, so a value like "<day> 00:00:00" becomes "<day>
                // " before it is put into the sentence.
                String s = startTime.replace("00:00:00", "");
                String e = endTime.replace("00:00:00", "");
                tvDescribe.setText(String.format(descs[indx], s, e));
            } else {
                tvDescribe.setText(descs[indx]);
            }
            tvCount.setText(info.getUserSum() + "");
            // The seven education sums must stay in the order of the labels from DataMake.getBarX.
            List<Integer> barY = new ArrayList<>();
            barY.add(info.getPrimarySchoolSum());
            barY.add(info.getJuniorHighSchoolSum());
            barY.add(info.getSeniorHighSchoolSum());
            barY.add(info.getJuniorCollegeSum());
            barY.add(info.getUndergraduateSum());
            barY.add(info.getAboveEducationSum());
            barY.add(info.getOtherEducationSum());
            barview.setData(DataMake.getBarX(), barY);
            progressHorizontal.setListData(getSpeed(info));
            SexChartView.Item item = new SexChartView.Item();
            sexChart.setData(info.getManSum(), info.getFemaleSum(), info.getUnknownSexSum());
            pieView.addData(getPieData(info));
        }

        @Override
        public void onError(String msg) {
            // On failure the description still follows the tab, the count shows 0 and all charts
            // give way to the empty view.
            if (indx == 3) {
                String s = startTime.replace("00:00:00", "");
                String e = endTime.replace("00:00:00", "");
                tvDescribe.setText(String.format(descs[indx], s, e));
            } else {
                tvDescribe.setText(descs[indx]);
            }
            tvCount.setText("0");
            sexChart.setVisibility(View.GONE);
            pieView.setVisibility(View.GONE);
            progressHorizontal.setVisibility(View.GONE);
            barview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWhiteBack();

        tabview.setNormalColor(getResources().getColor(R.color.white50));
        tabview.setFocusColor(getResources().getColor(R.color.white));
        tabview.setIndicateColor(getResources().getColor(R.color.white));
        tabview.setTabTitle(titles);
        tabview.setCallback(new TabView1.Callback() {
            @Override
            public void onItemClick(int index) {
                // Stored before any request so that callback reads the same index when choosing
                // the description; the custom tab stores it only once a range is chosen.
                if (index != 3) {
                    indx = index;
                }
                //自定义时间
                if (index == 3) {
                    // Seeds the calendar with the last chosen range; both are null until a first
                    // custom range is picked.
                    CalenderParms parms = new CalenderParms();
                    parms.startDate = startTime;
                    parms.endDate = endTime;
                    parms.isRequestData = false;
                    parms.isDisableFutureDate = true;
                    BottomCalenderMenu menu = new BottomCalenderMenu(activity);
                    menu.setShowView(tabview);
                    menu.setParms(parms);
                    // The fields are assigned after the empty check, so a cancelled pick with an
                    // empty start keeps the stored range and sends no request.
                    menu.setCallback((start, end, oneData, requestDate) -> {
                        if (TextUtils.isEmpty(start)) {
                            return;
                        }
                        MemberChartActivity.this.startTime = start;
                        MemberChartActivity.this.endTime = end;
                        // indx becomes 3 only after both times are stored, so the callbacks never
                        // format descs[3] from a null time.
                        indx = 3;
                        // put overwrites any week or month bounds left in the shared params.
                        params.put("startTime", startTime);
                        params.put("endTime", endTime);
                        controller.getUserStatistic(params, callback, activity);
                    });
                    menu.show();
                } else {
                    // getTime rewrites params for the new tab and sends a request itself before
                    // the call below.
                    getTime();
                    controller.getUserStatistic(params, callback, activity);
                }
            }
        });
        // The first load runs with empty params, the same request tab 0 sends.
        controller.getUserStatistic(params, callback, activity);
        // Refresh reuses the current params and indx, so it reloads whichever range is selected.
        setRightText("刷新", v -> {
            controller.getUserStatistic(params, callback, activity);

        });
        tvRight.setTextColor(getResources().getColor(R.color.white));

        TextUtils.setDrawbleLeft(tvRight, R.drawable.ic_refresh);
        setBlueStatusBar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_color));
    }

    /**
     * Builds the range for tabs 0 to 2 from indx and requests statistics; it leaves params
     * untouched for any other index.
     */
    public void getTime() {
        //全部
        if (indx == 0) {
            // Clearing drops every range key, including a custom range, so the request carries no
            // time bounds.
            params.clear();
        } else if (indx == 1) {  //本周
            Date start = DateUtils.getBeginDayOfWeek();
            Date end = DateUtils.getEndDayOfWeek();
            String startTime = DateUtils.formatDate(start.getTime(), "yyyy-MM-dd HH:mm:ss");
            // The upper bound is the week's end date pushed forward by one day in milliseconds.
            String endTime = DateUtils.formatDate(end.getTime() + DateUtils.MILLISECOND_DAY, "yyyy-MM-dd HH:mm:ss");
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        } else if (indx == 2) {  //本月
            Date start = DateUtils.getBeginDayOfMonth();
            Date end = DateUtils.getEndDayOfMonth();
            String startTime = DateUtils.formatDate(start, "yyyy-MM-dd HH:mm:ss");
            String endTime = DateUtils.formatDate(end.getTime() + DateUtils.MILLISECOND_DAY, "yyyy-MM-dd HH:mm:ss");
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        controller.getUserStatistic(params, callback, activity);
    }

    /**
     * Turns the nation list into chart rows; a null or empty list gives an empty result.
     */
    public static List<ChartBean> getSpeed(Statistic info) {
        List<ChartBean> list = new ArrayList<>();
        if (info.getNationSumList() == null || info.getNationSumList().size() == 0) return list;
        for (int i = 0; i < info.getNationSumList().size(); i++) {
            NationSumList nationSumLists = info.getNationSumList().get(i);
            ChartBean bean = new ChartBean();
            bean.tempNumber = nationSumLists.getNationUserSum();
            bean.describe = nationSumLists.getNationName();
            list.add(bean);
            // The check comes after the add, so i = 11 is added and then the loop stops: at most
            // 12 rows.
            if (i > 10) {
                break;
            }
        }
        // Sorting uses ChartBean's own ordering and runs after truncation, so the rows kept are
        // the first twelve in reply order.
        Collections.sort(list);
        return list;
    }

    /**
     * Builds five age slices in a fixed order with fixed colours; slices with a zero count are
     * still added.
     */
    public static List<PieView.ItemType> getPieData(Statistic info) {
        List<PieView.ItemType> list = new ArrayList<>();
        list.add(new PieView.ItemType("18岁以下：", info.getNonageSum(), Color.parseColor("#ECD834")));
        list.add(new PieView.ItemType("18-29岁：", info.getYouthSum(), Color.parseColor("#18BCF2")));
        list.add(new PieView.ItemType("30-49岁：", info.getMiddleSum(), Color.parseColor("#1D5EEA")));
        list.add(new PieView.ItemType("50岁以上：", info.getAgednessSum(), Color.parseColor("#FF7643")));
        list.add(new PieView.ItemType("未知：", info.getOtherAgeSum(), Color.parseColor("#E8EFFD")));
        return list;
    }

    @Override
    protected void setView() {
        // onCreate uses the bound views right after super.onCreate, so this binding must already
        // have run by then.
        setContentView(R.layout.activity_chart_member);
        ButterKnife.bind(this);
        // Sample data from DataMake fills the charts until the first reply replaces it.
        barview.setData(DataMake.getBarX(), DataMake.getBarY());
        progressHorizontal.setListData(DataMake.getSpeed());
        SexChartView.Item item = new SexChartView.Item();
        // Equal placeholder counts for the three sex groups.
        sexChart.setData(1, 1, 1);
        pieView.addData(DataMake.getPieData());
    }
}
