/*
 * Shows images full-screen in a dialog that closes on a tap. All three constructors inflate the
 * same layout. The File form shows a local file in a plain ImageView. The String form loads one
 * image through GlideUitl into a zoomable PhotoView and hides the banner. The list form pages
 * through images in a banner, starting at a chosen index. show() then stretches the window, which
 * it can only do once the window is shown.
 */
package com.garvenex.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garvenex.R;
import com.garvenex.adapter.ImgBannerAdapter;
import com.garvenex.utils.GlideUitl;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryDialog  extends android.app.Dialog {

    /**
     * Shared tap-to-close handler attached to images, the root view and the empty area.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private ImageView imageView;

    public GalleryDialog(Context context, File file) {
        super(context, R.style.loading_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gallery, null);
        imageView = view.findViewById(R.id.img_pic);
        // The drawable is decoded synchronously on the calling thread; a file that cannot be
        // decoded yields a null drawable and so an empty image.
        imageView.setImageDrawable(Drawable.createFromPath(file.getAbsolutePath()));
        imageView.setOnClickListener(clickListener);
        setContentView(view);
    }


    public GalleryDialog(Context context, String file) {
        super(context, R.style.loading_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gallery, null);
        PhotoView imageView = view.findViewById(R.id.img_pic);
        imageView.setVisibility(View.VISIBLE);
        // PhotoView reports taps on the photo and taps on the space around it through separate
        // listeners, so both are set to dismiss.
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                dismiss();
            }
        });
        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {

                dismiss();
            }
        });
        Banner flBanner = view.findViewById(R.id.banner22);
        flBanner.setVisibility(View.GONE);
        view.setOnClickListener(clickListener);
        view.findViewById(R.id.view_empty).setOnClickListener(clickListener);
        GlideUitl.load(context, file , imageView);
        imageView.setOnClickListener(clickListener);
        setContentView(view);
    }



    /**
     * @param cuurentIndex 当前显示哪张
     * @param imageList 图片集合
     */
    public GalleryDialog(Context context, int cuurentIndex , List<String> imageList) {
        super(context,R.style.loading_dialog);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gallery, null);
        Banner flBanner = view.findViewById(R.id.banner22);
        ImgBannerAdapter adapter = new ImgBannerAdapter(imageList, context);
        // The adapter reports photo taps back through ImageClick, which dismisses the dialog.
        ImageClick listener = new ImageClick();
        adapter.setPhotoTapListener(listener);
        flBanner.setAdapter(adapter);
        flBanner.isAutoLoop(false);
        flBanner.setIndicatorGravity(1);
        RectangleIndicator indicator = new RectangleIndicator(context);
        flBanner.setIndicator( indicator,true);

        // Deferred so the banner has its adapter and indicator in place before the jump. Banner
        // positions run one ahead of list indices because the banner keeps an extra page before
        // the first one for looping, while the indicator takes the plain index. For example, index
        // 0 goes to banner item 1 and indicator dot 0.
        flBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                flBanner.setCurrentItem(cuurentIndex+ 1, false);
                indicator.getIndicatorConfig().setCurrentPosition(cuurentIndex);
            }
        }, 10);

        view.setOnClickListener(clickListener);
        view.findViewById(R.id.view_empty).setOnClickListener(clickListener);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // Changed after super.show(), once the window exists, so the full size and bottom gravity
        // are the last values applied; the zero decor padding removes the inset around the
        // content.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(lp);
    }

    /**
     * Handed to ImgBannerAdapter so a tap on any paged photo closes the dialog.
     */
    class ImageClick implements PhotoViewAttacher.OnPhotoTapListener{
        @Override
        public void onPhotoTap(View view, float v, float v1) {
            dismiss();
        }
    }
}
