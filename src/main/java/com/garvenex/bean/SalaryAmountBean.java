/*
 * Plain accessor model for one salary amount row: the person's name, ID number, avatar and total,
 * plus the salary sheet as raw JSON text.
 */
package com.garvenex.bean;

public class SalaryAmountBean {
    private String id; //金额表id
    private String userName; //姓名
    private String identityCode; // 身份证号
    /**
     * Total kept as text and returned unchanged, so any number parsing or formatting is left to
     * the reader.
     */
    private String realityMoney; //总额
    /**
     * Stored and returned as an unparsed JSON string. Nothing here reads its contents.
     */
    private String salarySheetJson;//工资表json
    private String headImgUrl; //用户头像

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setRealityMoney(String realityMoney) {
        this.realityMoney = realityMoney;
    }

    public String getRealityMoney() {
        return realityMoney;
    }

    public void setSalarySheetJson(String salarySheetJson) {
        this.salarySheetJson = salarySheetJson;
    }

    public String getSalarySheetJson() {
        return salarySheetJson;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}
