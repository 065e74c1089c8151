/*
 * Carries a thumbnail's size, full file path, a friend flag and an optional in-memory Bitmap for
 * sharing.
 */
package com.garvenex.bean;

import android.graphics.Bitmap;

public class SharePicture {

    public int thumbWidth;
    public int thumbHeight;
    /**
     * 缩略图完整路径全称
     */
    public String path;

    public boolean isFriend;

    public Bitmap bitmap;
}
