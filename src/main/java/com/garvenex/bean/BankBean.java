/*
 * Public-field holder for one bank card entry; it is Serializable, so it can be passed as a single
 * object.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    public String name;
    public int icon;
    public int bgShape;
    public int watermarkId;//水印
    public String cardNo;//主账号
    public int cardType;//卡类型
    public String userBankInfoId;
}
