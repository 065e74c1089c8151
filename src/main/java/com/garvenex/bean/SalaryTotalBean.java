/*
 * Dashboard totals for uploads, money, users, factories and groups, exposed through plain getters
 * and setters. The counts are ints and the money total is kept as text.
 */
package com.garvenex.bean;

public class SalaryTotalBean {

    /**
     * uploadRecordSum : 10
     * totalMoney : 100000万
     * userSum : 20
     * factorySum : 10
     * groupSum : 5
     */

    private int uploadRecordSum;
    /**
     * Kept as a String because the sample value above carries a unit suffix after the digits, so
     * it is passed on as received rather than parsed into a number.
     */
    private String totalMoney;
    private int userSum;
    private int factorySum;
    private int groupSum;

    public void setUploadRecordSum(int uploadRecordSum) {
        this.uploadRecordSum = uploadRecordSum;
    }

    public int getUploadRecordSum() {
        return uploadRecordSum;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setUserSum(int userSum) {
        this.userSum = userSum;
    }

    public int getUserSum() {
        return userSum;
    }

    public void setFactorySum(int factorySum) {
        this.factorySum = factorySum;
    }

    public int getFactorySum() {
        return factorySum;
    }

    public void setGroupSum(int groupSum) {
        this.groupSum = groupSum;
    }

    public int getGroupSum() {
        return groupSum;
    }
}
