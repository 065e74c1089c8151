/*
 * Shows the user's work card with name, phone, a header image and a picture slot, and can export
 * the card as an image. Tapping the slot, either the text placeholder or the image, opens a
 * single-pick PhotoDialog. A picked file reaches compressCall, which displays it, enables saving
 * and uploads it. The upload's returned string is cached under "avatarUrl" and sent with the user
 * id through updateUserInfo, whose reply is shown as a toast. setView binds views and loads saved
 * data, and onCreate registers the click listeners.
 */
package com.garvenex.activity.resident;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.AppContants;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.imagepicker.bean.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信工牌
 */
public class WeChartCardActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.ll_card_view)
    View cardView;
    @BindView(R.id.tv_save)
    View saveView;
    /**
     * Created in onCreate, limited to one image without cropping, with compressCall as its
     * callback.
     */
    PhotoDialog photoDialog;
    UserController controller = new UserController();
    PhotoDialog.CallBack compressCall = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            // The local file is shown at once, before the upload finishes, and showing a picture
            // is what unlocks saving.
            GlideUitl.load(activity, file.getAbsolutePath(), ivCode);
            tvCode.setVisibility(View.GONE);
            ivCode.setVisibility(View.VISIBLE);
            enableButton(true);
            controller.uploadFile(file, callback);
        }
    };

    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // The body for updateUserInfo carries the uploaded URL as headImgUrl plus the user id.
            // A JSONException is only printed, and the request still goes out with whatever was
            // put.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("headImgUrl", s);
                jsonObject.put("id", getUser_2().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cached before the profile update so fillData can show this picture later even when
            // the user's head image is empty.
            UserSharedPreferencesUtil.saveString(activity, "avatarUrl", s);
            controller.updateUserInfo(jsonObject,activity,Callback);
        }

        @Override
        public void onError(String message) {

        }
    };
    ResponseCallback<String> Callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
        }

        @Override
        public void onError(String message) {
            showToast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("我的工牌");
        // The save button starts enabled only if fillData already made a picture visible. ivCode
        // is read right after super.onCreate, so the views must be bound by then.
        enableButton(ivCode.getVisibility() == View.VISIBLE);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int width = ScreenUtil.getScreenWidth(activity);
                // The output bitmap is the full screen width by 573 dp tall and is filled with
                // blue_color before the card is drawn.
                final int height = ScreenUtil.dp2px(573);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(getResources().getColor(R.color.blue_color));
                Bitmap cardBitmap = CodeHelp.convertViewToBitmap(cardView);
                //工牌的展示区域
                Rect dstRect = new Rect();
                int left = ScreenUtil.dp2px(40);
                int spt = ScreenUtil.dp2px(484);
                int drt = ScreenUtil.getScreenWidth(activity) - left;
                int dpl = ScreenUtil.dp2px(30);
                dstRect.set(left, dpl, drt, spt);
                //工牌实际区域
                Rect ssrt = new Rect();
                ssrt.set(left, ScreenUtil.dp2px(30), drt, ScreenUtil.dp2px(484));
                canvas.drawBitmap(cardBitmap, ssrt, dstRect, null);
                CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/" + "card.jpg");
                showToast("已保存");
            }
        });
        photoDialog = new PhotoDialog(activity);
        photoDialog.limitCount = 1;
        photoDialog.callBack = compressCall;
        photoDialog.setCrop(false);
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.show();
            }
        });
        ivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.show();
            }
        });
    }

    /**
     * Greys the save button to half opacity while it is disabled.
     */
    void enableButton(boolean d) {
        saveView.setEnabled(d);
        if (d) {
            saveView.setAlpha(1.0f);
        } else {
            saveView.setAlpha(0.5f);
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_wechart_card);
        ButterKnife.bind(this);
        requestReadWritePermission();
        fillData();
    }

    void fillData() {
        tvName.setText(getUser_2().getName());
        tvPhone.setText(getUser_2().getPhone());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            GlideUitl.load(activity, url, ivHeader);
        }
        String imgUrl = UserSharedPreferencesUtil.getString(activity, "avatarUrl");
        // The user's stored headImgUrl wins and the cached "avatarUrl" is only a fallback; with
        // neither, the text placeholder stays visible.
        if (!com.garvenex.utils.TextUtils.isEmpty(getUser_2().getHeadImgUrl())) {
            GlideUitl.load(activity, getUser_2().getHeadImgUrl(), ivCode);
            tvCode.setVisibility(View.GONE);
            ivCode.setVisibility(View.VISIBLE);
        } else {
            if (!com.garvenex.utils.TextUtils.isEmpty(imgUrl)) {
                tvCode.setVisibility(View.GONE);
                ivCode.setVisibility(View.VISIBLE);
                GlideUitl.load(activity, imgUrl, ivCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 1004 for request 100 that carries at least one picked image is
        // processed, and only its first path goes to photoDialog.compress.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    photoDialog.compress(null, images.get(0).path);
                }
            }
        }
    }
}
