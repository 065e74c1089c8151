/*
 * Serializable holder for a user's account, profile, group and store data, filled and read through
 * plain setters and getters. A few members turn stored values into something ready to use: the
 * nullable Integer codes become booleans that are false when absent, and getFullAddress joins the
 * province and address text. Primitive int fields default to 0 when never set, while the Integer
 * fields stay null until a setter runs. Nothing here checks or normalises input; each setter
 * stores exactly what it is given.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.io.Serializable;

/**
 * Implements Serializable, so every field, including the package-private isRecommend, is part of
 * the serialized form.
 */
public class UserBean implements Serializable {
    private String userAccountId;
    private String userId;
    /**
     * Primitive, so an object that was never given a status reads 0 rather than null.
     */
    private int status;
    private String nickName;
    private String name;
    private String phone;
    private String identityCode;
    private String sex;
    private String nation;
    private String nativePlace;
    private String education;
    private String headImgUrl;
    private String groupUserId;
    private String groupId;
    private String groupAbbreviationName;
    private String groupFullName;
    private String groupType;
    private String storeUserId;
    private String storeId;
    private String storeAbbreviationName;
    private String partnerGrade;
    private String gradeDistrict;
    private String iconUrl;
    private String isHiring;
    private String address;
    private String provinces;
    private String storeManagerName;
    private String shareImgUrl;
    /**
     * The nullable Integer codes here can be null when no value was stored; the boolean readers
     * below all treat null as false.
     */
    private Integer isResidentFactory;
    private Integer leagueType;
    private int storeType;
    private Integer isAuthentication;

    /**
     * Defaults to 0 when unset, like storeType and status.
     */
    private int natureType;
    /**
     * Has no access modifier, so classes in the same package can read or write it directly,
     * bypassing the setter.
     */
    Integer isRecommend;

    public int getNatureType() {
        return natureType;
    }

    public void setNatureType(int natureType) {
        this.natureType = natureType;
    }

    /**
     * True only when the stored code is exactly 1; null, 0 or any other value give false. Returns
     * boolean even though the setter takes an Integer.
     */
    public boolean getIsRecommend() {
        return isRecommend != null && isRecommend == 1;
    }

    /**
     * Accepts null, which getIsRecommend then reads as false.
     */
    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Reads isAuthentication the same way as getIsRecommend: only the value 1 counts, and null
     * gives false.
     */
    public boolean isAuth() {
        return isAuthentication != null && isAuthentication == 1;
    }

    /**
     * Returns the raw stored code, null when absent. isResidentFactory() reads the same field as a
     * boolean.
     */
    public Integer getIsResidentFactory() {
        return isResidentFactory;
    }

    /**
     * Unlike getIsRecommend and isAuth, the true case here is the code 0; 1, any other value, or
     * null all give false.
     */
    public boolean isResidentFactory() {
        if (isResidentFactory == null) {
            return false;
        }
        return isResidentFactory == 0;
    }

    /**
     * Takes a primitive int, so once a value is set this setter cannot return the field to null.
     */
    public void setIsResidentFactory(int isResidentFactory) {
        this.isResidentFactory = isResidentFactory;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public Integer getLeagueType() {
        return leagueType;
    }

    /**
     * True only when leagueType is 0; null or any other value gives false.
     */
    public boolean isCityPather() {
        return leagueType != null && leagueType == 0;
    }

    /**
     * Takes an int, so leagueType cannot be cleared back to null through this method.
     */
    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getGroupFullName() {
        return groupFullName;
    }

    public void setGroupFullName(String groupFullName) {
        this.groupFullName = groupFullName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Kept as raw text; no getter in this class turns it into a boolean.
     */
    public String getIsHiring() {
        return isHiring;
    }

    public void setIsHiring(String isHiring) {
        this.isHiring = isHiring;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getUserAccountId() {
        return this.userAccountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getIdentityCode() {
        return this.identityCode;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return this.sex;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return this.nation;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlace() {
        return this.nativePlace;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation() {
        return this.education;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public String getGroupUserId() {
        return this.groupUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupAbbreviationName(String groupAbbreviationName) {
        this.groupAbbreviationName = groupAbbreviationName;
    }

    public String getGroupAbbreviationName() {
        return this.groupAbbreviationName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupType() {
        return this.groupType;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    public String getStoreUserId() {
        return this.storeUserId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreAbbreviationName(String storeAbbreviationName) {
        this.storeAbbreviationName = storeAbbreviationName;
    }

    public String getStoreAbbreviationName() {
        return this.storeAbbreviationName;
    }

    public void setPartnerGrade(String partnerGrade) {
        this.partnerGrade = partnerGrade;
    }

    public String getPartnerGrade() {
        return this.partnerGrade;
    }

    public void setGradeDistrict(String gradeDistrict) {
        this.gradeDistrict = gradeDistrict;
    }

    public String getGradeDistrict() {
        return this.gradeDistrict;
    }

    public String getStoreManagerName() {
        return storeManagerName;
    }

    public void setStoreManagerName(String storeManagerName) {
        this.storeManagerName = storeManagerName;
    }

    /**
     * When TextUtils.isEmpty reports provinces as empty, the result is an empty string even if
     * address is set. Otherwise every space is removed from provinces and address is appended
     * unchanged. For example, "P1 P2" with "X St" gives "P1P2X St".
     */
    public String getFullAddress() {
        if (!TextUtils.isEmpty(provinces)) {
            return provinces.replace(" ", "") + address;
        }
        return "";
    }
}
