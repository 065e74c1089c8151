/*
 * Maps sex codes 0 and 1 to Chinese display labels; getSex returns an empty string for any other
 * code.
 */
package com.garvenex.config;

import java.util.HashMap;
import java.util.Map;

public class Dictionaries {
    static Map<Integer, String> sexMap = new HashMap<>();

    static {
        sexMap.put(0, "男");
        sexMap.put(1, "女");
    }

    public static String getSex(int sex) {
        if (sexMap.containsKey(sex)) {
            return sexMap.get(sex);
        }
        return "";
    }
}
