/*
 * Collects the fields of one contract as public strings, turns them into a JSON object with
 * toJson, and save stores that JSON text in user preferences. toJson always writes the identifying
 * keys, the date keys and quitDate. It writes each pay, allowance, workWeek and insurance field
 * only when TextUtils.isEmpty says it has content, and it never writes contractId. Because save
 * rebuilds the JSON on each call, fill the fields in before calling it.
 */
package com.garvenex.bean;

import android.content.Context;

import com.garvenex.utils.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合同信息
 */
public class ContractParams {

    public String jobApplyIds;//员工ID
    public String jobId;//职位ID
    public String workPosition;//工作职称
    public String employmentEnterprise;//用工单位
    public String contractStartTime;//合同开始时间
    public String contractEndTime;//合同结束时间
    public String signTime;//签订时间
    public String dayShiftWage;//白班工资
    public String nightShiftWage;//夜班工资
    public String fixedWage;//固定工资
    public String fixedWageAdd;//固定工资补贴
    public String fixedWageSum;//总固定工资
    public String workWeek;
    public String hourWage;//时工资
    public String foodAllowance;//伙食补贴
    public String liveAllowance;//住宿补贴
    public String payDate;//发工资时间
    public String quitDate;//退保险日期
    public String insuranceCost;//保险费用
    public String contractId;//合同Id

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put drops a key whose value is null, so an unset field here is absent
            // from the output rather than present as null.
            jsonObject.put("jobApplyIds", jobApplyIds);
            jsonObject.put("jobId", jobId);
            jsonObject.put("workPosition", workPosition);
            jsonObject.put("employmentEnterprise", employmentEnterprise);
            jsonObject.put("contractStartTime", contractStartTime);
            jsonObject.put("contractEndTime", contractEndTime);
            jsonObject.put("signTime", signTime);
            if (!TextUtils.isEmpty(dayShiftWage))
                jsonObject.put("dayShiftWage", dayShiftWage);
            if (!TextUtils.isEmpty(nightShiftWage))
                jsonObject.put("nightShiftWage", nightShiftWage);
            if (!TextUtils.isEmpty(fixedWage))
                jsonObject.put("fixedWage", fixedWage);
            if (!TextUtils.isEmpty(fixedWageAdd))
                jsonObject.put("fixedWageAdd", fixedWageAdd);
            if (!TextUtils.isEmpty(fixedWageSum))
                jsonObject.put("fixedWageSum", fixedWageSum);
            if (!TextUtils.isEmpty(workWeek))
                jsonObject.put("workWeek", workWeek);
            if (!TextUtils.isEmpty(hourWage))
                jsonObject.put("hourWage", hourWage);
            if (!TextUtils.isEmpty(foodAllowance))
                jsonObject.put("foodAllowance", foodAllowance);
            if (!TextUtils.isEmpty(liveAllowance))
                jsonObject.put("liveAllowance", liveAllowance);
            if (!TextUtils.isEmpty(payDate))
                jsonObject.put("payDate", payDate);
            jsonObject.put("quitDate", quitDate);
            if (!TextUtils.isEmpty(insuranceCost))
                jsonObject.put("insuranceCost", insuranceCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void save(Context context){
        JSONObject jsonObject = toJson();
        // The text goes under the fixed key "contract infomation", and any reader must use this
        // exact spelling to find it.
        UserSharedPreferencesUtil.saveString(context,"contract infomation",jsonObject.toString());
    }
}
