/*
 * Holds a store's ids, location, contact and head-count fields. It turns detailsImgUrl, a JSON
 * array of image URLs kept as text, into either its first URL or the full list. Both image readers
 * parse the same string again on each call and catch JSON errors, returning an empty result
 * instead of throwing. getFullAddress joins the province text and the street address for display.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShopBean implements Serializable {
    private String userId;

    private String provinces;
    private String address;

    private String name;
    private String phone;

    private String storeId;
    private String storeAbbreviationName;  // 店铺简称
    private String distanceLength;//距离

    private int storeType;
    private int storeSum;        // 门店数量
    private int storeUserSum;    // 员工人数
    private int userSum;//工人
    private int jobStationSum;//岗位

    private String storeUserId;
    /**
     * Expected as JSON array text, for example an array holding a.jpg and b.jpg. getDetailsImgUrl
     * returns it raw, while getShopUrl and getShopListUrl parse it.
     */
    private String detailsImgUrl;

    /**
     * Separate from the first image in detailsImgUrl. getIconUrl returns this field, while
     * getShopUrl builds its result in a local variable of the same name and never reads this
     * field.
     */
    private String iconUrl;

    public int getJobStationSum() {
        return jobStationSum;
    }

    public void setJobStationSum(int jobStationSum) {
        this.jobStationSum = jobStationSum;
    }

    public String getDetailsImgUrl() {
        return detailsImgUrl;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistanceLength() {
        return distanceLength;
    }

    public void setDistanceLength(String distanceLength) {
        this.distanceLength = distanceLength;
    }


    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    /**
     * Returns the first array element as a string, so an array holding a.jpg and b.jpg gives
     * "a.jpg". An empty detailsImgUrl returns "" early; text that is not a JSON array also returns
     * "", after the JSONException prints its stack trace.
     */
    public String getShopUrl() {

        String iconUrl = "";

        try {
            if (TextUtils.isEmpty(detailsImgUrl)) {
                return iconUrl;
            }
            JSONArray jsonArray = new JSONArray(detailsImgUrl);
            // optString(0) gives "" on an empty array "[]".
            iconUrl = jsonArray.optString(0);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return iconUrl;
    }

    /**
     * Builds a new list on each call, keeping array order. Only the JSONArray constructor can
     * throw here, so the result holds either every element or nothing, never part of the array.
     * opt(i).toString() also turns non-string elements into text, so a number 5 becomes "5".
     */
    public List<String> getShopListUrl() {
        List<String> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(detailsImgUrl)) {
                return list;
            }
            JSONArray jsonArray = new JSONArray(detailsImgUrl);
            for (int i = 0; i < jsonArray.length(); i++) {
                String url = jsonArray.opt(i).toString();
                list.add(url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 获取完整地址
     */
    public String getFullAddress() {
        // Strips every space from provinces and appends address with no separator, so "A B C" plus
        // "D" gives "ABCD". With empty provinces the bare address is returned, which may be null.
        // If address is null when provinces is set, it is appended as the text null.
        if (!TextUtils.isEmpty(provinces)) {
            return provinces.replace(" ","") + address;
        }
        return address;
    }

    public void setStoreSum(int storeSum) {
        this.storeSum = storeSum;
    }

    public int getStoreSum() {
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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
