/*
 * Holds one employer row with its logo, short name, city and two numeric codes. Screens turn the
 * codes into labels.
 */
package com.garvenex.bean;

/**
 * Employer (factory) row from factory/list and factory/correlation_list. status is the company
 * nature code (CompanyNature) and scale the size code (CompanySize).
 */
public class CustomerBean {

    private String id;
    private String iconUrl;
    private String abbreviationName;
    private String city;
    /**
     * A code, not a label. Turn it into display text with CompanyNature.
     */
    private int status;
    /**
     * A code, not a label. Turn it into display text with CompanySize.
     */
    private int scale;

    /**
     * The id field keeps its name, so EmployerBean1 rows parse with the same getter.
     */
    public String getId() {
        return id;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }

    public String getAbbreviationName() {
        return abbreviationName;
    }

    public String getCity() {
        return city;
    }

    /**
     * With setters for display fields and codes, a row can be built on the client without a server
     * response.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }
}
