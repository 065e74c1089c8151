/*
 * Serializable row model for a list of brokers and their stores, built from plain getters and
 * setters. getSubjection picks which name a row shows: the store short name when present,
 * otherwise the store manager's name. isStore reports whether status equals
 * UserTypeContancts.SHOP.
 */
package com.garvenex.bean;

import com.garvenex.config.UserTypeContancts;
import com.garvenex.utils.TextUtils;

import java.io.Serializable;

/**
 * 经纪人列表相关bean
 */

public class ProxyerBean implements Serializable {
    private String headImgUrl;
    private String storeAbbreviationName;
    private String userId;
    private String name;

    private String storeUserInfoId;
    private int userSum; // 招聘人数
    private int storeUserSum; // 工人数
    /**
     * Held as text, unlike the two int counts above, so it is shown as received.
     */
    private String storeSum; // 经纪公司数量

    private String phone;
    private String storeManagerName;
    private String storeId;
    private int storeType;

    /**
     * Compared against UserTypeContancts.SHOP by isStore. It is separate from storeType.
     */
    private int status;

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreManagerName() {
        return storeManagerName;
    }

    public void setStoreManagerName(String storeManagerName) {
        this.storeManagerName = storeManagerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }



    public void setStoreSum(String storeSum) {
        this.storeSum = storeSum;
    }

    public String getStoreSum() {
        return storeSum;
    }

    public void setStoreUserSum(int storeUserSum) {
        this.storeUserSum = storeUserSum;
    }

    public int getStoreUserSum() {
        return storeUserSum;
    }

    public void setUserSum(int userSum) {
        this.userSum = userSum;
    }

    public int getUserSum() {
        return userSum;
    }

    public void setStoreUserInfoId(String storeUserInfoId) {
        this.storeUserInfoId = storeUserInfoId;
    }

    public String getStoreUserInfoId() {
        return storeUserInfoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStoreAbbreviationName(String storeAbbreviationName) {
        this.storeAbbreviationName = storeAbbreviationName;
    }

    public String getStoreAbbreviationName() {
        return storeAbbreviationName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Returns storeAbbreviationName when TextUtils.isEmpty says it is filled. Otherwise it returns
     * storeManagerName as is, which may itself be null.
     */
    public String getSubjection() {
        if (!TextUtils.isEmpty(storeAbbreviationName)) {
            return storeAbbreviationName;
        }
        return storeManagerName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Decides from status, not storeType, so the two can disagree without this changing.
     */
    public boolean isStore() {
        return status == UserTypeContancts.SHOP;
    }
}
