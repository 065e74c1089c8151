/*
 * Holds the full detail of one loan application. This covers the applicant, job, amount and
 * status, who handled it at station and group level and when, the remit time, a link to an
 * application screenshot, a reject reason, and the factory and group it belongs to. Most fields
 * use plain getter and setter pairs. entryTime, identityCode and alipaynickName are public fields
 * without accessors. No method validates or converts anything, so values come back exactly as
 * stored.
 */
package com.garvenex.bean;

//借款详情
public class BorrowDetailBean {

    private String advanceId;//	借款Id(status为已下发，未被领取时为空)
    private String userId;
    private String name;
    private String phone;
    public String entryTime;
    private String jobId;//	工作ID
    /**
     * advanceStatus uses the same status list as BorrowApplay.status but under a different name,
     * and nothing here enforces the 1 to 7 range.
     */
    private int advanceStatus;//	状态枚举 1=待岗站员处理；2=岗站员驳回；3=待团办处理；4=待驻厂负责人处理；5=待财务下发；6=待领取；7=被领取（历史数据）
    // 驳回、团办驳回为岗站员驳回；待团办处理之后的状态为团办通过；其他字段不传
    private double totalMoney;//	借款金额
    /**
     * Like entryTime and alipaynickName, this is public without accessors, so the three are read
     * and written directly.
     */
    public String identityCode;
    public String alipaynickName;//支付宝昵称
    /**
     * applyTime is a long, while stationDisposeTime, groupDisposeTime and remitTime are Strings.
     * Comparing these times means converting them to one form first.
     */
    private long applyTime;//借款时间
    private String stationDisposeTime;//岗站员处理时间
    /**
     * stationGroupUserId, stationedName and stationedPhone together describe the station-level
     * handler. Each is set separately, and nothing keeps the three consistent.
     */
    private String stationGroupUserId;//岗站员ID
    private String stationedName;//岗站员名称
    private String stationedPhone;//岗站员电话
    private String groupDisposeTime;//团办管理员处理时间
    private String groupUserId;//	团办管理员ID
    private String remitTime;//打款时间
    /**
     * applyUrl is an unchecked String; the bean does not verify that it is a well-formed or
     * reachable link.
     */
    private String applyUrl;// 借款申请截图
    private String rejectReason;//	驳回原因
    private String factoryId;//	驻厂ID
    private String factoryAbbreviationName;//	驻厂简称
    private String groupId;//	团办ID
    private String groupAbbreviationName;//	团办简称

    public void setAdvanceId(String advanceId) {
        this.advanceId = advanceId;
    }

    public String getAdvanceId() {
        return advanceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setAdvanceStatus(int advanceStatus) {
        this.advanceStatus = advanceStatus;
    }

    public int getAdvanceStatus() {
        return advanceStatus;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setStationDisposeTime(String stationDisposeTime) {
        this.stationDisposeTime = stationDisposeTime;
    }

    public String getStationDisposeTime() {
        return stationDisposeTime;
    }
    public void setStationGroupUserId(String stationGroupUserId) {
        this.stationGroupUserId = stationGroupUserId;
    }

    public String getStationGroupUserId() {
        return stationGroupUserId;
    }

    public void setStationedName(String stationedName) {
        this.stationedName = stationedName;
    }

    public String getStationedName() {
        return stationedName;
    }

    public void setStationedPhone(String stationedPhone) {
        this.stationedPhone = stationedPhone;
    }

    public String getStationedPhone() {
        return stationedPhone;
    }

    public void setGroupDisposeTime(String groupDisposeTime) {
        this.groupDisposeTime = groupDisposeTime;
    }

    public String getGroupDisposeTime() {
        return groupDisposeTime;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setRemitTime(String remitTime) {
        this.remitTime = remitTime;
    }

    public String getRemitTime() {
        return remitTime;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
        return rejectReason;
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
}
