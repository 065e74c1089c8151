/*
 * Mutable holder for one job posting form that the screen fills field by field and then turns into
 * request or draft JSON. toJson builds the create/submit payload: core fields always, optional
 * ones only when filled, and the id dropped when isOnShelf is set. getModifyJson builds the edit
 * payload, which writes every field and keeps the id. saveData writes toJson's output to shared
 * preferences as a draft, or clears that draft once isCommitSuccess is set. getWelfare turns the
 * JSON-array text in welfareTag into a "+"-joined label.
 */
package com.garvenex.bean;

import android.app.Activity;

import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 岗位需求参数类 */
public class PositionParams
        implements Serializable {
    /**
     * Only used when the posting already exists. toJson sends it unless isOnShelf is set, and
     * getModifyJson always sends it.
     */
    public String id;   // 仅用于修改
    public String jobName;                  // 岗位名称
    /**
     * Primitive int, so it is always sent and reads 0 when the form never set it.
     */
    public int recruitSum;                  // 招聘人数
    /**
     * Boxed so null can mean "not chosen". toJson then leaves the key out, and getModifyJson's put
     * with null drops it too.
     */
    public Integer jobType;           // 岗位类型(1:流动岗、2:固定岗、3:流动岗和固定岗、4:线上岗)
    /**
     * Expected to hold JSON array text such as ["a","b"]. getWelfare parses it, while both JSON
     * builders send the raw text unchanged.
     */
    public String welfareTag;           // 福利待遇标签
    public String provinces;                // 所在省份
    public String code;                     // 县的编号
    /**
     * Primitive doubles, so both coordinates are always sent and read 0.0 when never located.
     */
    public double longitude; // 经度
    public double latitude;  // 纬度
    public String address;         // 地址
    public String factoryId; // 工厂id
    /**
     * Put without a null check in both builders. Android's JSONObject.put with a null value
     * removes the key, so a null bankType is simply absent.
     */
    public Integer bankType;
    /**
     * Written only by getModifyJson. toJson never sends the status.
     */
    public int jobStatus = 0;           // 岗位状态(-1:已删除、0:未发布、1:正在招聘、2:停止招聘、3:已暂停)
    public String contacts;         // 联系人
// 福利
    public String bonus; // 赠送金

// 薪资信息
    public Integer userSalaryType;           // 工资类型
    /**
     * Salary figures stay text and are passed through as typed. toJson skips each one that
     * TextUtils.isEmpty reports empty.
     */
    public String userMaxSalary; // 预计每月最高工资
    public String userMinSalary; // 预计每月最低工资
    public String userHourSalary; // 预计每小时工资

    public String userConsolidatedIncome; // 综合收入

    public String userRatepayingExplain;  // 纳税说明
    public String userSalaryStandard; // 工资标准

    /**
     * When null, toJson omits the key, but getModifyJson writes "" so the key is always present on
     * edit.
     */
    public Integer userGrantSalaryType; // 发薪方式

    public String userGrantSalaryTime; // 发放工资时间

    public String userSalaryConstitute;   // 薪资构成备注
    public String userMealsExplain;    // 工作餐说明
    public String userResidenceExplain;   // 住宿说明

    public String userInsuranceExplain;   // 保险说明
    public String userElseWelfare;    // 其他福利
    public String userWorkContent;    // 工作内容

    public String userWorkTime;   // 工作时间

    /**
     * When null, toJson omits the key, but getModifyJson writes "" in its place.
     */
    public Integer confirmSalaryType; // 工资确认方式(1:工厂确认、2:经纪人确认、3:招聘方确认、4:合同确认)

    public String userWorkType;   // 工种选择

// 岗位地址与要求
    public String userWorkArea;   // 具体工作区域
    public String userAreaRequire;    // 区域要求
    public String userElseRequire;    // 其他要求

    /**
     * Same null handling as confirmSalaryType: omitted by toJson, "" in getModifyJson.
     */
    public Integer userEducationRequire;  // 学历要求
    public String userManAgeMax;   // 男性最大年龄
    public String userManAgeMin;   // 男性最小年龄
    public String userWomanAgeMax; // 女性最大年龄

    public String userWomanAgeMin;    // 女性最小年龄

    /**
     * Sent only by getModifyJson, together with groupUserId. toJson does not include either.
     */
    public String groupId;       // 需要加入的班组

    public String groupUserId;  // 管理员id
    /**
     * toJson writes this unconditionally, while the other group cost fields are written only when
     * non-empty.
     */
    public String groupHourSalary; // 每小时工资
    public String groupManageCost;  // 管理费
    public String groupReturnCost;  // 回款费

    public String groupExplain;   // 说明 班组工资

    /**
     * Neither toJson nor getModifyJson writes this, so it never reaches the request or the saved
     * draft.
     */
    public String factoryAbbreviationName;  // 厂区名称  保存数据使用

    /**
     * Not written by either JSON builder.
     */
    public String storeUserId;

    /**
     * Read by saveData to decide between clearing the draft and storing it.
     */
    public boolean isCommitSuccess;  // 标记是否提交成功

    /**
     * Read only by toJson. getModifyJson ignores it and always includes id.
     */
    public boolean isOnShelf; // 为true时提交不带id

    /**
     * 获取工厂岗位相关的福利
     */
    public String getWelfare() {
        // Collects each tag followed by "+", and the trailing separator is removed at the end.
        StringBuilder welfareBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(welfareTag)) {
            try {
                // Throws JSONException when welfareTag is not array text, and the catch below then
                // falls through to return "".
                JSONArray jsonArray = new JSONArray(welfareTag);
                // Returning here matters: with an empty builder the deleteCharAt(length - 1) below
                // would be called with -1 and throw.
                if (jsonArray.length() == 0) {
                    return "";
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is appended as its string form. For ["meals","housing"] the
                    // builder holds "meals+housing+".
                    welfareBuilder.append(jsonArray.get(i)).append("+");
                }
                // Drops the final "+", turning "meals+housing+" into "meals+housing".
                return welfareBuilder.deleteCharAt(welfareBuilder.length()-1).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Builds the create/submit payload. Identity and location fields are put directly, so null
     * values drop their keys; most optional fields are added only when set. If any put throws, the
     * catch logs it and the object is returned with whatever keys were added before the failure.
     */
    public JSONObject toJson() {

        JSONObject params = new JSONObject(); //岗位需求
        //岗位需求提交
        try {
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }
            // Runs after the id put so that isOnShelf wins: even a filled id is removed and the
            // request carries no id.
            if(this.isOnShelf){
                params.remove("id");
            }
            params.put("jobName", jobName);
            params.put("recruitSum", recruitSum);
            if (jobType != null) {
                params.put("jobType", jobType);
            }
            params.put("welfareTag", welfareTag);
            params.put("provinces", provinces);
            params.put("code", code);
            // Android's put(String, double) throws JSONException for NaN or infinite values. That
            // lands in the catch, and the later keys are never added.
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("address", address);
            params.put("factoryId", factoryId);
            params.put("bankType", bankType);
            params.put("bonus", bonus);
            if (!TextUtils.isEmpty(contacts)) {
                params.put("contacts", contacts);
            }

            /*
              工资信息
             */
            if (confirmSalaryType != null) {
                params.put("confirmSalaryType", confirmSalaryType);
            }

            if (userSalaryType != null) {
                params.put("userSalaryType", userSalaryType);
            }

            if (!TextUtils.isEmpty(userMaxSalary)) {
                params.put("userMaxSalary", userMaxSalary);
            }

            if (!TextUtils.isEmpty(userMinSalary)) {
                params.put("userMinSalary", userMinSalary);
            }

            if (!TextUtils.isEmpty(userHourSalary)) {
                params.put("userHourSalary", userHourSalary);
            }

            if (!TextUtils.isEmpty(userConsolidatedIncome)) {
                params.put("userConsolidatedIncome", userConsolidatedIncome);
            }


            if (!TextUtils.isEmpty(userSalaryStandard)) {
                params.put("userSalaryStandard", userSalaryStandard);
            }

            if (userGrantSalaryType != null) {
                params.put("userGrantSalaryType", userGrantSalaryType);
            }

            if (!TextUtils.isEmpty(userGrantSalaryTime)) {
                params.put("userGrantSalaryTime", userGrantSalaryTime);
            }
            if (!TextUtils.isEmpty(userSalaryConstitute)) {
                params.put("userSalaryConstitute", userSalaryConstitute);
            }

            if (!TextUtils.isEmpty(userRatepayingExplain)) {
                params.put("userRatepayingExplain", userRatepayingExplain);
            }
            if (!TextUtils.isEmpty(userMealsExplain)) {
                params.put("userMealsExplain", userMealsExplain);
            }
            if (!TextUtils.isEmpty(userResidenceExplain)) {
                params.put("userResidenceExplain", userResidenceExplain);
            }
            if (!TextUtils.isEmpty(userInsuranceExplain)) {
                params.put("userInsuranceExplain", userInsuranceExplain);
            }
            if (!TextUtils.isEmpty(userElseWelfare)) {
                params.put("userElseWelfare", userElseWelfare);
            }

            /*
            工作内容
             */

            if (!TextUtils.isEmpty(userWorkContent)) {
                params.put("userWorkContent", userWorkContent);
            }
            if (!TextUtils.isEmpty(userWorkTime)) {
                params.put("userWorkTime", userWorkTime);
            }
            // userWorkType is sent only when a work type is chosen.
            if (!TextUtils.isEmpty(userWorkType)) {
                params.put("userWorkType", userWorkType);
            }
            if (!TextUtils.isEmpty(userWorkArea)) {
                params.put("userWorkArea", userWorkArea);
            }

            /*
              岗位地址与要求
             */
            if (!TextUtils.isEmpty(userAreaRequire)) {
                params.put("userAreaRequire", userAreaRequire);
            }
            if (!TextUtils.isEmpty(userElseRequire)) {
                params.put("userElseRequire", userElseRequire);
            }
            if (userEducationRequire != null) {
                params.put("userEducationRequire", userEducationRequire);
            }
            if (!TextUtils.isEmpty(userManAgeMax)) {
                params.put("userManAgeMax", userManAgeMax);
            }
            if (!TextUtils.isEmpty(userManAgeMin)) {
                params.put("userManAgeMin", userManAgeMin);
            }
            if (!TextUtils.isEmpty(userWomanAgeMax)) {
                params.put("userWomanAgeMax", userWomanAgeMax);
            }
            if (!TextUtils.isEmpty(userWomanAgeMin)) {
                params.put("userWomanAgeMin", userWomanAgeMin);
            }


            /*
              班组信息
             */
            params.put("groupHourSalary", groupHourSalary);
            if (!TextUtils.isEmpty(groupManageCost)) {
                params.put("groupManageCost", groupManageCost);
            }
            if (!TextUtils.isEmpty(groupReturnCost)) {
                params.put("groupReturnCost", groupReturnCost);
            }
            if (!TextUtils.isEmpty(groupExplain)) {
                params.put("groupExplain", groupExplain);
            }

        } catch (JSONException e) {
            // The JSON built so far is still returned, so callers receive a partial object rather
            // than null.
            e.printStackTrace();
        }
      return params;
    }


    /**
     * Builds the edit payload. Every field is put, including groupId, groupUserId and jobStatus,
     * which toJson never sends. Null strings drop their keys under Android's JSONObject.put, while
     * the three boxed codes below are replaced by "" so their keys stay present.
     */
    public JSONObject getModifyJson() {
        JSONObject modifyJson = new JSONObject();
        try {
            // Sent regardless of isOnShelf, unlike toJson.
            modifyJson.put("id", id);
            //福利
            modifyJson.put("welfareTag", welfareTag);
            modifyJson.put("provinces", provinces);

            modifyJson.put("address", address);
            // 岗位需求
            modifyJson.put("jobName", jobName);
            modifyJson.put("recruitSum", recruitSum);
            modifyJson.put("contacts", contacts);
            modifyJson.put("bonus", bonus);

            // 工资
            if (confirmSalaryType != null) {
                // A non-null code is sent as a number. Null becomes "" instead of a missing key.
                modifyJson.put("confirmSalaryType", confirmSalaryType);
            } else {
                modifyJson.put("confirmSalaryType", "");
            }
            modifyJson.put("userMaxSalary", userMaxSalary);
            modifyJson.put("userMinSalary", userMinSalary);
            modifyJson.put("userHourSalary", userHourSalary);

            modifyJson.put("jobType", jobType);
            modifyJson.put("factoryId", factoryId);
            modifyJson.put("groupId", groupId);
            modifyJson.put("groupUserId", groupUserId);
            modifyJson.put("jobStatus", jobStatus);
            modifyJson.put("bankType", bankType);

            modifyJson.put("code", code);
            // Like in toJson, a NaN or infinite coordinate throws here and stops the remaining
            // puts.
            modifyJson.put("longitude", longitude);
            modifyJson.put("latitude", latitude);

            modifyJson.put("userSalaryType", userSalaryType);
            modifyJson.put("userConsolidatedIncome", userConsolidatedIncome);
            modifyJson.put("userSalaryStandard", userSalaryStandard);
            if (userGrantSalaryType != null) {
                modifyJson.put("userGrantSalaryType", userGrantSalaryType);
            } else {
                modifyJson.put("userGrantSalaryType", "");
            }
            modifyJson.put("userGrantSalaryTime", userGrantSalaryTime);
            modifyJson.put("userSalaryConstitute", userSalaryConstitute);
            modifyJson.put("userRatepayingExplain", userRatepayingExplain);
            modifyJson.put("userMealsExplain", userMealsExplain);
            modifyJson.put("userResidenceExplain", userResidenceExplain);
            modifyJson.put("userInsuranceExplain", userInsuranceExplain);
            modifyJson.put("userElseWelfare", userElseWelfare);
            modifyJson.put("userWorkContent", userWorkContent);
            modifyJson.put("userWorkTime", userWorkTime);
            modifyJson.put("userWorkType", userWorkType);

            //岗位要求
            modifyJson.put("userWorkArea", userWorkArea);
            modifyJson.put("userAreaRequire", userAreaRequire);
            modifyJson.put("userElseRequire", userElseRequire);

            if (userEducationRequire != null) {
                modifyJson.put("userEducationRequire", userEducationRequire);
            } else {
                modifyJson.put("userEducationRequire", "");
            }
            modifyJson.put("userManAgeMax", userManAgeMax);
            modifyJson.put("userManAgeMin", userManAgeMin);
            modifyJson.put("userWomanAgeMax", userWomanAgeMax);
            modifyJson.put("userWomanAgeMin", userWomanAgeMin);

            //班组信息
            modifyJson.put("groupHourSalary", groupHourSalary);
            modifyJson.put("groupManageCost", groupManageCost);
            modifyJson.put("groupReturnCost", groupReturnCost);
            modifyJson.put("groupExplain", groupExplain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modifyJson;
    }

    /**
     * 保存数据Json数据到SP
     */
    public void saveData(PositionParams params, Activity activity) {
        // The flag is read from this instance, while the JSON comes from the params argument.
        // After a successful submit the stored value is overwritten with "", which clears the
        // draft.
        if (isCommitSuccess) {
            UserSharedPreferencesUtil.saveString(activity, "job infomation", "");
        } else {
            // Uses toJson, so the draft holds only the filled optional fields and no group or
            // status keys, and it has no id when isOnShelf is set.
            String requirementJson = params.toJson().toString();
            UserSharedPreferencesUtil.saveString(activity, "job infomation", requirementJson);
        }
    }

}
