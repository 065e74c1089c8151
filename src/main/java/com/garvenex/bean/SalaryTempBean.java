/*
 * Row object for a multi-type list adapter that holds salary, personal and group fields side by
 * side, grouped by the existing comments.
 */
package com.garvenex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class  SalaryTempBean implements MultiItemEntity, Serializable{

    public static int COMPANY_TYPE = 11;
    public static int MEMBER_TYPE = 12;
    /**
     * Starts at 0, which matches neither COMPANY_TYPE (11) nor MEMBER_TYPE (12), so one of those
     * must be assigned before the adapter asks for the type if a typed row is wanted.
     */
    public int itemType = 0;
    /*薪酬bean*/
    public String name;
    public String url;
    public String right;
    public String factoryId;
    public String salarySheetJson;

    /*个人bean*/
    public String identCode;
    /*组织bean*/
    public String groupId;
    public String userSum;
    public String realityMoneySum;

    @Override
    public int getItemType() {
        return itemType;
    }
}
