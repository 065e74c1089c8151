/*
 * A header bar that inflates header_menu_view1 into itself and holds three filter labels (unit,
 * date, company/store) plus a slide-menu area. threeMode, twoMode and oneDateMode show three, two
 * or one of the labels by changing their visibility and rewriting their RelativeLayout margins.
 * Taps on any of the four views reach view() through the ButterKnife binding. view() passes them
 * on to the optional CallBack.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.utils.ScreenUtil;

public class HeaderMenuView1 extends LinearLayout {
    @BindView(R.id.tv_filter_unit)
    TextView tvFilterUnit;
    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;
    @BindView(R.id.tv_filter_company_store)
    TextView tvFilterCompanyStore;
    @BindView(R.id.ll_slide_menu)
    LinearLayout llSlideMenu;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Stays null until setCallBack is called; view() checks it, so taps before that are ignored.
     */
    CallBack callBack;

    /**
     * onFilterClick fires for the slide-menu area; each other method fires for the label with the
     * matching name.
     */
    public interface CallBack{
        void onFilterClick();

        void onUnitClick();
        void onDateClick();
        void onCompanyStoreClick();
    }


    /**
     * The layout must be inflated into this view before ButterKnife.bind. Binding looks up each
     * required id under this view and would fail if the children were not there yet.
     */
    public HeaderMenuView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_menu_view1, this);
        ButterKnife.bind(this);

    }

    /**
     * Shows all three labels with left margins of 17, 22 and 22 dp. rightMargin is not reset here,
     * so values set by twoMode stay at zero. Rules and sizes set by oneDateMode also stay.
     */
    public void threeMode(){



        tvFilterUnit.setVisibility(View.VISIBLE);
        // The cast expects each label to sit directly in a RelativeLayout in header_menu_view1.
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) tvFilterUnit.getLayoutParams();
        param1.leftMargin = ScreenUtil.dp2px(17);
        tvFilterUnit.setLayoutParams(param1);


        tvFilterDate.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) tvFilterDate.getLayoutParams();
        param2.leftMargin = ScreenUtil.dp2px(22);
        tvFilterDate.setLayoutParams(param2);


        tvFilterCompanyStore.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) tvFilterCompanyStore.getLayoutParams();
        param3.leftMargin = ScreenUtil.dp2px(22);
        tvFilterCompanyStore.setLayoutParams(param3);

    }

    /**
     * Hides the unit label and pushes date and company/store right, to 44 and 60 dp, with no right
     * margin.
     */
    public void twoMode(){

        tvFilterUnit.setVisibility(View.GONE);
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) tvFilterUnit.getLayoutParams();

        tvFilterDate.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) tvFilterDate.getLayoutParams();
        param2.leftMargin = ScreenUtil.dp2px(44);
        param2.rightMargin = 0;
        tvFilterDate.setLayoutParams(param2);


        tvFilterCompanyStore.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) tvFilterCompanyStore.getLayoutParams();
        param3.leftMargin = ScreenUtil.dp2px(60);
        param3.rightMargin = 0;
        tvFilterCompanyStore.setLayoutParams(param3);

    }

    /**
     * Shows only the date label, centred horizontally with zero margins and wrap_content size. The
     * CENTER_HORIZONTAL rule and the size stay on its params after later calls to the other modes,
     * because neither mode clears them.
     */
    public void oneDateMode(){
        tvFilterUnit.setVisibility(View.GONE);
        tvFilterCompanyStore.setVisibility(View.GONE);
        tvFilterDate.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) tvFilterDate.getLayoutParams();
        param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param2.leftMargin = 0;
        param2.rightMargin = 0;
        param2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvFilterDate.setLayoutParams(param2);
    }

    /**
     * One handler for all four bound views, chosen by id. Each branch checks callBack for null
     * first.
     */
    @OnClick({R.id.tv_filter_unit, R.id.tv_filter_date, R.id.tv_filter_company_store, R.id.ll_slide_menu})
    public void view(View view){
        switch (view.getId()){
            case R.id.tv_filter_unit:
                if (callBack!=null)callBack.onUnitClick();
                break;
            case R.id.tv_filter_date:
                if (callBack!=null)callBack.onDateClick();
                break;
            case R.id.tv_filter_company_store:
                if (callBack!=null)callBack.onCompanyStoreClick();
                break;
            case R.id.ll_slide_menu:
                if (callBack!=null)callBack.onFilterClick();
                break;
        }
    }

    /**
     * The three setters only change text. Visibility is left to the mode methods.
     */
    public void setDateLabel(String date){
        tvFilterDate.setText(date);
    }

    public void setCompanyStoreLabel(String value){
        tvFilterCompanyStore.setText(value);
    }
    public void setUnit(String value){
        tvFilterUnit.setText(value);
    }
}
