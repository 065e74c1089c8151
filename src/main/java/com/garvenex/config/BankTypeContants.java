/*
 * Keeps a static registry of nine bank display beans, keyed by integer bank codes and filled once
 * when the class loads, and offers two lookups into it: getBank by code, and getType by keywords
 * in a bank name. Both lookups return the bean objects stored in the map itself, so a caller that
 * sets a field on a returned bean changes it for every later lookup.
 */
package com.garvenex.config;

import com.garvenex.R;
import com.garvenex.bean.BankBean;

import java.util.HashMap;
import java.util.Map;

public class BankTypeContants {
    /**
     * Public and mutable, so any class can add, replace or remove entries; in this class, only the
     * static block below fills it.
     */
    public static Map<Integer, BankBean> bankTypeBeanMap = new HashMap<>();

    /**
     * These codes are non-final ints that the static block reads once; reassigning one later does
     * not rekey the map, which stays keyed 0 to 8.
     */
    public static int ZG_BANK = 0;//中国银行
    public static int NY_BANK = 1;//中国农业银行
    public static int JS_BANK = 2;//建设银行
    public static int GS_BANK = 3;//中国工商银行
    public static int YZ_BANK= 4;//中国邮政储蓄银行
    public static int ZS_BANK = 5;//招商银行
    public static int JT_BANK= 6;//交通银行
    public static int PA_BANK = 7;//平安银行
    public static int XY_BANK = 8;//兴业银行

    static {
        // Entries go in an order unrelated to their codes; each bean gets an empty cardNo and a
        // cardType equal to its key, so getBank(k).cardType equals k for every stored k.
        BankBean bean = new BankBean();
        bean.icon = R.drawable.ic_card_zs;
        bean.cardNo = "";
        bean.name = "招商银行";
        bean.cardType = ZS_BANK;
        bankTypeBeanMap.put(ZS_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_yz;
        bean.cardNo = "";
        bean.name = "中国邮政储蓄银行";
        bean.cardType = YZ_BANK;
        bankTypeBeanMap.put(YZ_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_ny;
        bean.cardNo = "";
        bean.name = "中国农业银行";
        bean.cardType = NY_BANK;
        bankTypeBeanMap.put(NY_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_js;
        bean.cardNo = "";
        bean.name = "中国建设银行";
        bean.cardType = JS_BANK;
        bankTypeBeanMap.put(JS_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_jt;
        bean.cardNo = "";
        bean.name = "交通银行";
        bean.cardType = JT_BANK;
        bankTypeBeanMap.put(JT_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_xy;
        bean.cardNo = "";
        bean.name = "兴业银行";
        bean.cardType = XY_BANK;
        bankTypeBeanMap.put(XY_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_pa;
        bean.cardNo = "";
        bean.name = "平安银行";
        bean.cardType = PA_BANK;
        bankTypeBeanMap.put(PA_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_gs;
        bean.cardNo = "";
        bean.name = "中国工商银行";
        bean.cardType = GS_BANK;
        bankTypeBeanMap.put(GS_BANK, bean);

        bean = new BankBean();
        bean.icon = R.drawable.ic_card_zg;
        bean.cardNo = "";
        bean.name = "中国银行";
        bean.cardType = ZG_BANK;
        bankTypeBeanMap.put(ZG_BANK, bean);
    }

    /**
     * Null is answered directly with null; an unknown code such as 9 also yields null, because
     * only 0 to 8 are stored.
     */
    public static BankBean getBank(Integer type) {
        if (type == null) {
            return null;
        }
        return bankTypeBeanMap.get(type);
    }

    /**
     * Keywords are tested in a fixed order and the first match wins, e.g. "中国建设银行" matches "建设"
     * and returns the JS_BANK bean; a name with no keyword returns null, and a null name throws
     * NullPointerException from contains.
     */
    public static BankBean getType(String bank) {
        // "中国" is checked last, since several other bank names also contain it
        if (bank.contains("农业")) {
            return bankTypeBeanMap.get(NY_BANK);
        } else if (bank.contains("建设")) {
            return bankTypeBeanMap.get(JS_BANK);
        } else if (bank.contains("工商")) {
            return bankTypeBeanMap.get(GS_BANK);
        } else if (bank.contains("邮政")) {
            return bankTypeBeanMap.get(YZ_BANK);
        } else if (bank.contains("招商")) {
            return bankTypeBeanMap.get(ZS_BANK);
        } else if (bank.contains("交通")) {
            return bankTypeBeanMap.get(JT_BANK);
        } else if (bank.contains("平安")) {
            return bankTypeBeanMap.get(PA_BANK);
        } else if (bank.contains("兴业")) {
            return bankTypeBeanMap.get(XY_BANK);
        } else if (bank.contains("中国")) {
            return bankTypeBeanMap.get(ZG_BANK);
        }
        return null;
    }
}
