/*
 * Wraps a single public total amount, kept as a String rather than a number.
 */
package com.garvenex.bean;

public class BorrowAmount {

    public String totalMoney;
}
