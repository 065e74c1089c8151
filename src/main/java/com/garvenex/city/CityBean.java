/*
 * Holds one city's display name, set once by the constructor and read back by getName.
 */
package com.garvenex.city;

/**
 * A city of the city picker, known by its name only.
 */
public class CityBean {

    private String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
