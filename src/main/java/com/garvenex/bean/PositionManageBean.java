/*
 * Describes one row of a recruitment progress list. A row holds a candidate's details, the job,
 * group, store and factory applied to, and timestamps for the apply, interview, entry, dimission
 * and elimination steps. It implements MultiItemEntity, so a multi-type list adapter chooses a
 * layout from getItemType, and it is Serializable. Public fields hold view state and precomputed
 * text set by callers. getMemberPrice writes memberPrice and unit as a side effect, and
 * getUserInfo reads arge, which must be assigned beforehand. hasRetirement compares factory names
 * between historyApplyList and jobApplyInfoList.
 */
package com.garvenex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garvenex.config.Dictionaries;
import com.garvenex.utils.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PositionManageBean implements MultiItemEntity, Serializable {
    //item类型
    public static final int TEXT = 1;        //基础信息类型
    public static final int TEXT_GROUP = 2;        //基础信息添加组
    public static final int IMG_TEXT = 3;     //带图片和文字的提示底部
    public static final int TEXT_COLLECT_ADDRESS = 4;        //采集材料类型地址
    public static final int TEXT_ADDRESS = 5;        //文本类型地址
    public static final int TEXT_TIME = 6;        //文本类型时间
    public static final int TEXT_COLLECT_TIME = 7; //采集材料类型日期
    public static final int IMG_TEXT2 = 8;  //带图片和文字的提示底部2
    //------------------------------------
    public boolean isSpaceView = true;//是否显示分割线
    public String date = "";//显示的文字
    public int stepHead = 0;//头部选中位置
    public int headSumCount = 0;//头部选中总数
    public int headSelectCount = 0;//头部选中进行中
    public boolean isSelect = false;//是否可选择
    public String describeInfo;//补充描述

    public String countTmep;
    public String createDate;
    public String formatDate;
    /**
     * Set only from outside. hasRetirement works out its own answer from the two lists and does
     * not read this field.
     */
    public boolean isRetirement;
    public boolean isHideLine;

    public String factoryAbbreviationName; //--工厂简称
    public String contractInfoId;//合同id

    /**
     * Separate from itemType. getItemType returns itemType, never this field.
     */
    public int type;
    private List<JobApplyInfoList> jobApplyInfoList; //最上面是上岗数据
    private List<HistoryApplyList> historyApplyList;
    /**
     * Boxed, so it may be null. isExistCard() treats null the same as any non-zero value.
     */
    private Integer isExistCard;//0存在
    public String estimateEntryTime;//预估入职时间

    private String userId;
    private String userName;
    private String phone;
    private int sex;
    private String birthday;
    private String nation;
    private String headImgUrl;
    private String jobId;
    private String jobName;
    private int confirmSalaryType;
    private int userSalaryType;
    private String userMaxSalary;
    private String userMinSalary;
    private String userHourSalary;
    private String groupId;
    private String groupAbbreviationName;
    private String groupSum;
    private String storeId;
    private String storeAbbreviationName;
    private String storeSum;
    private String factoryId;
    private String jobApplyId;
    private String jobApplyTime;
    private String jobEntryId;
    private String jobEntryTime;
    private String jobDimissionId;
    private String jobDimissionTime;
    private String jobEliminationId;
    private String jobEliminationTime;
    private int jobEliminationType;
    private String jobInterviewCreateTime;
    private String jobInterviewId;
    private int interviewType;
    private String jobInterviewTime;
    private String jobInterviewProvinces;
    private String jobInterviewAddress;
    private int userSum;
    /**
     * Starts as 3, the same value as IMG_TEXT, until setItemType is called.
     */
    private int itemType = 3;


    /**
     * True when TextUtils.isEmpty reports contractInfoId as not empty. No other contract data is
     * checked.
     */
    public boolean isSignContract() {
        return !TextUtils.isEmpty(contractInfoId);
    }

    public String getFactoryAbbreviationName() {
        return factoryAbbreviationName;
    }

    public void setFactoryAbbreviationName(String factoryAbbreviationName) {
        this.factoryAbbreviationName = factoryAbbreviationName;
    }

    public void setHistoryApplyList(List<HistoryApplyList> list) {
        this.historyApplyList = list;
    }

    public List<HistoryApplyList> getHistoryApplyList() {
        return historyApplyList;
    }

    /**
     * True only for a non-null list with at least one entry.
     */
    public boolean isApplyRecord() {
        return historyApplyList != null && historyApplyList.size() > 0;
    }

    public void setJobApplyInfoList(List<JobApplyInfoList> list) {
        this.jobApplyInfoList = list;
    }

    public List<JobApplyInfoList> getJobApplyInfoList() {
        return jobApplyInfoList;
    }

    /**
     * The null test comes first, so the comparison never unboxes null and throws a
     * NullPointerException. For example, null gives false, 0 gives true and 1 gives false.
     */
    public boolean isExistCard() {
        //0存在
        return isExistCard != null && isExistCard == 0;
    }

    public void setIsExistCard(Integer isExistCard) {
        this.isExistCard = isExistCard;
    }

    public String getEstimateEntryTime() {
        return estimateEntryTime;
    }

    public void setEstimateEntryTime(String estimateEntryTime) {
        this.estimateEntryTime = estimateEntryTime;
    }


    public PositionManageBean() {
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return this.sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return this.nation;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public void setConfirmSalaryType(int confirmSalaryType) {
        this.confirmSalaryType = confirmSalaryType;
    }

    public int getConfirmSalaryType() {
        return this.confirmSalaryType;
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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreAbbreviationName(String storeAbbreviationName) {
        this.storeAbbreviationName = storeAbbreviationName;
    }

    public String getStoreAbbreviationName() {
        return this.storeAbbreviationName;
    }

    public void setJobApplyId(String jobApplyId) {
        this.jobApplyId = jobApplyId;
    }

    public String getJobApplyId() {
        return this.jobApplyId;
    }

    public void setJobApplyTime(String jobApplyTime) {
        this.jobApplyTime = jobApplyTime;
    }

    public String getJobApplyTime() {
        return this.jobApplyTime;
    }

    public void setJobEntryId(String jobEntryId) {
        this.jobEntryId = jobEntryId;
    }

    public String getJobEntryId() {
        return this.jobEntryId;
    }

    public void setJobEntryTime(String jobEntryTime) {
        this.jobEntryTime = jobEntryTime;
    }

    public String getJobEntryTime() {
        return this.jobEntryTime;
    }

    public void setJobDimissionId(String jobDimissionId) {
        this.jobDimissionId = jobDimissionId;
    }

    public String getJobDimissionId() {
        return this.jobDimissionId;
    }

    public void setJobDimissionTime(String jobDimissionTime) {
        this.jobDimissionTime = jobDimissionTime;
    }

    public String getJobDimissionTime() {
        return this.jobDimissionTime;
    }

    public void setJobEliminationId(String jobEliminationId) {
        this.jobEliminationId = jobEliminationId;
    }

    public String getJobEliminationId() {
        return this.jobEliminationId;
    }

    public void setJobEliminationTime(String jobEliminationTime) {
        this.jobEliminationTime = jobEliminationTime;
    }

    public String getJobEliminationTime() {
        return this.jobEliminationTime;
    }

    public void setJobEliminationType(int jobEliminationType) {
        this.jobEliminationType = jobEliminationType;
    }

    public int getJobEliminationType() {
        return this.jobEliminationType;
    }

    /**
     * The adapter reads this value to choose a layout. It is the mutable itemType, defaulting to
     * 3.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public String getGroupSum() {
        return groupSum;
    }

    public void setGroupSum(String groupSum) {
        this.groupSum = groupSum;
    }

    public String getJobInterviewCreateTime() {
        return jobInterviewCreateTime;
    }

    public void setJobInterviewCreateTime(String jobInterviewCreateTime) {
        this.jobInterviewCreateTime = jobInterviewCreateTime;
    }

    public void setJobInterviewId(String jobInterviewId) {
        this.jobInterviewId = jobInterviewId;
    }

    public String getJobInterviewId() {
        return this.jobInterviewId;
    }

    public void setInterviewType(int interviewType) {
        this.interviewType = interviewType;
    }

    public int getInterviewType() {
        return this.interviewType;
    }

    public void setJobInterviewTime(String jobInterviewTime) {
        this.jobInterviewTime = jobInterviewTime;
    }

    public String getJobInterviewTime() {
        return this.jobInterviewTime;
    }

    public void setJobInterviewProvinces(String jobInterviewProvinces) {
        this.jobInterviewProvinces = jobInterviewProvinces;
    }

    public String getJobInterviewProvinces() {
        return this.jobInterviewProvinces;
    }

    public void setJobInterviewAddress(String jobInterviewAddress) {
        this.jobInterviewAddress = jobInterviewAddress;
    }

    public String getJobInterviewAddress() {
        return this.jobInterviewAddress;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryId() {
        return this.factoryId;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return this.jobName;
    }

    public void setUserSum(int userSum) {
        this.userSum = userSum;
    }

    public int getUserSum() {
        return this.userSum;
    }

    public void setStoreSum(String storeSum) {
        this.storeSum = storeSum;
    }

    public String getStoreSum() {
        return this.storeSum;
    }

    /**
     * Written only by getMemberPrice. It holds the amount without its unit, for example 4000-6000.
     */
    public String memberPrice;
    /**
     * Written together with memberPrice, as 元/月 or 元/小时.
     */
    public String unit;

    /**
     * 获取价格
     */
    public String getMemberPrice() {
        // Salary type 1 is shown as a monthly range, and both bounds must be non-empty. If either
        // is missing, the method falls to the final return "".
        if (getUserSalaryType() == 1) {
            if (!TextUtils.isEmpty(getUserMinSalary()) && !TextUtils.isEmpty(getUserMaxSalary())) {
                // For example, min 4000 and max 6000 set memberPrice to 4000-6000 and unit to 元/月,
                // and return 4000-6000元/月.
                memberPrice = getUserMinSalary() + "-" + getUserMaxSalary();
                unit = "元/月";
                return getUserMinSalary() + "-" + getUserMaxSalary() + "元/月";
            }
        } else {
            // Every other salary type uses the hourly field. For example, "18" returns 18元/小时.
            if (!TextUtils.isEmpty(getUserHourSalary())) {
                memberPrice = getUserHourSalary();
                unit = "元/小时";
                return getUserHourSalary() + "元/小时";
            }
        }
        // Neither field is cleared on this path, so memberPrice and unit keep whatever an earlier
        // call stored.
        return "";
    }


    public String arge;//年龄

    /**
     * arge is concatenated directly. If it was never assigned, string concatenation prints it as
     * the text null.
     */
    public String getUserInfo() {
        if (TextUtils.isEmpty(getNation())) {
            // The sex text comes from Dictionaries.getSex. Nation is added as a third part only
            // when it is non-empty, for example <sex> | 25岁 | 汉.
            return Dictionaries.getSex(getSex()) + " | " + arge + "岁";
        } else {
            return Dictionaries.getSex(getSex()) + " | " + arge + "岁 | " + TextUtils.handlerNull(getNation());
        }
    }


    /**
     * Returns true when any current application's factory name appears in the history factory
     * names.
     */
    public boolean hasRetirement() {
        // Both lists must be present. This guard also stops getFactoryName from reading a null
        // jobApplyInfoList.
        if (historyApplyList == null || jobApplyInfoList == null) {
            return false;
        }
        // History names are joined with no separator and then matched as substrings. For example,
        // 甲厂 and 乙厂 join to 甲厂乙厂, and a current 乙厂 matches.
        StringBuffer sb = new StringBuffer();
        int size = historyApplyList.size();
        for (int i = 0; i < size; i++) {
            HistoryApplyList l = historyApplyList.get(i);
            sb.append(l.getFactoryAbbreviationName());
        }
        String names[] = getFactoryName();
        for (String n : names) {
            // A null name from getFactoryName is skipped. An empty
            // name matches any buffer.
            if (n != null && sb.indexOf(n) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires a non-null jobApplyInfoList, which hasRetirement checks first. It fills one slot
     * per entry, in list order, and may store null names. An empty list gives an empty array, so
     * hasRetirement then returns false.
     */
    private String[] getFactoryName() {
        String names[] = new String[jobApplyInfoList.size()];
        for (int i = 0; i < jobApplyInfoList.size(); i++) {
            JobApplyInfoList info = jobApplyInfoList.get(i);
            names[i] = info.getFactoryAbbreviationName();
        }
        return names;
    }

    public String bottomDescribe;//整个提示描述
    public String bottomDescribe2;//文字描述（工厂）
}
