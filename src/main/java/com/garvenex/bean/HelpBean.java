/*
 * Holds a single help entry as an id and a title.
 */
package com.garvenex.bean;

/**
 * Help article title from help/list; the id opens the article page.
 */
public class HelpBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
