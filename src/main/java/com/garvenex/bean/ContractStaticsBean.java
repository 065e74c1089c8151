/*
 * Holds the signing tallies of one contract batch in private fields, with a plain getter and
 * setter for each that neither checks nor converts values. It matches ContractRecordBean except
 * for jobId, so code converting between the two copies the same ten properties.
 */
package com.garvenex.bean;

public class ContractStaticsBean {
    private String contractId;//合同Id
    private String batchTitle;//批次名称
    /**
     * number is text, so any leading zeros or non-digit characters it carries are kept exactly as
     * given.
     */
    private String number;
    /**
     * Primitive long, so a creation time that was never set reads 0.
     */
    private long createTime;
    private String iconUrl;
    /**
     * Each tally is text, so parse it before arithmetic and expect null when its setter was never
     * called.
     */
    private String groupNotSignedSum;//工头未签名数量
    private String userNotSignedSum;//员工未签名数量
    private String succeedSum;//签名成功数量
    private String invalidationSum;//签名撤销数量
    private String failSum;//签名失败数量

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
    public String getContractId() {
        return contractId;
    }
    public void setBatchTitle(String batchTitle) {
        this.batchTitle = batchTitle;
    }
    public String getBatchTitle() {
        return batchTitle;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getNumber() {
        return number;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public void setGroupNotSignedSum(String groupNotSignedSum) {
        this.groupNotSignedSum = groupNotSignedSum;
    }
    public String getGroupNotSignedSum() {
        return groupNotSignedSum;
    }
    public void setUserNotSignedSum(String userNotSignedSum) {
        this.userNotSignedSum = userNotSignedSum;
    }
    public String getUserNotSignedSum() {
        return userNotSignedSum;
    }
    public void setSucceedSum(String succeedSum) {
        this.succeedSum = succeedSum;
    }
    public String getSucceedSum() {
        return succeedSum;
    }
    public void setInvalidationSum(String invalidationSum) {
        this.invalidationSum = invalidationSum;
    }
    public String getInvalidationSum() {
        return invalidationSum;
    }
    public void setFailSum(String failSum) {
        this.failSum = failSum;
    }
    public String getFailSum() {
        return failSum;
    }
}
