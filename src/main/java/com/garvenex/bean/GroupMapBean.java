/*
 * Holds map totals for one province: partner and store counts, a per-city partner count, and the
 * province name in provin. It has no logic; each setter stores a value and its getter returns it,
 * and unset counts read 0.
 */
package com.garvenex.bean;

public class GroupMapBean {
    /**
     * partnerSum : 50
     * storeSum : 10
     * provin : 北京
     * cityPartnerSum : 100
     */

    private int partnerSum;
    private int storeSum;
    private String provin;
    private int cityPartnerSum;

    public void setPartnerSum(int partnerSum) {
        this.partnerSum = partnerSum;
    }

    public int getPartnerSum() {
        return partnerSum;
    }

    public void setStoreSum(int storeSum) {
        this.storeSum = storeSum;
    }

    public int getStoreSum() {
        return storeSum;
    }

    public void setCityPartnerSum(int cityPartnerSum) {
        this.cityPartnerSum = cityPartnerSum;
    }

    public int getCityPartnerSum() {
        return cityPartnerSum;
    }

    public void setProvin(String provin) {
        this.provin = provin;
    }

    public String getProvin() {
        return provin;
    }
}
