/*
 * Holds constants shared across the app, plus lookups that turn server codes into labels. Most
 * lookups go through getLabel, which checks the code is in range. getEducation asks
 * EducationContants directly instead. EDUCATION_RANGE is filled in the static block when the class
 * first loads.
 */
package com.garvenex.config;

import android.os.Environment;

/**
 * App-wide constants: storage folders, push sequence numbers, job status codes and the label
 * lists the forms show. In every label array the index is the code sent to and read back from the
 * server.
 */
public class AppContants {

    //app根目录，EXCEL_DIR 和 IMG_DIR 都在它下面
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/garvenex";
    /**
     * Both folders are built from ROOT_DIR once, at class load, so the storage path is fixed from
     * then on.
     */
    public static final String EXCEL_DIR = ROOT_DIR + "/excel";
    public static final String IMG_DIR = ROOT_DIR + "/img";

    //验证码倒计时 60秒
    public static final long SMS_TIME = 60 * 1000L;

    //极光别名、标签的请求序号
    public static final int ALIAS_SEQUENCE = 1;
    public static final int TAGS = 2;

    //岗位状态：0 正在招聘、2 停止招聘（已下架）
    public static final int employing = 0;
    public static final int finsh = 2;

    //职位详情页签：0 同行版，1 会员版
    public static final String[] tabDetail = {"同行", "会员"};

    //会员价格以哪天为准，会员详情在含“当天”的项后显示“价格为准”
    public static final String[] PRICE_DATE = {"入职当天"};

    //岗位类型，下标即 jobType
    public static final String[] PROFESSION_TYPE = {"流动岗", "固定岗", "流动岗和固定岗", "线上岗"};

    //发薪方式，下标即 userGrantSalaryType
    public static final String[] PUBLISH_SALARY_WAY = {"代发"};

    //学历要求，下标即 userEducationRequire，文字取自 EducationContants
    public static final String[] EDUCATION_RANGE = new String[EducationContants.map.size()];

    //淘汰原因，下标即 jobEliminationType
    public static final String[] ELIMINATE_REASONS = {"淘汰"};
    //驻厂、劳务淘汰时可选的原因
    public static final String[] ELIMINATE_STATION_LABOUR = ELIMINATE_REASONS;

    //内置福利标签
    public static final String[] welfaces = {"包吃", "包住"};

    //直辖市
    public static final String[] DIRECTLY_CITY = {"北京市", "上海市", "天津市", "重庆市"};

    static {
        // Fills slot i with EducationContants.getValue(i) for i from 0 up to the map's size, so
        // each array index matches its education code.
        for (int i = 0; i < EDUCATION_RANGE.length; i++) {
            EDUCATION_RANGE[i] = EducationContants.getValue(i);
        }
    }

    //门店、经纪人淘汰时可选的原因
    public static String[] getShopReason() {
        // Returns the shared array itself, not a copy, so callers must not write into it.
        return ELIMINATE_REASONS;
    }

    public static String getProfessionType(int type) {
        // For example, 1 gives 固定岗, while 4 gives an empty string because the array ends at index
        // 3.
        return getLabel(PROFESSION_TYPE, type);
    }

    public static String getPublishSalaryWay(Integer type) {
        // The null check comes before the Integer is unboxed, which would otherwise throw.
        return type == null ? "" : getLabel(PUBLISH_SALARY_WAY, type);
    }

    public static String getEducation(Integer type) {
        // No range check is done here; the result for any code is whatever
        // EducationContants.getValue returns.
        return type == null ? "" : EducationContants.getValue(type);
    }

    /**
     * Codes outside the array give an empty string, which the beans treat as "not filled in".
     */
    static String getLabel(String[] labels, int index) {
        // Negative codes fail the first test and codes equal to or above the length fail the
        // second, so both give an empty string.
        if (index >= 0 && index < labels.length) {
            return labels[index];
        }
        return "";
    }
}
