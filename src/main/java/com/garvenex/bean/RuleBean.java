/*
 * List entry for BaseRecyclerViewAdapterHelper's multi-type adapter: getItemType returns dataType,
 * which is meant to match one of the static type codes.
 */
package com.garvenex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RuleBean implements MultiItemEntity {

    public List<String> rules;
    public List<PointRule> pointRules;

    public String titleDesc;
    public int dataType;

    /**
     * Starts as true for every new entry.
     */
    public boolean collect = true;
    public static int pointType = 1;
    public static int simpleType = 2;

    public static int threeSimpleType = 3;

    @Override
    public int getItemType() {
        return dataType;
    }

    public String title;


}
