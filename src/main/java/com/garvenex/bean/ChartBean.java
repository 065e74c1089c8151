/*
 * Describes one bar of a chart: a label, a count as text, its integer copy, a bar-length fraction
 * and a colour. Instances sort by the integer copy.
 */
package com.garvenex.bean;

public class ChartBean implements Comparable<ChartBean> {

    public String number;//_1-4  数量
    public String describe;//label
    public double rectLengthPrecent;
    public int tempNumber;//number 转int
    public int color;

    public ChartBean(String number, double precent) {
        this.number = number;
        this.rectLengthPrecent = precent;
    }

    public ChartBean() {
    }

    /**
     * 排序
     */
    @Override
    public int compareTo(ChartBean that) {

        // Sorts by descending tempNumber. If this holds 5 and that holds 3, the result is 3 - 5 =
        // -2, so 5 comes first. Neither constructor sets tempNumber, so it must be filled before
        // sorting.
        return that.tempNumber - this.tempNumber;
    }
}
