package com.garvenex.bean;

import java.io.Serializable;

/**
 * The type codes are those listed beside the field; imgId is an int and presumably a resource id.
 */
public class CardTypeBean implements Serializable {

    public int type;//1, "身  份  证",2, "学生证", 3, "驾驶证"
    public int imgId;
    public String name;
    public String id;



}
