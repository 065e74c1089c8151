/*
 * Holds one leave or departure request record. It has the person, their group and factory names,
 * request and processing times, a remark and a rejection reason. It also carries ids for the
 * dimission and the job application, and a status. Fields are set and read through plain accessors
 * with no conversion.
 */
package com.garvenex.bean;

public class LeaveInfoBean {

    /**
     * userId : 032a86da2d224e38bcba94d8a2c8e2d9
     * groupAbbreviationName : 金沙单位22222
     * factoryAbbreviationName : 金沙工厂4
     * createTime : 1601892471000
     * disposeTime : null
     * remark : id1
     * rejectReason : null
     */

    private String userId;
    private String name;
    private String phone;
    private String groupAbbreviationName;
    private String factoryAbbreviationName;
    /**
     * createTime is a long numeric timestamp, while disposeTime is a String. The sample shows
     * disposeTime as null, so readers must handle null there.
     */
    private long createTime;
    private String disposeTime;
    private String applyUrl;
    private String remark;
    /**
     * rejectReason is also null in the sample, so callers get null until a reason is stored.
     */
    private String rejectReason;
    /**
     * jobDimissionId : 8c24848719d6bd5f1bedf1f66add7850
     * dimissionTime : 1602345600000
     */

    private String jobDimissionId;
    /**
     * Like createTime, dimissionTime is a long and reads 0 when never set, so 0 cannot be told
     * apart from a missing value.
     */
    private long dimissionTime;
    /**
     * jobApplyId : 57163388c8d5e48fd0fb33f2857bb832
     */

    private String jobApplyId;
    /**
     * status : 1
     */

    private Integer status;

    public void setJobDimissionId(String jobDimissionId) {
        this.jobDimissionId = jobDimissionId;
    }

    public String getJobDimissionId() {
        return jobDimissionId;
    }

    public void setJobApplyId(String jobApplyId) {
        this.jobApplyId = jobApplyId;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDimissionTime(long dimissionTime) {
        this.dimissionTime = dimissionTime;
    }

    public long getDimissionTime() {
        return dimissionTime;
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

    public void setGroupAbbreviationName(String groupAbbreviationName) {
        this.groupAbbreviationName = groupAbbreviationName;
    }

    public String getGroupAbbreviationName() {
        return groupAbbreviationName;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setDisposeTime(String disposeTime) {
        this.disposeTime = disposeTime;
    }

    public String getDisposeTime() {
        return disposeTime;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
