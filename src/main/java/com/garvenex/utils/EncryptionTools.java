/*
 * Encodes strings as Base64 and computes SHA-1 and MD5 digests as lowercase hexadecimal; each
 * static method works independently on its input.
 */
package com.garvenex.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具类
 */
public class EncryptionTools {

    /**
     * Base64编码
     *
     * @param data 要编码的字符串
     * @return 编码结果字符串
     */
    public static String base64(String data) {
        byte[] bytes = null;
        try {
            // UTF-8 is fixed here, so the output does not depend on the device charset.
            bytes = data.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT wraps long output into 76-character lines and appends a trailing newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * SHA1消息摘要算法
     *
     * @param data 要加密的字符串
     * @return 加密结果字符串
     */
    public static String sha1(String data) {
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Unlike base64, the text is converted with the platform default charset.
        digest.update(data.getBytes());
        byte[] digests = digest.digest();

        char[] DIGITS_LOWER =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        int digestLength = digests.length;
        // Two hex characters per byte, so a 20-byte SHA-1 digest becomes a 40-character string.
        char[] chars = new char[digestLength * 2];
        int k = 0;
        for (int i = 0; i < digestLength; i++) {
            byte byte0 = digests[i];
            // Sign extension from the int widening is masked off by 0x0f, so byte 0xAB yields
            // index 0xA ('a') here and 0xB ('b') on the next line.
            chars[k++] = DIGITS_LOWER[(byte0 >>> 4) & 0x0f];
            chars[k++] = DIGITS_LOWER[byte0 & 0x0f];
        }

        return new String(chars);
    }

    /**
     * MD5消息摘要算法
     *
     * @param info 信息字符串
     * @return 加密结果字符串
     */
    public static String getMD5String(String info) {
        // Signum 1 reads the digest as non-negative, and %032x restores the leading zeros
        // BigInteger drops, giving 32 hex digits; any exception returns null.
        try {
            //获取 MessageDigest 对象，参数为 MD5 字符串，表示这是一个 MD5 算法（其他还有 SHA1 算法等）：
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            //update(byte[])方法，用参数更新摘要：
            md5.update(info.getBytes());

            //digest()方法哈希计算，返回字节数组。
            BigInteger bigInt = new BigInteger(1, md5.digest());

            //再次返回字符串：
            return String.format("%032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
