/*
 * Turns a list of ExcelEntity records into rows of strings and hands them to ExcelHelp, returning
 * the path it gives back. The constructor maps the five status labels to positions 1 to 5 and
 * makes sure the export folder exists. packageData first derives a numeric code: the tens digit
 * comes from role and category, the units digit from the status position. It then builds each row
 * from shared columns plus status-specific ones, configures the sheet, and writes. setUserType has
 * to be called before packageData; otherwise userType keeps its default of 0 when the role is
 * checked.
 */
package com.garvenex.excel;

import android.app.Activity;

import com.garvenex.config.AppContants;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 数据处理
 */

public class ExcelDataHandle {
    /**
     * Compared against UserTypeContancts.LABOUR; together with dataType equal to "招聘", it selects
     * the 20-range codes.
     */
    int userType;// 用户角色
    Activity activity;
    List<ExcelEntity> list; // 原始数据
    /**
     * Has to be one of the labels in status; the lookup in getCurrentData returns null for
     * anything else, and unboxing that null throws a NullPointerException.
     */
    String dataStatus;
    /**
     * Maps each label to its 1-based position in status, so "集合" maps to 2 and "淘汰" maps to 5.
     */
    Map<String, Integer> statusMap;
    /**
     * Export directory; template file names are appended to it to form the output file path.
     */
    private String filePath = AppContants.EXCEL_DIR;
    /**
     * The order of these labels fixes the units digit of currentData, so reordering them changes
     * which row builder runs.
     */
    String[] status = {"报名", "集合", "入职", "离职", "淘汰"};
    /**
     * Only "供应" and "招聘" are tested; "供应" adds a group-name column, and "招聘" with the LABOUR role
     * picks the 20-range codes.
     */
    String dataType = ""; // 招聘 或 供应
    /**
     * Holds the path returned by the most recent write.
     */
    String path = "";
    ExcelHelp help;

    // 供应端 11-15，劳务公司招聘端 21-25
    public final int supplySignData = 11, supplyCollectData = 12, supplyEntryData = 13, supplyLeaveData = 14, supplyEliminateData = 15;
    /**
     * Labour recruiting codes are 20 plus the status position, so "入职" gives 23, matching
     * labourEmployEntryData.
     */
    public final int labourEmploySignData = 21, labourEmployCollectData = 22, labourEmployEntryData = 23, labourEmployLeaveData = 24, labourEmployEliminateData = 25;
    /**
     * Stays 0 until getCurrentData runs; neither switch has a case for 0, so nothing would be
     * added.
     */
    int currentData = 0;

    public ExcelDataHandle(List<ExcelEntity> sourceData, String userCategory, String dataStatus) {
        this.list = sourceData;
        this.dataType = userCategory;
        this.dataStatus = dataStatus;
        statusMap = new HashMap<>();
        // Fills statusMap with positions 1 to 5 in array order.
        for (int i = 0; i < status.length; i++) {
            statusMap.put(status[i], i + 1);
        }
        File excelFolder = new File(filePath);
        // mkdir makes only the last path level and returns false instead of throwing if it cannot
        // create it.
        if (!excelFolder.exists()) {
            excelFolder.mkdir();
        }
        // One ExcelHelp per handler; addExcelInfo sets its file path and headers before each
        // write.
        help = new ExcelHelp();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * 组装数据
     */
    public String packageData() {
        // Has to run first, because addData and addExcelInfo both switch on the code it stores.
        getCurrentData();
        List<List<String>> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<String> stringList = new ArrayList<>();
            ExcelEntity entity = list.get(i);
            // Evaluated left to right, so for i = 2 this is 3 + "" and gives "3", not "21".
            stringList.add(i + 1 + "");
            stringList.add(entity.getUserName());
            stringList.add(entity.getSex());
            // 年龄直接显示出生日期 转 年龄
            int currentYear = TextUtils.stringToInt(DateUtils.getNewCurrentDate("yyyy年MM月dd日").substring(0, 4));
            int age = 0;
            // An empty age gives 0. A non-empty value shorter than four characters would throw
            // StringIndexOutOfBoundsException in substring.
            if (!TextUtils.isEmpty(entity.getAge())) {
                int birth = TextUtils.stringToInt(entity.getAge().substring(0, 4));
                // Only years are compared, so a birth year four years before the current year
                // gives 4, whatever the month and day.
                age = currentYear - birth;
            }
            stringList.add(age + "");
            stringList.add(entity.getNation());
            stringList.add(entity.getIdentityCard());
            stringList.add(entity.getUserPhone());
            stringList.add(entity.getIsBlack());
            stringList.add(entity.getCustomerName());// 用工企业
            stringList.add(entity.getJobPosition());
            // The extra column sits just before the status-specific columns, and only for supply
            // data.
            if (Objects.equals(dataType, "供应")) {
                stringList.add(entity.getGroupName());
            }
            // Appends the columns for the current status code; codes with no matching case add
            // nothing.
            addData(entity, stringList);
            listData.add(stringList);
        }
        // Runs after the rows are built. Only codes 12 and 22 configure help here; for other
        // codes, help keeps whatever file path and headers it already has.
        addExcelInfo();
        path = help.writeObjListToExcel(listData);
        return path;
    }

    /**
     * 添加 Excel 表格信息
     */
    private void addExcelInfo() {
        // Same test as in getCurrentData, so the branch taken always matches the tens digit of
        // currentData.
        if (Objects.equals(userType, UserTypeContancts.LABOUR) && Objects.equals("招聘", dataType)) {
            switch (currentData) {
                case labourEmployCollectData:
                    EmployCollectionExcelTemp employCollectionExcelTemp = new EmployCollectionExcelTemp();
                    // The template name starts with a slash, so plain concatenation places the
                    // file inside filePath.
                    help.setFilePath(filePath + employCollectionExcelTemp.excelFileName);
                    help.initExcel(employCollectionExcelTemp.sheetTitle, employCollectionExcelTemp.sheetName, employCollectionExcelTemp.sheetHeader);
                    break;
            }
        } else {
            switch (currentData) {
                case supplyCollectData:
                    SupplyCollectionExcelTemp supplyCollectionExcelTemp = new SupplyCollectionExcelTemp();
                    help.setFilePath(filePath + supplyCollectionExcelTemp.excelFileName);
                    help.initExcel(supplyCollectionExcelTemp.sheetTitle, supplyCollectionExcelTemp.sheetName, supplyCollectionExcelTemp.sheetHeader);
                    break;
            }
        }
    }

    private void addData(ExcelEntity entity, List<String> stringList) {
        // Uses the same role and category test as getCurrentData, so a supply code never reaches
        // the labour switch.
        if (Objects.equals(userType, UserTypeContancts.LABOUR) && Objects.equals("招聘", dataType)) {
            switch (currentData) {
                case labourEmploySignData:
                    addLabourEmploySignData(entity, stringList);
                    break;
                case labourEmployCollectData:
                    addLabourEmployCollectData(entity, stringList);
                    break;
                case labourEmployEntryData:
                    addLabourEmployEntryData(entity, stringList);
                    break;
                case labourEmployLeaveData:
                    addLabourEmployLeaveData(entity, stringList);
                    break;
                case labourEmployEliminateData:
                    addLabourEmployEliminateData(entity, stringList);
                    break;
            }
        } else {
            switch (currentData) {
                case supplySignData:
                    addSupplySignData(entity, stringList);
                    break;
                case supplyCollectData:
                    addSupplyCollectData(entity, stringList);
                    break;
                case supplyEntryData:
                    addSupplyEntryData(entity, stringList);
                    break;
                case supplyLeaveData:
                    addSupplyLeaveData(entity, stringList);
                    break;
                case supplyEliminateData:
                    addSupplyEliminateData(entity, stringList);
                    break;
            }
        }
    }

    /**
     * 获取对应的状态 1 报名 2 集合 3 入职 4 离职 5 淘汰
     */
    public int getCurrentData() {
        // For example, LABOUR with "招聘" and status "入职" gives 20 + 3 = 23; every other role or
        // category, including "供应", uses 10 plus the position, so "离职" gives 14.
        if (Objects.equals(userType, UserTypeContancts.LABOUR) && Objects.equals("招聘", dataType)) {
            currentData = 20 + statusMap.get(dataStatus);
        } else {
            currentData = 10 + statusMap.get(dataStatus);
        }
        return currentData;
    }

    /**
     * 报名
     */
    public void addSupplySignData(ExcelEntity entity, List<String> stringList) {
        // 报名时间
        String signUpDate = formatDateMin(entity.getJobTalentSignUpDate());
        // Supply sign-up rows add sign-up time to the minute, then the shop name, manager name and
        // manager phone.
        stringList.add(signUpDate);
        stringList.add(entity.getShopName());
        stringList.add(entity.getShopManagerName());
        stringList.add(entity.getShopManagerPhone());
    }

    /**
     * 集合
     */
    public void addSupplyCollectData(ExcelEntity entity, List<String> stringList) {
        // 报名时间
        String signUpDate = formatDateMin(entity.getJobTalentSignUpDate());
        stringList.add(signUpDate);
        // Gathering time keeps hours and minutes, like the sign-up time before it.
        String gatheringTime = formatDateMin(entity.getJobTalentGatheringTime());
        stringList.add(gatheringTime);
        stringList.add(entity.getJobTalentMeetingPlace());
        stringList.add(entity.getShopName());
        stringList.add(entity.getShopManagerName());
        stringList.add(entity.getShopManagerPhone());
    }

    /**
     * 入职
     */
    public void addSupplyEntryData(ExcelEntity entity, List<String> stringList) {
        // Join date is cut to the day, unlike the minute-level collection times.
        String entryDate = formatDate(entity.getJobTalentJoinDate());
        stringList.add(entryDate);
        stringList.add(entity.getShopName());
        stringList.add(entity.getShopManagerName());
        stringList.add(entity.getShopManagerPhone());
    }

    /**
     * 离职 拼接 入职日期和离职日期
     */
    public void addSupplyLeaveData(ExcelEntity entity, List<String> stringList) {
        // 加入离职时间
        stringList.add(formatDate(entity.getJobTalentJoinDate()));
        // The join date was added on the line above, so leave rows read join date, leave date,
        // reason, then the shop columns.
        String time = formatDate(entity.getJobTalentLeaveDate());
        stringList.add(time);
        stringList.add(entity.getJobTalentLeaveReason());
        stringList.add(entity.getShopName());
        stringList.add(entity.getShopManagerName());
        stringList.add(entity.getShopManagerPhone());
    }

    /**
     * 淘汰
     */
    public void addSupplyEliminateData(ExcelEntity entity, List<String> stringList) {
        // Eliminate time is shown to the day and is followed by the remark.
        String eliminateTime = formatDate(entity.getJobTalentEliminateTime());
        stringList.add(eliminateTime);
        stringList.add(entity.getJobTalentRemark());
        stringList.add(entity.getShopName());
        stringList.add(entity.getShopManagerName());
        stringList.add(entity.getShopManagerPhone());
    }

//    用工-----------------------------

    /**
     * 报名
     */
    public void addLabourEmploySignData(ExcelEntity entity, List<String> stringList) {
        // 报名时间
        String signUpDate = entity.getJobTalentSignUpDate();
        // Added exactly as stored, without passing through formatDateMin like the other sign-up
        // columns.
        stringList.add(signUpDate);
        stringList.add(entity.getGroupName());
        stringList.add(entity.getGroupManagerName());
        stringList.add(entity.getGroupManagerPhone());
    }

    /**
     * 集合
     */
    public void addLabourEmployCollectData(ExcelEntity entity, List<String> stringList) {
        // 报名时间
        String signUpDate = formatDateMin(entity.getJobTalentSignUpDate());
        // These six columns follow the ten shared ones, giving sixteen per row, in line with the
        // sixteen EmployCollectionExcelTemp headers from 报名时间 through the final 手机号.
        stringList.add(signUpDate);
        String gatheringTime = formatDateMin(entity.getJobTalentGatheringTime());
        stringList.add(gatheringTime);
        stringList.add(entity.getJobTalentMeetingPlace());
        stringList.add(entity.getGroupName());
        stringList.add(entity.getGroupManagerName());
        stringList.add(entity.getGroupManagerPhone());
    }

    /**
     * 入职
     */
    public void addLabourEmployEntryData(ExcelEntity entity, List<String> stringList) {
        String entryDate = formatDate(entity.getJobTalentJoinDate());
        stringList.add(entryDate);

        stringList.add(entity.getGroupName());
        // In entry rows the manager phone comes before the manager name.
        stringList.add(entity.getGroupManagerPhone());
        stringList.add(entity.getGroupManagerName());
    }

    /**
     * 离职 拼接 入职日期和离职日期
     */
    public void addLabourEmployLeaveData(ExcelEntity entity, List<String> stringList) {
        // 加入离职时间
        stringList.add(formatDate(entity.getJobTalentJoinDate()));
        String time = formatDate(entity.getJobTalentLeaveDate());
        stringList.add(time);

        stringList.add(entity.getJobTalentLeaveReason());
        stringList.add(entity.getGroupName());
        // Like entry rows, leave rows put the group manager phone before the name.
        stringList.add(entity.getGroupManagerPhone());
        stringList.add(entity.getGroupManagerName());
    }

    /**
     * 淘汰
     */
    public void addLabourEmployEliminateData(ExcelEntity entity, List<String> stringList) {
        // Eliminate rows add the day-level time and remark, then the group name, phone and manager
        // name.
        String time = formatDate(entity.getJobTalentEliminateTime());
        stringList.add(time);
        stringList.add(entity.getJobTalentRemark());
        stringList.add(entity.getGroupName());
        stringList.add(entity.getGroupManagerPhone());
        stringList.add(entity.getGroupManagerName());
    }

    /**
     * Used for sign-up and gathering times, which keep the hour and minute; join, leave and
     * eliminate dates go through formatDate instead.
     */
    public String formatDateMin(String sourceTime) {
        return DateUtils.formatDateFor8Hour(sourceTime, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Day-only counterpart of formatDateMin, used for join, leave and eliminate dates.
     */
    public String formatDate(String sourceTime) {
        return DateUtils.formatDateFor8Hour(sourceTime, "yyyy年MM月dd日");
    }


}
