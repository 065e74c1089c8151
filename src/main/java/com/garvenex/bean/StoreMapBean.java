/*
 * Per-province store count, holding the province name and its store total.
 */
package com.garvenex.bean;

public class StoreMapBean {

    public String provin; //省名

    public int storeSum; //代理店铺数
}
