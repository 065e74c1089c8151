/*
 * Key/value display pair. The constructor sets only the two strings, so both colour ints stay 0
 * until assigned.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class SheetBean implements Serializable{
    public String key;
    public String value;

    public int keyColor;
    public int valueColor;

    public SheetBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
