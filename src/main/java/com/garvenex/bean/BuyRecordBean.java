/*
 * Holds one purchase record: order and group ids, total money, creation time, a number and a
 * title. All six fields are Strings with plain getters and setters, so nothing is parsed or
 * checked, and numeric-looking values such as buyTotalMoney and number must be parsed by the
 * reader.
 */
package com.garvenex.bean;

public class BuyRecordBean {

    private String mallOrderId;
    private String groupId;
    private String buyTotalMoney;
    private String createTime;
    private String number;
    private String title;

    public void setMallOrderId(String mallOrderId) {
        this.mallOrderId = mallOrderId;
    }

    public String getMallOrderId() {
        return mallOrderId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setBuyTotalMoney(String buyTotalMoney) {
        this.buyTotalMoney = buyTotalMoney;
    }

    public String getBuyTotalMoney() {
        return buyTotalMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
