/*
 * Store profile with name, owner, creation time, staff and praise counts, manager contact,
 * location and image fields, all private behind getter and setter pairs. getFullAddress is the
 * only computed value, and it follows the same joining rule as ShopBean's method of that name.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.io.Serializable;

/**
 * 门店信息
 */

public class ShopInfoBean implements Serializable {

    private String name;
    private String userId;
    /**
     * Text returned exactly as set; no date parsing or formatting happens here.
     */
    private String createTime; // 创建时间
    /**
     * userSum, praiseSum and dispatchSum are Strings, not ints as in ShopBean, so callers must
     * parse them before doing arithmetic and must handle null or non-numeric text.
     */
    private String userSum;    // 员工条数
    private String praiseSum;    // 表扬次数
    private String dispatchSum;
    private String headImgUrl;  // 店铺图片
    private String managerName; //店铺管理员
    private String managerPhone; // 店铺管理员电话

    /**
     * An int code with no named constants in this class, so its meaning is set wherever the value
     * is assigned.
     */
    private int storeType;
    private String provinces;   // 省市区
    private String address;     // 详细地址
    /**
     * Stored and returned raw; unlike ShopBean, this class does not parse the text into URLs.
     */
    private String detailsImgUrl;           // 详情（门头照）
    private String storeAbbreviationName;    // 简称
    private String phone;                    // 电话

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserSum() {
        return userSum;
    }

    public void setUserSum(String userSum) {
        this.userSum = userSum;
    }

    public String getPraiseSum() {
        return praiseSum;
    }

    public void setPraiseSum(String praiseSum) {
        this.praiseSum = praiseSum;
    }

    public String getDispatchSum() {
        return dispatchSum;
    }

    public void setDispatchSum(String dispatchSum) {
        this.dispatchSum = dispatchSum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setDetailsImgUrl(String detailsImgUrl) {
        this.detailsImgUrl = detailsImgUrl;
    }

    public String getDetailsImgUrl() {
        return detailsImgUrl;
    }

    public void setStoreAbbreviationName(String storeAbbreviationName) {
        this.storeAbbreviationName = storeAbbreviationName;
    }

    public String getStoreAbbreviationName() {
        return storeAbbreviationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullAddress() {
        // Removes all spaces from provinces and concatenates address directly, so "A B" and "C"
        // give "ABC". When TextUtils.isEmpty finds provinces empty, address is returned alone,
        // possibly null.
        if (!TextUtils.isEmpty(provinces)) {
            return provinces.replace(" ","") + address;
        }
        return address;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }
}
