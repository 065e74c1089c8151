/*
 * Titled group of SubTable rows; list stays null until it is assigned.
 */
package com.garvenex.bean;

import java.util.List;

public class Table {
    public String head;
    public List<SubTable> list;
}
