/*
 * Stores the given picture in ShareDialog's picture field before the dialog is shown; showSheet
 * just calls show.
 */
package com.garvenex.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.bean.SharePicture;

/**
 * ShareDialog opened with its picture already set.
 */
public class ShareBottomSheet extends ShareDialog {

    public ShareBottomSheet(AppCompatActivity activity, SharePicture picture) {
        super(activity);
        this.picture = picture;
    }

    public void showSheet() {
        show();
    }
}
