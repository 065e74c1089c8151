/*
 * Holds the title and body of one advert, read through getters only.
 */
package com.garvenex.bean;

/**
 * Advert detail from advertising/info; content is the HTML or text shown under the title.
 */
public class AdvertInfoBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
