/*
 * Models a job posting together with its site details and the current user's application counts,
 * and turns the raw fields into display text. Most members are plain setters and getters.
 * getPrice, getMemberPrice and getUnit choose monthly or hourly pay from userSalaryType, and
 * getManageCost and getReturnCost parse JSON array text held in two String fields. getReturnFree
 * joins the hourly rate with both of those, and getAgeRange and getRecruitSumFormat build labels.
 * None of them changes state, so they can be called in any order and repeatedly.
 */
package com.garvenex.bean;

import com.garvenex.config.AppContants;
import com.garvenex.utils.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobBean implements Serializable{

    /**
     * jobId : 1
     * jobName : 钢筋工
     * jobStatus : 0 (0启用,1关闭)
     * jobType : 1    工种类型 1普工 2技工
     * userSalaryType : 1 工资类型 1月薪 2时薪
     * userMaxSalary : 100.00 月薪-最大值 (userSalaryType=1有效)
     * userMinSalary : 150.00 月薪-最小值 (userSalaryType=1有效)
     * userHourSalary : 20.00 时薪  (userSalaryType=2有效)
     * groupHourSalary : 50.00 自由时薪 (userSalaryType:[1或2]有效)
     * groupManageCost : [{"LID":1,"LSG-":1,"priceDay":"1","money":"1.00"}] 打卡管理费 [{"priceDay": 打卡天数,"money": 返钱金额},{"priceDay": 打卡天数,"money": 返钱金额}] (userSalaryType=1有效)
     * groupReturnCost : [{"month":"1","money":"1.00"},{"month":"3","money":"3.00"},{"month":"2","money":"2.00"}] 返现: [{"month": 月份,"money": 返钱金额},{"month": 月份,"money": 返钱金额}] (userSalaryType=1时有效)
     * userManAgeMax : 40 招工男-最大年龄
     * userManAgeMin : 18 招工男-最小年龄
     * userWomanAgeMax : 45 招工女-最大年龄
     * userWomanAgeMin : 20 招工女-最小年龄
     * jobApplyId : 1 工种投递ID
     * applySum : 0 我的报名
     * interviewSum : 0 我的面试
     * entrySum : 0 我的入职
     * eliminationSum : 0 我的淘汰
     * dimissionSum : 0 离职
     * factoryTypeName : 建筑 (工地类型)
     * provinces : 广东 深圳 南山 (省 市 区)
     * address : 测试 (工地所在地址)
     * factoryId : 1486278995252191234 (工地Id)
     * factoryAbbreviationName : (工地简称)
     * iconUrl : (工地logo)
     */

    private String jobId;
    private String jobName;
    private int jobStatus;
    private int jobType;
    /**
     * The value 1 selects the monthly branch in getPrice, getMemberPrice and getUnit; any other
     * value, including an unset 0, selects the hourly branch.
     */
    private int userSalaryType;
    /**
     * Pay amounts are text and are joined into labels as written, never parsed as numbers.
     */
    private String userMaxSalary;
    private String userMinSalary;
    private String userHourSalary;
    private String groupHourSalary;
    /**
     * Raw JSON array text; getManageCost and getReturnCost parse it again on every call rather
     * than caching a result.
     */
    private String groupManageCost;
    private String groupReturnCost;
    /**
     * Age limits are text so that a value can hold 不限, which getAgeRange checks for on the maximum
     * fields.
     */
    private String userManAgeMax;
    private String userManAgeMin;
    private String userWomanAgeMax;
    private String userWomanAgeMin;
    private String jobApplyId;
    private int applySum;
    private int interviewSum;
    private int entrySum;
    private int eliminationSum;
    private int dimissionSum;
    private String factoryTypeName;
    private String provinces;
    private String address;
    private String factoryId;
    private String factoryAbbreviationName;
    private String iconUrl;
    private String welfareTag; // 福利
    /**
     * Target headcount; getRecruitSumFormat shows zero or less as no limit.
     */
    private int recruitSum;

    public int getRecruitSum() {
        return recruitSum;
    }


    /**
     * A positive count such as 5 gives "招聘5人"; zero or any negative count gives "人数不限".
     */
    public String getRecruitSumFormat(){
        if(recruitSum > 0){
            return "招聘" + recruitSum + "人";
        }
        return "人数不限";
    }

    public void setRecruitSum(int recruitSum) {
        this.recruitSum = recruitSum;
    }

    public String getWelfareTag() {
        return welfareTag;
    }

    public void setWelfareTag(String welfareTag) {
        this.welfareTag = welfareTag;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getJobType() {
        return jobType;
    }

    public void setUserSalaryType(int userSalaryType) {
        this.userSalaryType = userSalaryType;
    }

    public int getUserSalaryType() {
        return userSalaryType;
    }

    public void setUserMaxSalary(String userMaxSalary) {
        this.userMaxSalary = userMaxSalary;
    }

    public String getUserMaxSalary() {
        return userMaxSalary;
    }

    public void setUserMinSalary(String userMinSalary) {
        this.userMinSalary = userMinSalary;
    }

    public String getUserMinSalary() {
        return userMinSalary;
    }

    public void setUserHourSalary(String userHourSalary) {
        this.userHourSalary = userHourSalary;
    }

    public String getUserHourSalary() {
        return userHourSalary;
    }

    public void setGroupHourSalary(String groupHourSalary) {
        this.groupHourSalary = groupHourSalary;
    }

    public String getGroupHourSalary() {
        return groupHourSalary;
    }

    public void setGroupManageCost(String groupManageCost) {
        this.groupManageCost = groupManageCost;
    }

    public String getGroupManageCost() {
        return groupManageCost;
    }

    public void setGroupReturnCost(String groupReturnCost) {
        this.groupReturnCost = groupReturnCost;
    }

    public String getGroupReturnCost() {
        return groupReturnCost;
    }

    public void setUserManAgeMax(String userManAgeMax) {
        this.userManAgeMax = userManAgeMax;
    }

    public String getUserManAgeMax() {
        return userManAgeMax;
    }

    public void setUserManAgeMin(String userManAgeMin) {
        this.userManAgeMin = userManAgeMin;
    }

    public String getUserManAgeMin() {
        return userManAgeMin;
    }

    public void setUserWomanAgeMax(String userWomanAgeMax) {
        this.userWomanAgeMax = userWomanAgeMax;
    }

    public String getUserWomanAgeMax() {
        return userWomanAgeMax;
    }

    public void setUserWomanAgeMin(String userWomanAgeMin) {
        this.userWomanAgeMin = userWomanAgeMin;
    }

    public String getUserWomanAgeMin() {
        return userWomanAgeMin;
    }

    public void setJobApplyId(String jobApplyId) {
        this.jobApplyId = jobApplyId;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public void setApplySum(int applySum) {
        this.applySum = applySum;
    }

    public int getApplySum() {
        return applySum;
    }

    public void setInterviewSum(int interviewSum) {
        this.interviewSum = interviewSum;
    }

    public int getInterviewSum() {
        return interviewSum;
    }

    public void setEntrySum(int entrySum) {
        this.entrySum = entrySum;
    }

    public int getEntrySum() {
        return entrySum;
    }

    public void setEliminationSum(int eliminationSum) {
        this.eliminationSum = eliminationSum;
    }

    public int getEliminationSum() {
        return eliminationSum;
    }

    public void setDimissionSum(int dimissionSum) {
        this.dimissionSum = dimissionSum;
    }

    public int getDimissionSum() {
        return dimissionSum;
    }

    public void setFactoryTypeName(String factoryTypeName) {
        this.factoryTypeName = factoryTypeName;
    }

    public String getFactoryTypeName() {
        return factoryTypeName;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Needs at least three space-separated parts, and the second part wins only when the first
     * contains 省 or 区, so "广东 深圳 南山" gives "广东". Fewer parts, or empty or null text, give "".
     */
    public String getCity() {
        if(!TextUtils.isEmpty(provinces)){
            String[] arr = provinces.split(" ");
            if(arr.length > 2){
                if(arr[0].contains("省") || arr[0].contains("区")){
                    return  arr[1];
                }else {
                    return  arr[0];
                }
            }
        }
        return "";
    }

    /**
     * Hands jobType to AppContants.getProfessionType and returns whatever label it gives, with no
     * checking here.
     */
    public String getJobTypeName(){
        return AppContants.getProfessionType(jobType);
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * For monthly pay (type 1) both bounds must be non-empty: min "3000" and max "5000" give
     * "3000-5000", and a missing bound gives "". Any other type returns the hourly rate, such as
     * "20.00", or "" when that rate is empty. getPrice returns exactly the same text.
     */
    public String getMemberPrice(){
        if (getUserSalaryType() == 1) {
            if(!TextUtils.isEmpty(getUserMinSalary()) && !TextUtils.isEmpty(getUserMaxSalary())){
                return getUserMinSalary() + "-" +getUserMaxSalary();
            }
            return "";
        } else {
          if(!TextUtils.isEmpty(userHourSalary)){
              return getUserHourSalary()+ "";
          }
          return "";
        }
    }

    public String getPrice(){
        if (getUserSalaryType() == 1) {
            if(!TextUtils.isEmpty(getUserMinSalary()) && !TextUtils.isEmpty(getUserMaxSalary())){
                return getUserMinSalary() + "-" +getUserMaxSalary();
            }
            return "";
        } else {
            if(!TextUtils.isEmpty(userHourSalary)){
                return getUserHourSalary()+ "";
            }
            return "";
        }
    }

    /**
     * Mirrors the checks in getPrice, so a unit is returned exactly when getPrice returns
     * non-empty text: "元/月" for a monthly range and "元/小时" for an hourly rate.
     */
    public String getUnit(){
        if (getUserSalaryType() == 1) {
            if(!TextUtils.isEmpty(getUserMinSalary()) && !TextUtils.isEmpty(getUserMaxSalary())){
                return "元/月";
            }
            return "";
        } else {
            if(!TextUtils.isEmpty(userHourSalary)){
                return "元/小时";
            }
           return "";
        }
    }

    /**
     * Turns groupManageCost into one sentence: the first entry reads 打卡N天返M元 and each later one
     * reads 再打卡N天返M元, joined by commas. For
     * [{"priceDay":"1","money":"1.00"},{"priceDay":"3","money":"5.00"}] it gives
     * "打卡1天返1.00元,再打卡3天返5.00元". Empty text, text that fails to parse (its stack trace is printed)
     * and an empty array all give "".
     */
    public String getManageCost(){

        if(TextUtils.isEmpty(groupManageCost)){
            return "";
        }

        JSONArray mgr = null;
        try {
            mgr = new JSONArray(groupManageCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mgr stays null when parsing failed, so a failed parse and an empty array share the empty
        // result.
        if(mgr == null || mgr.length() == 0){
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mgr.length(); i++) {
            // The first entry is handled apart to use the shorter wording; if it is not an object,
            // the exception is caught and nothing is appended for it.
            if(i == 0){
                JSONObject obj = null;
                try {
                    obj = mgr.getJSONObject(0);
                    String priceDay = obj.optString("priceDay");
                    String money = obj.optString("money");
                    sb.append("打卡" + priceDay+"天");
                    sb.append("返" + money + "元");
                    sb.append(",");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject obj = null;
                try {
                    obj = mgr.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Later entries that are not objects are skipped, and no comma is added for them.
                if (obj == null) {
                    continue;
                }
                // optString returns "" for a missing key, so an entry without priceDay still
                // appends its wording with an empty day count.
                String priceDay = obj.optString("priceDay");
                String money = obj.optString("money");
                sb.append("再打卡" + priceDay+"天");
                sb.append("返" + money + "元");
                sb.append(",");
            }
        }

        // Drops the trailing comma; when no entry was an object, nothing was appended and "" is
        // returned.
        return sb.length() == 0 ? "" : sb.deleteCharAt(sb.length()-1).toString();
    }

    /**
     * Builds one clause per array element of groupReturnCost, numbering by position and putting
     * the element's month value in the amount slot: [{"month":"1"},{"month":"3"}] gives
     * "第1个月返1元;第2个月返3元". Null or empty text and text that fails to parse give "", and an empty
     * array gives "" through the loop.
     */
    public String getReturnCost(){

        if(TextUtils.isEmpty(groupReturnCost)){
            return "";
        }

        JSONArray mgr = null;
        try {
            mgr = new JSONArray(groupReturnCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(mgr == null){
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mgr.length(); i++) {
            JSONObject obj = null;
            try {
                obj = mgr.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A non-object element leaves obj null and is treated as an empty month, so it adds no
            // clause.
            String month = obj == null ? "" : obj.optString("month");
            if(!TextUtils.isEmpty(month)){
                sb.append(String.format("第%d个月返%s元",i+1,month));
            }
            // The separator depends only on position, so an element that adds no clause still
            // leaves its semicolon; an empty first month gives ";第2个月返3元".
            if(i < mgr.length()-1){
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Joins up to three parts in a fixed order: groupHourSalary followed by "元/小时;", then the
     * management text plus ";", then the return text. With "50.00", one management entry of 1 day
     * and 1.00, and one return month of "1", the result is "50.00元/小时;打卡1天返1.00元;第1个月返1元".
     */
    public String getReturnFree(){
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(groupHourSalary)){
            sb.append(groupHourSalary);
            sb.append("元/小时;");
        }
        // The check is on the raw JSON text, so when that text is present but fails to parse, only
        // the ";" is appended.
        if(!TextUtils.isEmpty(getGroupManageCost())){
            sb.append(getManageCost());
            sb.append(";");
        }
        // getReturnCost runs twice here and parses the JSON each time; both calls give the same
        // result because nothing changes between them.
        if(!TextUtils.isEmpty(getReturnCost())){
            sb.append(getReturnCost());
        }
        return sb.toString();
    }

    /**
     * Returns "" only when all four age values are empty; otherwise both sexes are shown, as in
     * "男18~40岁｜女20~45岁", with the full-width bar between them.
     */
    public String getAgeRange(){

        if(TextUtils.isEmpty(getUserManAgeMin()) &&
                TextUtils.isEmpty(getUserManAgeMax()) &&
                TextUtils.isEmpty(getUserWomanAgeMax()) &&
                TextUtils.isEmpty(getUserWomanAgeMin()) ){
            return "";
        }
        StringBuffer sb = new StringBuffer("男");
        // A maximum that contains 不限 replaces that sex's whole range with 不限年龄, whatever the
        // minimum holds.
        if(!TextUtils.isEmpty(userManAgeMax) && userManAgeMax.contains("不限")){
            sb.append("不限年龄");
        }else {
            sb.append(getUserManAgeMin()+"~"+getUserManAgeMax());
            sb.append("岁");
        }
        sb.append("｜");
        sb.append("女");
        if(!TextUtils.isEmpty(userWomanAgeMax) && userWomanAgeMax.contains("不限")){
            sb.append("不限年龄");
        }else {
            sb.append(getUserWomanAgeMin());
            sb.append("~");
            sb.append(getUserWomanAgeMax());
            sb.append("岁");
        }
        return sb.toString();
    }
}
