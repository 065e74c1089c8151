/*
 * Describes one row of a multi-type list; getItemType reports itemType so the adapter can choose a
 * layout.
 */
package com.garvenex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FullLabelBean implements MultiItemEntity {
    public static int HEADER_PHOTO_TYPE = 1;
    public static int LABEL_TYPE = 2;
    public static int BUTTON_SWITCH = 3;

    /**
     * Defaults to LABEL_TYPE, so a row is a label row unless itemType is changed.
     */
    public int itemType = LABEL_TYPE;

    public String leftLable;
    public String leftLableAdd;
    public String rightLable;
    public String rightHint;
    public int rightLableColor;
    public int inputType = 1;
    public boolean isClick;

    public boolean hasSpaceView;

    public boolean isEdit;//是否可以填写

    /**
     *
     * 行数
     */
    public int lines;
    public int inputLength;

    @Override
    public int getItemType() {
        return itemType;
    }
}
