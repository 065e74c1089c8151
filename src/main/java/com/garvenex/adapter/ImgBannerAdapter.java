/*
 * Shows a list of image URLs as banner pages and lets the user save a page's image. Each page is a
 * full-size zoomable PhotoView filled by GlideUitl. A long press builds a confirm dialog and
 * stores the pressed URL in the shared alertDialog field. The confirm button reads that URL back
 * and hands it to httpDownloader, whose callback adds the downloaded file to the media store and
 * asks the media scanner to index it. Only the latest dialog's URL is kept, so a dialog must be
 * created by a long press before its confirm button can act.
 */
package com.garvenex.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.dialog.AlertDialog;
import com.garvenex.http.HttpDownloader;
import com.garvenex.http.ResponseCallback;
import com.garvenex.utils.GlideUitl;
import com.garvenex.utils.ToastUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * BannerAdapter编写模板
 * 1.需要指定泛型以及ViewHolder
 * 2.在onCreateHolder()方法中绑定布局
 * 3.在onBindView()方法中处理数据的绑定
 * 4.若是用图片，可以直接new ImageView,懒得写XML了
 */
public class ImgBannerAdapter extends BannerAdapter<String, ImgBannerAdapter.BannerViewHolder> {

    /**
     * Shared by every page; set it before pages are bound, since onBindView copies the current
     * value into each PhotoView.
     */
    PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    Context context;
    public ImgBannerAdapter(List<String> list, Context context) {
        super(list);
        this.context = context;
        // Created up front because positiveListener uses it as soon as any save is confirmed.
        httpDownloader = new HttpDownloader();
    }

    public void setPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener photoTapListener) {
        this.photoTapListener = photoTapListener;
    }

    //若能创建ViewHolder（例如RecyclerView.ViewHolder或者其子类），就不实现BannerViewHolder，
    //而是不继承与加上RecyclerView.ViewHolder去实现我们的BannerViewHolder，
    //也就是相当于多了一层包装，相当于自定义了一个ViewHolder用于填充布局
    class BannerViewHolder extends RecyclerView.ViewHolder{
        PhotoView imageView;
        public BannerViewHolder(PhotoView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    //创建ViewHolder,相当于加载布局
    //注意这里创建的布局尺寸最好是match_parent,因为这决定了Banner的宽高
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //创建布局
        PhotoView photoView = new PhotoView(parent.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ));
        //创建ViewHolder
        BannerViewHolder bannerViewHolder = new BannerViewHolder(photoView);
        return bannerViewHolder;
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, String url, int position, int size) {
        GlideUitl.load(context, url, holder.imageView);
        holder.imageView.setOnPhotoTapListener(photoTapListener);
        // A new listener on each bind captures this page's URL, so a recycled view saves the image
        // it now shows.
        holder.imageView.setOnLongClickListener(new ImageDownloadCall(url));
    }

    /**
     * 图片下载相关
     */
    HttpDownloader httpDownloader;
    AlertDialog alertDialog;
    DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Dismisses first, then downloads whatever URL the last long press stored on alertDialog.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            httpDownloader.downfile(alertDialog.action, callback);
        }
    };

    class ImageDownloadCall implements View.OnLongClickListener{
        String url;
        public ImageDownloadCall(String url) {
            this.url = url;
        }

        @Override
        public boolean onLongClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("是否保存图片？");
            builder.setNegativeButton("取消", negativeListener);
            builder.setPositiveButton("确定", positiveListener);
            // Overwrites the shared field; positiveListener reads action from this instance, not
            // from the captured url.
            alertDialog = builder.create();
            alertDialog.action = url;
            alertDialog.show();
            return false;
        }
    }

    /**
     * data is used as the local path of the downloaded file, so a path ending in pic.jpg is
     * inserted with the title pic.jpg.
     */
    ResponseCallback<String> callback = new ResponseCallback<String>() {
        @Override
        public void onSuccess(String data) {
            ContentResolver resolver = context.getContentResolver();
            try {
                // Copies the file into the system image collection, using its file name as the
                // title and no description.
                MediaStore.Images.Media.insertImage(resolver, data, new File(data).getName(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //更新图库,其中参数一：上下文对象，参数二：下载后的文件所在的路径，包含了文件名，比如/mnt/sdcard/test.gif,参数三：MIME类型,参数四：回调方法
            MediaScannerConnection.scanFile(context, new String[]{data}, null, null);
            ToastUtil.getInstance().show("已保存相册");
        }

        @Override
        public void onError(String errorMsg) {
            // errorMsg is not shown; the user sees a fixed failure text instead.
            ToastUtil.getInstance().show("保存失败，请稍后再试");
        }
    };
}
