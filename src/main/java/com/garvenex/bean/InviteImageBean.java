/*
 * Mutable holder for one invite image entry; its public fields are read and written directly and
 * it has no methods.
 */
package com.garvenex.bean;

import android.graphics.Bitmap;

public class InviteImageBean {
    public String imgUrl;
    public Bitmap bitmap;
    public boolean isEdit;
    public String name;
    public String headUrl;
    public int imgId;
}
