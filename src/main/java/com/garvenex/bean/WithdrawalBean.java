/*
 * Plain public-field holder for one withdrawal row's display text.
 */
package com.garvenex.bean;

public class WithdrawalBean {

    public String name;
    public String amount;
    public String date;
    public String balance;
}
