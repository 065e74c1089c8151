/*
 * Supplies the title, file name, sheet name and 17-column header used to export supply collection
 * rows to an .xls. excelFileName begins with a slash, so it can be appended straight to a folder
 * path.
 */
package com.garvenex.excel;

/**
 * The header must list columns in the same order as the supply collect rows are built: the
 * labour company after the job, then the shop and its manager after the dates.
 */
public class SupplyCollectionExcelTemp {

    public String sheetTitle = "样例平台_供应集合表";
    public String excelFileName = "/样例平台_门店供应_集合表.xls";
    public String sheetName = "导出集合表";
    public String[] sheetHeader = new String[]{
            "序号", "姓名", "性别", "年龄", "民族", "身份证号", "手机号",
            "黑名单", "用工企业", "职位名称", "劳务公司", "报名时间", "集合时间", "集合地点",
            "门店", "店长姓名", "店长手机号"
    };
}
