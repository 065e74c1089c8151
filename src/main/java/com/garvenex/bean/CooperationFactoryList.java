package com.garvenex.bean;

/**
 * Partner site of a group (GroupBean.cooperationFactoryList, fields described there); no screen
 * reads a field of it yet.
 */
public class CooperationFactoryList {
}
