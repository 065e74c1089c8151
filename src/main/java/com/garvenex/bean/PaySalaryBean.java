/*
 * One per-factory payment summary row with public String fields. The head count and the amount
 * total are kept as text.
 */
package com.garvenex.bean;

public class PaySalaryBean {

    /**
     * factoryId : bc89demo759613a4af3dc776db
     * factoryAbbreviationName : 安装工
     * userSum : 1
     * transAmountSum : 0.01
     */

    public String factoryId;
    public String factoryAbbreviationName;
    public String userSum;
    public String iconUrl;
    public String transAmountSum;
}
