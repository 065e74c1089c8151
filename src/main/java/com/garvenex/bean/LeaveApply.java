/*
 * Holds one resignation application with the worker, the employer, the labour company and the
 * dates involved.
 */
package com.garvenex.bean;

/**
 * Resignation application row from dimission/list. status is the LeaveStatus code (may be
 * absent); isSelect is the client-side check mark for batch approval.
 */
public class LeaveApply {

    private String jobDimissionId;
    private String name;
    private String phone;
    private String factoryAbbreviationName;
    private String groupAbbreviationName;
    private String dimissionTime;
    private String createTime;
    /**
     * A boxed Integer so a missing status stays null instead of 0.
     */
    private Integer status;
    /**
     * Not sent by the server. It starts false and is set by the list.
     */
    public boolean isSelect;

    public String getJobDimissionId() {
        return jobDimissionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public String getGroupAbbreviationName() {
        return groupAbbreviationName;
    }

    /**
     * Resignation date as sent by the server, as text.
     */
    public String getDimissionTime() {
        return dimissionTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * When the application was created, as text. It can be set on the client.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * May return null. Callers must check before unboxing, or a missing status throws.
     */
    public Integer getStatus() {
        return status;
    }
}
