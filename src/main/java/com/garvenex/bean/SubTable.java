/*
 * A single key/value row, set through the constructor or the public fields.
 */
package com.garvenex.bean;

public class SubTable {
    public String key;
    public String value;

    public SubTable(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
