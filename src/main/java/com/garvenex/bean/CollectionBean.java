/*
 * Carries one interview-related record as plain private fields with a getter and setter for each,
 * and no accessor validates or converts anything. Every value is a String except interviewType.
 * interviewType is a primitive int, so it reads 0 until set, while unset String fields read null.
 */
package com.garvenex.bean;

public class CollectionBean {
    private String  jobInterviewId;
    /**
     * Primitive int, so an unset type cannot be told apart from an explicit 0. ExcelBean stores
     * its interviewType as a String, so copying a value between the two needs a conversion.
     */
    private int  interviewType;
    private String  interviewTime;
    private String  jobInterviewProvinces;
    private String  jobInterviewAddress;
    private String  jobId;
    private String  groupId;
    private String  factoryId;
    private String  jobName;
    /**
     * userSum and storeSum hold counts as text, so callers must parse them before any arithmetic
     * and handle null or non-numeric values themselves.
     */
    private String  userSum;
    private String  storeSum;

    public void setJobInterviewId(String jobInterviewId) {
        this.jobInterviewId = jobInterviewId;
    }
    public String getJobInterviewId() {
        return jobInterviewId;
    }
    public void setInterviewType(int interviewType) {
        this.interviewType = interviewType;
    }
    public int getInterviewType() {
        return interviewType;
    }
    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }
    public String getInterviewTime() {
        return interviewTime;
    }
    public void setJobInterviewProvinces(String jobInterviewProvinces) {
        this.jobInterviewProvinces = jobInterviewProvinces;
    }
    public String getJobInterviewProvinces() {
        return jobInterviewProvinces;
    }
    public void setJobInterviewAddress(String jobInterviewAddress) {
        this.jobInterviewAddress = jobInterviewAddress;
    }
    public String getJobInterviewAddress() {
        return jobInterviewAddress;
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
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
    public String getJobName() {
        return jobName;
    }
    public void setUserSum(String userSum) {
        this.userSum = userSum;
    }
    public String getUserSum() {
        return userSum;
    }
    public void setStoreSum(String storeSum) {
        this.storeSum = storeSum;
    }
    public String getStoreSum() {
        return storeSum;
    }
}
