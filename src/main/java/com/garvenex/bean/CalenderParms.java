/*
 * Carries the filters for a calendar or list query and turns them into OkGo request parameters
 * through toParms. It is Serializable, so the whole set can be handed over as one object.
 */
package com.garvenex.bean;

import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;

public class CalenderParms implements Serializable {
    public int type;//1 日历 2 列表
    public int status;//状态1：面试 2：入职
    public int jobStatus;
    /**
     * Integer.MIN_VALUE marks an interview status that was never set, yet toParms still sends that
     * value whenever status is 1.
     */
    public int interviewStatus = Integer.MIN_VALUE;//1:进行中 2:完成
    public boolean isDisableFutureDate;//不可以选未来的日期
    public String jobId;//工作id
    public String findTime;//查看日期

    public String startDate;//面试开始时间
    public String endDate;//面试结束时间
    public boolean isRequestData = true;//是否请求数据
    @Override
    public String toString() {
        return "CalenderParms{" +
                "type=" + type +
                ", status=" + status +
                ", interviewStatus=" + interviewStatus +
                ", jobId='" + jobId + '\'' +
                '}';
    }

    public HttpParams toParms() {
        HttpParams params = new HttpParams();
        params.put("type",type);
        params.put("status",status);
        params.put("jobStatus", jobStatus);
        // interviewStatus is sent only for status 1. For example, status 2 with interviewStatus 1
        // sends no interviewStatus at all.
        if (status == 1){
            params.put("interviewStatus",interviewStatus);
        }
        // startDate, endDate, isDisableFutureDate and isRequestData are never put into the request
        // parameters.
        params.put("jobId",jobId);
        params.put("findTime",findTime);
        return params;
    }
}
