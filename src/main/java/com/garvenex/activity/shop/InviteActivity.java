/*
 * Builds two invite posters with the user's name and avatar, then fetches a registration code
 * image for them. onCreate fills the list, attaches the adapter, prepares the photo dialog and
 * requests the code; codeCall decodes it into every poster. A picked picture goes through
 * onActivityResult and PhotoDialog.compress, and the result becomes the background of the last
 * poster. share captures whichever poster the snap helper has centred.
 */
package com.garvenex.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.R;
import com.garvenex.adapter.ImageInviteAdapter;
import com.garvenex.base.BaseActivity;
import com.garvenex.bean.InviteImageBean;
import com.garvenex.bean.SharePicture;
import com.garvenex.config.AppContants;
import com.garvenex.config.Config;
import com.garvenex.controller.UserController;
import com.garvenex.dialog.PhotoDialog;
import com.garvenex.dialog.ShareBottomSheet;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.CodeHelp;
import com.garvenex.utils.TextUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Invite posters carrying the user's avatar, name and registration code. The posters page
 * sideways; the last one takes a background picked by the user. The shown poster is saved and
 * shared.
 */
public class InviteActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Shared by setView, which attaches it, and share, which asks it for the centred page. This
     * makes the list page one poster at a time.
     */
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    ImageInviteAdapter adapter;
    /**
     * Order matters: the fixed poster is first and the editable one last. onCompress always writes
     * to the last element.
     */
    List<InviteImageBean> list = new ArrayList<>();
    PhotoDialog photoDialog;
    UserController controller = new UserController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("邀请");
        // originName 为空时用自己的名字
        String name = getIntent().getStringExtra("originName");
        if (TextUtils.isEmpty(name)) {
            name = getUser_2().getName();
        }
        InviteImageBean bean = new InviteImageBean();
        bean.name = name;
        bean.headUrl = getUser_2().getHeadImgUrl();
        bean.imgId = R.drawable.ic_banner;
        list.add(bean);
        // 可换背景的海报放最后
        InviteImageBean editBean = new InviteImageBean();
        editBean.name = name;
        editBean.headUrl = getUser_2().getHeadImgUrl();
        editBean.imgId = R.drawable.ic_banner;
        editBean.isEdit = true;
        list.add(editBean);
        // The adapter receives the list itself, so later changes to its beans show after
        // notifyDataSetChanged.
        adapter = new ImageInviteAdapter(list);
        recyclerView.setAdapter(adapter);
        // The adapter opens the picker itself; its result comes back here and is compressed by
        // this dialog.
        photoDialog = new PhotoDialog(this);
        photoDialog.callBack = callBack;
        requestReadWritePermission();

        // The code is requested for the current userId and the Config.shareRegister url. The reply
        // is a Base64 image string handled by codeCall.
        HttpParams params = new HttpParams();
        params.put("userId", getUser_2().getUserId());
        params.put("url", Config.shareRegister);
        controller.getAppCode(params, codeCall);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_invite);
        recyclerView = findViewById(R.id.rv_invite);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    ResponseCallback<String> codeCall = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            // One decoded Bitmap is shared by all posters. If the bytes are not an image,
            // BitmapFactory returns null and the posters get no code.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            for (InviteImageBean bean : list) {
                bean.bitmap = bitmap;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            // On failure the posters keep showing without a code, and only a toast is shown.
            showToast("获取二维码失败");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code and result code pair is handled. Only the first picked image is
        // used.
        if (resultCode == 1004 && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0)
                photoDialog.compress(null, images.get(0).path);
        }
    }

    PhotoDialog.CallBack callBack = new PhotoDialog.CallBack() {
        @Override
        public void onCompress(File file) {
            // Stores the compressed file path on the last poster, which is the editable one, and
            // redraws it.
            list.get(list.size() - 1).imgUrl = file.getAbsolutePath();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Saves the poster on screen to IMG_DIR and opens the share sheet with it.
     */
    void share() {
        // findSnapView returns null before the list is laid out, and then share does nothing.
        View page = snapHelper.findSnapView(layoutManager);
        if (page == null) return;
        Bitmap bitmap = CodeHelp.convertViewToBitmap(page);
        SharePicture picture = new SharePicture();
        // Each share writes to the same invite.jpg under IMG_DIR, replacing the previous capture.
        picture.path = CodeHelp.sharePic(bitmap, AppContants.IMG_DIR + "/invite.jpg");
        picture.bitmap = bitmap;
        // A fixed thumbnail size is passed with the picture to the share sheet.
        picture.thumbWidth = 225;
        picture.thumbHeight = 378;
        new ShareBottomSheet(activity, picture).showSheet();
    }
}
