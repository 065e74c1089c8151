/*
 * Maps education codes 0 through 5, ordered from primary school up to above a bachelor degree, to
 * Chinese labels; getValue returns an empty string for any code outside that range.
 */
package com.garvenex.config;

import java.util.HashMap;
import java.util.Map;

public class EducationContants {
    static Map<Integer, String> map = new HashMap<>();

    static {
        map.put(0, "小学");
        map.put(1, "初中");
        map.put(2, "高中");
        map.put(3, "大专");
        map.put(4, "本科");
        map.put(5, "本科以上");
    }

    public static String getValue(int key) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return "";
    }
}
