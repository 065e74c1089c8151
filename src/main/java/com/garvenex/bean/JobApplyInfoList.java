/*
 * Holds a single job application: the employer, the job, when the application was made and the
 * expected start.
 */
package com.garvenex.bean;

import java.io.Serializable;

/**
 * One current application of a worker (PositionManageBean.jobApplyInfoList). time is the apply
 * time "yyyy-MM-dd HH:mm:ss"; estimateEntryTime may be empty (随时到岗).
 */
public class JobApplyInfoList implements Serializable {

    private String factoryId;
    private String factoryAbbreviationName;
    private String factoryIconUrl;
    /**
     * Identifies the job, together with factoryId for the employer.
     */
    private String jobId;
    private String jobName;
    private String time;
    /**
     * Public and read directly. An empty value means the worker can start any time.
     */
    public String estimateEntryTime;

    public String getFactoryId() {
        return factoryId;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public String getFactoryIconUrl() {
        return factoryIconUrl;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobName() {
        return jobName;
    }

    /**
     * A string, so callers must parse it themselves to compare or format it.
     */
    public String getTime() {
        return time;
    }
}
