/*
 * Holds one job record for a user and derives display text from it: a salary string, a leave date
 * shortened when it falls in the current year, and a whole-day count of time employed. The times
 * are kept as strings, which getCountEmploymentTime parses as longs, and the salary figures are
 * only joined with unit text, never computed.
 */
package com.garvenex.bean;

import com.garvenex.utils.DateUtils;

public class WorkRecordBean {
    private String jobId;
    private String jobName;
    private String groupId;
    private String factoryAbbreviationName;
    private int userSalaryType;
    private String userMaxSalary;
    private String userMinSalary;
    private String userHourSalary;
    private String entryTime;
    private String dimissionTime;
    private int status;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return this.jobName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return this.factoryAbbreviationName;
    }

    public void setUserSalaryType(int userSalaryType) {
        this.userSalaryType = userSalaryType;
    }

    public int getUserSalaryType() {
        return this.userSalaryType;
    }

    public void setUserMaxSalary(String userMaxSalary) {
        this.userMaxSalary = userMaxSalary;
    }

    public String getUserMaxSalary() {
        return this.userMaxSalary;
    }

    public void setUserMinSalary(String userMinSalary) {
        this.userMinSalary = userMinSalary;
    }

    public String getUserMinSalary() {
        return this.userMinSalary;
    }

    public void setUserHourSalary(String userHourSalary) {
        this.userHourSalary = userHourSalary;
    }

    public String getUserHourSalary() {
        return this.userHourSalary;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryTime() {
        return this.entryTime;
    }

    public void setDimissionTime(String dimissionTime) {
        this.dimissionTime = dimissionTime;
    }

    public String getDimissionTime() {
        return this.dimissionTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }


    /**
     * Salary type 1 gives a monthly range, so min "4000" and max "6000" become "4000-6000元/月". Any
     * other type uses the hourly figure, so "25" becomes "25元/小时".
     */
    public String getMemberPrice() {
        if (getUserSalaryType() == 1) {
            return getUserMinSalary() + "-" + getUserMaxSalary() + "元/月";
        }
        return getUserHourSalary() + "元/小时";
    }

    public String getLeaveDate() {
        // Only the first four characters of today's formatted date, the year, are used in the
        // comparison below.
        String currentDate = DateUtils.getNewCurrentDate("yyyy年MM月dd日");
        String timeStamp = DateUtils.formatTimeStamp(getDimissionTime(), "yyyy年MM月dd日");
        // A leave date in the current year drops the year and shows only "MM月dd日". Any other year
        // keeps the full pattern through DateUtils.formatDate.
        if (timeStamp.startsWith(currentDate.substring(0, 4))) {
            return DateUtils.formatTimeStamp(dimissionTime, "MM月dd日") + "";
        }
        return DateUtils.formatDate(dimissionTime, "yyyy年MM月dd日");
    }

    public int getCountEmploymentTime() {
        // Both times must parse as longs, or Long.valueOf throws NumberFormatException. The
        // difference is taken as dimission minus entry.
        Long enrollTime = Long.valueOf(dimissionTime) - Long.valueOf(entryTime);
        // Integer division truncates partial days, so a gap of three and a half days counts as 3.
        return (int) (enrollTime / DateUtils.MILLISECOND_DAY);
    }

}
