/*
 * Holds a single cooperation area as one path string.
 */
package com.garvenex.bean;

/**
 * One cooperation area from city/correlation_list; provinces is the space-separated path
 * "省 市 区 街道".
 */
public class CityAreaBean {

    private String provinces;

    /**
     * To get the separate levels, split on spaces. Fewer than four parts can occur when the path
     * stops at a higher level.
     */
    public String getProvinces() {
        return provinces;
    }
}
