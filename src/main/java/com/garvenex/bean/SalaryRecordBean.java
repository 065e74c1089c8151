/*
 * Public-field record pairing a factory with its total transferred amount, user count, short name
 * and icon.
 */
package com.garvenex.bean;

import java.io.Serializable;

public class SalaryRecordBean implements Serializable {
    public String factoryId;

    public String transAmountSum;

    public String userSum;

    public String factoryAbbreviationName;

    public String iconUrl;
}
