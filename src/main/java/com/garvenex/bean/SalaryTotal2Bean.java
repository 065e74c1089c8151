/*
 * Two-value summary of how many people were paid and the summed actual pay, both kept as strings.
 */
package com.garvenex.bean;

public class SalaryTotal2Bean {
    public String userSum;//发薪人数
    public String realityMoneySum;
}
