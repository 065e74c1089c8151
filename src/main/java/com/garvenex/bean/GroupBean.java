/*
 * Carries an organization's profile: names, region and street address, images, introduction and
 * qualification texts, originator details, contact fields, and the lists of cooperating cities and
 * sites. Almost every member is a plain setter and getter pair that stores or returns a field
 * unchanged. getFullAddress is the one derived value, and it joins the region text to the street
 * address. Unset String and List fields read null and unset int fields read 0, so callers must
 * expect both.
 */
package com.garvenex.bean;

import com.garvenex.utils.TextUtils;

import java.util.List;

public class GroupBean {

    /**
     * groupId : 1
     * provinces : 四川 资阳 雁江区 (省-市-区)
     * address :
     * iconUrl : http (logo)
     * detailsImgUrl : http (栽体图)
     * leagueType : 0 (0否;1是)
     * cooperationCityList : [{"isHaveProject":1,"isLeague":1,"cityCode":" 510000","cityName":" 四川 "},{"isHaveProject":1,"isLeague":1,"cityCode":" 510000","cityName":"成都 "}]
     *          isHaveProject 1是有项目(招工地地图);2不招工地地图合作伙伴与项目
     *          isLeague 合作伙伴 0不是;1是
     *          cityCode 城市code
     *          cityName 城市名称 四川.( 省级以四川 资阳. 市级以成都)
     * cooperationFactoryList : [{"isHaveProject":2,"isLeague":1,"cityCode":"","provinceCode":"","factoryId":"408"},{"isHaveProject":1,"isLeague":1,"cityCode":"510000","provinceCode":"510000","factoryId":"409"}]
     *          isHaveProject 1是有项目(招工地地图);2不招工地地图合作伙伴与项目
     *          isLeague 合作伙伴 0不是;1是
     *          cityCode 城市编码
     *          provinceCode 省编码
     *          cityCode 城市编码
     *          factoryId 1884工地id
     * isHiring : 0  招工 0否;1是
     * type : 1 身份类型 1劳务机构 2结算机构
     * introduction : 机构介绍
     * certificationImage : 资质证明
     * honourImage : 机构荣誉
     * originatorName : 发起人-姓名
     * originatorIcon : 发起人-头像
     * originatorIntroduction : 发起人-简介
     * operateGroup : 所属运营小组(姓名,头像)
     * userId : 用户ID
     */

    private String groupId;
    private String abbreviationName;
    private String fullName;
    private String provinces;
    private String address;
    private String iconUrl;
    private String detailsImgUrl;
    /**
     * leagueType and isHiring are int flags, so a missing value reads 0, the same as the "no"
     * value in the sample above.
     */
    private int leagueType;
    private int isHiring;
    /**
     * The type code is stored as given; nothing here checks that it is one of the listed codes.
     */
    private int type;
    private String introduction;
    private String certificationImage;
    private String honourImage;
    private String originatorName;
    private String originatorIcon;
    private String originatorIntroduction;
    private String operateGroup;
    private String userId;

    /**
     * legalPersonName, phone and name have no entry in the sample above but are read and written
     * through the same plain get and set pattern as the rest.
     */
    private String legalPersonName;
    private String phone;
    private String name;
    /**
     * Both lists stay null until a setter runs, so code that iterates them must check for null
     * first.
     */
    private List<CooperationCityList> cooperationCityList;
    private List<CooperationFactoryList> cooperationFactoryList;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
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

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinces() {
        return provinces;
    }

    /**
     * Removes every space from provinces and puts the result in front of address, so "四川 资阳 雁江区"
     * with address "XX路" yields "四川资阳雁江区XX路". When provinces is null or empty, address is returned
     * alone, null included.
     */
    public String getFullAddress(){
        if(!TextUtils.isEmpty(provinces)){
            String p = provinces.replace(" ","");
            return p+address;
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setDetailsImgUrl(String detailsImgUrl) {
        this.detailsImgUrl = detailsImgUrl;
    }

    public String getDetailsImgUrl() {
        return detailsImgUrl;
    }

    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }

    public int getLeagueType() {
        return leagueType;
    }

    /**
     * Stores the caller's list object itself rather than a copy, so later changes to that list are
     * seen through getCooperationCityList.
     */
    public void setCooperationCityList(List<CooperationCityList> cooperationCityList) {
        this.cooperationCityList = cooperationCityList;
    }

    public List<CooperationCityList> getCooperationCityList() {
        return cooperationCityList;
    }

    /**
     * Keeps the given list reference as is, with the same sharing as the city list: edits made by
     * the caller after this call show up in getCooperationFactoryList.
     */
    public void setCooperationFactoryList(List<CooperationFactoryList> cooperationFactoryList) {
        this.cooperationFactoryList = cooperationFactoryList;
    }

    public List<CooperationFactoryList> getCooperationFactoryList() {
        return cooperationFactoryList;
    }

    public void setIsHiring(int isHiring) {
        this.isHiring = isHiring;
    }

    public int getIsHiring() {
        return isHiring;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setCertificationImage(String certificationImage) {
        this.certificationImage = certificationImage;
    }

    public String getCertificationImage() {
        return certificationImage;
    }

    public void setHonourImage(String honourImage) {
        this.honourImage = honourImage;
    }

    public String getHonourImage() {
        return honourImage;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public String getOriginatorName() {
        return originatorName;
    }

    public void setOriginatorIcon(String originatorIcon) {
        this.originatorIcon = originatorIcon;
    }

    public String getOriginatorIcon() {
        return originatorIcon;
    }

    public void setOriginatorIntroduction(String originatorIntroduction) {
        this.originatorIntroduction = originatorIntroduction;
    }

    public String getOriginatorIntroduction() {
        return originatorIntroduction;
    }

    public void setOperateGroup(String operateGroup) {
        this.operateGroup = operateGroup;
    }

    public String getOperateGroup() {
        return operateGroup;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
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
}
