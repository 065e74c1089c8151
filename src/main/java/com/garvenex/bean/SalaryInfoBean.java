/*
 * Holds one person's pay line for a salary sheet: private values behind getter and setter pairs,
 * plus public fields that callers read and write directly. Two values are derived rather than
 * stored: a masked identity code that keeps only the tail, and a flag for whether a payment
 * account is bound.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.io.Serializable;

public class SalaryInfoBean implements Serializable{

    private String id;
    private String userName;
    private String identityCode;
    private String realityMoney;
    private String salarySheetJson;
    private String headImgUrl;
    public boolean isSelect;

    public String abbreviationName;
    public String userAccountId;//不为空表示绑定了支付账号
    public String shouldMoney;//薪资总额
    public String stateExplain;//审核状态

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

    // 只取证件号的后四位
    public String getFormatIdentityCode() {
        // Keeps the last four characters. For "ABCDEFGH" (length 8) this is substring(4), which
        // gives "EFGH". Math.max clamps the start at 0, so a 3-character code comes back whole
        // instead of throwing. When TextUtils.isEmpty reports the code empty, it is returned
        // unchanged.
        if(!TextUtils.isEmpty(identityCode)){
            return identityCode.substring(Math.max(0, identityCode.length() - 4));
        }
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

    /**
     * True exactly when TextUtils.isEmpty reports userAccountId as not empty; no other field
     * affects the result.
     */
    public boolean bindPay() {
        return !TextUtils.isEmpty(userAccountId);
    }
}
