/*
 * Maps staff-size bucket indices to labels by array position when the class loads, so getValue(2)
 * gives "50-149人" and 6 or above gives null.
 */
package com.garvenex.config;

import java.util.HashMap;

public class CompanySize {
    static HashMap<Integer, String> sizeMap = new HashMap<>();
    /**
     * The array is public and mutable, but the map takes its entries only once, so later edits to
     * the array do not reach getValue.
     */
    public static String[] size = {"少于15人", "15-49人", "50-149人", "150～499人", "500-2000人","2000以上"};

    static {
        for (int i = 0; i < size.length; i++) {
            sizeMap.put(i, size[i]);
        }
    }

    public static String getValue(int staffNumber) {
        return sizeMap.get(staffNumber);
    }

}
