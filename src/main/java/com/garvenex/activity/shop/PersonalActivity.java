/*
 * Shows and edits the current user's avatar and nickname. The avatar path runs from the photo
 * dialog through the picker result and compression into uploadFile. The uploaded URL is then
 * shown, cached under "avatarUrl" and saved with updateUserInfo, after which the stored user is
 * reloaded. The nickname path saves the entered text with updateUserInfo and reloads the user
 * through infoCall, which closes the screen when fromCircle is set.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.UserBean;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.imagepicker.bean.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息: avatar and nickname of the current user, both editable. Opened from the circle
 * ("fromCircle") when a nickname is still missing; it then closes once the new nickname is saved.
 */
public class PersonalActivity extends BaseActivity {

    CircleImageView ivImg;
    TextView tvNick;
    UserController controller = new UserController();
    PhotoDialog photoDialog;
    /**
     * Read once in onCreate. Only infoCall uses it, after a nickname update has been reloaded.
     */
    boolean fromCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("个人信息");
        fromCircle = getIntent().getBooleanExtra("fromCircle", false);
        photoDialog = new PhotoDialog(this);
        photoDialog.callBack = callBack;
        // Avatar picking is limited to one image and cropped.
        photoDialog.limitCount = 1;
        photoDialog.setCrop(true);
        // Initial values come from getUser_2(), the stored user, not from a fresh server fetch.
        GlideUitl.load(activity, getUser_2().getHeadImgUrl(), ivImg);
        tvNick.setText(getUser_2().getNickName());
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_personal);
        ivImg = findViewById(R.id.iv_img);
        tvNick = findViewById(R.id.tv_nick);
        findViewById(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.show();
            }
        });
        findViewById(R.id.ll_nick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNick();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0)
                photoDialog.compress(null, images.get(0).path);
        }
    }

    void editNick() {
        LabelDialog labelDialog = new LabelDialog(activity);
        labelDialog.setCallback(new LabelDialog.Callback() {
            @Override
            public void onSure(String s) {
                // An empty nickname is rejected before any request is sent.
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入昵称");
                    return;
                }
                // The label shows the new nickname before the server answers. nickCallback's error
                // path only shows a toast.
                tvNick.setText(s);
                JSONObject j = new JSONObject();
                try {
                    j.put("nickName", s);
                    j.put("id", getUser_2().getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                controller.updateUserInfo(j, activity, nickCallback);
            }
        });
        labelDialog.showDialog();
        // The dialog is shown first, then limited to 8 characters and labelled.
        labelDialog.setMaxLength(8);
        labelDialog.setHint("请输入昵称");
        labelDialog.setLabelTitle("昵称");
    }

    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            // Each compressed image is uploaded. The returned URL arrives in uploadCallback.
            controller.uploadFile(file, uploadCallback);
        }
    };

    ResponseCallback<String> uploadCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            JSONObject j = new JSONObject();
            try {
                j.put("headImgUrl", s);
                j.put("id", getUser_2().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The avatar is displayed and cached under "avatarUrl" as soon as the upload succeeds,
            // before updateUserInfo confirms it.
            GlideUitl.load(activity, s, ivImg);
            UserSharedPreferencesUtil.saveString(activity, "avatarUrl", s);
            controller.updateUserInfo(j, activity, updateCallback);
        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);
        }
    };

    ResponseCallback<String> updateCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
            // A null callback means the reload only refreshes the stored user; this screen does
            // nothing more after an avatar change.
            controller.getUserInfo(getUser_2().getUserId(), activity, null);
        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);
        }
    };

    /**
     * The stored user is fetched again so other screens read the new nickname.
     */
    ResponseCallback<String> nickCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
            controller.getUserInfo(getUser_2().getUserId(), activity, infoCall);
        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);
        }
    };

    /**
     * Reached only after a nickname update. It closes the screen only if fromCircle is set.
     */
    ResponseCallback<UserBean> infoCall = new ResponseCallback<UserBean>() {
        @Override
        public void onSuccess(UserBean data) {
            // 从朋友圈来的，昵称完善后回到朋友圈
            if (fromCircle) {
                finish();
            }
        }

        // A failed reload leaves the screen open, even when it was opened with fromCircle.
        @Override
        public void onError(String errorMsg) {
        }
    };
}
