/*
 * Converts strings to and from Base64, decoding with the URL-safe alphabet followed by URL
 * decoding.
 */
package com.garvenex.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 图片相关操作的方法
 */
public final class PhotoUtils {

    /***
     * 字符串转 Base64
     *
     * @param str
     * @return
     */
    public static String strConvertBase(String str) {
        if (str != null) {
            // The default charset is used, and Base64.DEFAULT wraps lines and ends with a newline.
            String base = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
            return base;
        }
        return null;
    }


    /*****
     * Base64（URL_SAFE）解码后再做 URL 解码
     *
     * @param str
     * @return
     */
    public static String baseConvertStr(String str) {
        String data = null;
        try {
            if (str != null) {
                // Malformed Base64 throws IllegalArgumentException, which the
                // UnsupportedEncodingException handler does not catch; URLDecoder then turns '+'
                // into spaces.
                data = new String(Base64.decode(str.getBytes(), Base64.URL_SAFE));
                data = URLDecoder.decode(data, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return data;
    }


}
