/*
 * Rewrites every img tag in an HTML string. Each tag loses its own size attributes and gets a
 * full-width style placed first, and all markup outside img tags is left as it was. Null input
 * gives an empty string.
 */
package com.garvenex.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本图片适配屏幕宽度
 */
public class HtmlFormat {

    private static final Pattern IMG = Pattern.compile("<img\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    /**
     * Matches a width, height or style attribute that follows whitespace, with a double-quoted,
     * single-quoted or bare value. The leading whitespace is removed with it.
     */
    private static final Pattern SIZE = Pattern.compile("\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]*)", Pattern.CASE_INSENSITIVE);

    /**
     * Every img tag loses its own width, height and style and gets "width:100%;height:auto", so
     * pictures fit the web view.
     */
    public static String getNewContent(String html) {
        if (html == null) {
            return "";
        }
        Matcher matcher = IMG.matcher(html);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            String attrs = SIZE.matcher(matcher.group(1)).replaceAll("");
            // Drops a self-closing slash so the new tag ends in a plain ">". For example, <img
            // src="a.png" width="50"/> becomes <img style="width:100%;height:auto" src="a.png">.
            if (attrs.endsWith("/")) {
                attrs = attrs.substring(0, attrs.length() - 1);
            }
            String tag = "<img style=\"width:100%;height:auto\"" + attrs + ">";
            // quoteReplacement keeps any $ or backslash in the attributes literal, so they are not
            // read as group references.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(tag));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
