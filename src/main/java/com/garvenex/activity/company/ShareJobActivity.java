/*
 * Shows a job posting passed in the intent extra "item" and turns it into a shareable image.
 * onCreate fills the header, remark, price lines, requirement table and contacts from the
 * PositionBean, then asks PositionController for factory info, whose callback sets the job-name
 * text. The title-bar right button captures the scroll view into a bitmap with shotScrollView and
 * writes it as a JPEG under AppContants.IMG_DIR. That file is then compressed, and the compression
 * callback opens a ShareBottomSheet with the result. onCreate uses the bound view fields, so the
 * inflation and binding in setView must already have run when super.onCreate returns.
 */
package com.garvenex.activity.company;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.FactoryBean;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.SharePicture;
import com.garvenex.bean.SubTable;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.dialog.ShareBottomSheet;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.ImageCompress;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.FillContactView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareJobActivity extends BaseActivity {

    @BindView(R.id.tv_jobName)
    TextView tvJobName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.price_container)
    PriceContainerView priceContainer;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_markview)
    LinearLayout llMarkview;
    @BindView(R.id.item_center)
    LinearLayout itemCenter;
    @BindView(R.id.tv_labour)
    TextView tvLabour;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.item_top)
    RelativeLayout itemTop;
    @BindView(R.id.fillContact)
    FillContactView fillContact;
    @BindView(R.id.ll_root_content)
    ScrollView llRootContent;
    @BindView(R.id.demandView)
    DemandView demandView;
    @BindView(R.id.line_desc)
    View lineDesc;
    PositionController controller = new PositionController();
    /**
     * Holds the job from the intent; buildSubTable and the share click read it again, so it must
     * be assigned before either runs.
     */
    PositionBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestReadWritePermission();
        tvTitle.setText("职位分享");

        // The extra must be a PositionBean; if it is absent, bean is null and the next line throws
        // a NullPointerException.
        bean = (PositionBean) getIntent().getSerializableExtra("item");
        // Appending an empty string turns the value into text, so a null abbreviation is shown as
        // the word null rather than clearing the view.
        tvLabour.setText(bean.getGroupAbbreviationName() + "");

        String time = "";
        // Prefers the last update time and falls back to the creation time only when the update
        // time is empty, formatting either as year-month-day.
        if (!TextUtils.isEmpty(bean.getJobUpdateTime())) {
            time = DateUtils.formatDate(bean.getJobUpdateTime(), "yyyy-MM-dd");
        } else {
            time = DateUtils.formatDate(bean.getJobCreateTime(), "yyyy-MM-dd");
        }

        tvTime.setText(time);
        String factoryId = bean.getFactoryId();
        // The lookup is asynchronous; tvJobName keeps its layout text until callback.onSuccess
        // sets the factory's abbreviated name.
        controller.getFactoryInfo(bean.getFactoryId(), callback);
        // With no group explanation the remark block and its divider are hidden together, so no
        // empty section or stray divider remains.
        if (TextUtils.isEmpty(bean.getGroupExplain())) {
            llMarkview.setVisibility(View.GONE);
            lineDesc.setVisibility(View.GONE);
        } else {
            tvRemark.setText(bean.getGroupExplain());
        }
        List<String> prices = new ArrayList<>();

        // Price lines are collected in display order: hourly rate first, then management cost,
        // then return cost; if none apply, an empty list is still passed to priceContainer.
        if (!bean.isGroupHourSalaryEmpty()) {  //存在
            if (!bean.isUserHourSalaryEmpty()) {
                // With group rate 20 and user rate 18 this line reads 20, then the hour unit
                // string, then (含员工价18).
                prices.add(bean.getGroupHourSalary() + getResources().getString(R.string.hour_price_unit) + "(含员工价" + bean.getUserHourSalary() + ")");
            } else {
                prices.add(bean.getGroupHourSalary() + getResources().getString(R.string.hour_price_unit));
            }
        }

        // The presence check uses the group cost field while the text added comes from
        // getManageCost; the return cost below follows the same pairing.
        if (!TextUtils.isEmpty(bean.getGroupManageCost())) {
            prices.add(bean.getManageCost());
        }
        if (!TextUtils.isEmpty(bean.getGroupReturnCost())) {
            prices.add(bean.getReturnCost());
        }
        // buildSubTable reads bean, so it must run after bean is assigned above.
        buildSubTable();
        priceContainer.fillData(prices);
        tvPrice.setText(bean.getMemberPrice());
        fillContact.fillData(bean.getContacts());
        setRightText("分享");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested again here because this handler writes the screenshot to
                // storage.
                requestReadWritePermission();
                Bitmap bitmap = shotScrollView(llRootContent);
                // The file name depends only on the job id, so sharing the same job again reuses
                // the same path.
                String path = CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/" + bean.getId() + "job.jpg");
                ImageCompress compress = new ImageCompress();
                compress.callBack = callBack;
                compress.context = activity;
                // callBack and context are set first because compress reports through them;
                // compression starts only when sharePic returned a path, otherwise no sheet is
                // shown.
                if (!TextUtils.isEmpty(path)) {
                    compress.compress(null, path);
                }

            }
        });


    }

    /**
     * Result of the factory lookup: only the abbreviated name is used, and an error leaves the job
     * name as it was.
     */
    ResponseCallback<FactoryBean> callback = new ResponseCallback<FactoryBean>() {
        @Override
        public void onSuccess(FactoryBean data) {

            tvJobName.setText(data.abbreviationName);
        }

        @Override
        public void onError(String errorMsg) {

        }
    };


    /**
     * Runs after compression: decodes the compressed file back into a bitmap for the sheet preview
     * and fixes the thumbnail at 225 wide by 378 high; a compression error is shown as a toast.
     */
    ImageCompress.CallBack callBack = new ImageCompress.CallBack() {
        @Override
        public void onCompress(File file) {
            SharePicture picture = new SharePicture();
            picture.path = file.getAbsolutePath();
            picture.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            picture.thumbHeight = 378;
            picture.thumbWidth = 225;
            ShareBottomSheet picture1 = new ShareBottomSheet(activity, picture);
            picture1.showSheet();

        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);
        }
    };

    //收集表格数据
    public void buildSubTable() {

        // Each row is a label and value pair added in a fixed order and skipped when its value is
        // empty, so the table holds zero to eight rows; the age-range value fills the gender/age
        // row.
        List<SubTable> list = new ArrayList<>();

        if (!TextUtils.isEmpty(bean.getUserSalaryStandard())) {

            list.add(new SubTable("薪资标准:", bean.getUserSalaryStandard()));
        }
        if (!TextUtils.isEmpty(bean.getUserSalaryConstitute())) {

            list.add(new SubTable("薪资结构:", bean.getUserSalaryConstitute()));
        }
        if (!TextUtils.isEmpty(bean.getUserMealsExplain())) {

            list.add(new SubTable("伙食情况:", bean.getUserMealsExplain()));
        }
        if (!TextUtils.isEmpty(bean.getUserResidenceExplain())) {

            list.add(new SubTable("住宿情况:", bean.getUserResidenceExplain()));
        }
        if (!TextUtils.isEmpty(bean.getUserWorkContent())) {

            list.add(new SubTable("工作内容:", bean.getUserWorkContent()));
        }
        if (!TextUtils.isEmpty(bean.getUserWorkTime())) {

            list.add(new SubTable("工作时间:", bean.getUserWorkTime()));
        }
        if (!TextUtils.isEmpty(bean.getAgeRange())) {

            list.add(new SubTable("性别年龄:", bean.getAgeRange()));
        }
        if (!TextUtils.isEmpty(bean.getUserElseRequire())) {

            list.add(new SubTable("其他要求:", bean.getUserElseRequire()));
        }
        demandView.fillData(list);
    }

    @Override
    protected void setView() {
        // Inflates the layout, then binds every @BindView field; binding before setContentView
        // would find no views.
        setContentView(R.layout.activity_share_job);
        ButterKnife.bind(this);
    }

    public Bitmap shotScrollView(ScrollView view) {
        // The bitmap height is the sum of child heights, so the whole scrollable content is
        // captured, not only the visible window. If the view has not been laid out, the width or
        // height is 0 and Bitmap.createBitmap throws IllegalArgumentException.
        int h = 0;
        // 获取ScrollView真实的高度
        for (int i = 0; i < view.getChildCount(); i++) {
            h += view.getChildAt(i).getHeight();
            // Each child is painted blue before drawing because an RGB_565 bitmap has no alpha
            // channel, so transparent areas would otherwise come out black.
            view.getChildAt(i).setBackgroundColor(
                    getResources().getColor(R.color.blue));

        }

        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // Only the first child is drawn, matching a ScrollView's single child; drawing it directly
        // renders its full height regardless of the current scroll position.
        view.getChildAt(0).draw(canvas);

        return bitmap;

    }

}
