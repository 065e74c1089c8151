/*
 * Holds an enterprise's names, its legal person and its certification flag.
 */
package com.garvenex.bean;

/**
 * Enterprise certification info from fdd_user/get_authentication_info; isAuthentication 1 means
 * certified.
 */
public class AuthBean {
    public String fullName;
    public String abbreviationName;
    public String legalPersonName;
    /**
     * Any value other than 1 means not certified.
     */
    public int isAuthentication;
}
