/*
 * Carries one job application record: job and factory identifiers, a salary description, a status
 * code and an apply time. All but one field sit behind plain getter and setter pairs that copy
 * values in and out without checks.
 */
package com.garvenex.bean;

public class ApplyBean {

    private String jobId;
    private String jobName;
    /**
     * factoryIconUrl is public and has no accessor pair, unlike every other field here, so it is
     * read and written directly.
     */
    public String factoryIconUrl;
    private String factoryId;
    private String factoryAbbreviationName;
    /**
     * userSalaryType is an int code. The class does not tie it to userMaxSalary, userMinSalary or
     * userHourSalary, so the caller chooses which salary fields matter for a given code.
     */
    private int userSalaryType;
    /**
     * The max and min salaries are Strings while userHourSalary is an int, so the String values
     * must be parsed before any arithmetic with the hourly figure.
     */
    private String userMaxSalary;
    private String userMinSalary;
    private int userHourSalary;
    private int status;
    private String jobApplyId;
    /**
     * applyTime is a long here, while BorrowApplay keeps a field of the same name as a String. The
     * unit is not fixed by this class.
     */
    private long applyTime;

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

    public void setUserHourSalary(int userHourSalary) {
        this.userHourSalary = userHourSalary;
    }

    public int getUserHourSalary() {
        return userHourSalary;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setJobApplyId(String jobApplyId) {
        this.jobApplyId = jobApplyId;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getApplyTime() {
        return applyTime;
    }
}
