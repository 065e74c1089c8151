/*
 * Holds spreadsheet column headings as single strings, with the titles in each string separated by
 * the Chinese enumeration comma "、". head covers the member and job columns, and the shorter
 * strings cover the supplier, report, entry, leave, elimination and application columns.
 */
package com.garvenex.config;

public class ExcelHead {
    public static String head = "会员姓名、会员手机号、会员身份证号、性别、年龄、民族、单价(元)、用工企业、职位名称、职位类别";
    public static String supplyHead = "发单机构、机构联系人、联系人号码";
    public static String report = "报名时间、报备时间、预计到岗日期";
    public static String employHead = "供应商、供应商联系人、联系人号码";
    public static String entry = "入职日期";
    public static String leave = "入职日期、离职日期";
    public static String eliminate = "淘汰原因、淘汰时间";
    public static String apply = "报名时间、预计到岗日期";
    public static String recommendHead = "推荐人、推荐人号码、推荐人身份证号、被推荐人姓名、被推荐人手机号、被推荐人身份证号、用工企业、职位名称、求职状态、入职日期、离职日期、归属招工机构、机构联系人、联系人号码、推荐人银行卡号、银行类型、预估奖金(元)、已发奖金(元)、奖金发放状态、编号";
}
