/*
 * Holds the sheet title, file name, sheet name and sixteen column headers for the
 * labour-recruiting collection export. The file name starts with a slash so it can be appended
 * directly to a directory path.
 */
package com.garvenex.excel;

public class EmployCollectionExcelTemp {

    public String sheetTitle = "样例平台_招聘集合表";
    public String excelFileName = "/样例平台_劳务公司招聘_集合表.xls";
    public String sheetName = "导出集合表";
    public String[] sheetHeader = new String[]{
            "序号", "姓名", "性别", "年龄", "民族", "身份证号", "手机号",
            "黑名单", "用工企业", "职位名称", "报名时间", "集合时间", "集合地点",
            "供应劳务公司", "姓名", "手机号"
    };
}
