/*
 * Collects a feedback entry with a problem type, a contact phone, one proof image and a
 * description, then submits it through UserController. The image is picked by camera or gallery
 * through ImagePicker, compressed with Luban, previewed, and uploaded. Its returned URL is stored
 * in fileUrl, which commit requires. Submission is therefore possible only after an upload
 * succeeds. A successful submit shows the server message and closes the screen.
 */
package com.garvenex.activity.company.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.GlideImageLoader;
import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.garvenex.view.MultiSegmentView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.ed_feedback)
    EditText etFeedback;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_prove)
    ImageView proveView;
    @BindView(R.id.multi_view)
    MultiSegmentView multiSegmentView;

    UserController userController = new UserController();
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("建议与反馈");
        // ImagePicker is a shared singleton, so the loader and crop settings set here remain in
        // effect for any later user of the picker.
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        ImagePicker.getInstance().setCrop(false);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        List<MultiSegmentView.Item> items = new ArrayList<>();
        items.add(new MultiSegmentView.Item("0", "建议"));
        items.add(new MultiSegmentView.Item("1", "问题"));
        items.add(new MultiSegmentView.Item("2", "投诉"));
        multiSegmentView.fillData(items);
        multiSegmentView.setCallBack(new MultiSegmentView.CallBack() {
            @Override
            public void OnItemClick(int index, MultiSegmentView.Item item) {
                // Stores the segment value "0", "1" or "2". The default "0" matches the first
                // segment.
                problemType = item.value;
            }
        });
        etPhone.setText(getUser_2().getPhone());
    }

    private JSONObject jsonObject;

    @OnClick({R.id.img_add, R.id.ll_feedback, R.id.tv_confirm})
    public void clickView(View v) {
        // The default branch handles tv_confirm and any other id. Tapping ll_feedback does
        // nothing.
        switch (v.getId()) {
            case R.id.img_add:
                addImage();
                break;
            case R.id.ll_feedback:

                break;
            default:
                commit();
                break;
        }
    }

    String problemType = "0";
    String fileUrl;

    private void commit() {
        // Checks phone, then uploaded image URL, then description, and stops at the first missing
        // one with a toast. A picked image whose upload has not yet succeeded still fails the
        // second check.
        if (TextUtils.isEmpty(etPhone)) {
            showToast("请填写联系号码");
            return;
        }
        if (TextUtils.isEmpty(fileUrl)) {
            showToast("请上传图片");
            return;
        }
        if (TextUtils.isEmpty(etFeedback)) {
            showToast("请填写备注、建议");
            return;
        }

        // A new object is built on each commit attempt, so earlier attempts leave nothing behind.
        jsonObject = new JSONObject();
        try {
            jsonObject.put("portType", 1);
            jsonObject.put("systemType", "0");
            jsonObject.put("problemType", problemType);
            jsonObject.put("contactPhone", etPhone.getText());
            jsonObject.put("description", etFeedback.getText());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(fileUrl);
            // imgUrl is the array serialized as a string, not a nested array. For example, fileUrl
            // "a.jpg" gives the string ["a.jpg"].
            jsonObject.put("imgUrl", jsonArray.toString());
            jsonObject.put("userId", getUser_2().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        userController.commitSuggest(jsonObject, activity, feedcabck);
    }

    /**
     * On success the server message is shown and the activity finishes. On error only the message
     * is shown, so the form stays filled for another try.
     */
    ResponseCallback<String> feedcabck = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String message) {
            showToast(message);
            finish();
        }

        @Override
        public void onError(String message) {
            showToast(message);
        }
    };

    private void addImage() {
        final String[] type;
        type = getResources().getStringArray(R.array.get_pic);
        // Each chosen label is compared with three string resources. A label matching none of them
        // triggers nothing.
        alertDialog = new AlertDialog.Builder(activity).setItems(type, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                //拍照
                if (type[i].equals(getResources().getString(R.string.paizhao))) {
                    camera();
                }
                //相册
                if (type[i].equals(getResources().getString(R.string.xiangce))) {
                    gallery();
                }
                if (type[i].equals(getResources().getString(R.string.quxiao))) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

            }
        }).create();
        alertDialog.show();
    }


    /**
     * 拍照
     */
    public void camera() {
        //打开选择,本次允许选择的数量
        ImagePicker.getInstance().setCrop(false);
        // The limit is 1, and onActivityResult uses only the first returned image.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent1 = new Intent(activity, ImageGridActivity.class);
        // 直接进入拍照
        intent1.putExtra("TAKE", true);
        // Camera and gallery both use request code 100, which onActivityResult checks for.
        startActivityForResult(intent1, 100);
    }

    public void gallery() {
        ImagePicker.getInstance().setSelectLimit(1);
        // showCamera is set false on the shared picker and stays that way after this call.
        ImagePicker.getInstance().setShowCamera(false);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ImagePicker's item result with request code 100 and a non-empty image list leads to
        // compression. Any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    compress(null, images.get(0).path);
                }
            }
        }
    }

    /**
     * An empty filePath makes Luban load the list instead; this class always passes a null list
     * with a path.
     */
    public void compress(List<String> list, String filePath) {
        Luban.Builder builder = Luban.with(activity);
        if (TextUtils.isEmpty(filePath)) {
            builder.load(list);
        } else {
            builder.load(filePath);
        }
        // Luban leaves files below its 10 KB threshold uncompressed. Output goes to the app cache
        // directory.
        builder.ignoreBy(10)
                // 设置压缩路径 入参：文件夹名称
                .setTargetDir(activity.getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The preview appears before the upload result, so a visible image does
                        // not mean fileUrl is set yet.
                        proveView.setVisibility(View.VISIBLE);
                        proveView.setImageDrawable(Drawable.createFromPath(file.getAbsolutePath()));
                        userController.uploadFile(file, resposeCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
                // 启动压缩
                .launch();
    }

    ResponseCallback<String> resposeCallback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String url) {
            // Each successful upload overwrites fileUrl, so only the latest image is submitted.
            fileUrl = url;
        }

        @Override
        public void onError(String message) {
            ToastUtil.getInstance().show(message);
        }
    };
}
