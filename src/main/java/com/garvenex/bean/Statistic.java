/*
 * Holds headcount statistics: a total user count, counts split by sex, education, age and nation,
 * and a list of NationSumList entries. empty() treats the whole object as having no data when the
 * total is 0. toString prints every int count but leaves out the list.
 */
package com.garvenex.bean;

import java.util.List;

public class Statistic {

    /**
     * Never initialised here, so getNationSumList returns null until a list is set.
     */
    private List<NationSumList> nationSumList;

    @Override
    public String toString() {
        // Prints the twenty int fields in declaration order. nationSumList is left out, so two
        // objects that differ only in that list print the same text.
        return "Statistic{" +
                "userSum=" + userSum +
                ", unknownSexSum=" + unknownSexSum +
                ", manSum=" + manSum +
                ", femaleSum=" + femaleSum +
                ", otherEducationSum=" + otherEducationSum +
                ", primarySchoolSum=" + primarySchoolSum +
                ", juniorHighSchoolSum=" + juniorHighSchoolSum +
                ", seniorHighSchoolSum=" + seniorHighSchoolSum +
                ", juniorCollegeSum=" + juniorCollegeSum +
                ", undergraduateSum=" + undergraduateSum +
                ", aboveEducationSum=" + aboveEducationSum +
                ", otherAgeSum=" + otherAgeSum +
                ", nonageSum=" + nonageSum +
                ", youthSum=" + youthSum +
                ", middleSum=" + middleSum +
                ", agednessSum=" + agednessSum +
                ", otherNationSum=" + otherNationSum +
                ", kekzzsum=" + kekzzsum +
                ", zzsum=" + zzsum +
                ", hzsum=" + hzsum +
                '}';
    }

    /**
     * Looks only at userSum. An object with userSum 0 counts as empty even if, say, manSum is 3,
     * because the split counts are not checked and nothing keeps them consistent with the total.
     */
    public boolean empty() {
        return userSum == 0;
    }

    /**
     * Stores the reference passed in, so later changes to that list show through getNationSumList.
     */
    public void setNationSumList(List<NationSumList> nationSumList) {
        this.nationSumList=nationSumList;
    }

    public List<NationSumList> getNationSumList() {
        return nationSumList;
    }



    /**
     * Total headcount and the only value empty() looks at.
     */
    private int userSum;
    /**
     * unknownSexSum, manSum and femaleSum are independent ints, with no check that they add up to
     * userSum.
     */
    private int unknownSexSum;
    private int manSum;
    private int femaleSum;
    /**
     * Seven education counts, from otherEducationSum to aboveEducationSum, none checked against
     * userSum.
     */
    private int otherEducationSum;
    private int primarySchoolSum;
    private int juniorHighSchoolSum;
    private int seniorHighSchoolSum;
    private int juniorCollegeSum;
    private int undergraduateSum;
    private int aboveEducationSum;
    /**
     * Five age counts, from otherAgeSum through agednessSum, also unchecked against the total.
     */
    private int otherAgeSum;
    private int nonageSum;
    private int youthSum;
    private int middleSum;
    private int agednessSum;
    /**
     * otherNationSum, kekzzsum, zzsum and hzsum are plain counts that toString prints last. They
     * are separate from the nationSumList entries, and nothing here links the two.
     */
    private int otherNationSum;
    private int kekzzsum;
    private int zzsum;
    private int hzsum;

    /**
     * Each setter below only stores its value and rechecks no sum, so counts may be set in any
     * order.
     */
    public void setUserSum(int userSum) {
        this.userSum=userSum;
    }

    public int getUserSum() {
        return userSum;
    }

    public void setUnknownSexSum(int unknownSexSum) {
        this.unknownSexSum=unknownSexSum;
    }

    public int getUnknownSexSum() {
        return unknownSexSum;
    }

    public void setManSum(int manSum) {
        this.manSum=manSum;
    }

    public int getManSum() {
        return manSum;
    }

    public void setFemaleSum(int femaleSum) {
        this.femaleSum=femaleSum;
    }

    public int getFemaleSum() {
        return femaleSum;
    }

    public void setOtherEducationSum(int otherEducationSum) {
        this.otherEducationSum=otherEducationSum;
    }

    public int getOtherEducationSum() {
        return otherEducationSum;
    }

    public void setPrimarySchoolSum(int primarySchoolSum) {
        this.primarySchoolSum=primarySchoolSum;
    }

    public int getPrimarySchoolSum() {
        return primarySchoolSum;
    }

    public void setJuniorHighSchoolSum(int juniorHighSchoolSum) {
        this.juniorHighSchoolSum=juniorHighSchoolSum;
    }

    public int getJuniorHighSchoolSum() {
        return juniorHighSchoolSum;
    }

    public void setSeniorHighSchoolSum(int seniorHighSchoolSum) {
        this.seniorHighSchoolSum=seniorHighSchoolSum;
    }

    public int getSeniorHighSchoolSum() {
        return seniorHighSchoolSum;
    }

    public void setJuniorCollegeSum(int juniorCollegeSum) {
        this.juniorCollegeSum=juniorCollegeSum;
    }

    public int getJuniorCollegeSum() {
        return juniorCollegeSum;
    }

    public void setUndergraduateSum(int undergraduateSum) {
        this.undergraduateSum=undergraduateSum;
    }

    public int getUndergraduateSum() {
        return undergraduateSum;
    }

    public void setAboveEducationSum(int aboveEducationSum) {
        this.aboveEducationSum=aboveEducationSum;
    }

    public int getAboveEducationSum() {
        return aboveEducationSum;
    }

    public void setOtherAgeSum(int otherAgeSum) {
        this.otherAgeSum=otherAgeSum;
    }

    public int getOtherAgeSum() {
        return otherAgeSum;
    }

    public void setNonageSum(int nonageSum) {
        this.nonageSum=nonageSum;
    }

    public int getNonageSum() {
        return nonageSum;
    }

    public void setYouthSum(int youthSum) {
        this.youthSum=youthSum;
    }

    public int getYouthSum() {
        return youthSum;
    }

    public void setMiddleSum(int middleSum) {
        this.middleSum=middleSum;
    }

    public int getMiddleSum() {
        return middleSum;
    }

    public void setAgednessSum(int agednessSum) {
        this.agednessSum=agednessSum;
    }

    public int getAgednessSum() {
        return agednessSum;
    }

    public void setOtherNationSum(int otherNationSum) {
        this.otherNationSum=otherNationSum;
    }

    public int getOtherNationSum() {
        return otherNationSum;
    }

    public void setKekzzsum(int kekzzsum) {
        this.kekzzsum=kekzzsum;
    }

    public int getKekzzsum() {
        return kekzzsum;
    }

    public void setZzsum(int zzsum) {
        this.zzsum=zzsum;
    }

    public int getZzsum() {
        return zzsum;
    }

    public void setHzsum(int hzsum) {
        this.hzsum=hzsum;
    }

    public int getHzsum() {
        return hzsum;
    }

}
