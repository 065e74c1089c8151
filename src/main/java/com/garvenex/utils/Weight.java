/*
 * Maps an integer to a value by finding the [min, max] range that contains it in a list of
 * WeightData entries. findWeight starts at the middle entry, walks left while the number is below
 * that entry's min, then walks right while it is above max. The result is only the enclosing range
 * when the list is sorted ascending and the ranges do not overlap.
 */
package com.garvenex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权重工具
 */
public class Weight<E> {

    List<WeightData<E>> list;

    public Weight() {
        list = new ArrayList();
    }

    public void addData(List<WeightData<E>> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void add(WeightData<E> data) {
        this.list.add(data);
    }

    /**
     * Example with ranges [0,9]→A, [10,19]→B, [20,29]→C and des 25: center starts at 1 (B). 25 is
     * not below 10, but it is above 19, so center moves to 2 (C), which holds. A number below
     * every range returns the first entry, and one above every range returns the last. An empty
     * list throws on get(0).
     */
    public E findWeight(int des) {
        int size = this.list.size();
        int center = size / 2;
        WeightData<E> data = this.list.get(center);
        while (des < data.min && --center >= 0) {
            data = this.list.get(center);
        }
        while (des > data.max) {
            center++;
            if (center < this.list.size()) {
                data = this.list.get(center);
            } else {
                break;
            }
        }
        return data.weight;
    }

    public static class WeightData<E> {

        public WeightData(int min, int max, E i) {
            this.min = min;
            this.max = max;
            this.weight = i;
        }

        public int min;
        public int max;
        public E weight;
    }

}
