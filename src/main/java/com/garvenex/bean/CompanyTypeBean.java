/*
 * Holds a single company type as an id and a display name.
 */
package com.garvenex.bean;

/**
 * Company type row from type/list (AddUnitActivity's type menu).
 */
public class CompanyTypeBean {

    private String factoryTypeId;
    private String factoryTypeName;

    /**
     * This id is what gets sent back. The name is only for display.
     */
    public String getFactoryTypeId() {
        return factoryTypeId;
    }

    public String getFactoryTypeName() {
        return factoryTypeName;
    }
}
