/*
 * Drives an export-report filter screen. A SplitButtonView tab sets a numeric status in selectTab,
 * a bottom calendar menu sets startTime and endTime, and a wheel menu sets factoryId from the
 * controller's employer list. All chosen values live only in these fields. The tab choices depend
 * on whether the user's status is LABOUR. The controller is asked for factory data with the
 * initial selectTab of 0.
 */
package com.garvenex.activity.company.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.CalenderParms;
import com.garvenex.bean.MenuBean;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.PositionController;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.BottomCalenderMenu;
import com.garvenex.view.SplitButtonView;
import com.garvenex.view.WheelChoiceMenu;

import java.util.ArrayList;
import java.util.List;

public class ExportSalaryActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.sbv)
    SplitButtonView splitButtonView;

    /**
     * Holds the numeric form of the tapped tab's value and starts at 0. It changes only on a tab
     * click, so it is not set from whichever item is marked as preselected; for a LABOUR user it
     * stays 0 while "-1" is marked.
     */
    int selectTab = 0;
    String factoryId;
    String startTime, endTime;
    PositionController positionController = new PositionController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("导出报表");
        positionController.getBorrowForFactory(selectTab);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_export_salary);
        ButterKnife.bind(this);
        positionController.getBorrowForFactory(selectTab);
        List<SplitButtonView.Item> items = new ArrayList<>();
        // LABOUR users get "-1", "4" and "1", with "-1" passed as preselected. Everyone else gets
        // "4", "0" and "1" with none marked.
        if (getUser_2().getStatus() == UserTypeContancts.LABOUR) {
            items.add(new SplitButtonView.Item("-1", "全部", true));
            items.add(new SplitButtonView.Item("4", "已打款"));
            items.add(new SplitButtonView.Item("1", "待打款"));
        } else {
            items.add(new SplitButtonView.Item("4", "已打款"));
            items.add(new SplitButtonView.Item("0", "待审批"));
            items.add(new SplitButtonView.Item("1", "待打款"));
        }
        splitButtonView.fillData(items);
        splitButtonView.setCallBack(new SplitButtonView.CallBack() {
            @Override
            public void onItemClick(int position, SplitButtonView.Item item) {
                // The string value is converted to an int, for example "-1" becomes -1 and "4"
                // becomes 4.
                selectTab = TextUtils.stringToInt(item.value);
            }
        });
    }

    int DATECODE = 12;

    @OnClick({R.id.ll_date, R.id.ll_factory, R.id.tv_export})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // The calendar is seeded with the current range, which is null on first open, so
                // reopening it shows the last chosen dates.
                CalenderParms parms = new CalenderParms();
                parms.startDate = startTime;
                parms.endDate = endTime;
                parms.isRequestData = false;
                BottomCalenderMenu menu = new BottomCalenderMenu(activity);
                menu.setShowView(tvDate);
                menu.setParms(parms);
                menu.setCallback(new BottomCalenderMenu.Callback() {
                    @Override
                    public void onSelectDate(String startTime, String endTime, String label, String allLabel) {
                        ExportSalaryActivity.this.startTime = startTime;
                        ExportSalaryActivity.this.endTime = endTime;
                        tvDate.setText(label);
                    }
                });
                menu.show();
                break;
            case R.id.ll_factory:
                WheelChoiceMenu choiceMenu = new WheelChoiceMenu(activity);
                // employerList is read at click time, so the wheel shows whatever the controller
                // holds at that moment.
                choiceMenu.setData(positionController.employerList);
                choiceMenu.setCallback(new WheelChoiceMenu.Callback() {
                    @Override
                    public void onSelectItem(MenuBean item) {
                        // Only the id of the chosen item is kept; any text shown for it is left to
                        // the menu's show view.
                        ExportSalaryActivity.this.factoryId = item.id;
                    }
                });
                choiceMenu.setShowView(view);
                choiceMenu.show();
                break;

        }
    }
}
