/*
 * Collects the fields of a registration or certification request and turns them into a JSONObject
 * for sending. Callers fill the public fields directly and then call toJson, which also copies
 * role into type as a side effect. toString gives a readable dump of the request.
 */
package com.garvenex.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册认证参数
 */
public class LaborRegisterParameter {

    /**
     * Role codes for the three kinds of applicant. toJson sends whatever role holds under the
     * "type" key.
     */
    public static int labor_role = 3;//劳务角色
    public static int unit_role = 4;//!!!劳务单位角色
    public static int personal_role = 5; //!!!个人认证

    public String id; //注册id

    public String code; //邀请码

    //角色
    public int role;

    //个人认证
    public String identityCode;//!!!身份证号码

    //身份证证明
    public String authenticationImg;//!!!身份证照片

    ///单位企业
    public String abbreviationName;//简称

    public String fullName; //企业连锁

    public String iconUrl; //企业logo
    public String laborsLicenseImg; //劳务公司执照
    public String businessLicenseImg; //营业执照

    public String name;//姓名
    public String phone;//手机号
    public String applyReason;//申请原因


    //详细地址
    public String provinces;
    public String address;
    public String longitude;
    public String latitude;

    //拒绝原因
    public String disposeReason;
    //审核状态
    public int disposeStatus;
    /**
     * index is printed by toString but is not sent by toJson. type is overwritten with role on
     * each toJson call.
     */
    public int index;

    public int type;

    /**
     * Prints role, index, type and most text fields. id, the two license images and the dispose
     * fields are not part of this dump.
     */
    @Override
    public String toString() {
        return "LaborRegisterParameter{" +
                "role=" + role +
                ", index=" + index +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", applyReason='" + applyReason + '\'' +
                ", identityCode='" + identityCode + '\'' +
                ", authenticationImg='" + authenticationImg + '\'' +
                ", abbreviationName='" + abbreviationName + '\'' +
                ", fullName='" + fullName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", provinces='" + provinces + '\'' +
                ", address='" + address + '\'' +
                ", code='" + code + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }

    /**
     * Builds a new object on each call. id, disposeReason, disposeStatus and index are not
     * included.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The assignment stores role in type before the key is written, so afterwards both
            // agree. For example, role 4 gives type 4 in the object and in the field.
            jsonObject.put("type", type = role);
            // sourceType is always sent as 0.
            jsonObject.put("sourceType", 0);
            // A null field leaves its key out of the object, because org.json's put removes the
            // key when the value is null.
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);

            jsonObject.put("applyReason", applyReason);

            jsonObject.put("identityCode", identityCode);
            jsonObject.put("authenticationImg", authenticationImg);

            jsonObject.put("abbreviationName", abbreviationName);
            jsonObject.put("fullName", fullName);
            jsonObject.put("iconUrl", iconUrl);
            jsonObject.put("provinces", provinces);
            jsonObject.put("address", address);
            jsonObject.put("code", code);

            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);

            jsonObject.put("laborsLicenseImg", laborsLicenseImg);
            jsonObject.put("businessLicenseImg", businessLicenseImg);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the partly filled object is still
            // returned. It holds every key put before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
