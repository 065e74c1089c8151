/*
 * Holds one bonus entry: its id, the amount and the creation time. All three are Strings passed
 * through plain getters and setters.
 */
package com.garvenex.bean;

public class BonusInfoBean {

    private String jobRecommendBonusId;
    /**
     * realityMoney is a String, so sums or comparisons need parsing, and any text, including null,
     * is accepted.
     */
    private String realityMoney;
    private String createTime;

    public void setJobRecommendBonusId(String jobRecommendBonusId) {
        this.jobRecommendBonusId = jobRecommendBonusId;
    }

    public String getJobRecommendBonusId() {
        return jobRecommendBonusId;
    }

    public void setRealityMoney(String realityMoney) {
        this.realityMoney = realityMoney;
    }

    public String getRealityMoney() {
        return realityMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
