/*
 * Holds one salary summary row for a factory and group, with a head count and a money total. It is
 * filled through its setters and read through its getters with no conversion.
 */
package com.garvenex.bean;

public class LabourSalaryBean {

    /**
     * factoryId : 01466e094de14a6ab12d6d70e471afdf
     * groupId : 013466c2572f4c73a0bdf472d01f49bb
     * userSum : 1
     * realityMoneySum : 60.33
     */

    private String factoryId;
    private String groupId;
    private String abbreviationName;
    private String iconUrl;
    private int userSum;
    /**
     * The money total stays a String, so a value such as "60.33" keeps its decimal text exactly as
     * received. userSum is an int and reads 0 until it is set.
     */
    private String realityMoneySum;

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

    public void setRealityMoneySum(String realityMoneySum) {
        this.realityMoneySum = realityMoneySum;
    }

    public String getRealityMoneySum() {
        return realityMoneySum;
    }
}
