/*
 * Holds one legend pair of colour and label.
 */
package com.garvenex.bean;

/**
 * Legend entry of the map's ColorView: a colour and its label.
 */
public class MycolorArea {

    /**
     * A packed int colour value.
     */
    public int color;
    public String label;

    public MycolorArea(int color, String label) {
        this.color = color;
        this.label = label;
    }
}
