/*
 * Renders views or a whole ScrollView's content into bitmaps and saves them as JPEG files. After
 * saving, the file is added to the media index so gallery apps pick it up. Every save goes through
 * save, which returns the path on success and "" on failure.
 */
package com.garvenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ScrollView;

import com.garvenex.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图并保存到相册
 */
public class CodeHelp {

    /**
     * Draws the view as it is now. A view that has not been laid out yet is measured and laid out
     * at its wrap-content size first.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // A view that has never been laid out reports 0 in both sizes; UNSPECIFIED specs let it
        // take its own preferred size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws if either size is still 0, for example for an empty view that
        // measures to 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The whole scroll content, not only the visible part, on a background of the given colour
     * (e.g. "#D3E0F0").
     */
    public static Bitmap shotScrollView(ScrollView scrollView, String color) {
        int h = 0;
        // The children's full heights are added up, not the scroll view's height, so content
        // scrolled out of view is included.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // parseColor throws IllegalArgumentException for text that is not a colour, such as a
        // missing '#'.
        canvas.drawColor(Color.parseColor(color));
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            scrollView.getChildAt(i).draw(canvas);
        }
        return bitmap;
    }

    /**
     * Saves as JPEG at filePath and returns that path, or "" when it cannot be written (for
     * example without storage permission).
     */
    public static String sharePic(Bitmap bitmap, String filePath) {
        // The application context is used, so the media scan does not hold on to an activity.
        return save(bitmap, filePath, MyApplication.getContext());
    }

    public static String saveViewPic(View view, String filePath, Context context) {
        return save(convertViewToBitmap(view), filePath, context);
    }

    private static String save(Bitmap bitmap, String filePath, Context context) {
        // A null bitmap gives "" without touching the file system.
        if (bitmap == null) {
            return "";
        }
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent areas of the view are saved without
            // transparency; quality 100 is the least compression.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The "" return is what callers test to detect a failed write.
            return "";
        }
        //通知相册刷新
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
        return filePath;
    }
}
