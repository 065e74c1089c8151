/*
 * Pairs a nation name with its user count, as one row of a per-nation list. The count defaults to
 * 0 when unset.
 */
package com.garvenex.bean;

public class NationSumList {

    /**
     * nationName : 张三
     * nationUserSum : 1
     */

    private String nationName;
    private int nationUserSum;

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationUserSum(int nationUserSum) {
        this.nationUserSum = nationUserSum;
    }

    public int getNationUserSum() {
        return nationUserSum;
    }
}
