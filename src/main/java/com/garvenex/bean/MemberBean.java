/*
 * Holds a worker's profile and turns it into short display strings: a combined sex, age and nation
 * line, and a job status label.
 */
package com.garvenex.bean;

import com.garvenex.config.Dictionaries;
import com.garvenex.utils.TextUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Worker from user/list and user/base_info; passed whole to MemberDetailActivity. jobStatus is
 * 0 待业 / 1 在职, birthday starts with the year ("1990-05-01").
 */
public class MemberBean implements Serializable {

    private String userId;
    private String name;
    private String nickName;
    private String phone;
    private String headImgUrl;
    private int sex;
    private String birthday;
    private String nation;
    private int jobStatus;

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * 性别 | 年龄 | 民族, leaving out the parts that are unknown, e.g. "男 | 30岁 | 汉族".
     */
    public String getInfo() {
        // Starts with the sex label. If that label is empty, the first part that follows gets no
        // leading separator.
        StringBuilder info = new StringBuilder(Dictionaries.getSex(sex));
        // The length check keeps substring(0, 4) from throwing on a shorter birthday.
        if (!TextUtils.isEmpty(birthday) && birthday.length() >= 4) {
            // The age is only the difference in years and ignores month and day. A 1990 birthday
            // gives the current year minus 1990 all year long, even before the birthday itself.
            int age = Calendar.getInstance().get(Calendar.YEAR) - TextUtils.stringToInteger(birthday.substring(0, 4));
            // A separator is added only when something comes before this part, so the text never
            // starts with " | ".
            info.append(info.length() > 0 ? " | " : "").append(age).append("岁");
        }
        if (!TextUtils.isEmpty(nation)) {
            info.append(info.length() > 0 ? " | " : "").append(nation);
        }
        return info.toString();
    }

    //工作状态
    public String formatJobStatus() {
        // Only 1 counts as 在职. Any other code, including one not listed, shows 待业.
        return jobStatus == 1 ? "在职" : "待业";
    }
}
