/*
 * Checks each edit to an amount field against the whole text the edit would produce, not only the
 * typed characters, and keeps the old text when the result is not a valid amount.
 */
package com.garvenex.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能输入数字和一个小数点，小数最多两位，不能以小数点开头。
 * It keeps no state, so one instance can serve several fields.
 */
public class DoubleFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would be after the edit: dest before the change, then the
        // inserted slice of source, then dest after the replaced range.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // The whole pattern is optional, so emptying the field is allowed. "12." passes, while
        // ".5" and "1.234" fail. Returning null accepts the edit as typed.
        if (result.matches("(\\d+(\\.\\d{0,2})?)?")) {
            return null;
        }
        // Rejected: the replaced part of dest stays as it was.
        return dest.subSequence(dstart, dend);
    }
}
