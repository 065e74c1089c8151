package com.garvenex.bean;

/**
 * Company type row from type/list; no screen reads a field of it yet.
 */
public class CompanyTypeBean {
}
