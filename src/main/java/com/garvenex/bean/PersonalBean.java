/*
 * Plain holder for a user's id and name, set through public fields.
 */
package com.garvenex.bean;

public class PersonalBean {
    public String userId;
    public String userName;
}
