/*
 * Test screen that renders a ShareTempView from fixed sample position data and turns it into a
 * bitmap. setView builds a PositionBean with three contacts and fills the bound template view. It
 * then gives that view an explicit height computed from its row count and its mark and contact
 * heights. exceClick hides that view, lays out a fresh template off-screen with the same bean and
 * shows its drawing cache in the ImageView.
 */
package com.garvenex.activity.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.PositionBean;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.view.ShareTempView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoGenImageActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    ImageView imageView;
    @BindView(R.id.tempview)
    ShareTempView shareTempView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Set in setView and reused by exceClick, so exceClick needs setView to have run first.
     */
    PositionBean bean;
    @Override
    protected void setView() {
        setContentView(R.layout.activity_auto_gen_image);
        ButterKnife.bind(this);
        bean = new PositionBean();
        bean.jobName = "dfgkdf";
        bean.setGroupExplain(getString(R.string.test_str));
        showToast(""+getString(R.string.test_str).length());
        bean.setGroupHourSalary("233");
        bean.setGroupManageCost("sdfsdfsd");
        bean.setGroupReturnCost("233,return,gdfjgojsgewjdfglfdgldfgfdjgfkgdfkgsrietueriteuio,cvmbm");
        // Contacts are stored on the bean as a JSON array string of objects with name and phone
        // keys.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("name", "sfdsf");
            jsonObject1.put("phone", "13800000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject1);
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put("name", "ll");
            jsonObject2.put("phone", "13800000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject2);
        JSONObject jsonObject3 = new JSONObject();
        try {
            jsonObject3.put("name", "liuxx");
            jsonObject3.put("phone", "13800000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject3);
        bean.setContacts(jsonArray.toString());
        shareTempView.fillData(bean);
        // Each row adds 20dp and each gap between rows adds 10dp, on top of fixed parts. With rows
        // = 3 that is 142 + 114 + 60 + 20 + 20 = 356dp, plus the mark and contact heights the view
        // reports after fillData.
        int height = ScreenUtil.dp2px(142) + ScreenUtil.dp2px(114)  + ScreenUtil.dp2px(20) * shareTempView.rows +
                ScreenUtil.dp2px(10) * (shareTempView.rows - 1) + ScreenUtil.dp2px(20)+shareTempView.getMarkHeight()+shareTempView.getContactHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        shareTempView.setLayoutParams(params);

    }


    public void exceClick(View view){
        shareTempView.setVisibility(View.GONE);
        ShareTempView temp = new ShareTempView(this, null);
        temp.fillData(bean);
        // Neither dimension is constrained, so the view reports its natural size; the layout then
        // keeps that width but uses the full screen height.
        temp.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        temp.layout(0, 0, temp.getMeasuredWidth(), ScreenUtil.getScreenHeight(activity));
        showToast(""+temp.itemBottom.getMeasuredHeight());
        temp.setDrawingCacheEnabled(true);
        // Copies the cached image before caching is switched off again.
        Bitmap bitmap = Bitmap.createBitmap(temp.getDrawingCache());
        temp.setDrawingCacheEnabled(false);
        imageView.setImageBitmap(bitmap);

    }


    /**
     * 布局view
     */
    private void layoutView(View v) {
        //宽度固定为屏幕宽度，高度不限
        v.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(activity), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.UNSPECIFIED));
        // (1 << 30) - 1 is the largest size a MeasureSpec can carry in its 30 size bits, so the
        // height hint puts no practical limit on the view.
        int floatViewWidth = v.getMeasuredWidth();
        int floatViewHeight = v.getMeasuredHeight();
        //参数是左上角 和右下角的坐标
        v.layout(0, 0, floatViewWidth, floatViewHeight);
    }

    /**
     * Same as the overload above but with the caller's height hint; under UNSPECIFIED that size is
     * only a hint the view may ignore.
     */
    private void layoutView(View v,int measureHeight) {
        //宽度固定为屏幕宽度，高度不限
        v.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(activity), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measureHeight, View.MeasureSpec.UNSPECIFIED));
        int floatViewWidth = v.getMeasuredWidth();
        int floatViewHeight = v.getMeasuredHeight();
        //参数是左上角 和右下角的坐标
        v.layout(0, 0, floatViewWidth, floatViewHeight);
    }
}
