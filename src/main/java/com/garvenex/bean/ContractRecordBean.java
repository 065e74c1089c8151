/*
 * Holds the signing tallies for one contract batch: its id, title, number, icon URL and creation
 * time, plus counts of not-signed, succeeded, invalidated and failed signatures. Each count is
 * kept as a String, so callers must parse it before summing or comparing. It mirrors
 * ContractStaticsBean field for field, apart from the extra public jobId.
 */
package com.garvenex.bean;

public class ContractRecordBean {
    private String contractId;
    private String batchTitle;
    private String number;
    /**
     * Primitive long, so an unset creation time reads 0 rather than null.
     */
    private long createTime;
    private String iconUrl;
    /**
     * These five counts are independent strings, and nothing here checks that they add up to any
     * total.
     */
    private String  groupNotSignedSum;
    private String  userNotSignedSum;
    private String  succeedSum;
    private String  invalidationSum;
    private String  failSum;
    /**
     * Public and without accessors, unlike every other field here, so it is read and written
     * directly.
     */
    public String jobId;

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
