/*
 * Holds one job posting's factory, group, recruitment, pay and age data, and turns raw fields into
 * display text. Most members are plain accessors; the derived getters build their strings on each
 * call and store nothing back into the object. getReturnFree joins the group hourly pay with the
 * results of getManageCost and getReturnCost, and each of those two parses a JSON array string
 * kept in a field. getAgeRange, getCity and getRecruitSumFormat format the age limits, a
 * space-separated region string and the headcount, with fallbacks for empty or non-positive
 * values.
 */
package com.garvenex.bean;

import com.garvenex.config.AppContants;
import com.garvenex.utils.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionJob {
    //工厂
    private String factoryAbbreviationName;//--工厂简称
    private String factoryTypeName;//--所属行业
    //岗位
    private String jobId;
    private String jobName;
    private String iconUrl;//岗位图标地址
    //组
    private String groupId;
    private String groupAbbreviationName;
    private String welfareTag;

    /**
     * Space-separated region text. getCity splits it on single spaces and picks one part as the
     * city.
     */
    private String provinces;
    private int jobStatus;
    /**
     * Passed as-is to AppContants.getProfessionType by getJobTypeName to get the job type label.
     */
    private int jobType;
    /**
     * Zero or any negative value is shown by getRecruitSumFormat as an unlimited headcount.
     */
    private int recruitSum; //--招聘人数

    //薪酬
    private int userSalaryType;//--合作模式
    private String userMaxSalary;
    private String userMinSalary;
    private String userHourSalary;
    /**
     * Only the two max age fields are checked for the text 不限 by getAgeRange. The min fields are
     * printed as they are.
     */
    private String userManAgeMax;
    private String userManAgeMin;
    private String userWomanAgeMax;
    private String userWomanAgeMin;


    /**
     * Appended unparsed, followed by 元/小时, as the first part of getReturnFree.
     */
    private String groupHourSalary;
    /**
     * JSON array text whose objects carry priceDay and money. getManageCost reads it in array
     * order.
     */
    private String groupManageCost;
    /**
     * JSON array text whose objects carry month. getReturnCost numbers its entries from 1 in array
     * order.
     */
    private String groupReturnCost;

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryTypeName() {
        return factoryTypeName;
    }

    public void setFactoryTypeName(String factoryTypeName) {
        this.factoryTypeName = factoryTypeName;
    }

    /**
     * The label comes entirely from AppContants. Nothing is cached, so a later setJobType changes
     * the next result.
     */
    public String getJobTypeName() {
        return AppContants.getProfessionType(jobType);
    }

    /**
     * For example, 30 gives 招聘30人, while 0 or -1 gives 人数不限.
     */
    public String getRecruitSumFormat() {
        if (recruitSum > 0) {
            return "招聘" + recruitSum + "人";
        } else {
            return "人数不限";
        }
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return this.jobName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupAbbreviationName(String groupAbbreviationName) {
        this.groupAbbreviationName = groupAbbreviationName;
    }

    public String getGroupAbbreviationName() {
        return this.groupAbbreviationName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinces() {
        return this.provinces;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getJobStatus() {
        return this.jobStatus;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getJobType() {
        return this.jobType;
    }

    public void setWelfareTag(String welfareTag) {
        this.welfareTag = welfareTag;
    }

    public String getWelfareTag() {
        return this.welfareTag;
    }

    public void setUserSalaryType(int userSalaryType) {
        this.userSalaryType = userSalaryType;
    }

    public int getUserSalaryType() {
        return this.userSalaryType;
    }

    public void setUserMaxSalary(String userMaxSalary) {
        this.userMaxSalary = userMaxSalary;
    }

    public String getUserMaxSalary() {
        return this.userMaxSalary;
    }

    public void setUserMinSalary(String userMinSalary) {
        this.userMinSalary = userMinSalary;
    }

    public String getUserMinSalary() {
        return this.userMinSalary;
    }

    public void setUserHourSalary(String userHourSalary) {
        this.userHourSalary = userHourSalary;
    }

    public String getUserHourSalary() {
        return this.userHourSalary;
    }

    public void setUserManAgeMax(String userManAgeMax) {
        this.userManAgeMax = userManAgeMax;
    }

    public String getUserManAgeMax() {
        return this.userManAgeMax;
    }

    public void setUserManAgeMin(String userManAgeMin) {
        this.userManAgeMin = userManAgeMin;
    }

    public String getUserManAgeMin() {
        return this.userManAgeMin;
    }

    public void setUserWomanAgeMax(String userWomanAgeMax) {
        this.userWomanAgeMax = userWomanAgeMax;
    }

    public String getUserWomanAgeMax() {
        return this.userWomanAgeMax;
    }

    public void setUserWomanAgeMin(String userWomanAgeMin) {
        this.userWomanAgeMin = userWomanAgeMin;
    }

    public String getUserWomanAgeMin() {
        return this.userWomanAgeMin;
    }

    /**
     * True whenever TextUtils.stringToDouble yields a value that is not above zero. For example,
     * "18.5" gives false and "0" gives true.
     */
    public boolean isUserHourSalaryEmpty() {
        return TextUtils.stringToDouble(userHourSalary) > 0 ? false : true;
    }

    /**
     * The parts are always written in the order hourly pay, stage bonuses, monthly subsidies. With
     * groupHourSalary "20", one stage of 7 days and 200, and one month of 300, the result is
     * 20元/小时;打卡7天返200元;第1个月返300元. The middle part is gated on the raw groupManageCost text, not on
     * the parsed result, so non-empty text that yields no stages still adds a lone ";".
     */
    public String getReturnFree() {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(groupHourSalary)) {
            sb.append(groupHourSalary);
            sb.append("元/小时;");
        }
        if (!TextUtils.isEmpty(getGroupManageCost())) {
            sb.append(getManageCost());
            sb.append(";");
        }
        if (!TextUtils.isEmpty(getReturnCost())) {
            sb.append(getReturnCost());
        }
        return sb.toString();
    }

    public void setGroupHourSalary(String groupHourSalary) {
        this.groupHourSalary = groupHourSalary;
    }

    public String getGroupHourSalary() {
        return this.groupHourSalary;
    }

    public void setGroupManageCost(String groupManageCost) {
        this.groupManageCost = groupManageCost;
    }

    public String getGroupManageCost() {
        return this.groupManageCost;
    }

    /**
     * 综合意向金
     */
    public String getManageCost() {
        // Empty input returns before any parsing, so no exception is printed for it.
        if (TextUtils.isEmpty(groupManageCost)) {
            return "";
        }
        JSONArray jsonArray = null;
        try {
            // A parse failure is only printed. It leaves jsonArray null, and the method then ends
            // in the else branch with "".
            jsonArray = new JSONArray(groupManageCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray != null && jsonArray.length() != 0) {
            StringBuffer returnFree = new StringBuffer();
            JSONObject jsonObject = null;
            try {
                // The first stage uses the wording 打卡 and every later one uses 再打卡. For example,
                // [{"priceDay":"7","money":"200"},{"priceDay":"30","money":"500"}] gives
                // 打卡7天返200元,再打卡30天返500元. optString yields "" for a missing key, so a missing day
                // or amount prints as an empty gap.
                jsonObject = jsonArray.getJSONObject(0);
                String day = jsonObject.optString("priceDay");
                String money = jsonObject.optString("money");
                returnFree.append("打卡" + day + "天");
                returnFree.append("返" + money + "元");
                // Each stage ends with a comma so that the return can strip exactly one character
                // from the end.
                returnFree.append(",");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Starts at 1 because element 0 was handled above with the different wording.
            for (int i = 1; i < jsonArray.length(); i++) {
                try {
                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonObject = null;
                }
                // If getJobSONObject fails, jsonObject is null here and the stage is skipped.
                if (jsonObject == null) {
                    continue;
                }
                String day = jsonObject.optString("priceDay");
                String money = jsonObject.optString("money");
                returnFree.append("再打卡" + day + "天");
                returnFree.append("返" + money + "元");
                returnFree.append(",");
            }
            // drop the trailing separator
            return returnFree.length() == 0 ? "" : returnFree.deleteCharAt(returnFree.length() - 1).toString();
        } else {
            return "";
        }
    }

    /**
     * 补贴方案
     */
    public String getReturnCost() {
        // Empty input returns early. Unlike getManageCost, this method also returns "" straight
        // away on a parse failure.
        if (TextUtils.isEmpty(groupReturnCost)) {
            return "";
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(groupReturnCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonArray == null) {
            return "";
        }
        JSONObject jsonObject;
        StringBuffer returnFree = new StringBuffer();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
            // A failed element and a missing month key both end up as "", and both are then
            // handled the same way.
            String month = jsonObject == null ? "" : jsonObject.optString("month");
            // The number comes from the array position, so a skipped entry still uses up its
            // number. For example, the third element is always printed as 第3个月.
            int count = i + 1;
            if (!TextUtils.isEmpty(month)) {
                returnFree.append(String.format("第%d个月返%s元", count, month));
            }
            // Separators go between all entries, including ones that printed nothing. For example,
            // [{"month":""},{"month":"200"}] gives ;第2个月返200元.
            if (i < jsonArray.length() - 1) {
                returnFree.append(";");
            }
        }
        return returnFree.toString();
    }

    public String getAgeRange() {
        // "" is returned only when all four bounds are empty. If even one is present, both the man
        // half and the woman half are written.
        if (TextUtils.isEmpty(getUserManAgeMin()) && TextUtils.isEmpty(getUserManAgeMax())
                && TextUtils.isEmpty(getUserWomanAgeMax()) && TextUtils.isEmpty(getUserWomanAgeMin())) {
            return "";
        }
        StringBuffer returnFree = new StringBuffer();
        returnFree.append("男");
        // For example, man 18 to 45 and a woman max of 不限 give 男18~45岁｜女不限年龄.
        if (!TextUtils.isEmpty(this.userManAgeMax) && this.userManAgeMax.contains("不限")) {
            returnFree.append("不限年龄");
        } else {
            returnFree.append(getUserManAgeMin() + "~" + getUserManAgeMax());
            returnFree.append("岁");
        }
        // The separator is the full-width vertical bar, not the ASCII one.
        returnFree.append("｜");

        returnFree.append("女");
        if (!TextUtils.isEmpty(this.userWomanAgeMax) && this.userWomanAgeMax.contains("不限")) {
            returnFree.append("不限年龄");
        } else {
            returnFree.append(getUserWomanAgeMin());
            returnFree.append("~");
            returnFree.append(getUserWomanAgeMax());
            returnFree.append("岁");
        }
        return returnFree.toString();
    }

    /**
     * For example, 广东省 深圳市 南山区 gives 深圳市 because the first part contains 省. 北京市 北京市 朝阳区 gives the
     * first 北京市.
     */
    public String getCity() {
        if (!TextUtils.isEmpty(this.provinces)) {
            String[] result = this.provinces.split(" ");
            // At least three parts are required. Two-part text such as 广东省 深圳市 falls through to
            // "".
            if (result.length > 2) {
                if(result[0].contains("省") || result[0].contains("区")){
                    return result[1];
                }
                else{
                    return result[0];
                }
            }
        }
        return "";
    }
}
