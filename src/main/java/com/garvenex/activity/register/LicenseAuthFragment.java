/*
 * Collects a business license image and, where the layout row is shown, a labor qualification
 * image for a registration step, uploads each, and passes the resulting URLs on. Tapping an image
 * or upload label sets isDispatch to pick the slot, then opens PhotoDialog. The host forwards
 * picker results to onActivityCall, which compresses the first pick; callBack uploads the file and
 * uploadCallback stores the returned URL in dispatchUrl or licenseUrl. The tv_step4 click checks
 * the needed URLs, copies them into the shared parameter and posts a RegisterEvent on EventBus,
 * while refreshData fills both slots from parameter for an existing record.
 */
package com.garvenex.activity.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LicenseAuthFragment extends BaseFragment {

    @BindView(R.id.sl_dispatch)
    View slDispatch;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_dispatch)
    ImageView ivDispatch;
    @BindView(R.id.tv_upload_license)
    TextView tvUploadLicense;
    @BindView(R.id.tv_upload_dispatch)
    TextView tvUploadDispatch;

    /**
     * Shared registration data, assigned by the caller before the fragment resumes, because
     * refreshData dereferences it on every resume; tv_step4 writes the image URLs back into it.
     */
    public LaborRegisterParameter parameter;
    /**
     * When true, initView hides the dispatch row and tv_step4 neither requires nor copies
     * dispatchUrl.
     */
    public boolean isFactory;

    PhotoDialog photoDialog;
    UserController controller = new UserController();
    String dispatchUrl;
    String licenseUrl;
    /**
     * Slot the next finished upload fills. It is set by each click before the dialog opens and
     * read only when the upload returns, so the last slot tapped decides where a result lands.
     */
    boolean isDispatch;

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        photoDialog = new PhotoDialog(activity);
        photoDialog.callBack = callBack;
        photoDialog.selectOne();

        // This hiding holds only until the first refreshData call, which sets the row's visibility
        // from parameter.role instead.
        if (isFactory) {
            slDispatch.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_request_img, R.id.iv_license, R.id.iv_dispatch,
            R.id.tv_upload_license, R.id.tv_upload_dispatch, R.id.tv_step4})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_request_img:
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("图片要求");
                if (isFactory) {
                    builder.setMessage("执照信息清晰可辨认；照片内容真实有效，不作任何修改");
                } else {
                    builder.setMessage("·照片信息清晰可辨、内容真实有效\n·劳务资质可以是劳务派遣经营许可证，也可以是人力资源经营许可证\n·个体户上传营业执照即可");
                }
                builder.setOnlyPositiveButton(true);
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // A non-empty URL means this slot already has an upload, so the tap previews it in
            // GalleryDialog; only an empty slot opens the picker from here.
            case R.id.iv_dispatch:
                isDispatch = true;
                if (!TextUtils.isEmpty(dispatchUrl)) {
                    GalleryDialog galleryDialog = new GalleryDialog(activity, dispatchUrl);
                    galleryDialog.show();
                } else {
                    photoDialog.show();
                }
                break;
            case R.id.iv_license:
                isDispatch = false;
                if (!TextUtils.isEmpty(licenseUrl)) {
                    GalleryDialog galleryDialog = new GalleryDialog(activity, licenseUrl);
                    galleryDialog.show();
                } else {
                    if (photoDialog != null) photoDialog.show();
                }
                break;
            // Both labels share this branch; the clicked id picks the slot, and the dialog opens
            // even when a URL exists, which is how an uploaded image is replaced.
            case R.id.tv_upload_license:
            case R.id.tv_upload_dispatch:
                if (view.getId() == R.id.tv_upload_dispatch) {
                    isDispatch = true;
                } else {
                    isDispatch = false;
                }
                if (photoDialog != null) photoDialog.show();
                break;
            // The license is checked before the dispatch image, and parameter is only changed
            // after every check passes, so a failed check leaves it untouched.
            case R.id.tv_step4:
                if (TextUtils.isEmpty(licenseUrl)) {
                    showToast("请上传营业执照");
                    return;
                }

                if (!isFactory) {
                    if (TextUtils.isEmpty(dispatchUrl)) {
                        showToast("请上传劳务资质");
                        return;
                    }
                }
                RegisterEvent event = new RegisterEvent();
                event.step = 305;
                parameter.businessLicenseImg = licenseUrl;
                // For a factory, parameter.laborsLicenseImg keeps whatever value it already held.
                if (!isFactory) {
                    parameter.laborsLicenseImg = dispatchUrl;
                }
                event.parameter = parameter;
                EventBus.getDefault().post(event);
                break;
        }
    }


    /**
     * Receives the compressed file from PhotoDialog and starts the upload; its result arrives in
     * uploadCallback.
     */
    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            controller.uploadFile(file, uploadCallback);
        }
    };

    ResponseCallback<String> uploadCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String s) {
            // An upload can finish after the screen is closing; then neither the views nor the
            // stored URL are updated, so that result is dropped.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (isDispatch) {
                    GlideUitl.load(activity, s, ivDispatch);
                    dispatchUrl = s;
                    tvUploadDispatch.setText("重新上传");
                } else {
                    GlideUitl.load(activity, s, ivLicense);
                    licenseUrl = s;
                    tvUploadLicense.setText("重新上传");
                }
            }
        }

        // A failed upload only shows the message; the slot keeps its previous URL and label.
        @Override
        public void onError(String message) {
            showToast(message);
        }
    };

    /**
     * Called by the host with its activity results; only the first selected image is used, and it
     * re-enters the flow through photoDialog.compress.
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
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_license_auth;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the saved images are loaded only once, so images picked since are
        // kept.
        refreshData();
    }

    /**
     * True once saved images have been copied into bound views; it stops later resumes from
     * overwriting newer uploads.
     */
    boolean savedValuesLoaded;

    public void refreshData() {
        // A non-empty id marks an existing record whose saved images are shown, once the views are
        // bound (stepLicense first calls this before they are); a new registration keeps its
        // local state.
        if (!TextUtils.isEmpty(parameter.id) && !savedValuesLoaded) {
            // Stays false when the views are not bound yet, so the next call after binding loads
            // the saved values again.
            savedValuesLoaded = ivLicense != null;
            dispatchUrl = parameter.laborsLicenseImg;
            licenseUrl = parameter.businessLicenseImg;
            // Both images are loaded even when a URL is empty, but a label only changes to
            // re-upload text when its URL is non-empty.
            GlideUitl.load(activity, dispatchUrl, ivDispatch);
            GlideUitl.load(activity, licenseUrl, ivLicense);
            if (!TextUtils.isEmpty(dispatchUrl)) {
                tvUploadDispatch.setText("重新上传");
            }

            if (!TextUtils.isEmpty(licenseUrl)) {
                tvUploadLicense.setText("重新上传");
            }
        }

        // Runs on every call, so the row follows parameter.role rather than isFactory once the
        // fragment has resumed.
        if (parameter.role == LaborRegisterParameter.unit_role) {
            slDispatch.setVisibility(View.GONE);
        } else {
            slDispatch.setVisibility(View.VISIBLE);
        }
    }
}
