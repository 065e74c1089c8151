/*
 * Holds one organization's summary for display: its id, short name, icon link, type code, store
 * and user totals, and a space-separated region text. Values go in through the setters and come
 * out unchanged through the getters. getCity is the only method that derives anything, and it
 * reads provinces afresh on each call, so it always reflects the latest setProvinces.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

public class GoodLabor {
    /**
     * groupId : 6
     * type : 1 2：结算机构 1 劳务机构
     * storeSum : 12
     * userSum : 22
     * storeUserSum : 11
     * provinces : 四川 (省-市-区)
     */

    private String groupId;
    private String groupAbbreviationName;
    private String iconUrl;
    private int type;
    private int storeSum;
    private int userSum;
    private int storeUserSum;
    private String provinces;

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    /**
     * Splits provinces on single spaces and answers only when there are at least three parts; with
     * fewer, or with empty or null text, it returns "". If the first part contains 省 or 区 the
     * second part is taken, otherwise the first: "广东省 深圳市 南山区" gives "深圳市", while "四川 成都 武侯" gives
     * "四川".
     */
    public String getCity() {
        if(!TextUtils.isEmpty(provinces)){
            String[] arr = provinces.split(" ");
            if(arr.length > 2){
                if(arr[0].contains("省") || arr[0].contains("区")){
                    return  arr[1];
                }else {
                    return  arr[0];
                }
            }
        }
        return "";
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupAbbreviationName(String groupAbbreviationName) {
        this.groupAbbreviationName = groupAbbreviationName;
    }

    public String getGroupAbbreviationName() {
        return groupAbbreviationName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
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
}
