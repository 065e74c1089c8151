/*
 * Holds an organization id, a linked Alipay info id and a creation time as public String fields,
 * with no methods.
 */
package com.garvenex.bean;

public class LaborAuthBean {

    /**
     * groupId : 10
     * groupAlipayInfoId : 10
     * createTime : 10
     */

    public String groupId;
    public String groupAlipayInfoId;
    public String createTime;
}
