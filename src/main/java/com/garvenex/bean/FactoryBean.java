/*
 * Public-field factory record; the int fields status and scale read 0 when never assigned.
 */
package com.garvenex.bean;

public class FactoryBean {
    public String id;//厂主ID
    public String abbreviationName;//简介名
    public String address;
    public String iconUrl;//LOGO
    public String detailsImgUrl;//详情图片地址
    public String introduction;//简介
    public String provinces;
    public int status;//注册状态
    public int scale;
}
