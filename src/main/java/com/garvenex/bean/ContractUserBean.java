/*
 * Holds a single worker on a contract, read through getters only.
 */
package com.garvenex.bean;

/**
 * Worker row from contract/user_list; PositionController copies it into PositionManageBean.
 */
public class ContractUserBean {

    private String userId;
    private String name;
    private String headImgUrl;
    private String jobApplyId;
    private String entryTime;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Links the worker to an application. It is carried over when the row is copied into
     * PositionManageBean.
     */
    public String getJobApplyId() {
        return jobApplyId;
    }

    /**
     * Entry time as text, kept in whatever format the server sends it.
     */
    public String getEntryTime() {
        return entryTime;
    }
}
