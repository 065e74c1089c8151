/*
 * Plain holder for one talent's record, with every field stored as a string. It covers personal
 * details, one job application's dates and notes, the hiring customer, and the group and shop with
 * their managers. ExcelDataHandle reads it through the getters to build export rows: it reads
 * age's leading four characters as a birth year, and it passes the time strings through DateUtils
 * before writing them.
 */
package com.garvenex.excel;

public class ExcelEntity {
    private String talentId;

    /**
     * Exported as the second column of every row, after the row number.
     */
    private String userName;

    private String sex;

    /**
     * Read as a date string rather than a number: the export takes its first four characters as
     * the birth year, and an empty value exports as age 0.
     */
    private String age;
    private String nation;
    /**
     * Identity card and phone are copied into the sixth and seventh columns unchanged.
     */
    private String identityCard;
    private String userPhone;

    private String jobTalentId;

    private String jobId;

    /**
     * Exported in the tenth column, after customerName.
     */
    private String jobPosition;
    private String jobTalentStatus;
    /**
     * Sent through formatDateMin in most rows, but written as-is in labour sign-up rows.
     */
    private String jobTalentSignUpDate;
    /**
     * Shown to the minute in collection rows, followed by the meeting place.
     */
    private String jobTalentGatheringTime;
    private String jobTalentMeetingPlace;
    /**
     * Shown to the day in both entry and leave rows.
     */
    private String jobTalentJoinDate;
    /**
     * Leave date and reason appear only in leave rows, after the join date.
     */
    private String jobTalentLeaveDate;
    private String jobTalentLeaveReason;
    /**
     * Shown to the day in eliminate rows, followed by jobTalentRemark.
     */
    private String jobTalentEliminateTime;
    private String jobTalentRemark;
    private String customerId;
    /**
     * Fills the 用工企业 column in every row.
     */
    private String customerName;
    private String groupId;
    /**
     * Group fields fill the trailing columns of labour-recruiting rows; groupName is also added
     * before the status columns for supply data.
     */
    private String groupName;
    private String groupManagerName;
    private String groupManagerPhone;
    private String shopId;
    /**
     * Shop fields fill the trailing columns of supply rows.
     */
    private String shopName;
    private String shopManagerName;
    private String shopManagerPhone;
    /**
     * Kept as a string and written unchanged into the 黑名单 column.
     */
    private String isBlack;

    /**
     * Each accessor below only stores or returns its field, with no checks or conversion, so a
     * null set here reaches the export as null.
     */
    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public String getTalentId() {
        return talentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge() {
        return age;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return nation;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setJobTalentId(String jobTalentId) {
        this.jobTalentId = jobTalentId;
    }

    public String getJobTalentId() {
        return jobTalentId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobTalentStatus(String jobTalentStatus) {
        this.jobTalentStatus = jobTalentStatus;
    }

    public String getJobTalentStatus() {
        return jobTalentStatus;
    }

    public void setJobTalentSignUpDate(String jobTalentSignUpDate) {
        this.jobTalentSignUpDate = jobTalentSignUpDate;
    }

    public String getJobTalentSignUpDate() {
        return jobTalentSignUpDate;
    }

    public void setJobTalentGatheringTime(String jobTalentGatheringTime) {
        this.jobTalentGatheringTime = jobTalentGatheringTime;
    }

    public String getJobTalentGatheringTime() {
        return jobTalentGatheringTime;
    }

    public void setJobTalentMeetingPlace(String jobTalentMeetingPlace) {
        this.jobTalentMeetingPlace = jobTalentMeetingPlace;
    }

    public String getJobTalentMeetingPlace() {
        return jobTalentMeetingPlace;
    }

    public void setJobTalentJoinDate(String jobTalentJoinDate) {
        this.jobTalentJoinDate = jobTalentJoinDate;
    }

    public String getJobTalentJoinDate() {
        return jobTalentJoinDate;
    }

    public void setJobTalentLeaveDate(String jobTalentLeaveDate) {
        this.jobTalentLeaveDate = jobTalentLeaveDate;
    }

    public String getJobTalentLeaveDate() {
        return jobTalentLeaveDate;
    }

    public void setJobTalentLeaveReason(String jobTalentLeaveReason) {
        this.jobTalentLeaveReason = jobTalentLeaveReason;
    }

    public String getJobTalentLeaveReason() {
        return jobTalentLeaveReason;
    }

    public void setJobTalentEliminateTime(String jobTalentEliminateTime) {
        this.jobTalentEliminateTime = jobTalentEliminateTime;
    }

    public String getJobTalentEliminateTime() {
        return jobTalentEliminateTime;
    }

    public void setJobTalentRemark(String jobTalentRemark) {
        this.jobTalentRemark = jobTalentRemark;
    }

    public String getJobTalentRemark() {
        return jobTalentRemark;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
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

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopManagerName(String shopManagerName) {
        this.shopManagerName = shopManagerName;
    }

    public String getShopManagerName() {
        return shopManagerName;
    }

    public void setShopManagerPhone(String shopManagerPhone) {
        this.shopManagerPhone = shopManagerPhone;
    }

    public String getShopManagerPhone() {
        return shopManagerPhone;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsBlack() {
        return isBlack;
    }
}
