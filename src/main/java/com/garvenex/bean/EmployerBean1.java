package com.garvenex.bean;

/**
 * Employer row from factory/find_list; it has the same id/abbreviationName keys as CustomerBean.
 */
public class EmployerBean1 extends CustomerBean {
}
