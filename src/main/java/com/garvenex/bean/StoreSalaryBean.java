/*
 * Summarises one salary upload for a factory or group: its period, record and failure counts,
 * payment counts, upload id and time. Most values go through getters and setters, while
 * payOrderSum, successPaySum, groupSum and isSelect are public fields read and written directly.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class StoreSalaryBean implements Serializable{


    private String factoryAbbreviationName; // 组织简称
    private String factoryId;

    public int payOrderSum;// 总人数
    public int successPaySum; // 成功 ，有支付金额
    /**
     * Kept as a String and, as its note says, filled only for factories, so it may be null for
     * groups.
     */
    public String groupSum;   // 当前上传的组织数目   工厂有这个字段， 组织没有

    private String salaryName;     // 名称
    /**
     * yearsMonth and createTime are long numbers here, while SalaryUploadRecordBean keeps fields
     * of the same names as Strings, so values cannot move between the two without conversion.
     */
    private long yearsMonth;     // 月份
    private int dataAmount;      // 总记录
    private int failSum;         // 失败条目
    private String salarySheetUrl; // 预留参数

    private String id;   // 上传记录id
    private long createTime;   // 上传时间

    /**
     * Public and not transient, so it is written out with the other fields when the object is
     * serialized.
     */
    public boolean isSelect;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSalaryName(String salaryName) {
        this.salaryName = salaryName;
    }

    public String getSalaryName() {
        return salaryName;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setYearsMonth(long yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    public long getYearsMonth() {
        return yearsMonth;
    }

    public void setDataAmount(int dataAmount) {
        this.dataAmount = dataAmount;
    }

    public int getDataAmount() {
        return dataAmount;
    }

    public void setFailSum(int failSum) {
        this.failSum = failSum;
    }

    public int getFailSum() {
        return failSum;
    }

    public void setSalarySheetUrl(String salarySheetUrl) {
        this.salarySheetUrl = salarySheetUrl;
    }

    public String getSalarySheetUrl() {
        return salarySheetUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
