/*
 * Serializable record of one recruitment referral: the referrer, the recruited worker, the
 * factory, group and job, the worker's employment status, the reward amounts, and the worker's
 * bank card. Most members are plain accessors. Four getters normalise missing values: getBonus,
 * getRealityMoneySum and getCardnumber return "" when TextUtils.isEmpty reports the field empty,
 * and getBankType substitutes -1 for null. getBankTypeName looks the stored bank code up through
 * BankTypeContants.getBank and returns the matching entry's name.
 */
package com.garvenex.bean;

import com.garvenex.config.BankTypeContants;
import com.garvenex.utils.TextUtils;

import java.io.Serializable;

public class RecommendExcelBean implements Serializable {
    private String jobRecommendId; // 岗位中的一次招工行为id
    private String recommendUserId; // 推荐人
    private String recommendUserName; // 推荐人姓名
    private String recommendUserPhone; // 推荐人手机号
    private String recommendUserIdentityCode; // 查看推荐人身份
    /**
     * A long, while entryTime and dimissionTime below are kept as strings.
     */
    private long recommendCreateTime; // 招工时间

    private String userId; // 被招工人员
    private String userName;
    private String userPhone;
    private String userIdentityCode;

    private String factoryId;
    private String factoryAbbreviationName;
    private String groupId; // 组织
    private String groupAbbreviationName;
    private String jobId;
    private String jobName;
    // -3: 厂方已请退， -2 ：工人自己申请离职， -1:离职审核通过，0 初始状态，1：申请离职，2：工人申请离职， 3：厂方已请退，4 工厂发工资，5，在职。
    private int status;
    /**
     * Kept as received text and returned without normalisation, unlike the money and card getters.
     */
    private String entryTime;
    private String dimissionTime;

    private String userGroupId; // 实际上还是那个组织id
    private String userGroupAbbreviationName;
    private String groupUserInfoId; // 班组成员表id
    private String groupManagerUserId; // 班组管理id
    private String groupManagerUserName; // 班组管理姓名
    private String groupManagerUserPhone; // 班组管理手机号码

    /**
     * Text amount. getBonus returns "" instead of an empty or null value, so callers can display
     * it directly.
     */
    private String bonus; // 当前招工赠送额
    /**
     * Codes 1 to 3 follow the comment above. An unset bean reads 0, which matches none of them.
     */
    private int bonusStatus; // 赠送额发放状态，1:未达到发送条件，2：达到发送条件，3：已收货;
    private String recommendCode; // 招工码 , 老数据此处为null
    private String realityMoneySum; // 累计赠送总额
    /**
     * Public and without accessors, so it is read and written directly.
     */
    public String recommendUserHeadImgUrl; // 招工人头像
    private String userBankInfoId; // 被招工人员, 银行id
    /**
     * Boxed so null means no bank is recorded. getBankType maps that null to -1.
     */
    private Integer bankType;
    private String cardnumber;

    public void setJobRecommendId(String jobRecommendId) {
        this.jobRecommendId = jobRecommendId;
    }

    public String getJobRecommendId() {
        return jobRecommendId;
    }

    public void setRecommendUserId(String recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public String getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserName(String recommendUserName) {
        this.recommendUserName = recommendUserName;
    }

    public String getRecommendUserName() {
        return recommendUserName;
    }

    public void setRecommendUserPhone(String recommendUserPhone) {
        this.recommendUserPhone = recommendUserPhone;
    }

    public String getRecommendUserPhone() {
        return recommendUserPhone;
    }

    public void setRecommendUserIdentityCode(String recommendUserIdentityCode) {
        this.recommendUserIdentityCode = recommendUserIdentityCode;
    }

    public String getRecommendUserIdentityCode() {
        return recommendUserIdentityCode;
    }

    public void setRecommendCreateTime(long recommendCreateTime) {
        this.recommendCreateTime = recommendCreateTime;
    }

    public long getRecommendCreateTime() {
        return recommendCreateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserIdentityCode(String userIdentityCode) {
        this.userIdentityCode = userIdentityCode;
    }

    public String getUserIdentityCode() {
        return userIdentityCode;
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

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setDimissionTime(String dimissionTime) {
        this.dimissionTime = dimissionTime;
    }

    public String getDimissionTime() {
        return dimissionTime;
    }

    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public void setUserGroupAbbreviationName(String userGroupAbbreviationName) {
        this.userGroupAbbreviationName = userGroupAbbreviationName;
    }

    public String getUserGroupAbbreviationName() {
        return userGroupAbbreviationName;
    }

    public void setGroupUserInfoId(String groupUserInfoId) {
        this.groupUserInfoId = groupUserInfoId;
    }

    public String getGroupUserInfoId() {
        return groupUserInfoId;
    }

    public void setGroupManagerUserId(String groupManagerUserId) {
        this.groupManagerUserId = groupManagerUserId;
    }

    public String getGroupManagerUserId() {
        return groupManagerUserId;
    }

    public void setGroupManagerUserName(String groupManagerUserName) {
        this.groupManagerUserName = groupManagerUserName;
    }

    public String getGroupManagerUserName() {
        return groupManagerUserName;
    }

    public void setGroupManagerUserPhone(String groupManagerUserPhone) {
        this.groupManagerUserPhone = groupManagerUserPhone;
    }

    public String getGroupManagerUserPhone() {
        return groupManagerUserPhone;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getBonus() {
        // Turns both empty and null (as judged by TextUtils.isEmpty) into "". Any other value
        // passes through unchanged.
        if (TextUtils.isEmpty(bonus)) {
            return "";
        }
        return bonus;
    }

    public void setBonusStatus(int bonusStatus) {
        this.bonusStatus = bonusStatus;
    }

    public int getBonusStatus() {
        return bonusStatus;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRealityMoneySum(String realityMoneySum) {
        this.realityMoneySum = realityMoneySum;
    }

    public String getRealityMoneySum() {
        // Same normalisation as getBonus: an empty total reads as "".
        if (TextUtils.isEmpty(realityMoneySum)) {
            return "";
        }
        return realityMoneySum;
    }

    public void setUserBankInfoId(String userBankInfoId) {
        this.userBankInfoId = userBankInfoId;
    }

    public String getUserBankInfoId() {
        return userBankInfoId;
    }

    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }

    public Integer getBankType() {
        // Substitutes -1 for null. A bean with no bank reads -1, and one set to 3 reads 3.
        return bankType != null ? bankType : -1;
    }

    /**
     * Returns "" when bankType is null or a code BankTypeContants.getBank has no entry for.
     */
    public String getBankTypeName() {
        // Passes the raw field, not getBankType's value, so a missing bank reaches the lookup as
        // null rather than -1.
        BankBean b = BankTypeContants.getBank(bankType);
        return b == null ? "" : b.name;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public String getCardnumber() {
        // An empty or missing card number reads as "", which lets callers skip null checks before
        // showing it.
        if (TextUtils.isEmpty(cardnumber)) {
            return "";
        }
        return cardnumber;
    }
}
