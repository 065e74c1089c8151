/*
 * Five recruitment counts for applications, interviews, entries, eliminations and departures, each
 * an int behind a getter and setter pair.
 */
package com.garvenex.bean;

public class SupplyBean {

    /**
     * applySum : 0
     * interviewSum : 0
     * entrySum : 0
     * eliminationSum : 0
     * dimissionSum : 0
     */

    private int applySum;
    private int interviewSum;
    private int entrySum;
    private int eliminationSum;
    private int dimissionSum;

    /**
     * Each field defaults to 0, as in the sample above, until its setter runs. Setters store
     * values as given, with no check that counts are non-negative or related to each other.
     */
    public void setApplySum(int applySum) {
        this.applySum = applySum;
    }

    public int getApplySum() {
        return applySum;
    }

    public void setInterviewSum(int interviewSum) {
        this.interviewSum = interviewSum;
    }

    public int getInterviewSum() {
        return interviewSum;
    }

    public void setEntrySum(int entrySum) {
        this.entrySum = entrySum;
    }

    public int getEntrySum() {
        return entrySum;
    }

    public void setEliminationSum(int eliminationSum) {
        this.eliminationSum = eliminationSum;
    }

    public int getEliminationSum() {
        return eliminationSum;
    }

    public void setDimissionSum(int dimissionSum) {
        this.dimissionSum = dimissionSum;
    }

    public int getDimissionSum() {
        return dimissionSum;
    }
}
