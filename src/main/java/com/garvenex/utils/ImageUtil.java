/*
 * Bitmap helpers that scale by factors, rotate by degrees, or crop a full-width horizontal band,
 * each returning the bitmap made by Bitmap.createBitmap.
 */
package com.garvenex.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtil {

    //按比例缩放
    public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // The filter flag smooths the scaled pixels. For example, sx = sy = 0.5 on a 200x100
        // bitmap gives 100x50.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Drops the top `top` pixels and keeps at most `height` pixels below them, full width.
     */
    public static Bitmap cutBitmap(Bitmap bitmap, int top, int height) {
        // Clamps the start row to the last row and the height to the rows left below it. A
        // 100-pixel-tall bitmap with top 150 and height 40 gives y = 99 and h = 1, so one row.
        int y = Math.min(top, bitmap.getHeight() - 1);
        int h = Math.min(height, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), h);
    }

    //旋转，degrees 为顺时针角度
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn swaps the width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
