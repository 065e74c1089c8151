/*
 * Holds one points rule entry as a subtitle and its content text.
 */
package com.garvenex.bean;

//积分规则
public class PointRule {
    public String subTitle;
    public String content;
}
