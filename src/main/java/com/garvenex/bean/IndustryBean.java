/*
 * Describes one industry option: its display name, its id and an icon link, all stored and
 * returned unchanged by plain setter and getter pairs.
 */
package com.garvenex.bean;

public class IndustryBean {
    /**
     * industryName : I-信息传输、软件和信息技术服务业
     * factoryIndustryId : 25
     */

    private String industryName;
    /**
     * The id is a String even though the sample value is numeric, so compare it with equals rather
     * than as a number.
     */
    private String factoryIndustryId;
    private String iconUrl;

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setFactoryIndustryId(String factoryIndustryId) {
        this.factoryIndustryId = factoryIndustryId;
    }

    public String getFactoryIndustryId() {
        return factoryIndustryId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
