/*
 * Describes one labour individual: identity and group fields, a set of per-category counts and a
 * bill-access flag. Every String field starts as "", so getters return an empty string rather than
 * null until a setter stores null. Every int count starts at 0. Getters and setters only read and
 * write the fields, with no checks or conversion.
 */
package com.garvenex.bean;

/**
 * 劳务个人实体
 */

public class LaowuGerenBean {

    /**
     * userId : 1de6241d309928cd1eb5d3904b75de7c
     * groupId : 1de8e7b782b1d83010159c440625f7fe
     * groupName : 详情一
     */

    private int personCount; //个人计数
    /**
     * The "" defaults let callers use String methods on these values without a null check, as long
     * as no setter has been passed null.
     */
    private String userId = "";
    private String name = "";
    private String avatarUrl = "";
    private String groupId = "";
    private String groupName = "";


    /**
     * signInDynamicCount : 2
     * signUpDynamicCount : 5
     * signInManagerCount : 6
     * positionManagerCount : 0
     * alentsCount : 2
     * incumbencyAlentsCount : 5
     * affiliatesShopkeeperCount : 2
     * affiliatesProxyerCount : 5
     */

    private int affiliatesProxyerCount;
    /**
     * These eight counts are plain ints that default to 0. A count that was never set reads the
     * same as a real zero.
     */
    private int affiliatesShopkeeperCount;
    private int incumbencyAlentsCount;
    private int alentsCount;
    private int positionManagerCount;
    private int signInManagerCount;
    private int signUpDynamicCount;
    private int signInDynamicCount;
    /**
     * The flag is stored as text, not as a number or boolean, so a check must compare strings.
     * "1".equals(getBillAccess()) does that and also works when the value is null.
     */
    private String billAccess = ""; //是否有账单扫码功能 1 有

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the argument as given. Passing null replaces the "" default, and the matching
     * getter then returns null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getAffiliatesProxyerCount() {
        return affiliatesProxyerCount;
    }

    public void setAffiliatesProxyerCount(int affiliatesProxyerCount) {
        this.affiliatesProxyerCount = affiliatesProxyerCount;
    }

    public int getAffiliatesShopkeeperCount() {
        return affiliatesShopkeeperCount;
    }

    public void setAffiliatesShopkeeperCount(int affiliatesShopkeeperCount) {
        this.affiliatesShopkeeperCount = affiliatesShopkeeperCount;
    }

    public int getIncumbencyAlentsCount() {
        return incumbencyAlentsCount;
    }

    public void setIncumbencyAlentsCount(int incumbencyAlentsCount) {
        this.incumbencyAlentsCount = incumbencyAlentsCount;
    }

    public int getAlentsCount() {
        return alentsCount;
    }

    public void setAlentsCount(int alentsCount) {
        this.alentsCount = alentsCount;
    }

    public int getPositionManagerCount() {
        return positionManagerCount;
    }

    public void setPositionManagerCount(int positionManagerCount) {
        this.positionManagerCount = positionManagerCount;
    }

    public int getSignInManagerCount() {
        return signInManagerCount;
    }

    public void setSignInManagerCount(int signInManagerCount) {
        this.signInManagerCount = signInManagerCount;
    }

    public int getSignUpDynamicCount() {
        return signUpDynamicCount;
    }

    public void setSignUpDynamicCount(int signUpDynamicCount) {
        this.signUpDynamicCount = signUpDynamicCount;
    }

    public int getSignInDynamicCount() {
        return signInDynamicCount;
    }

    public void setSignInDynamicCount(int signInDynamicCount) {
        this.signInDynamicCount = signInDynamicCount;
    }

    public String getBillAccess() {
        return billAccess;
    }

    public void setBillAccess(String billAccess) {
        this.billAccess = billAccess;
    }
}
