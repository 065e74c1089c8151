/*
 * Holds one blacklist record about a person: identity, status, count, profile details, and where
 * and when the incident happened. Every field is a String or an int, so Java serialization can
 * handle it whole. The private fields have getter and setter pairs that store values as given.
 * Three public fields at the end sit beside blackHappenDate, blackHappenCompany and blackRemark as
 * separate storage.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class BlackBean implements Serializable{

    private String blackName;
    private String blackIdentityCard;
    private String blackSex;
    private String blackStatus;
    /**
     * blackCount is a String, so counting or comparing it needs parsing first. Null or empty text
     * is not rejected.
     */
    private String blackCount;
    private String talentAvatarUrl;
    /**
     * talentAge is the only int field; when unset it reads as 0, not null.
     */
    private int talentAge;
    private String talentNation;
    private String blackHappenCompany;
    private String blackHappenDate;
    private String blackRemark;

    public void setBlackName(String blackName) {
        this.blackName = blackName;
    }

    public String getBlackName() {
        return blackName;
    }

    public void setBlackIdentityCard(String blackIdentityCard) {
        this.blackIdentityCard = blackIdentityCard;
    }

    public String getBlackIdentityCard() {
        return blackIdentityCard;
    }

    public void setBlackSex(String blackSex) {
        this.blackSex = blackSex;
    }

    public String getBlackSex() {
        return blackSex;
    }

    public void setBlackStatus(String blackStatus) {
        this.blackStatus = blackStatus;
    }

    public String getBlackStatus() {
        return blackStatus;
    }

    public void setBlackCount(String blackCount) {
        this.blackCount = blackCount;
    }

    public String getBlackCount() {
        return blackCount;
    }

    public void setTalentAvatarUrl(String talentAvatarUrl) {
        this.talentAvatarUrl = talentAvatarUrl;
    }

    public String getTalentAvatarUrl() {
        return talentAvatarUrl;
    }

    public void setTalentAge(int talentAge) {
        this.talentAge = talentAge;
    }

    public int getTalentAge() {
        return talentAge;
    }

    public void setTalentNation(String talentNation) {
        this.talentNation = talentNation;
    }

    public String getTalentNation() {
        return talentNation;
    }

    public void setBlackHappenCompany(String blackHappenCompany) {
        this.blackHappenCompany = blackHappenCompany;
    }

    public String getBlackHappenCompany() {
        return blackHappenCompany;
    }

    public void setBlackHappenDate(String blackHappenDate) {
        this.blackHappenDate = blackHappenDate;
    }

    public String getBlackHappenDate() {
        return blackHappenDate;
    }

    public void setBlackRemark(String blackRemark) {
        this.blackRemark = blackRemark;
    }

    public String getBlackRemark() {
        return blackRemark;
    }
    /**
     * These public fields are independent of the private blackHappenDate, blackHappenCompany and
     * blackRemark. A value written through a setter is not visible here, and a value written here
     * is not visible through a getter.
     */
    public String happenDate;//违规时间
    public  String happenCompany;//违规公司
    public  String remark;//描述
}
