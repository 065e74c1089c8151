/*
 * Identifies one work site: its id, short name and icon go through setters and getters, while
 * code, provinces and address are public fields read and written directly. Nothing here derives or
 * checks a value.
 */
package com.garvenex.bean;

public class JobUnitBean {
    /**
     * factoryId : 520616165680185347
     */

    public String code;
    public String provinces;
    public String address;
    private String factoryId;
    private String iconUrl;
    private String factoryAbbreviationName;

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }
}
