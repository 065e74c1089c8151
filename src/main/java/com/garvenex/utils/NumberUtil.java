/*
 * Formats numbers as text with comma grouping, two decimals for currency and none for integers,
 * and trims zero decimals from formatted amounts; null or empty input yields a zero string.
 */
package com.garvenex.utils;

import java.text.DecimalFormat;

public class NumberUtil {

    public static String formatCurrency(Double money) {
        if (money != null) {
            // DecimalFormat rounds half-even and uses the default locale's symbols; 1234.5 gives
            // "1,234.50" in an English locale.
            return new DecimalFormat(",##0.00").format(money);
        }
        return "0.00";
    }

    public static String formatCurrency(String money) {
        if (!android.text.TextUtils.isEmpty(money)) {
            // Non-numeric text throws NumberFormatException from parseDouble.
            money = new DecimalFormat(",##0.00").format(Double.parseDouble(money));
        } else {
            money = "0.00";
        }
        // Example: "1234" becomes "1,234.00", then "1,234"; "1234.5" becomes "1,234.50", then
        // "1,234.5"; empty input becomes "0.00", then "0".
        return formatAmount(money);
    }

    public static String formatInteger(Double money) {
        if (money != null) {
            return new DecimalFormat(",##0").format(money);
        }
        return "0";
    }

    public static String formatInteger(Integer money) {
        if (money != null) {
            return new DecimalFormat(",##0").format(money);
        }
        return "0";
    }


    /**
     * 特殊处理 if 根据 . 去除 尾部0 if 处理 结果是 00.00 的情况
     * @param text
     * @return
     */
    public static String formatAmount(String text) {
        if (android.text.TextUtils.isEmpty(text)) {
            return "0";
        }
        if (text.contains(".00")) {
            return text.replace(".00", "");
        }
        if (text.contains(".")) {
            char[] charEd = text.toCharArray();
            char charEnd = charEd[charEd.length - 1];
            // Only the last character is dropped, so "1.50" becomes "1.5".
            if (charEnd == '0') {
                return new String(charEd,0,charEd.length - 1);
            }
        }
        return text;
    }

    /**
     * 格式化身份证信息（取后四位）
     *
     * @param identity
     * @return
     */
    public static String formatIdentity(String identity) {
        if (android.text.TextUtils.isEmpty(identity)) {
            return "0";
        }
        // A string shorter than four characters is returned whole.
        return identity.substring(Math.max(0, identity.length() - 4), identity.length());
    }
}
