/*
 * Describes one completed salary payment to a person. It holds the payment and salary record ids,
 * the finish time, the amount, the group and factory names, and the payee's name, photo and ID
 * number. Fields go through plain accessors, except advanceId, which is public.
 * getFormatIdentityCode gives a shortened ID number for display.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be passed whole wherever a Serializable is needed.
 * Every field is a String, which is itself serializable.
 */
public class PayedInfoBean implements Serializable{

    /**
     * groupPayDetailsInfoId : 7df1add22841ade5f03d62f830aa3fe2
     * gmtFinish : 2020-04-15 15:36:49
     * transAmount : 0.01
     * salaryUserInfoId : d463dc4375ea511ef895a27b936231aa
     * groupId : b0eae6a8e6de4c5daf8afdebc62d8876
     * groupAbbreviationName : 安装工
     * factoryId : bc89demo759613a4af3dc776db
     * factoryAbbreviationName : 安装工
     */

    private String groupPayDetailsInfoId;
    /**
     * gmtFinish is a date-time string as received, and transAmount is kept as text such as "0.01",
     * so no parsing or rounding happens in this class.
     */
    private String gmtFinish;
    private String transAmount;
    private String headImgUrl;
    private String salaryUserInfoId;
    private String groupId;
    private String groupAbbreviationName;
    private String factoryId;
    private String factoryAbbreviationName;

    /**
     * getFormatIdentityCode derives its short form from this field on each call, so setting a new
     * number changes both values.
     */
    private String identityCode;//身份证号码
    private String name;
    private String userId;
    /**
     * advanceId has no accessors and is read and written directly, unlike the other fields.
     */
    public String  advanceId;//是否是垫资单 != null 垫资单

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

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setGroupPayDetailsInfoId(String groupPayDetailsInfoId) {
        this.groupPayDetailsInfoId = groupPayDetailsInfoId;
    }

    public String getGroupPayDetailsInfoId() {
        return groupPayDetailsInfoId;
    }

    public void setGmtFinish(String gmtFinish) {
        this.gmtFinish = gmtFinish;
    }

    public String getGmtFinish() {
        return gmtFinish;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setSalaryUserInfoId(String salaryUserInfoId) {
        this.salaryUserInfoId = salaryUserInfoId;
    }

    public String getSalaryUserInfoId() {
        return salaryUserInfoId;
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

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    /**
     * Returns only the last four characters of the ID number. For example, an 18-character number
     * yields its final 4. A string shorter than 4 is returned whole, and null or empty is
     * returned unchanged.
     */
    public String getFormatIdentityCode() {
        if (!TextUtils.isEmpty(identityCode)) {
            // Math.max keeps the start index at 0 or above, so a short string does not throw. For
            // "ABCDEFG" (length 7) the start is 3 and the result is "DEFG".
            return identityCode.substring(Math.max(0, identityCode.length() - 4));
        }
        return identityCode;
    }
}
