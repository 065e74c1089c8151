/*
 * Public-field pair of a sign string and a targetId.
 */
package com.garvenex.bean;

public class SignBean {

    public String sign;

    public String targetId;
}
