/*
 * Builds a poster-style share image for a job inside a FrameLayout. The caller sets mBean, and
 * jobId and userId for the code request. fillShareData then lays out the requirement table, price,
 * age, welfare, contact and area text, and starts a factory lookup that loads a banner image.
 * request fetches a Base64-encoded code image for ivSmallcode. getPicture captures the scroll view
 * into a bitmap, saves it as a JPEG and wraps both in a SharePicture. The size field links
 * buildSubTable to fillShareData: the row count decides the frame and background heights.
 */
package com.garvenex.activity.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.bean.FactoryBean;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.SharePicture;
import com.garvenex.bean.SubTable;
import com.garvenex.config.AppContants;
import com.garvenex.controller.PositionController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.view.LaminationView;
import com.garvenex.view.StrokeTextView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopScreenshotView extends FrameLayout {

    @BindView(R.id.fl_content_share)
    ScrollView flShareView;
    @BindView(R.id.iv_smallcode)
    ImageView ivSmallcode;
    @BindView(R.id.ll_frame)
    View llFrame;
    @BindView(R.id.tv_share_jobName)
    StrokeTextView tvShareJobName;
    @BindView(R.id.iv_hour_icon)
    ImageView ivHour;
    @BindView(R.id.tv_share_price)
    LaminationView tvSharePrice;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_share_age)
    TextView tvShareAge;
    @BindView(R.id.tv_share_welface)
    TextView tvShareWelface;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_phone)
    TextView tvSharePhone;
    @BindView(R.id.rl_bottom_contact)
    RelativeLayout contactView;
    @BindView(R.id.v_left_bottom)
    View lbCircle;
    @BindView(R.id.v_right_bottom)
    View rbCircle;
    @BindView(R.id.stv_area)
    StrokeTextView tvArea;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.share_demandView)
    DemandView demandView;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    SharePicture sharePicture;
    /**
     * Must be set before fillShareData or buildSubTable, both of which dereference it.
     */
    public PositionBean mBean;
    PositionController controller = new PositionController();
    /**
     * jobId and userId are sent inside the info parameter by request, so set them before calling
     * it.
     */
    public String jobId;
    public String userId;
    /**
     * Path of the last saved screenshot; only getPicture sets it.
     */
    String imgPath;

    public ShopScreenshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself before binding, so every @BindView field is filled once
        // the constructor returns.
        LayoutInflater.from(context).inflate(R.layout.shop_proxy_share_layout, this);
        ButterKnife.bind(this);
    }

    public void request() {
        HttpParams params = new HttpParams();
        // A null userId or jobId leaves that key out of info, since JSONObject.put with a null
        // value removes the key; a JSONException is only logged.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("jobId", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("info", object.toString());
        params.put("url", "pages/findJob/jobDetail/index");
        // The reply is handled by smallCodeCall, which puts the decoded image into ivSmallcode.
        controller.getJobCode(params, smallCodeCall, getContext());
    }

    public void saveSmallCode() {
        // Draws the code image view into a bitmap and writes it under a fixed file name, so each
        // call reuses the same path; the returned path is not kept.
        Bitmap map = CodeHelp.convertViewToBitmap(ivSmallcode);
        CodeHelp.sharePic(map, AppContants.IMG_DIR + "/smallcode2.jpg");
    }

    /**
     * Factory lookup result used for the banner: detailsImgUrl is parsed as a JSON array of
     * objects, and only the first url found is loaded.
     */
    ResponseCallback<FactoryBean> callback = new ResponseCallback<FactoryBean>() {
        @Override
        public void onSuccess(FactoryBean data) {
            if (data == null) return;
            if (TextUtils.isEmpty(data.detailsImgUrl)) {
                ivBanner.setBackgroundResource(R.drawable.banner_normal);
            } else {

                List<String> urls = new ArrayList<>();
                // A malformed string throws before any url is collected, so urls stays empty and
                // the default banner below applies; array entries that are not objects are
                // skipped.
                try {
                    JSONArray array = new JSONArray(data.detailsImgUrl);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (object != null) {
                            urls.add(object.optString("url"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (urls.isEmpty()) {
                    ivBanner.setBackgroundResource(R.drawable.banner_normal);
                } else {
                    GlideUitl.load(getContext(), urls.get(0), ivBanner);
                }
            }

        }

        @Override
        public void onError(String errorMsg) {

        }
    };

    /**
     * The response body is the image in Base64. Base64.decode throws IllegalArgumentException on
     * invalid input; if the bytes are not a decodable image, decodeByteArray returns null and
     * ivSmallcode is cleared.
     */
    ResponseCallback<String> smallCodeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap smallBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            ivSmallcode.setImageBitmap(smallBitmap);
        }

        @Override
        public void onError(String errorMsg) {

        }
    };

    /**
     * Row count from the last buildSubTable call; it stays 0 until then, which selects the compact
     * layout.
     */
    int size = 0;

    public void fillShareData(String contactName, String phone) {
        // Must run first: it sets size, which the branch below reads.
        buildSubTable();
        LayoutParams param = (LayoutParams) ivBg.getLayoutParams();
        // With no rows the table frame and both bottom circle views are hidden, the contact block
        // gets a 60dp top margin and the background is fixed at 570dp.
        if (size == 0) {
            llFrame.setVisibility(GONE);
            LinearLayout.LayoutParams contactParam = (LinearLayout.LayoutParams) contactView.getLayoutParams();
            contactParam.topMargin = ScreenUtil.dp2px(60);
            contactView.setLayoutParams(contactParam);
            lbCircle.setVisibility(GONE);
            rbCircle.setVisibility(GONE);
            param.height = ScreenUtil.dp2px(570);
        } else {
            llFrame.setVisibility(VISIBLE);
            // Frame height grows by 25dp per row over a 120dp base; for example, 3 rows give 120 +
            // 75 = 195dp, and the background becomes 540 + 195 = 735dp, each converted to pixels.
            int h = ScreenUtil.dp2px(120) + size * ScreenUtil.dp2px(25);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)llFrame.getLayoutParams();
            params.height = h;
            llFrame.setLayoutParams(params);
            param.height = ScreenUtil.dp2px(540) + h;
        }

        // Applied after either branch, so the background height follows the current row count.
        ivBg.setLayoutParams(param);

        // Asynchronous; the banner is set later in callback, so a capture taken before it returns
        // shows whatever ivBanner held.
        controller.getFactoryInfo(mBean.getFactoryId(), callback);
        // The job name gets the screen width less 60dp; the area text below gets the screen width
        // less 100dp.
        int widthContent = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(60);
        tvShareJobName.fillData(mBean.jobName, 23, widthContent);
        // Hour mode shows the hourly icon and a single rate, with the arc icon set to zero top and
        // right margins. Otherwise a min-max range is centred horizontally with no left margin,
        // and the radio icon is used.
        if (mBean.isHourMode()) {//小时工
            ivHour.setVisibility(VISIBLE);
            tvSharePrice.setPrice(mBean.getUserHourSalary());
            ivRightIcon.setImageResource(R.mipmap.ic_right_arc);
            FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) ivRightIcon.getLayoutParams();
            param1.topMargin = 0;
            param1.rightMargin=0;
            ivRightIcon.setLayoutParams(param1);
        } else {//普工
            ivHour.setVisibility(GONE);
            tvSharePrice.setPrice(mBean.getUserMinSalary(),mBean.getUserMaxSalary());
            FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) tvSharePrice.getLayoutParams();
            param1.leftMargin=0;
            param1.gravity = Gravity.CENTER_HORIZONTAL;
            tvSharePrice.setLayoutParams(param1);
            ivRightIcon.setImageResource(R.mipmap.ic_radio);
        }

        tvShareAge.setText(mBean.getAgeRange());
        tvShareWelface.setText(mBean.getWelface());
        tvShareName.setText("微信扫码报名或联系：" + contactName);
        tvSharePhone.setText(phone);
        int width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(40) - ScreenUtil.dp2px(60);
        tvArea.fillData(mBean.getCityArea(), 16, width);
    }


    public SharePicture getPicture() {
        String color = "#D3E0F0";
        // The color string is passed to the capture as its background; the file name embeds the
        // current time in milliseconds, so each call writes to a new path.
        Bitmap bitmap = CodeHelp.shotScrollView(flShareView, color);
        String path = CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/shop_share" + System.currentTimeMillis() + ".jpg");
        imgPath = path;
        // A new SharePicture is built on every call, holding the same bitmap that was saved plus a
        // thumbnail size of 225 wide by 378 high.
        sharePicture = new SharePicture();
        sharePicture.bitmap = bitmap;
        sharePicture.path = imgPath;
        sharePicture.thumbWidth = 225;
        sharePicture.thumbHeight = 378;
        return sharePicture;
    }


    //收集表格数据
    public void buildSubTable() {

        // Rows come in a fixed order, starting with consolidated income, and each is skipped when
        // empty, so the table holds zero to five rows.
        List<SubTable> list = new ArrayList<>();

        if (!TextUtils.isEmpty(mBean.getUserConsolidatedIncome())) {

            list.add(new SubTable("综合收入:", mBean.getUserConsolidatedIncome()));
        }
        if (!TextUtils.isEmpty(mBean.getUserMealsExplain())) {

            list.add(new SubTable("伙食情况:", mBean.getUserMealsExplain()));
        }
        if (!TextUtils.isEmpty(mBean.getUserResidenceExplain())) {

            list.add(new SubTable("住宿情况:", mBean.getUserResidenceExplain()));
        }
        if (!TextUtils.isEmpty(mBean.getUserWorkContent())) {

            list.add(new SubTable("工作内容:", mBean.getUserWorkContent()));
        }
        if (!TextUtils.isEmpty(mBean.getUserWorkTime())) {

            list.add(new SubTable("工作时间:", mBean.getUserWorkTime()));
        }
        // Existing child views are removed before refilling so a repeated call does not stack
        // rows, and size records the new count for fillShareData.
        demandView.removeAllViews();
        demandView.fillData(list);
        size = list.size();
    }



}
