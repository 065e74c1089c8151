package com.garvenex.bean;

/**
 * Partner city of a group (GroupBean.cooperationCityList, fields described there); no screen
 * reads a field of it yet.
 */
public class CooperationCityList {
}
