/*
 * Holds one advert entry as plain mutable data. Each private field is reached only through its
 * matching getter and setter, and none of them validates or converts anything, so whatever a
 * caller or deserializer stores comes back unchanged.
 */
package com.garvenex.bean;

public class AdvertBean {

    private String sysResourceId;
    private String sysAdvertisingDataId;
    private int sort;
    private String title;
    private String imgUrl;
    /**
     * skipType and skipUrl are stored independently, and nothing here checks that the two agree.
     */
    private int skipType;
    private String skipUrl;
    /**
     * endTime is kept as a String rather than a parsed date, so the reader must compare or format
     * it.
     */
    private String endTime;

    public void setSysResourceId(String sysResourceId) {
        this.sysResourceId = sysResourceId;
    }

    public String getSysResourceId() {
        return sysResourceId;
    }

    public void setSysAdvertisingDataId(String sysAdvertisingDataId) {
        this.sysAdvertisingDataId = sysAdvertisingDataId;
    }

    public String getSysAdvertisingDataId() {
        return sysAdvertisingDataId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
