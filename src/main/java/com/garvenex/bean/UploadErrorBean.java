/*
 * Describes one row that failed during a salary upload: the reason, the person's name and identity
 * code, and an id for the failure record.
 */
package com.garvenex.bean;

public class UploadErrorBean {

    private String failureWhy;     // 失败原因
    private String name;           // 姓名
    private String identityCode;   // 身份证
    /**
     * Id of this failure entry, separate from the person's identityCode, stored as given with no
     * format checks.
     */
    private String salaryUserFailureInfoId;

    public void setFailureWhy(String failureWhy) {
        this.failureWhy = failureWhy;
    }

    public String getFailureWhy() {
        return failureWhy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setSalaryUserFailureInfoId(String salaryUserFailureInfoId) {
        this.salaryUserFailureInfoId = salaryUserFailureInfoId;
    }

    public String getSalaryUserFailureInfoId() {
        return salaryUserFailureInfoId;
    }
}
