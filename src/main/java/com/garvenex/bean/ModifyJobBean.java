/*
 * Holds a job's pay and group rebate terms as received and turns them into display text. Salary
 * amounts pass through NumberUtil.formatAmount in their getters. The two rebate fields hold JSON
 * array text, which getManageCost and getReturnCost parse into sentences. getReturnFree joins the
 * rebate parts into one string, and getReturnFreeList returns them as separate lines. Both read
 * the fields on every call, so a setter takes effect at once.
 */
package com.garvenex.bean;

import com.garvenex.R;
import com.garvenex.base.MyApplication;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 劳务修改工作经历实体
 */

public class ModifyJobBean {


    /**
     * userSalaryType : 2
     * userMaxSalary : 0.00
     * userMinSalary : 0.00
     * userHourSalary : 15
     * groupHourSalary : 2    //单位返还小时薪
     * groupManageCost : [{"money":10,"priceDay":24},{"money":40,"priceDay":50}]  //单位返还管理费
     * groupReturnCost : [{"money":2000,"price":"1"},{"money":3000,"price":"2"}]   //单位返还
     * groupExplain : 返还小时薪：派遣中每小时返2元
     * 退还管理费：
     * 累计打卡30天，返管理费10元
     * 累计打卡50天，返管理费40元
     * 每月返还
     * 第一个月返2000元
     * 第二个月返回3000元
     * [{"money":"1","priceDay":"2000"},{"money":"2","priceDay":"3000"}]
     * createTime : 1604991840000
     */


    private int userSalaryType;
    private String userMaxSalary;
    private String userMinSalary;
    private String userHourSalary;
    private String groupHourSalary;
    private String groupManageCost;
    private String groupReturnCost;
    private String groupExplain;
    private String createTime;

    public void setUserSalaryType(int userSalaryType) {
        this.userSalaryType = userSalaryType;
    }

    public int getUserSalaryType() {
        return userSalaryType;
    }

    /**
     * Each salary setter stores the raw string, and the matching getter formats it with
     * NumberUtil.formatAmount on every read.
     */
    public void setUserMaxSalary(String userMaxSalary) {
        this.userMaxSalary = userMaxSalary;
    }

    public String getUserMaxSalary() {
        return NumberUtil.formatAmount(userMaxSalary);
    }

    public void setUserMinSalary(String userMinSalary) {
        this.userMinSalary = userMinSalary;
    }

    public String getUserMinSalary() {
        return NumberUtil.formatAmount(userMinSalary);
    }

    public void setUserHourSalary(String userHourSalary) {
        this.userHourSalary = userHourSalary;
    }

    public String getUserHourSalary() {
        return NumberUtil.formatAmount(userHourSalary);
    }

    public void setGroupHourSalary(String groupHourSalary) {
        this.groupHourSalary = groupHourSalary;
    }

    public String getGroupHourSalary() {
        return NumberUtil.formatAmount(groupHourSalary);
    }

    public void setGroupManageCost(String groupManageCost) {
        this.groupManageCost = groupManageCost;
    }

    /**
     * The two JSON-array fields are returned as the stored text, without parsing or formatting.
     */
    public String getGroupManageCost() {
        return groupManageCost;
    }

    public void setGroupReturnCost(String groupReturnCost) {
        this.groupReturnCost = groupReturnCost;
    }

    public String getGroupReturnCost() {
        return groupReturnCost;
    }

    public void setGroupExplain(String groupExplain) {
        this.groupExplain = groupExplain;
    }

    public String getGroupExplain() {
        return groupExplain;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Builds the same kind of pay label as MemberStatusBean, but from the formatted getters. Type
     * 1 gives "min-max元/月", and any other type gives "hour元/小时".
     */
    public String getMemberPrice() {
        if (getUserSalaryType() == 1) {
            return getUserMinSalary() + "-" + getUserMaxSalary() + "元/月";
        } else {
            return getUserHourSalary() + "元/小时";
        }
    }

    /**
     * Turns the manage-cost array into one sentence. With
     * [{"money":10,"priceDay":24},{"money":40,"priceDay":50}] the first entry gives "打卡24天返10元"
     * and each later entry uses "再打卡" wording, so the result is "打卡24天返10元,再打卡50天返40元". optString
     * yields "" for a missing key.
     */
    public String getManageCost() {
        if (TextUtils.isEmpty(groupManageCost)) {
            return "";
        }

        // If parsing fails, returnArray stays null and "" is returned.
        JSONArray returnArray = null;
        try {
            returnArray = new JSONArray(groupManageCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (returnArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < returnArray.length(); i++) {

            JSONObject result = null;
            try {
                result = returnArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An element that is not a JSON object is skipped, along with its own comma.
            if (result == null) {
                continue;
            }
            String priceDay = result.optString("priceDay");
            String money = result.optString("money");
            if (i > 0) {
                sb.append("再打卡" + priceDay + "天");
            } else {
                sb.append("打卡" + priceDay + "天");
            }
            sb.append("返" + money + "元");
            if (i < returnArray.length() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Turns the return-cost array into month phrases, numbering months by array position.
     * [{"month":"2000"},{"month":"3000"}] gives "第1个月返2000元,第2个月返3000元". Only the "month" key is
     * read. An entry where that key is missing or empty adds no phrase, but the comma after it is
     * still written.
     */
    public String getReturnCost() {
        if (TextUtils.isEmpty(groupReturnCost)) {
            return "";
        }
        JSONArray returnArray = null;
        try {
            returnArray = new JSONArray(groupReturnCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (returnArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < returnArray.length(); i++) {

            JSONObject result = null;
            try {
                result = returnArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String money = result == null ? "" : result.optString("month");
            if (!TextUtils.isEmpty(money)) {
                sb.append(String.format("第%d个月返%s元", i + 1, money));
            }
            if (i < returnArray.length() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 待遇和返还内容
     */
    public String getReturnFree() {
        // Joins the raw group hour salary, the manage-cost sentence and the return-cost sentence,
        // with no separator between them. The hour salary is not passed through formatAmount here.
        // getReturnCost runs once for the test and again for the append.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(groupHourSalary)) {
            sb.append(groupHourSalary);
        }
        if (!TextUtils.isEmpty(getGroupManageCost())) {
            sb.append(getManageCost());
        }
        if (!TextUtils.isEmpty(getReturnCost())) {
            sb.append(getReturnCost());
        }

        return sb.toString();
    }

    /**
     * 待遇和返还内容
     */
    public List<String> getReturnFreeList() {
        // Builds up to three display lines, one for each non-empty part, in the order hour salary,
        // manage cost, return cost.
        List<String> list = new ArrayList();
        if (!TextUtils.isEmpty(getGroupHourSalary())) {
            // The employee hourly price is added in brackets only when its formatted value is
            // non-empty and not "0". The unit text comes from the hour_price_unit string resource,
            // read through MyApplication's context.
            if (!TextUtils.isEmpty(getUserHourSalary()) && !"0".equals(getUserHourSalary()))
                list.add(getGroupHourSalary() + MyApplication.getContext().getResources().getString(R.string.hour_price_unit) + "(含员工价" + getUserHourSalary() + ")");
            else
                list.add(getGroupHourSalary() + MyApplication.getContext().getResources().getString(R.string.hour_price_unit));
        }
        if (!TextUtils.isEmpty(getGroupManageCost())) {
            list.add(getManageCost());
        }
        if (!TextUtils.isEmpty(getGroupReturnCost())) {
            list.add(getReturnCost());
        }
        return list;
    }
}
