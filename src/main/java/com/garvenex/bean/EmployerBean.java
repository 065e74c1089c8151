/*
 * Holds one employer option as an id and a short name.
 */
package com.garvenex.bean;

/**
 * Employer dropdown item (job_correlation_pulldown_list, exist_factory_list).
 */
public class EmployerBean {

    private String factoryId;
    private String factoryAbbreviationName;

    /**
     * The id that gets sent back when this employer is picked. The name is only the visible label.
     */
    public String getFactoryId() {
        return factoryId;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }
}
