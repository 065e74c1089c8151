/*
 * Describes one uploaded salary sheet: the factory it belongs to, its period, how many rows it
 * held and how many failed, where the sheet is and when it was uploaded. All state is private and
 * reached only through matching getter and setter pairs, with no derived values.
 */
package com.garvenex.bean;

public class SalaryUploadRecordBean {

    private String id; // 上传记录Id
    private String salaryName;
    private String factoryId;
    private String factoryAbbreviationName;  // 企业简称
    /**
     * yearsMonth and createTime are plain strings here, unlike StoreSalaryBean, which keeps them
     * as long values, so this class does no date parsing or formatting.
     */
    private String yearsMonth;   // 年月
    private int dataAmount;      // 总人数
    /**
     * failSum and dataAmount are independent ints, and nothing here checks that failSum stays at
     * or below dataAmount.
     */
    private int failSum;          // 错误条目
    private String salarySheetUrl;
    private String createTime;   // 创建时间（上传时间）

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

    public void setYearsMonth(String yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    public String getYearsMonth() {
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
