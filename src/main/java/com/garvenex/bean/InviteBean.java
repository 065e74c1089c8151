/*
 * Holds three invite counts (direct, second-hand and identification), each an int that reads 0
 * until set. Setters store and getters return the values without checks, so negative values pass
 * through unchanged.
 */
package com.garvenex.bean;

public class InviteBean {
    /**
     * secondhandInviteSum : 0
     * identificationSum : 0
     * directInviteSum : 0
     */

    private int secondhandInviteSum;
    private int identificationSum;
    private int directInviteSum;

    public void setSecondhandInviteSum(int secondhandInviteSum) {
        this.secondhandInviteSum = secondhandInviteSum;
    }

    public int getSecondhandInviteSum() {
        return secondhandInviteSum;
    }

    public void setIdentificationSum(int identificationSum) {
        this.identificationSum = identificationSum;
    }

    public int getIdentificationSum() {
        return identificationSum;
    }

    public void setDirectInviteSum(int directInviteSum) {
        this.directInviteSum = directInviteSum;
    }

    public int getDirectInviteSum() {
        return directInviteSum;
    }
}
