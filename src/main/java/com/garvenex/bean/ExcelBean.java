/*
 * Holds one row of person, job and group data as private fields with a getter and setter each.
 * Every value except age is a String, including the times, the interview type and the salary, so
 * no parsing or formatting happens here. getNation is the one getter that changes its value:
 * whatever TextUtils.isEmpty flags comes back as an empty string. Every other getter returns the
 * stored value, null included.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

public class ExcelBean {

    private String userName;
    private String phone;
    private String identityCode;
    private String sex;
    /**
     * Primitive int, so an age that was never set reads 0, which cannot be told apart from a
     * stated 0.
     */
    private int age;
    private String nation;
    private String nativePlace;
    /**
     * The factory is carried both as an id and as a short name. Nothing here ties the two
     * together, so whoever fills the row must keep them in step.
     */
    private String factoryId;
    private String factoryAbbreviationName;
    private String jobName;
    /**
     * The userGroup fields and the group fields below form two separate sets of id, manager name,
     * manager phone and short name. They are not linked, so filling one set leaves the other null.
     */
    private String userGroupId;
    private String userGroupManagerName;
    private String userGroupManagerPhone;
    private String userGroupAbbreviationName;
    private String groupId;
    private String groupManagerName;
    private String groupManagerPhone;
    private String groupAbbreviationName;
    private String jobType;
    /**
     * Hourly salary as text, so parse it before any arithmetic and expect null when it is unset.
     */
    private String groupHourSalary;
    /**
     * The application, expected entry, entry, leaving and elimination times are all free strings.
     * Their format is whatever the source supplied, and they cannot be compared as dates without
     * parsing.
     */
    private String jobApplyTime;
    private String estimateEntryTime;
    private String jobEntryTime;
    private String jobDimissionTime;
    private String jobEliminationTime;
    /**
     * Held as a String here, whereas CollectionBean stores interviewType as an int, so moving a
     * value between them needs a conversion.
     */
    private String interviewType;
    private String jobInterviewTime;
    /**
     * provinces and address are kept separately, and nothing here joins them into one location
     * string.
     */
    private String provinces;
    private String address;
    /**
     * Stored as text like interviewType, so any code checking the kind of elimination compares
     * strings.
     */
    private String jobEliminationType;

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getUserName() {
        return userName;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }
    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
    public String getIdentityCode() {
        return identityCode;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getSex() {
        return sex;
    }
    public void setAge(int age) {
        this.age = age;
    }
    public int getAge() {
        return age;
    }
    public void setNation(String nation) {
        this.nation = nation;
    }
    public String getNation() {
        // Returns "" in place of a null or empty value, so callers can concatenate or write the
        // nation without a null check. The stored field itself is left unchanged.
        return TextUtils.isEmpty(nation)?"":nation;
    }
    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }
    public String getNativePlace() {
        // Unlike getNation, this returns the raw field and can yield null.
        return nativePlace;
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
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
    public String getJobName() {
        return jobName;
    }
    public void setUserGroupId(String userGroupId) {
        this.userGroupId = userGroupId;
    }
    public String getUserGroupId() {
        return userGroupId;
    }
    public void setUserGroupManagerName(String userGroupManagerName) {
        this.userGroupManagerName = userGroupManagerName;
    }
    public String getUserGroupManagerName() {
        return userGroupManagerName;
    }
    public void setUserGroupManagerPhone(String userGroupManagerPhone) {
        this.userGroupManagerPhone = userGroupManagerPhone;
    }
    public String getUserGroupManagerPhone() {
        return userGroupManagerPhone;
    }
    public void setUserGroupAbbreviationName(String userGroupAbbreviationName) {
        this.userGroupAbbreviationName = userGroupAbbreviationName;
    }
    public String getUserGroupAbbreviationName() {
        return userGroupAbbreviationName;
    }
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    public String getGroupId() {
        return groupId;
    }
    public void setGroupManagerName(String groupManagerName) {
        this.groupManagerName = groupManagerName;
    }
    public String getGroupManagerName() {
        return groupManagerName;
    }
    public void setGroupManagerPhone(String groupManagerPhone) {
        this.groupManagerPhone = groupManagerPhone;
    }
    public String getGroupManagerPhone() {
        return groupManagerPhone;
    }
    public void setGroupAbbreviationName(String groupAbbreviationName) {
        this.groupAbbreviationName = groupAbbreviationName;
    }
    public String getGroupAbbreviationName() {
        return groupAbbreviationName;
    }
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }
    public String getJobType() {
        return jobType;
    }
    public void setGroupHourSalary(String groupHourSalary) {
        this.groupHourSalary = groupHourSalary;
    }
    public String getGroupHourSalary() {
        return groupHourSalary;
    }
    public void setJobApplyTime(String jobApplyTime) {
        this.jobApplyTime = jobApplyTime;
    }
    public String getJobApplyTime() {
        return jobApplyTime;
    }
    public void setEstimateEntryTime(String estimateEntryTime) {
        this.estimateEntryTime = estimateEntryTime;
    }
    public String getEstimateEntryTime() {
        return estimateEntryTime;
    }
    public void setJobEntryTime(String jobEntryTime) {
        this.jobEntryTime = jobEntryTime;
    }
    public String getJobEntryTime() {
        return jobEntryTime;
    }
    public void setJobDimissionTime(String jobDimissionTime) {
        this.jobDimissionTime = jobDimissionTime;
    }
    public String getJobDimissionTime() {
        return jobDimissionTime;
    }
    public void setJobEliminationTime(String jobEliminationTime) {
        this.jobEliminationTime = jobEliminationTime;
    }
    public String getJobEliminationTime() {
        return jobEliminationTime;
    }
    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }
    public String getInterviewType() {
        return interviewType;
    }
    public void setJobInterviewTime(String jobInterviewTime) {
        this.jobInterviewTime = jobInterviewTime;
    }
    public String getJobInterviewTime() {
        return jobInterviewTime;
    }
    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }
    public String getProvinces() {
        return provinces;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }
    public void setJobEliminationType(String jobEliminationType) {
        this.jobEliminationType = jobEliminationType;
    }
    public String getJobEliminationType() {
        return jobEliminationType;
    }
}
