package com.garvenex.bean;

import java.io.Serializable;

/**
 * isSelect holds selection state for the UI and defaults to false. Both constructors leave it
 * unset.
 */
public class MenuBean implements Serializable {
    public String id;
    public String name;
    public boolean isSelect;

    public MenuBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public MenuBean() {
    }

}
