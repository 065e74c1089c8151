/*
 * Public-field link between a store, its manager user, a job and a factory, each held as an id
 * plus a name.
 */
package com.garvenex.bean;

public class StoreBean {

    public String storeId;
    public String storeAbbreviationName;

    public String storeUserId; // 店铺管理员
    public String storeManagerName;

    public String jobId;
    public String jobName;

    public String factoryId;
    public String factoryAbbreviationName;
}
