/*
 * Holds bought and used totals for one groupId and derives from them the amount still remaining.
 */
package com.garvenex.bean;

public class ContractNumBean {
    private String groupId;
    private Integer buySum;
    private Integer useSum;
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    public String getGroupId() {
        return groupId;
    }
    public void setBuySum(int buySum) {
        this.buySum = buySum;
    }
    public int getBuySum() {
        return buySum;
    }
    public void setUseSum(int useSum) {
        this.useSum = useSum;
    }
    public int getUseSum() {
        return useSum;
    }

    /**
     * Returns 0 when buySum was never set, buySum minus useSum when both are set (10 bought and 3
     * used gives 7), and buySum alone when only useSum is missing.
     */
    public int getRemain(){
        if (buySum == null){
            return 0;
        } else if (buySum != null && useSum != null){
            return buySum - useSum;
        }
        return buySum;
    }
}
