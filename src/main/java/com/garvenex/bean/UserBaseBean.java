package com.garvenex.bean;

/**
 * Base info of a user from user/base_info; it carries the same keys as UserBean (name, phone).
 */
public class UserBaseBean extends UserBean {
}
