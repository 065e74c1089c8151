/*
 * Holds one job posting as mutable fields and turns them into display text. Salary getters format
 * stored amounts through NumberUtil, while welfareTag, groupManageCost and groupReturnCost hold
 * JSON arrays that are parsed into sentences each time they are read. The is...Empty checks report
 * whether a detail section has any unfilled item, and getTableData collects the filled items into
 * up to four labelled groups in a fixed order. The fields are the only shared state, and every
 * derived method reads them fresh on each call, so setters may run in any order before the text is
 * built.
 */
package com.garvenex.bean;

import com.garvenex.config.AppContants;
import com.garvenex.config.BankTypeContants;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several fields (recruitSum, bankType) are public and also have accessors, so they can be changed
 * either way; jobName, bonus, the hotspot fields and the store user phone and name are public with
 * no accessors at all.
 */
public class PositionBean implements Serializable {
    //岗位类型
    private Integer jobType;
    private String factoryId;  //公司id

    //公司简称
    private String factoryAbbreviationName;
    //岗位id
    private String id;
    //岗位名称
    public String jobName;
    public String bonus;
    public String hotspotTitle;
    public String hotspotContent;

    //返费
    private String groupReturnCost;
    //管理费
    private String groupManageCost;

    //联系人名字
    private String contactName;
    //联系人手机号
    private String contacts;

    /**
     * 收藏id
     */
    private String jobCollectId;

    /**
     * 工作内容
     */
    private String userWorkContent;
    /**
     * 工作时间
     */
    private String userWorkTime;
    /**
     * 工种
     */
    private String userWorkType;

    //福利标签（JSON数组）
    private String welfareTag;
    //地址
    private String provinces;
    private String address;
    private String groupId;
    private String groupUserId;
    private Integer confirmSalaryType;
    /**
     * 最低月薪
     */
    private String userMinSalary;
    /**
     * 最高月薪
     */
    private String userMaxSalary;
    /**
     * 综合收入
     */
    private String userConsolidatedIncome;
    /**
     * 薪资标准
     */
    private String userSalaryStandard;
    /**
     * 薪资构成
     */
    private String userSalaryConstitute;
    /**
     * 纳税说明
     */
    private String userRatepayingExplain;
    /**
     *
     * 其他要求
     */
    private String userElseRequire;
    /**
     *
     * 其他福利
     */
    private String userElseWelfare;

    /**
     * 岗位招工人数
     */
    public int recruitSum;

    /**
     * 创建时间
     */
    private String jobCreateTime;
    /**
     * 创建人id
     */
    private String createUserId;

    /**
     * 驻厂管理员ID
     */
    private String storeUserId;
    //住厂人员电话
    public String storeUserPhone;
    //住厂人员名字
    public String storeUserName;
    /**
     * 更新时间
     */
    private String jobUpdateTime;
    /**
     * 更新人id
     */
    private String updateUserId;

    /**
     * Starts at 0 until setJobStatus is called.
     */
    private int jobStatus = 0;   //工作状态

    private String groupAbbreviationName;

    /**
     * Read through getBankType by getTableData, which looks it up with BankTypeContants to show
     * the salary card row.
     */
    public Integer bankType;

    private String groupExplain;

    //工资发放方式
    private Integer userGrantSalaryType;
    //工资发放日
    private String userGrantSalaryTime;
    //每小时的工资
    private String userHourSalary;

    private String groupHourSalary;


    //伙食
    private String userMealsExplain;
    //住宿
    private String userResidenceExplain;
    //保险情况
    private String userInsuranceExplain;

    //工作区域
    private String userWorkArea;
    //学历要求
    private Integer userEducationRequire;
    //地域要求
    private String userAreaRequire;
    //男性年龄
    private String userManAgeMin;
    private String userManAgeMax;
    //女性年龄
    private String userWomanAgeMin;
    private String userWomanAgeMax;

    /**
     * 1 按月计薪，其他按小时计薪
     */
    private Integer userSalaryType;

    public String getJobCollectId() {
        return jobCollectId;
    }

    public void setJobCollectId(String jobCollectId) {
        this.jobCollectId = jobCollectId;
    }

    public String getGroupUserId() {
        return groupUserId;
    }

    public void setGroupUserId(String groupUserId) {
        this.groupUserId = groupUserId;
    }

    public Integer getBankType() {
        return bankType;
    }

    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }

    public String getStoreUserId() {
        return storeUserId;
    }

    public void setStoreUserId(String storeUserId) {
        this.storeUserId = storeUserId;
    }

    /**
     * 岗位招工人数
     */
    public int getRecruitSum() {
        return recruitSum;
    }

    /**
     * Any positive count is shown as a headcount, for example 5 gives "招聘5人"; 0, which is also the
     * field default, or a negative value falls through to "人数不限".
     */
    public String getRecruitSumFormat() {
        if (recruitSum > 0) {
            return "招聘" + recruitSum + "人";
        } else {
            return "人数不限";
        }
    }

    public void setRecruitSum(int recruitSum) {
        this.recruitSum = recruitSum;
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGroupAbbreviationName(String groupAbbreviationName) {
        this.groupAbbreviationName = groupAbbreviationName;
    }

    public String getGroupAbbreviationName() {
        return groupAbbreviationName;
    }

    public void setGroupId(String value) {
        this.groupId = value;
    }

    public String getGroupId() {
        return groupId;
    }


    public void setFactoryId(String value) {
        this.factoryId = value;
    }

    public String getFactoryId() {
        return factoryId;
    }


    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobType(int value) {
        this.jobType = value;
    }

    public int getJobType() {
        return this.jobType;
    }


    public void setWelfareTag(String welfareTag) {
        this.welfareTag = welfareTag;
    }

    public String getWelfareTag() {
        return welfareTag;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinces() {
        return this.provinces;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setContactName(String value) {
        this.contactName = value;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContacts() {
        return this.contacts;
    }

    public void setConfirmSalaryType(Integer confirmSalaryType) {
        this.confirmSalaryType = confirmSalaryType;
    }

    public Integer getConfirmSalaryType() {
        return confirmSalaryType;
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

    /**
     * Returns the stored amount after NumberUtil.formatAmount, not the raw string; methods here
     * that need the raw value, such as getMemberPrice and isUserHourSalaryEmpty, read the field
     * directly.
     */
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

    public void setUserConsolidatedIncome(String userConsolidatedIncome) {
        this.userConsolidatedIncome = userConsolidatedIncome;
    }

    public String getUserConsolidatedIncome() {
        return userConsolidatedIncome;
    }

    public void setUserSalaryStandard(String userSalaryStandard) {
        this.userSalaryStandard = userSalaryStandard;
    }

    public String getUserSalaryStandard() {
        return userSalaryStandard;
    }

    public void setUserGrantSalaryType(int userGrantSalaryType) {
        this.userGrantSalaryType = userGrantSalaryType;
    }

    public Integer getUserGrantSalaryType() {
        return userGrantSalaryType;
    }

    public void setUserGrantSalaryTime(String userGrantSalaryTime) {
        this.userGrantSalaryTime = userGrantSalaryTime;
    }

    public String getUserGrantSalaryTime() {
        return this.userGrantSalaryTime;
    }

    public void setUserSalaryConstitute(String userSalaryConstitute) {
        this.userSalaryConstitute = userSalaryConstitute;
    }

    public String getUserSalaryConstitute() {
        return userSalaryConstitute;
    }

    public void setUserRatepayingExplain(String userRatepayingExplain) {
        this.userRatepayingExplain = userRatepayingExplain;
    }

    public String getUserRatepayingExplain() {
        return this.userRatepayingExplain;
    }

    public void setUserMealsExplain(String userMealsExplain) {
        this.userMealsExplain = userMealsExplain;
    }

    public String getUserMealsExplain() {
        return this.userMealsExplain;
    }

    public void setUserResidenceExplain(String userResidenceExplain) {
        this.userResidenceExplain = userResidenceExplain;
    }

    public String getUserResidenceExplain() {
        return this.userResidenceExplain;
    }

    public void setUserInsuranceExplain(String userInsuranceExplain) {
        this.userInsuranceExplain = userInsuranceExplain;
    }

    public String getUserInsuranceExplain() {
        return this.userInsuranceExplain;
    }

    public void setUserElseWelfare(String userElseWelfare) {
        this.userElseWelfare = userElseWelfare;
    }

    public String getUserElseWelfare() {
        return this.userElseWelfare;
    }

    public void setUserWorkContent(String userWorkContent) {
        this.userWorkContent = userWorkContent;
    }

    public String getUserWorkContent() {
        return userWorkContent;
    }


    public void setUserWorkTime(String userWorkTime) {
        this.userWorkTime = userWorkTime;
    }

    public String getUserWorkTime() {
        return userWorkTime;
    }


    public void setUserWorkType(String userWorkType) {
        this.userWorkType = userWorkType;
    }

    public String getUserWorkType() {
        return userWorkType;
    }

    public void setUserWorkArea(String userWorkArea) {
        this.userWorkArea = userWorkArea;
    }

    public String getUserWorkArea() {
        return userWorkArea;
    }

    public void setUserAreaRequire(String userAreaRequire) {
        this.userAreaRequire = userAreaRequire;
    }

    public String getUserAreaRequire() {
        return userAreaRequire;
    }

    public void setUserElseRequire(String userElseRequire) {
        this.userElseRequire = userElseRequire;
    }

    public String getUserElseRequire() {
        return this.userElseRequire;
    }

    public void setUserEducationRequire(int userEducationRequire) {
        this.userEducationRequire = userEducationRequire;
    }

    public Integer getUserEducationRequire() {
        return userEducationRequire;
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

    public void setGroupHourSalary(String groupHourSalary) {
        this.groupHourSalary = groupHourSalary;
    }

    public String getGroupHourSalary() {
        return NumberUtil.formatAmount(this.groupHourSalary);
    }

    public boolean isGroupHourSalaryEmpty() {
        // Only a value that TextUtils.stringToDouble turns into a positive number counts as
        // filled, so "0" or "-5" are both reported as empty.
        if (TextUtils.stringToDouble(groupHourSalary) > 0.0) {
            return false;
        }
        return true;
    }

    public boolean isUserHourSalaryEmpty() {
        // Same rule as isGroupHourSalaryEmpty, applied to the worker-facing hourly rate.
        if (TextUtils.stringToDouble(userHourSalary) > 0.0) {
            return false;
        } else {
            return true;
        }
    }

    public void setGroupManageCost(String groupManageCost) {
        this.groupManageCost = groupManageCost;
    }

    public String getGroupManageCost() {
        return this.groupManageCost;
    }

    public void setGroupReturnCost(String groupReturnCost) {
        this.groupReturnCost = groupReturnCost;
    }

    public String getGroupReturnCost() {
        return this.groupReturnCost;
    }

    public void setGroupExplain(String groupExplain) {
        this.groupExplain = groupExplain;
    }

    public String getGroupExplain() {
        return this.groupExplain;
    }

    public void setJobCreateTime(String value) {
        this.jobCreateTime = value;
    }

    public String getJobCreateTime() {
        return this.jobCreateTime;
    }


    public void setCreateUserId(String value) {
        this.createUserId = value;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public void setJobUpdateTime(String jobUpdateTime) {
        this.jobUpdateTime = jobUpdateTime;
    }

    public String getJobUpdateTime() {
        return jobUpdateTime;
    }

    public void setUpdateUserId(String value) {
        this.updateUserId = value;
    }

    public String getUpdateUserId() {
        return this.updateUserId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String iconUrl;

    public String getMemberPrice() {
        // Builds the price with its unit in one string. Salary type 1 needs both monthly bounds
        // and gives "min-max元/月" with each bound passed through formatAmount; any other type uses
        // the hourly rate with "元/小时". The emptiness test here reads the raw fields, whereas
        // getPrice tests the formatted values.
        if (getUserSalaryType() == 1) {
            if (TextUtils.isEmpty(userMinSalary) || TextUtils.isEmpty(userMaxSalary)) {

                return "";
            } else {
                return getUserMinSalary() + "-" + getUserMaxSalary() + "元/月";
            }
        } else {
            if (TextUtils.isEmpty(userHourSalary)) {
                return "";
            } else {
                return NumberUtil.formatAmount(userHourSalary) + "元/小时";
            }
        }
    }

    /**
     * Same branching as getMemberPrice but without the unit, so callers can style the number and
     * the unit from getUnit separately.
     */
    public String getPrice() {
        if (getUserSalaryType() == 1) {
            if (TextUtils.isEmpty(getUserMinSalary()) || TextUtils.isEmpty(getUserMaxSalary())) {
                return "";
            } else {
                return getUserMinSalary() + "-" + getUserMaxSalary();
            }
        } else {
            if (TextUtils.isEmpty(userHourSalary)) {
                return "";
            } else {
                // Appending "" only turns the formatted value into a String; the hourly branch
                // adds no unit here.
                return getUserHourSalary() + "";
            }
        }
    }

    public boolean isHourMode() {
        // Mirrors the branch taken by getPrice, getUnit and getMemberPrice: type 1 is monthly,
        // every other value is hourly.
        if (getUserSalaryType() == 1) {
            return false;
        }
        return true;
    }

    public String getUnit() {
        // Returns a unit only under the same emptiness conditions getPrice uses for the matching
        // branch, so a price shown with this unit never appears without its number.
        if (getUserSalaryType() == 1) {
            if (TextUtils.isEmpty(getUserMinSalary()) || TextUtils.isEmpty(getUserMaxSalary())) {
                return "";
            } else {
                return "元/月";
            }
        } else {
            if (TextUtils.isEmpty(userHourSalary)) {
                return "";
            } else {
                return "元/小时";
            }
        }
    }

    public String getWelface() {
        // A null or empty tag string means no tags and gives "" without attempting to parse.
        if (TextUtils.isEmpty(welfareTag)) {
            return "";
        }
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(welfareTag);
            jsonArray.length();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is rendered with toString, so non-string tags such as numbers also
                // appear; with ["包吃","包住"] the buffer becomes "包吃, 包住, " before trimming.
                sb.append(jsonArray.get(i).toString()).append(", ");
            }
            // 去掉末尾的分隔符
            if (sb.length() >= 2) {
                // Removes the trailing ", " added after the last tag; an empty array leaves the
                // buffer empty and returns "".
                sb.setLength(sb.length() - 2);
            }
            return sb.toString();
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the method falls through to return "".
            e.printStackTrace();
        }
        return "";
    }

    public String getAgeRange() {
        // Both halves always appear, so the result is never empty. Either bound missing for one
        // sex makes that half use the default 16~60; with men 18 and 45 and no women's bounds the
        // result is "男18~45岁｜女16~60岁".
        StringBuffer stringBuffer = new StringBuffer("男");
        if (TextUtils.isEmpty(userManAgeMin) || TextUtils.isEmpty(userManAgeMax)) {
            stringBuffer.append("16~60");
            stringBuffer.append("岁");
        } else {
            stringBuffer.append(getUserManAgeMin() + "~" + getUserManAgeMax());
            stringBuffer.append("岁");
        }

        // The separator is the full-width bar "｜", not an ASCII pipe.
        stringBuffer.append("｜");
        stringBuffer.append("女");
        if (TextUtils.isEmpty(userWomanAgeMin) || TextUtils.isEmpty(userWomanAgeMax)) {
            stringBuffer.append("16~60");
            stringBuffer.append("岁");
        } else {
            stringBuffer.append(getUserWomanAgeMin());
            stringBuffer.append("~");
            stringBuffer.append(getUserWomanAgeMax());
            stringBuffer.append("岁");
        }


        return stringBuffer.toString();
    }

    public boolean isIncomeEmpty() {
        // Returns true as soon as any one of the six income items is missing, so false means every
        // income row in getTableData will be shown, apart from the bank row, which is not checked
        // here.
        if (TextUtils.isEmpty(getUserConsolidatedIncome())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserSalaryStandard())) {
            return true;
        }
        // The pay type counts as filled only if it is set and AppContants.getPublishSalaryWay maps
        // it to non-empty text; an unmapped code counts as missing.
        if (null == getUserGrantSalaryType() || TextUtils.isEmpty(AppContants.getPublishSalaryWay(getUserGrantSalaryType()))) {
            return true;
        }
        if (TextUtils.isEmpty(getUserGrantSalaryTime())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserSalaryConstitute())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserRatepayingExplain())) {
            return true;
        }
        return false;
    }

    public boolean isWelfareEmpty() {
        // Returns true if any welfare item is missing. Besides the four welfare fields, this check
        // also requires the pay type to map to text through AppContants.getPublishSalaryWay.
        if (TextUtils.isEmpty(getUserMealsExplain())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserResidenceExplain())) {
            return true;
        }
        if (null == getUserGrantSalaryType() || TextUtils.isEmpty(AppContants.getPublishSalaryWay(getUserGrantSalaryType()))) {
            return true;
        }
        if (TextUtils.isEmpty(getUserInsuranceExplain())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserElseWelfare())) {
            return true;
        }
        return false;
    }

    /**
     * 获取岗位详情的分组表格数据（收入、福利、工作、录用条件）
     */
    public List<Table> getTableData() {
        // Groups are appended in a fixed order (income, welfare, work, hiring conditions), and a
        // group is added only if at least one of its rows is filled, so the list can hold zero to
        // four tables.
        List<Table> tables = new ArrayList<>();

        List<SubTable> income = new ArrayList<>();
        if (!TextUtils.isEmpty(getUserConsolidatedIncome())) {
            income.add(new SubTable("综合收入", getUserConsolidatedIncome()));
        }
        if (!TextUtils.isEmpty(getUserSalaryStandard())) {
            income.add(new SubTable("薪资标准", getUserSalaryStandard()));
        }
        // The null check must come before the lookup, because getUserGrantSalaryType returns the
        // boxed field and passing it on as an argument may unbox it.
        if (null != userGrantSalaryType && !TextUtils.isEmpty(AppContants.getPublishSalaryWay(getUserGrantSalaryType()))) {
            income.add(new SubTable("发薪方式", AppContants.getPublishSalaryWay(getUserGrantSalaryType())));
        }
        if (!TextUtils.isEmpty(getUserGrantSalaryTime())) {
            income.add(new SubTable("发薪日", getUserGrantSalaryTime()));
        }
        // The bank row is added only when bankType is set and BankTypeContants.getBank finds an
        // entry for it; the entry's name field is the text shown.
        if (null != getBankType() && null != BankTypeContants.getBank(getBankType())) {
            income.add(new SubTable("工资卡", BankTypeContants.getBank(getBankType()).name));
        }
        if (!TextUtils.isEmpty(getUserSalaryConstitute())) {
            income.add(new SubTable("薪资结构", getUserSalaryConstitute()));
        }
        if (!TextUtils.isEmpty(getUserRatepayingExplain())) {
            income.add(new SubTable("纳税说明", getUserRatepayingExplain()));
        }
        // Each group gets a new Table only when it has rows, so an empty section produces no
        // header at all.
        if (income.size() != 0) {
            Table table0 = new Table();
            table0.list = income;
            table0.head = "我的收入";
            tables.add(table0);
        }
        List<SubTable> welfare = new ArrayList<>();
        if (!TextUtils.isEmpty(getUserMealsExplain())) {
            welfare.add(new SubTable("伙食情况", getUserMealsExplain()));
        }
        if (!TextUtils.isEmpty(getUserResidenceExplain())) {
            welfare.add(new SubTable("住宿情况", getUserResidenceExplain()));
        }
        if (!TextUtils.isEmpty(getUserInsuranceExplain())) {
            welfare.add(new SubTable("保险情况", getUserInsuranceExplain()));
        }
        if (!TextUtils.isEmpty(getUserElseWelfare())) {
            welfare.add(new SubTable("其他福利", getUserElseWelfare()));
        }
        if (welfare.size() != 0) {
            Table table0 = new Table();
            table0.list = welfare;
            table0.head = "我的福利";
            tables.add(table0);
        }

        // Unlike the other groups, this Table is created before its rows are known; it is added to
        // the result only if lists is non-empty.
        Table table = new Table();
        List<SubTable> lists = new ArrayList<>();
        if (!TextUtils.isEmpty(getUserWorkContent())) {
            lists.add(new SubTable("工作内容", getUserWorkContent()));
        }

        if (!TextUtils.isEmpty(getUserWorkTime())) {
            lists.add(new SubTable("工作时间", getUserWorkTime()));
        }
        if (!TextUtils.isEmpty(getUserWorkType())) {
            lists.add(new SubTable("工作方式", getUserWorkType()));
        }
        if (!TextUtils.isEmpty(getUserWorkArea())) {
            lists.add(new SubTable("工作区域", getUserWorkArea()));
        }

        if (lists.size() != 0) {
            table.list = lists;
            table.head = "我的工作";
            tables.add(table);
        }

        List<SubTable> age = new ArrayList<>();
        // getAgeRange never returns an empty string, so the 性别年龄 row and therefore the 录用条件 group
        // are always present.
        if (!TextUtils.isEmpty(getAgeRange())) {
            age.add(new SubTable("性别年龄", getAgeRange()));
        }
        // Education is shown only when the code is set and AppContants.getEducation maps it to
        // non-empty text.
        if (null != userEducationRequire && !TextUtils.isEmpty(AppContants.getEducation(getUserEducationRequire()))) {
            age.add(new SubTable("学历要求", AppContants.getEducation(getUserEducationRequire())));
        }
        if (!TextUtils.isEmpty(getUserAreaRequire())) {
            age.add(new SubTable("地域要求", getUserAreaRequire()));
        }
        if (!TextUtils.isEmpty(getUserElseRequire())) {
            age.add(new SubTable("其他要求", getUserElseRequire()));
        }
        if (age.size() != 0) {
            Table table1 = new Table();
            table1.list = age;
            table1.head = "录用条件";
            tables.add(table1);
        }
        return tables;
    }


    //判断工作内容是否多出未填写项
    public boolean isWorkEmpty() {
        // Returns true if any one of the four work fields is missing; these are the same four
        // fields the 我的工作 group in getTableData draws on.
        if (TextUtils.isEmpty(getUserWorkContent())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserWorkTime())) {
            return true;
        }

        if (TextUtils.isEmpty(getUserWorkType())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserWorkArea())) {
            return true;
        }
        return false;
    }

    //录用条件
    public boolean isConditionEmpty() {
        // Checks the same items the 录用条件 group draws on: the age text, the education mapping, the
        // area requirement and the other requirements.
        if (TextUtils.isEmpty(getAgeRange())) {
            return true;
        }
        if (null != getUserEducationRequire() && TextUtils.isEmpty(AppContants.getEducation(getUserEducationRequire()))) {
            return true;
        }

        if (TextUtils.isEmpty(getUserAreaRequire())) {
            return true;
        }
        if (TextUtils.isEmpty(getUserElseRequire())) {
            return true;
        }
        return false;
    }


    /**
     * Renders the management-fee JSON array as punch-in milestones. Each element needs "priceDay"
     * and "money". With [{"priceDay":"30","money":"500"},{"priceDay":"15","money":"300"}] the
     * result is "打卡30天返500元,再打卡15天返300元". If parsing fails, jsonArray stays null and "" is
     * returned; elements that are not objects are skipped.
     */
    public String getManageCost() {
        if (TextUtils.isEmpty(groupManageCost)) {
            return "";
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(groupManageCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // jsonArray stays null only when the constructor threw, so this check covers the parse
        // failure logged just above.
        if (jsonArray == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();

        for (int index = 0; index < jsonArray.length(); index++) {

            JSONObject item = null;
            try {
                item = jsonArray.getJSONObject(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // optString returns "" for a missing key, so a missing day or amount leaves a gap in
            // the text rather than failing. A non-object element leaves item null and is skipped.
            if (item == null) {
                continue;
            }
            String priceDayStr = item.optString("priceDay");
            String return_cost = item.optString("money");
            // The prefix depends on the array position, not on how many entries were already
            // written, so only element 0 gets the plain "打卡" form.
            if (index > 0) {
                stringBuffer.append("再打卡" + priceDayStr + "天");
            } else {
                stringBuffer.append("打卡" + priceDayStr + "天");
            }
            stringBuffer.append("返" + return_cost + "元");

            // Entries are separated by a half-width comma, and no separator follows the last array
            // element.
            if (index < jsonArray.length() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Renders the return-fee JSON array as per-month refunds, numbered from 1 by array position.
     * For example, [{"month":"200"},{"month":"300"}] gives "第1个月返200元,第2个月返300元". Unparseable
     * input leaves jsonArray null and gives "".
     */
    public String getReturnCost() {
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
        StringBuffer stringBuffer = new StringBuffer();

        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject item = null;
            try {
                item = jsonArray.getJSONObject(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A non-object element or a missing "month" key yields "", and that month then adds no
            // text.
            String returnstr = item == null ? "" : item.optString("month");
            if (!TextUtils.isEmpty(returnstr)) {
                // The month number is index + 1, so it follows the array position even when an
                // earlier entry produced no text.
                stringBuffer.append(String.format("第%d个月返%s元", index + 1, returnstr));
            }

            // The comma depends only on the index, so an entry that adds no text still leaves its
            // separator between its neighbours.
            if (index < jsonArray.length() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    public String getReturnFree() {
        // Joins three parts with no separators: the raw group hourly rate (not formatted), then
        // the management-fee text and the return-fee text.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupHourSalary)) {
            stringBuffer.append(groupHourSalary);
        }

        // The raw fee string is checked here, but getManageCost can still return "" when it fails
        // to parse, in which case nothing is appended.
        if (!TextUtils.isEmpty(getGroupManageCost())) {
            stringBuffer.append(getManageCost());
        }

        // getReturnCost is called twice, once to test for text and once to append it, so the JSON
        // is parsed twice.
        if (!TextUtils.isEmpty(getReturnCost())) {
            stringBuffer.append(getReturnCost());
        }
        return stringBuffer.toString();
    }

    /**
     * 以空格分割开的3长度字符串
     * 成都 四川 成华
     * 北京 昌平
     * 地址做个拼接
     */
    public String getFullAddress() {
        if (!TextUtils.isEmpty(provinces)) {
            // Every space in the region string is removed before the street address is appended;
            // for example "四川 成都 成华" plus "XX路" gives "四川成都成华XX路".
            return provinces.replace(" ", "") + address;
        } else {
            return address;
        }
    }

    public String getCityArea() {
        if (!TextUtils.isEmpty(provinces)) {
            // Splits on single spaces; the branches below then pick two consecutive parts.
            String[] strings = provinces.split(" ");
            // A first part containing "市" is treated as a city with its district, so "北京市 昌平区"
            // gives "北京市昌平区"; this branch is tried before the three-part one.
            if (strings.length >= 2 && strings[0].contains("市")) {
                return strings[0] + strings[1];
            } else if (strings.length >= 3) {
                // Otherwise the first part is skipped; "四川省 成都市 成华区" gives "成都市成华区". Two parts
                // without "市" in the first, or a single part, give "".
                return strings[1] + strings[2];
            }
            return "";
        } else {
            return "";
        }
    }

    public List<String> getPolicy() {
        // Always returns null rather than an empty list, so any caller must check for null before
        // iterating.
        return null;
    }
}
