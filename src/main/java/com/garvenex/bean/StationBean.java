/*
 * Holds a single resident station: the job, its status, its employer and the resident's name,
 * phone and id.
 */
package com.garvenex.bean;

import java.io.Serializable;

/**
 * Resident station row from job_station/list_info: the job, its employer and the resident
 * (name, phone, storeUserId). jobStatus is compared with AppContants.finsh.
 */
public class StationBean implements Serializable {

    private String jobId;
    private String jobName;
    /**
     * A status code, not a label. A value equal to AppContants.finsh means the job is finished.
     */
    private int jobStatus;
    private String factoryAbbreviationName;
    private String factoryIconUrl;
    /**
     * The id of the store user who is the resident.
     */
    private String storeUserId;
    private String name;
    private String phone;

    public String getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public String getFactoryIconUrl() {
        return factoryIconUrl;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public String getName() {
        return name;
    }

    /**
     * The resident's phone number, not the employer's.
     */
    public String getPhone() {
        return phone;
    }
}
