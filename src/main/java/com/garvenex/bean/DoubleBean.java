/*
 * Pairs an id with a name; the empty constructor leaves both null.
 */
package com.garvenex.bean;

public class DoubleBean {
    /**
     *  通用的 id 与名称组合
     */
    public String id;
    public String name;

    public DoubleBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public DoubleBean(){}

}
