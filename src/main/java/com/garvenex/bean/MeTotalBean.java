/*
 * Carries four summary counts: collections, stores, store users and users. Each is an int that is
 * set and read through plain accessors.
 */
package com.garvenex.bean;

public class MeTotalBean {

    /**
     * collectSum : 8
     * storeSum : 9
     * storeUserSum : 2
     * userSum : 6
     */

    private int collectSum;
    /**
     * Like collectSum, these default to 0, so a count that was never set reads the same as a real
     * zero.
     */
    private int storeSum;
    private int storeUserSum;
    private int userSum;

    public int getCollectSum() {
        return collectSum;
    }

    public void setCollectSum(int collectSum) {
        this.collectSum = collectSum;
    }

    public void setStoreSum(int storeSum) {
        this.storeSum = storeSum;
    }

    public int getStoreSum() {
        return storeSum;
    }

    public void setStoreUserSum(int storeUserSum) {
        this.storeUserSum = storeUserSum;
    }

    public int getStoreUserSum() {
        return storeUserSum;
    }

    public void setUserSum(int userSum) {
        this.userSum = userSum;
    }

    public int getUserSum() {
        return userSum;
    }
}
