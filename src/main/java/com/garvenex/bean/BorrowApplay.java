/*
 * Describes one loan application as it moves through review. It holds ids for the user, job,
 * factory and group, the amount, a numeric status, several handling times and a reject reason.
 * Values go in and out through plain getters and setters without checks. The public isSelect flag
 * keeps selection state beside the data, and bindPay reports whether a payment account id is
 * present.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

/**
 * 借款申请
 */

public class BorrowApplay {
    private String advanceId;//借款Id(status为已下发，未被领取时为空)
    private String stationDisposeTime;
    //岗站员处理时间
    private String identityCode;
    private String jobId;
    /**
     * totalMoney is an int here, while BorrowDetailBean stores its totalMoney as a double, so
     * fractional amounts cannot be held in this bean.
     */
    private int totalMoney;//	借款金额
    /**
     * status is stored exactly as given. Nothing here checks that it lies in the listed range 1 to
     * 7 or that transitions follow the listed order.
     */
    private int status;//	状态枚举 1=待岗站员处理；2=岗站员驳回；3=待团办处理；4=待驻厂负责人处理；5=待财务下发；6=待领取；7=被领取（历史数据）
// 驳回、团办驳回为岗站员驳回；待团办处理之后的状态为团办通过；其他字段不传
    private String entryTime;
    private String applyTime;//	借款申请时间
    private String rejectReason;//	驳回原因
    private String groupId;//	团办ID
    private String factoryId;//驻厂ID
    private String factoryAbbreviationName;

    /**
     * isSelect defaults to false and has no accessors, so list code sets and reads it directly; it
     * is not part of the application data itself.
     */
    public boolean isSelect;


    private String phone;
    private String userId;

    private String userName;

    private String remitTime;//打款时间

    private String groupDisposTime;//团办操作时间

    /**
     * userAccountId is public with no accessors. bindPay reads it, so this value alone decides
     * whether the application counts as having a payment account bound.
     */
    public String userAccountId;

    public String getAdvanceId() {
        return advanceId;
    }

    public void setAdvanceId(String advanceId) {
        this.advanceId = advanceId;
    }

    public String getRemitTime() {
        return remitTime;
    }

    public void setRemitTime(String remitTime) {
        this.remitTime = remitTime;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setStationDisposeTime(String stationDisposeTime) {
        this.stationDisposeTime = stationDisposeTime;
    }

    public String getStationDisposeTime() {
        return stationDisposeTime;
    }

    public void setGroupDisposTime(String groupDisposTime) {
        this.groupDisposTime = groupDisposTime;
    }

    public String getGroupDisposTime() {
        return groupDisposTime;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
        return rejectReason;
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

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the negation of TextUtils.isEmpty on userAccountId, so whatever that helper treats
     * as empty counts as no bound account.
     */
    public boolean bindPay() {
        return !TextUtils.isEmpty(userAccountId);
    }
}
