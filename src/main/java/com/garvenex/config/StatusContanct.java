/*
 * Defines job-seeker status codes and their Chinese labels: sign-up is 0, reported 1, employed 2,
 * eliminated 3 and left 4. getStatus returns an empty string for unknown codes.
 */
package com.garvenex.config;

import java.util.HashMap;

public class StatusContanct {
    /**
     * ALL is a filter value with no label, so getStatus(-1) returns an empty string.
     */
    public static int ALL = -1;//全部
    public static final int SIGN = 0;//报名
    public static final int COLLECTION = 1;//已报备
    public static final int ELIMINATE = 3;//淘汰
    public static final int LEAVE = 4;//离职
    public static final int ENTRY = 2;//在职

    static HashMap<Integer, String> map = new HashMap<>();

    static {
        map.put(0, "报名");
        map.put(1, "已报备");
        map.put(2, "在职");
        map.put(4, "离职");
        map.put(3, "淘汰");
    }

    public static String getStatus(int key) {
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return "";
    }
}
