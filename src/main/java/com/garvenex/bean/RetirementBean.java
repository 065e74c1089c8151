/*
 * Holds one factory's resignation state for the user: the factory's identity and icon, a numeric
 * retirement code, and the working and application dates as text. It is read and written only
 * through plain accessors.
 */
package com.garvenex.bean;

public class RetirementBean {

    private String factoryId;
    private String factoryAbbreviationName;
    private String factoryIconUrl;
    //离职情况 -1：不同意（拒绝） 0：未发起 1：审核中 2：同意（离职）
    private int retirement;
    //在职时间
    private String jobDate;
    //申请时间
    private String applyDate;

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryIconUrl() {
        return factoryIconUrl;
    }

    public void setFactoryIconUrl(String factoryIconUrl) {
        this.factoryIconUrl = factoryIconUrl;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    /**
     * Returns the raw code. A bean whose value was never set reads 0, which the field's comment
     * lists as "not started".
     */
    public int getRetirement() {
        return retirement;
    }

    public void setRetirement(int retirement) {
        this.retirement = retirement;
    }

    /**
     * Both dates are plain text, so any formatting is whatever the source supplied.
     */
    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
