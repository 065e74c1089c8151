/*
 * Carries one handled application record. The descriptive details sit in private String and int
 * fields with plain getters and setters, and the handling result sits in the public fields id,
 * disposeStatus and disposeReason. getStatus turns the nullable disposeStatus into a plain int
 * that callers can compare without unboxing. No accessor validates, trims or converts its value.
 */
package com.garvenex.bean;

public class DisposeResultBean {

    public String id;
    /**
     * Boxed, so a missing status stays distinct from every real value. Read it through getStatus,
     * because unboxing it directly throws a NullPointerException when it is null.
     */
    public Integer disposeStatus;//处理状态
    public String  disposeReason;//处理理由

    /**
     * type and sourceType are primitive ints, so both read 0 when the data never set them.
     */
    private int  type;
    private int  sourceType;
    private String  name;
    private String  phone;
    private String  identityCode;
    private String  authenticationImg;
    private String  abbreviationName;
    private String  fullName;
    private String  iconUrl;
    private String  provinces;
    private String  address;
    private String  code;
    /**
     * Kept as a String, so it must be parsed before any numeric use.
     */
    private String  latitude;
    private String  businessLicenseImg;
    private String  laborsLicenseImg;
    private String applyReason;
    private String disposeTime;

    // 未返回处理状态时为 -1
    public int getStatus(){
        // A stored 3 returns 3 and a null returns -1, so a real status of -1 would be
        // indistinguishable from a missing one.
        if (disposeStatus != null)
            return disposeStatus;
        return -1;
    }


    /**
     * disposeStatus has no setter and is set only by direct field access, while id and
     * disposeReason can be set either way.
     */
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
    public int getSourceType() {
        return sourceType;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }
    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
    public String getIdentityCode() {
        return identityCode;
    }
    public void setAuthenticationImg(String authenticationImg) {
        this.authenticationImg = authenticationImg;
    }
    public String getAuthenticationImg() {
        return authenticationImg;
    }
    public void setAbbreviationName(String abbreviationName) {
        this.abbreviationName = abbreviationName;
    }
    public String getAbbreviationName() {
        return abbreviationName;
    }
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    public String getFullName() {
        return fullName;
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public String getIconUrl() {
        return iconUrl;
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
    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setBusinessLicenseImg(String businessLicenseImg) {
        this.businessLicenseImg = businessLicenseImg;
    }
    public String getBusinessLicenseImg() {
        return businessLicenseImg;
    }
    public void setLaborsLicenseImg(String laborsLicenseImg) {
        this.laborsLicenseImg = laborsLicenseImg;
    }
    public String getLaborsLicenseImg() {
        return laborsLicenseImg;
    }
    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
    public String getApplyReason() {
        return applyReason;
    }
    public void setDisposeReason(String disposeReason) {
        this.disposeReason = disposeReason;
    }
    public String getDisposeReason() {
        return disposeReason;
    }
    public void setDisposeTime(String disposeTime) {
        this.disposeTime = disposeTime;
    }
    public String getDisposeTime() {
        return disposeTime;
    }
}
