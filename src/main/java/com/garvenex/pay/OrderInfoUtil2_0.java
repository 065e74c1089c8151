/*
 * Builds the order parameters as a sorted map and joins them into a query string.
 */
package com.garvenex.pay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the parameters of an alipay.trade.app.pay order. The order string the app really pays
 * with comes signed from the server (createPay); this one carries no sign.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId) {
        // TreeMap sorts the keys, so buildOrderParam writes them alphabetically: app_id,
        // biz_content, charset, method, timestamp, version.
        Map<String, String> map = new TreeMap<>();
        map.put("app_id", appId);
        map.put("method", "alipay.trade.app.pay");
        map.put("charset", "utf-8");
        map.put("version", "1.0");
        // The timestamp is written in the device time zone.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // The out_trade_no is the current millisecond count, so two calls within the same
        // millisecond get the same number.
        map.put("biz_content", "{\"out_trade_no\":\"" + System.currentTimeMillis() + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        return map;
    }

    // key=URL编码的value，以&连接
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            try {
                // URLEncoder encodes form-style, so the space in the timestamp becomes "+" and the
                // braces and quotes of biz_content are percent-encoded.
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this branch cannot be reached
                // in practice.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
