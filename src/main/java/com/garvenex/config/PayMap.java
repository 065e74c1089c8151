/*
 * Collapses payment status codes into three Chinese labels: only SUCCESS maps to the completed
 * label, DISUSE and INVALID map to the expired one, and every other listed code maps to
 * unfinished.
 */
package com.garvenex.config;

import java.util.HashMap;
import java.util.Map;

public class PayMap {
    static Map<String, String> map = new HashMap<>();

    static {
        map.put("INIT", "未完成");
        map.put("WAIT_PAY", "未完成");
        map.put("DEALING", "未完成");
        map.put("SUCCESS", "已完成");
        map.put("PART_SUCCESS", "未完成");
        map.put("FAIL", "未完成");
        map.put("DISUSE", "已失效");
        map.put("INVALID", "已失效");
    }

    /**
     * An unlisted or null status returns null rather than an empty string.
     */
    public static String getResult(String status) {
        return map.get(status);
    }
}
