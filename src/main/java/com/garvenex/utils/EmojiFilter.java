/*
 * Removes emoji from typed or pasted text by walking it one code point at a time and keeping the
 * other characters in order.
 */
package com.garvenex.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤表情：按 TextUtils.isEmoji 的规则去掉表情字符，其余文字照常输入
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end) {
            // Stepping by code point tests a surrogate pair as one character, so a pair is kept or
            // dropped whole and never split.
            int cp = Character.codePointAt(source, i);
            String ch = new String(Character.toChars(cp));
            if (TextUtils.isEmoji(ch)) {
                removed = true;
            } else {
                kept.append(ch);
            }
            i += Character.charCount(cp);
        }
        // Null accepts the input unchanged when nothing was dropped. Otherwise the kept text
        // replaces the input, and it is empty if every character was an emoji.
        return removed ? kept.toString() : null;
    }
}
