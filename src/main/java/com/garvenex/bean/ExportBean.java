/*
 * Public-field record of one export; dataAmount reads 0 when unset.
 */
package com.garvenex.bean;

public class ExportBean{
    public String id;
    public String excelUrl;
    public String userId;
    public int dataAmount;
    public String createTime;
    public String excelName;
}
