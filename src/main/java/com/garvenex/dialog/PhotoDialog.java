/*
 * Offers a choice list from R.array.get_pic and starts image selection for the chosen entry,
 * either through selectCallBack when one is set or through the built-in camera and gallery
 * methods, which open ImageGridActivity with request code 100. The crop and mode methods all
 * configure the ImagePicker singleton, so their settings stay in force for later pickers, and
 * limitCount is read only when camera or gallery launches. compress runs Luban on the chosen paths
 * and reports each result file to callBack.
 */
package com.garvenex.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.garvenex.R;
import com.garvenex.config.GlideImageLoader;
import com.garvenex.utils.ScreenUtil;
import com.garvenex.utils.TextUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoDialog {
    Activity activity;

    private android.app.AlertDialog alertDialog;

    /**
     * Maximum number of images per pick; selectOne, cropCircle and both cropSquare overloads set
     * it to 1.
     */
    public int limitCount = 6;

    public PhotoDialog(Activity activity){
        this.activity = activity;
        imagePicker =   ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        final String[] type = this.activity.getResources().getStringArray(R.array.get_pic);

        alertDialog = new android.app.AlertDialog.Builder(this.activity).setItems(type, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Entries are matched by their text against string resources, not by position, so
                // an entry matching none of the three does nothing.
                if (type[which].equals(PhotoDialog.this.activity.getResources().getString(R.string.paizhao))) {
                    if(selectCallBack != null){
                        selectCallBack.camera();
                    }else{
                        PhotoDialog.this.camera();
                    }
                }
                if (type[which].equals(PhotoDialog.this.activity.getResources().getString(R.string.xiangce))) {
                    if(selectCallBack != null){
                        selectCallBack.gallery();
                    }else{
                        gallery();
                    }
                }

                if (type[which].equals(PhotoDialog.this.activity.getResources().getString(R.string.quxiao))) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            }
        }).create();
    }

    public void show() {
        alertDialog.show();
    }

    ImagePicker imagePicker ;

    // 是否裁剪
    public void setCrop(boolean crop){
        if(crop){
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);
            imagePicker.setSaveRectangle(true);
            imagePicker.setStyle(CropImageView.Style.CIRCLE);
            // The crop frame is a square as wide as the screen less 30 dp on each side; e.g. a
            // 1080 px screen where dp2px(30) gives 90 yields a 900×900 frame, while the output
            // stays 1000×1000.
            int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(30) * 2;
            imagePicker.setFocusWidth(width);
            imagePicker.setFocusHeight(width);
            imagePicker.setOutPutX(1000);
            imagePicker.setOutPutY(1000);
        }else{
            // Turning crop off also returns to multi-select, though limitCount is left unchanged.
            imagePicker.setMultiMode(true);
            imagePicker.setCrop(false);
        }
    }

    public void selectOne(){
        imagePicker.setCrop(false);
        limitCount = 1;
    }

    public void camera() {
        // The limit is pushed to the singleton at launch, so changes to limitCount made before
        // this call take effect.
        ImagePicker.getInstance().setSelectLimit(limitCount);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        // Results arrive in the activity's onActivityResult under request code 100, the same code
        // gallery uses.
        activity.startActivityForResult(intent, 100);
    }

    public void gallery() {
        ImagePicker.getInstance().setSelectLimit(limitCount);
        // This setting stays on the singleton, and camera() does not reset it.
        ImagePicker.getInstance().setShowCamera(false);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    public CallBack callBack;

    public void compress(List<String> files,String file){
        Luban.Builder builder = Luban.with(activity);
        // A non-empty single path wins; the list is used only when file is empty.
        if(TextUtils.isEmpty(file)){
            builder.load(files);
        }else{
            builder.load(file);
        }
        // Luban leaves files under 10 KB uncompressed and writes its results into the app cache
        // directory.
        builder .ignoreBy(10)
                .setTargetDir(activity.getCacheDir().getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Called once per compressed file; with no callBack set, results are
                        // dropped, and errors never reach the caller.
                        if(callBack != null){
                            callBack.onCompress(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    //编辑图片
    public void preview(ArrayList<ImageItem> list,int index){
        // Opens the preview screen on the given list at position index; results return under
        // ImagePicker.REQUEST_CODE_PREVIEW.
        Intent intent = new Intent(activity, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, list);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, index);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        activity.startActivityForResult(intent, ImagePicker.REQUEST_CODE_PREVIEW);
    }

    public void cropCircle(){
        limitCount = 1;
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
    }

    public void cropSquare(){
        limitCount = 1;
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(800);
        imagePicker.setOutPutY(800);
    }

    /**
     * Same as cropSquare() but with a caller-given frame and output size, e.g. 600 and 400 give a
     * 600×400 rectangle.
     */
    public void cropSquare(int width,int height){
        limitCount = 1;
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
    }

    /**
     * Unlike the other presets, this keeps multi mode on and leaves limitCount alone.
     */
    public void cropBanner(double scale){
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(30);
        // Height follows the aspect ratio and is truncated to int; e.g. a 1080 px screen with
        // dp2px(30) = 90 gives a width of 990, and a scale of 2.0 then gives a height of 495.
        int height = (int) (width / scale);
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        //裁剪大小
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
    }

    public interface CallBack{
        void onCompress(File file);
    }

    /**
     * When set, the camera and gallery entries call it instead of the built-in methods, leaving
     * the launch to the caller.
     */
    public SelectCallBack selectCallBack;
    public interface SelectCallBack{
        void camera();
        void gallery();
    }
}
