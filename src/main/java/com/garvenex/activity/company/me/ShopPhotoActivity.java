/*
 * Lets the user pick or take photos through the ImagePicker library and hands whatever that picker
 * returns straight back to its own caller before finishing. limitCount comes from the starting
 * intent, defaulting to 6, and is applied to the shared ImagePicker instance just before each
 * launch. cropBanner configures that instance for multi-select with rectangular cropping at a
 * fixed width-to-height ratio.
 */
package com.garvenex.activity.company.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.R;
import com.garvenex.base.BaseActivity;
import com.garvenex.config.GlideImageLoader;
import com.garvenex.utils.ScreenUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

public class ShopPhotoActivity extends BaseActivity {
    @BindView(R.id.tv_camera1)
    TextView tvCamera;
    @BindView(R.id.tv_album)
    TextView tvAlbum;

    ImagePicker imagePicker;

    public int limitCount = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("上传门店照片");
        // When the intent has no limitCount extra, the default of 6 is kept.
        limitCount = getIntent().getIntExtra("limitCount", limitCount);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        cropBanner(1.77);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_shop_photo);
        ButterKnife.bind(this);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                camera();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery();
            }
        });
    }

    public void camera() {
        ImagePicker.getInstance().setSelectLimit(limitCount);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    public void gallery() {
        ImagePicker.getInstance().setSelectLimit(limitCount);
        // This is set on the shared singleton, so it stays in effect for later pickers until
        // something changes it.
        ImagePicker.getInstance().setShowCamera(false);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including a cancel, is forwarded unchanged and this activity closes, so
        // its caller receives the picker's result as if from this screen.
        setResult(resultCode, data);
        finish();
    }

    public void cropBanner(double scaleW) {
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪显示的形状
        imagePicker.setCrop(true);        //进行裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪显示的形状
        int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(30);
        // Height follows the ratio: if the screen is 1080 px wide and 30dp is 90 px, width is 990
        // and height is (int)(990 / 1.77) = 559.
        int high = (int) (width / scaleW);

        imagePicker.setFocusWidth(width);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(high);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(width);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(high);//保存文件的高度。单位像素
    }
}
