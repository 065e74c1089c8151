/*
 * Maps bonus status codes 0 to 3 to display labels when the class loads; getValue returns null for
 * any other code, such as 4.
 */
package com.garvenex.config;

import java.util.HashMap;
import java.util.Map;

public class BonusStatusContants {
    static Map<Integer, String> map = new HashMap<>();
    static {
        map.put(0,"待发放");
        map.put(1,"部分发放");
        map.put(2,"已发放");
        map.put(3,"已关闭");
    }
    public static String getValue(int type) {
        return map.get(type);
    }
}
