/*
 * Serializable summary of one factory or group for salary views: its ids, display name, icon,
 * worker count and total paid. isSelect is a public flag for the row's selected state.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class SalaryBean implements Serializable {
    private String factoryId;
    private String groupId;
    private int userSum;
    private double realityMoneySum;
    /**
     * A single field carries either the factory name or the group name.
     */
    private String abbreviationName;//厂区|班组名
    private String iconUrl;
    /**
     * Public and without accessors. Being part of a Serializable object, it travels along when the
     * bean is serialized.
     */
    public boolean isSelect;//是否为选中状态

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setUserSum(int userSum) {
        this.userSum = userSum;
    }

    public int getUserSum() {
        return userSum;
    }

    /**
     * Accepts an int and widens it into the double field, so 1200 reads back from the getter as
     * 1200.0.
     */
    public void setRealityMoneySum(int realityMoneySum) {
        this.realityMoneySum = realityMoneySum;
    }

    public double getRealityMoneySum() {
        return realityMoneySum;
    }
}
