/*
 * Collects an identity photo, a name and an ID number, then submits them as a role application.
 * The photo follows PhotoDialog, onActivityCall, callBack and uploadCallback, which stores the
 * uploaded URL in logoUrl. iv_photo starts an ID card scan whose result comes back through
 * onActivityCall under SCAN_IDCARD_REQUEST, and localScanFinish fills the ID number field. The
 * tv_step4 click checks the inputs, writes them into parameter, blanks fields for other roles on
 * an existing record and calls roleApply; callback posts a RegisterEvent only when that call
 * succeeds.
 */
package com.garvenex.activity.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseFragment;
import com.garvenex.bean.LaborRegisterParameter;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.AlertDialog;
import com.garvenex.dialog.GalleryDialog;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.eventbus.RegisterEvent;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.TextUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalAuthFragment extends BaseFragment {

    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.tv_upload_img3)
    TextView tvUploadImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    PhotoDialog photoDialog;

    /**
     * Assigned by the caller; onResume tolerates null, but tv_step4 dereferences it.
     */
    public LaborRegisterParameter parameter;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        photoDialog = new PhotoDialog(activity);
        photoDialog.selectOne();
        photoDialog.callBack = callBack;
    }

    UserController controller = new UserController();
    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            controller.uploadFile(file, uploadCallback);
        }
    };

    ResponseCallback<String> uploadCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // Skips view and URL updates once the activity is closing, since the upload can
            // outlive the screen.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                GlideUitl.load(activity, s, ivIdentity);
                tvUploadImg.setText("重新上传");
                logoUrl = s;
            }
        }

        @Override
        public void onError(String message) {
            showToast(message);
        }
    };

    boolean savedValuesLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty id means an existing record; its saved values fill the fields on the first
        // resume only, so later input is kept.
        if (parameter != null && !TextUtils.isEmpty(parameter.id) && !savedValuesLoaded) {
            savedValuesLoaded = true;
            logoUrl = parameter.authenticationImg;
            // logoUrl is taken from the saved record, so a resumed existing record can submit
            // without a new upload.
            GlideUitl.load(activity, logoUrl, ivIdentity);
            etName.setText(parameter.name);
            etIdentity.setText(parameter.identityCode);
        }
    }

    @OnClick({R.id.tv_request_img, R.id.iv_identity, R.id.tv_upload_img3,
            R.id.tv_step4, R.id.iv_photo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The scanner is initialised before each scan; the requestCode in the bundle must
            // match SCAN_IDCARD_REQUEST, or onActivityCall will not route the result to
            // localScanFinish.
            case R.id.iv_photo:
                LibraryInitOCR.initOCR(activity);
                Bundle bundle = new Bundle();
                bundle.putBoolean("saveImage", false);
                bundle.putInt("requestCode", SCAN_IDCARD_REQUEST);
                bundle.putInt("type", 0);
                LibraryInitOCR.startScan(activity, bundle);
                break;
            // With an uploaded URL the tap only previews the image; an empty logoUrl opens the
            // picker.
            case R.id.iv_identity:
                if (!TextUtils.isEmpty(logoUrl)) {
                    GalleryDialog galleryDialog = new GalleryDialog(activity, logoUrl);
                    galleryDialog.show();
                } else {
                    if (photoDialog != null) photoDialog.show();
                }
                break;
            // Always opens the picker, which is the way to replace an uploaded image.
            case R.id.tv_upload_img3:
                if (photoDialog != null) photoDialog.show();
                break;
            case R.id.tv_request_img:
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("图片要求");
                builder.setMessage("信息清晰可辨认；照片内容真实有效");
                builder.setOnlyPositiveButton(true);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // Checks run in order image, name, ID number; the first failure shows its toast and
            // returns before parameter is changed.
            case R.id.tv_step4:
                String name = etName.getText().toString();
                String identity = etIdentity.getText().toString();
                if (TextUtils.isEmpty(logoUrl)) {
                    showToast("请上传身份证照片");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    showToast("请填写姓名");
                    return;
                }

                if (TextUtils.isEmpty(identity)) {
                    showToast("请填写身份证号");
                    return;
                }

                parameter.name = name;
                parameter.identityCode = identity;
                parameter.authenticationImg = logoUrl;


                // For an existing record, a personal role has every license image, icon, name,
                // province and address field blanked, while a unit role loses only
                // laborsLicenseImg. A new record with an empty id is sent as entered.
                if (!TextUtils.isEmpty(parameter.id)) {
                    if (parameter.role == LaborRegisterParameter.personal_role) {
                        parameter.laborsLicenseImg = "";
                        parameter.businessLicenseImg = "";
                        parameter.iconUrl = "";
                        parameter.abbreviationName = "";
                        parameter.fullName = "";
                        parameter.provinces = "";
                        parameter.address = "";
                    }

                    if (parameter.role == LaborRegisterParameter.unit_role) {
                        parameter.laborsLicenseImg = "";
                    }
                }

                // This local controller shadows the field and is used only for the submit call.
                UserController controller = new UserController();
                controller.roleApply(parameter.toJson(), activity, callback);
                break;
        }
    }

    /**
     * Shared between the scan bundle and the check in onActivityCall; changing one side alone
     * breaks the scan result path.
     */
    public static final int SCAN_IDCARD_REQUEST = 1;
    /**
     * Uploaded identity image URL; non-empty switches iv_identity to preview and lets tv_step4
     * pass its first check.
     */
    String logoUrl;

    /**
     * The step event is posted only on success. On error just a toast appears, while parameter
     * keeps the values and blanked fields written before the call.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            RegisterEvent event = new RegisterEvent();
            event.step = 304;
            event.parameter = parameter;
            EventBus.getDefault().post(event);
        }

        @Override
        public void onError(String message) {
            showToast(message);
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_personal_auth;
    }

    /**
     * 本地扫描activity回调
     */
    private void localScanFinish(Intent data) {
        // optString yields an empty string when "num" is absent, which clears the field; a parse
        // failure is printed and the field stays unchanged.
        String result = data.getStringExtra("OCRResult");
        try {
            JSONObject jsonObject = new JSONObject(result);
            etIdentity.setText(jsonObject.optString("num"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles two result sources: picker results, of which only the first item is compressed and
     * uploaded, and the ID card scan.
     */
    public void onActivityCall(int requestCode, int resultCode, Intent data) {
        // 1004: the image picker returned the selected items
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    List<String> list = new ArrayList<>();
                    list.add(images.get(0).path);
                    photoDialog.compress(list, "");
                }
            }
        }

        // -1 is the value of Activity.RESULT_OK, so only a completed scan with the matching
        // request code reaches localScanFinish.
        if (resultCode == -1 && requestCode == SCAN_IDCARD_REQUEST) {
            localScanFinish(data);
        }
    }
}
