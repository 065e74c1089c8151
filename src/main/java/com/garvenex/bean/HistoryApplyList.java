/*
 * Records one past site placement: the site id, short name, logo link, and the entry and leaving
 * dates. Being Serializable lets instances be written through Java serialization, such as into an
 * Android Intent extra, and the class holds no logic beyond its setters and getters.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class HistoryApplyList implements Serializable {
    /**
     * factoryId : 5
     * factoryAbbreviationName : test
     * entryTime : 2019-11-01
     * dimissionTime : 2019-11-01
     */

    private String factoryId;
    private String factoryAbbreviationName;
    /**
     * Dates are kept as text; nothing here parses or validates them, so callers format or compare
     * them as strings.
     */
    private String entryTime;
    private String dimissionTime;
    private String factoryIconUrl; // 工地logo

    public String getFactoryIconUrl() {
        return factoryIconUrl;
    }

    public void setFactoryIconUrl(String factoryIconUrl) {
        this.factoryIconUrl = factoryIconUrl;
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
}
