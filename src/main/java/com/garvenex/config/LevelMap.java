/*
 * Converts administrative level names to depths 1 (province) through 4 (street) and returns -1 for
 * any other name. levels lists the same names in depth order, so levels[n - 1] names depth n.
 */
package com.garvenex.config;

import java.util.HashMap;

public class LevelMap {
    static HashMap<String, Integer> map = new HashMap<>();
    public static String[] levels = new String[]{"province", "city", "district", "street"};

    static {
        map.put("province", 1);
        map.put("city", 2);
        map.put("district", 3);
        map.put("street", 4);
    }

    public static int getLevel(String level) {
        if (map.containsKey(level)) {
            return map.get(level);
        }
        return -1;
    }
}
