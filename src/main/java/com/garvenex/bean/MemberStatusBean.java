/*
 * Describes a member's current job placement and pay terms, and formats the pay as display text in
 * getMemberPrice. The salary type decides which amounts are used: type 1 reads the min and max
 * monthly values, and any other type reads the hourly value. Amounts and times are kept as
 * Strings, as received.
 */
package com.garvenex.bean;

public class MemberStatusBean {

    /**
     * jobId : 3ac4f4a34bde8c4a558e42c1e1de844b
     * jobName : 检试岗二
     * groupId : 0b1a9321caaa06aecfeeac48c31833b1
     * factoryAbbreviationName : 未参入任何单位
     * userSalaryType : 2
     * userMaxSalary : null
     * userMinSalary : null
     * userHourSalary : .1
     * entryTime : null
     * dimissionTime : null
     * status : 1
     */

    //  接口返回失败不传此字典，不能用0值
    private String jobId;  //岗位id（”岗位“一栏是已经参入的岗位信息)
    private String jobName;//岗位名
    private String groupId;//单位id
    private String factoryAbbreviationName;//当前单位/待调整单位(未参入任何单位)


    /**
     * Defaulting to 0 means an unset salary type falls into the hourly branch of getMemberPrice.
     */
    private int userSalaryType=0;//薪资类型
    private String userMaxSalary;
    private String userMinSalary;
    private String userHourSalary;
    private String entryTime;
    private String dimissionTime;
    /**
     * status defaults to 0, not the value 1 named in its comment, so an unset status never reads
     * as that state.
     */
    private int status=0;           //状态1带调整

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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setUserSalaryType(int userSalaryType) {
        this.userSalaryType = userSalaryType;
    }

    public int getUserSalaryType() {
        return userSalaryType;
    }

    public void setUserMaxSalary(String userMaxSalary) {
        this.userMaxSalary = userMaxSalary;
    }

    public String getUserMaxSalary() {
        return userMaxSalary;
    }

    public void setUserMinSalary(String userMinSalary) {
        this.userMinSalary = userMinSalary;
    }

    public String getUserMinSalary() {
        return userMinSalary;
    }

    public void setUserHourSalary(String userHourSalary) {
        this.userHourSalary = userHourSalary;
    }

    public String getUserHourSalary() {
        return userHourSalary;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Builds the pay label. For type 1, min "3000" and max "5000" give "3000-5000元/月". For type 2
     * with hourly ".1" it gives ".1元/小时". The Strings are joined as they are, so a null amount
     * appears as the text "null".
     */
    public String getMemberPrice() {
        if (getUserSalaryType() == 1) {
            return getUserMinSalary() + "-" + getUserMaxSalary() + "元/月";
        } else {
            return getUserHourSalary() + "元/小时";
        }
    }
}
