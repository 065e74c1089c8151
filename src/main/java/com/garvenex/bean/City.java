package com.garvenex.bean;

/**
 * Holds only a region name, with no id or code.
 */
public class City {
    public String provincesName;//区域名 北京市、中国浙江 等
}
