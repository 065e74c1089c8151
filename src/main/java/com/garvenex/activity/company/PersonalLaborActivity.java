/*
 * Shows the signed-in user's profile screen and lets them change their avatar and nickname. Avatar
 * changes run PhotoDialog, then onActivityResult, then callBack.onCompress, then
 * controller.uploadFile, then uploadCallback, then updateUserInfo, and end in Callback. Nickname
 * edits go from LabelDialog to updateUserInfo and end in the same Callback. The modifyNick flag
 * tells Callback to reload user info only after a nickname change. The identity and company rows
 * open partner web pages or company info, and they are only visible for users where isPublishBill
 * is true.
 */
package com.garvenex.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.activity.commissioner.BelongToPageActivity;
import com.garvenex.activity.company.me.CompanyInfoActivity;
import com.garvenex.activity.shop.NoticeActivity;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.Config;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.LabelDialog;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.AppUtils;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.imagepicker.bean.ImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalLaborActivity extends BaseActivity {


    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_real)
    LinearLayout llReal;
    @BindView(R.id.tv_real)
    TextView tvReal;
    /**
     * One controller is shared by the avatar upload, the profile update and the user-info reload.
     */
    UserController controller = new UserController();
    /**
     * Set up in onCreate to pick one cropped image; its results come back through onActivityResult
     * and the callBack field.
     */
    PhotoDialog photoDialog;
    AlertDialog.Builder builder;
    /**
     * Built on the first tap of the identity row and reused on later taps, so the builder runs
     * only once.
     */
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("个人信息");
        photoDialog = new PhotoDialog(this);
        photoDialog.callBack = callBack;
        photoDialog.limitCount = 1;
        photoDialog.setCrop(true);
        // Each header value is read from getUser_2() at creation and is not refreshed here after
        // later edits.
        GlideUitl.load(activity, getUser_2().getHeadImgUrl(), ivImg);
        tvNick.setText(getUser_2().getNickName());
        TextView my_identity2 = findViewById(R.id.tv_my_identity2);
        TextView CompanyBg = findViewById(R.id.tv_my_company);
        CompanyBg.setText(getUser_2().getGroupAbbreviationName());
        // The same isCityPather test also decides which partner page the identity row opens in
        // click.
        if (getUser_2().isCityPather()){
            my_identity2.setText("城市合伙人");
        }else{
            my_identity2.setText("合伙人");
        }
        // The company and identity rows are either both visible or both gone.
        if (isPublishBill()){
            findViewById(R.id.ll_my_company).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_my_identity).setVisibility(View.VISIBLE);

        }else {
            findViewById(R.id.ll_my_company).setVisibility(View.GONE);
            findViewById(R.id.ll_my_identity).setVisibility(View.GONE);

        }

        findViewById(R.id.tv_circle_warn).setVisibility(View.VISIBLE);

    }
    // Image picker result: compress the first picked image
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 100 is handled; any other result is passed to
        // super only.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // Only the first picked image is used, which matches limitCount 1; an empty or
                // missing list does nothing.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0)
                    photoDialog.compress(null, images.get(0).path);
            }
        }
    }

    /**
     * A compressed file goes straight to upload, and its result arrives in uploadCallback.
     */
    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            controller.uploadFile(file, uploadCallback);
        }
    };
    ResponseCallback<String> uploadCallback=new ResponseCallback<String>() {
        @Override
        public void onSuccess(final String s) {
            // s is the uploaded image address; it is sent with the user id as headImgUrl to update
            // the profile.
            JSONObject j = new JSONObject();
            try {
                j.put("headImgUrl", s);
                j.put("id", getUser_2().getUserId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The new avatar is shown and stored under "avatarUrl" before the server confirms the
            // update; modifyNick stays unchanged here.
            GlideUitl.load(activity, s, ivImg);
            UserSharedPreferencesUtil.saveString(activity,"avatarUrl",s);
            controller.updateUserInfo(j, activity,Callback);
        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);
        }
    };

    @Override
    protected void setView() {
        setContentView(R.layout.activity_personal_labor);
        ButterKnife.bind(this);
    }

    /**
     * The same handler serves every listed row and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_header,R.id.ll_identity, R.id.ll_nick, R.id.ll_my_identity,R.id.ll_my_company})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                photoDialog.show();
                break;
            case R.id.ll_identity:
                if (dialog == null) {
                    builder = new AlertDialog.Builder(activity);
                    builder.setMessage("你当前的身份是 : 门店店长是否需要申请成为劳务公司");
                    // The "是" button closes the dialog and opens NoticeActivity; the other button
                    // only closes it.
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            redirectActivity(NoticeActivity.class, false);
                        }
                    });
                    builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    dialog = builder.create();

                }

                dialog.show();
                break;
            case R.id.ll_nick:
                LabelDialog labelDialog = new LabelDialog(activity);
                labelDialog.setCallback(new LabelDialog.Callback() {
                    @Override
                    public void onSure(String s) {
                        // An empty nickname shows a toast and sends no request.
                        if (TextUtils.isEmpty(s)) {
                            showToast("请输入昵称");
                            return;
                        }
                        // The label changes at once, and modifyNick makes Callback reload user
                        // info after the server accepts the change.
                        tvNick.setText(s);
                        modifyNick = true;
                        JSONObject j = new JSONObject();
                        try {
                            j.put("nickName", s);
                            j.put("id", getUser_2().getUserId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        controller.updateUserInfo(j, activity,Callback);
                    }
                });
                labelDialog.showDialog();
                // The length limit and hint are applied after the dialog is shown.
                labelDialog.setMaxLength(8);
                labelDialog.setHint("请输入昵称");
                labelDialog.setLabelTitle("昵称");
                break;
            case R.id.ll_my_identity:
                if (getUser_2().isCityPather()){
                    // The page address is the configured base plus the group id; for example,
                    // group id 42 gives CITY_PARTNER + "?id=42".
                    AppUtils.jumpToSecondPage(activity,Config.CITY_PARTNER+"?id="+getUser_2().getGroupId(),"城市合伙人");
                }else{
                    AppUtils.jumpToSecondPage(activity,Config.PARTNER+"?id="+getUser_2().getGroupId(),"合伙人");
                }
                break;
                case R.id.ll_my_company:
                    redirectActivity(CompanyInfoActivity.class,false);
                    break;
            case R.id.ll_company:
            if (getUser_2().getStatus()== UserTypeContancts.SHOP){
                    AppUtils.jumpToSecondPage(activity,Config.WEBSITE+"?id="+getUser_2().getGroupId(),"微官网");
                }else {
                    Intent intent = new Intent();
                    intent.setClass(activity, BelongToPageActivity.class);
                    intent.putExtra("storeId", getUser_2().getStoreId());
                    intent.putExtra("offLineShop", getUser_2().getStoreType() == 0);
                    redirectActivity(intent, false);
                }
                break;
        }
    }

    /**
     * Set to true on nickname submit and cleared only after a successful update; avatar uploads
     * never set it.
     */
    boolean modifyNick;
    ResponseCallback<String> Callback=new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            showToast(s);
            // The reload passes a null callback, so no result reaches this screen. If an update
            // fails, the flag stays true, so the next successful update of either kind also
            // triggers the reload.
            if (modifyNick) {
                controller.getUserInfo(getUser_2().getUserId(), activity, null);
                modifyNick = false;
            }
        }

        @Override
        public void onError(String errorMsg) {
            showToast(errorMsg);

        }
    };

}
