/*
 * Builds fixed, in-memory lists of beans for the app's screens: job postings, two-section detail
 * tables, position-management lists made of header rows and person rows, finance and salary rows,
 * bank choices, and chart series. Every method is static, creates a new ArrayList and new beans on
 * each call, and reads no shared state, so callers may change a result without affecting later
 * calls, and the methods can be called in any order. A few methods must be kept aligned with each
 * other: getBarX and getBarY pair up by index, and cardTypeList and getCardList list the same
 * banks in the same order.
 */
package com.garvenex.db;

import android.graphics.Color;

import com.garvenex.R;
import com.garvenex.bean.BlackBean;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.bean.BusinessSchool;
import com.garvenex.bean.CardTypeBean;
import com.garvenex.bean.ChartBean;
import com.garvenex.bean.ContractBean;
import com.garvenex.bean.CustomerBean;
import com.garvenex.bean.ExportBean;
import com.garvenex.bean.GoodLabor;
import com.garvenex.bean.LeaveApply;
import com.garvenex.bean.MemberBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.NotificationBean;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.bean.ResidentBean;
import com.garvenex.bean.RetirementBean;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.bean.SalaryTempBean;
import com.garvenex.bean.SalaryUploadRecordBean;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StationBean;
import com.garvenex.bean.SubTable;
import com.garvenex.bean.Table;
import com.garvenex.bean.WithdrawalBean;
import com.garvenex.config.BankTypeContants;
import com.garvenex.utils.DateUtils;
import com.garvenex.view.PieView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, so it is never instantiated to be used.
 */
public class DataMake {


    /**
     * Returns two PositionBean entries with identical field values; each is its own object because
     * the variable is reassigned to a new instance before the second add.
     */
    public static List<PositionBean> getPosition() {
        List<PositionBean> dataList = new ArrayList<>();
        PositionBean positionBean = new PositionBean();
        positionBean.jobName = "富士康招200名普工";
        positionBean.setFactoryAbbreviationName("富士康");
        positionBean.setIconUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        dataList.add(positionBean);

        // Reassigning here matters: add stores the reference, so filling the same instance again
        // would place one object in the list twice and change the first entry too.
        positionBean = new PositionBean();
        positionBean.jobName = "富士康招200名普工";
        positionBean.setFactoryAbbreviationName("富士康");
        positionBean.setIconUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        dataList.add(positionBean);
        return dataList;
    }

    /**
     * Returns two Table sections, each a head title plus a list of SubTable label/value rows; the
     * order of the add calls is the order of the rows.
     */
    public static List<Table> getTableData() {
        List<Table> temp = new ArrayList<>();
        List<SubTable> salaryTableInfo = new ArrayList<>();
        salaryTableInfo.add(new SubTable("综合收入", "4000-5000元/月"));
        salaryTableInfo.add(new SubTable("薪资标准", "底薪2000元/月；平时加班16元/H；双休日加班20元/小时；国假加班30元/H"));
        salaryTableInfo.add(new SubTable("发薪方式", "月薪（按月发放)"));
        salaryTableInfo.add(new SubTable("发薪日", "每月15日"));
        salaryTableInfo.add(new SubTable("薪资结构", "底薪+加班费+全勤奖+绩效奖+超产奖"));
        salaryTableInfo.add(new SubTable("纳税说明", "全额纳税"));
        Table table = new Table();
        table.list = salaryTableInfo;
        table.head = "我的收入";
        temp.add(table);
        /*
         *我的工作
         */
        Table table2 = new Table();
        List<SubTable> my_job = new ArrayList<>();
        my_job.add(new SubTable("工作内容", "生产手机和笔记本电脑"));
        my_job.add(new SubTable("薪资标准", "底薪2000元/月；平时加班16元/H；双休日加班20元/小时；国假加班30元/H"));
        // The value holds \n separators, so a TextView showing it renders the shift lines on
        // separate lines, with a trailing break after the last one.
        my_job.add(new SubTable("工作时间", "两班倒（两个月倒一次班）\n①白班 8:00-20:00 \n②夜班 20:00-8:00\n"));
        my_job.add(new SubTable("工作方式", "穿静电衣；大部分坐班，10%流动站班"));
        my_job.add(new SubTable("工作区域", "深圳市，需短期出差到东莞"));
        my_job.add(new SubTable("纳税说明", "全额纳税"));
        table2.list = my_job;
        table2.head = "我的工作";
        temp.add(table2);
        return temp;
    }

    /**
     * Interleaves header rows and person rows: header rows call setItemType(1) and carry an apply
     * time, while person rows never set itemType and so keep PositionManageBean's default.
     */
    public static List<PositionManageBean> getSigle() {
        List<PositionManageBean> sign = new ArrayList<>();
        PositionManageBean user = new PositionManageBean();
        // Only the first header sets isSpaceView explicitly; the later header at the fourth
        // position keeps the field's default.
        user.isSpaceView = false;
        user.setJobApplyTime("2020年6月1日");
        user.setItemType(1);
        sign.add(user);
        /*
           用户部分样式
         */
        user = new PositionManageBean();
        user.setPhone("13800000001");
        user.setUserName("李四");
        user.setSex(0);
        // arge is assigned as a string, not a number.
        user.arge = "34";
        user.setNation("汉族");
        sign.add(user);
        user = new PositionManageBean();
        // Unlike the row above, this person row never calls setSex, so its sex keeps the bean's
        // default value.
        user.setPhone("13800000002");
        user.setUserName("赵六");
        user.arge = "34";
        user.setNation("汉族");
        sign.add(user);
        user = new PositionManageBean();
        user.setJobApplyTime("2020年6月3日");
        user.setItemType(1);
        sign.add(user);
        user = new PositionManageBean();
        user.setPhone("13800000003");
        user.setUserName("孙七");
        user.arge = "12";
        user.setNation("汉族");
        sign.add(user);
        return sign;
    }

    /**
     * Alternates itemType 2 rows that carry formatDate with itemType 1 rows that set isHideLine
     * true, giving two date groups of one row each.
     */
    public static List<PositionManageBean> getCollect() {
        List<PositionManageBean> collect = new ArrayList<>();
        PositionManageBean user = new PositionManageBean();
        user.isSpaceView = false;
        user.formatDate = "今日 06:30";
        user.setItemType(2);
        collect.add(user);
        user = new PositionManageBean();
        user.setItemType(1);
        user.isHideLine = true;
        collect.add(user);
        user = new PositionManageBean();
        user.formatDate = "6月15日 07:30";
        user.setItemType(2);
        // Only this second date row sets isSpaceView true; the first sets it false, so the spacing
        // flag differs between the first group and later ones.
        user.isSpaceView = true;
        collect.add(user);
        user = new PositionManageBean();
        user.setItemType(1);
        user.isHideLine = true;
        collect.add(user);
        return collect;
    }

    /**
     * Lists itemType 3 person rows under itemType 1 store rows; each person row follows the store
     * row it is listed under, so the order of adds decides the grouping (two people, then one).
     */
    public static List<PositionManageBean> getReport() {
        List<PositionManageBean> report = new ArrayList<>();
        PositionManageBean store = new PositionManageBean();
        store.isSpaceView = false;
        store.setStoreAbbreviationName("青松劳务平湖服务中心");
        store.setItemType(1);
        report.add(store);

        PositionManageBean user1 = new PositionManageBean();
        user1.setPhone("13800000001");
        user1.setUserName("李四");
        user1.setSex(0);
        user1.arge = "34";
        user1.setNation("汉族");
        user1.setItemType(3);
        report.add(user1);

        PositionManageBean user2 = new PositionManageBean();
        user2.setPhone("13800000002");
        user2.setUserName("赵六");
        user2.setSex(0);
        user2.arge = "34";
        user2.setNation("汉族");
        user2.setItemType(3);
        report.add(user2);


        PositionManageBean store2 = new PositionManageBean();
        // The second store row sets isSpaceView true while the first sets it false, mirroring the
        // date headers in getCollect.
        store2.isSpaceView = true;
        store2.setStoreAbbreviationName("远帆劳务河南服务中心");
        store2.setItemType(1);
        report.add(store2);

        PositionManageBean user3 = new PositionManageBean();
        user3.setPhone("13800000003");
        user3.setSex(0);
        user3.setUserName("孙七");
        user3.arge = "12";
        user3.setNation("汉族");
        user3.setItemType(3);
        report.add(user3);
        return report;
    }

    /**
     * Returns eight ContractBean entries with the same name and image; each add uses a freshly
     * created bean, so they are separate objects.
     */
    public static List<ContractBean> getContractData() {
        List<ContractBean> contractBeans = new ArrayList<>();
        ContractBean bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);

        bean = new ContractBean();
        bean.setName("孙七");
        bean.setHeadImgUrl("https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg");
        contractBeans.add(bean);
        return contractBeans;
    }

    /**
     * Has the same shape as getReport, but its headers are itemType 6 rows carrying formatDate
     * instead of store names: two people follow the first date and one follows the second.
     */
    public static List<PositionManageBean> getEntry() {
        List<PositionManageBean> entry = new ArrayList<>();
        PositionManageBean user = new PositionManageBean();
        user.isSpaceView = false;
        user.formatDate = "2020年6月1日";
        user.setItemType(6);
        entry.add(user);

        PositionManageBean user1 = new PositionManageBean();
        user1.setPhone("13800000001");
        user1.setUserName("李四");
        user1.setSex(0);
        user1.arge = "34";
        user1.setNation("汉族");
        user1.setItemType(3);
        entry.add(user1);

        PositionManageBean user2 = new PositionManageBean();
        user2.setPhone("13800000002");
        user2.setUserName("赵六");
        user2.setSex(0);
        user2.arge = "34";
        user2.setNation("汉族");
        user2.setItemType(3);
        entry.add(user2);

        user = new PositionManageBean();
        user.formatDate = "2020年6月3日";
        user.setItemType(6);
        entry.add(user);

        PositionManageBean user3 = new PositionManageBean();
        user3.setPhone("13800000003");
        user3.setSex(0);
        user3.setUserName("孙七");
        user3.arge = "12";
        user3.setNation("汉族");
        user3.setItemType(3);
        entry.add(user3);
        return entry;
    }

    //居民信息 返回List<ResidentBean>
    public static List<ResidentBean> getResident() {
        List<ResidentBean> dataList = new ArrayList<>();
        ResidentBean bean;
        // The loop runs for i = 0 to 3, giving four residents; for example i = 2 yields name
        // "na2", stationJobSum "2" (a String built by concatenation) and stationFactorySum 2 (an
        // int).
        for (int i = 0; i < 4; i++) {
            bean = new ResidentBean();
            bean.name = "na" + i;
            bean.phone = "13800000004";
            bean.stationJobSum = "" + i;
            bean.stationFactorySum = i;
            bean.headImgUrl = "https://scpic.chinaz.net/files/pic/pic9/202106/apic33344.jpg";
            dataList.add(bean);
        }
        return dataList;
    }

    //门店信息 返回List<ShopBean>
    public static List<ShopBean> getShop() {
        List<ShopBean> dataList = new ArrayList<>();
        ShopBean bean;
        // Adds four ShopBean entries with no fields set, so every value is the constructor
        // default.
        for (int i = 0; i < 4; i++) {
            bean = new ShopBean();
            dataList.add(bean);
        }
        return dataList;
    }

    //会员信息 返回List<MemberBean>
    public static List<MemberBean> getMember() {
        List<MemberBean> dataList = new ArrayList<>();
        MemberBean bean;
        // Four MemberBean entries that share the same phone, sex and name values.
        for (int i = 0; i < 4; i++) {
            bean = new MemberBean();
            bean.setPhone("13800000003");
            bean.setSex(0);
            bean.setName("孙七");
            dataList.add(bean);
        }
        return dataList;
    }

    //代理商信息 返回 List<ProxyerBean>
    public static List<ProxyerBean> getProxy() {
        List<ProxyerBean> dataList = new ArrayList<>();
        ProxyerBean bean;
        // Four ProxyerBean entries with only constructor defaults.
        for (int i = 0; i < 4; i++) {
            bean = new ProxyerBean();
            dataList.add(bean);
        }
        return dataList;
    }


    public static List<BorrowApplay> getBorrowApplay() {
        List<BorrowApplay> dataList = new ArrayList<>();
        BorrowApplay bean;
        // Five BorrowApplay entries with only constructor defaults.
        for (int i = 0; i < 5; i++) {
            bean = new BorrowApplay();
            dataList.add(bean);
        }
        return dataList;
    }

    public static List<WithdrawalBean> getWithdrawal() {
        List<WithdrawalBean> dataList = new ArrayList<>();
        WithdrawalBean bean;
        // Five identical withdrawal rows; amount and balance are preformatted display strings with
        // their sign and prefix text included, so nothing computes one from the other.
        for (int i = 0; i < 5; i++) {
            bean = new WithdrawalBean();
            bean.name = "充值";
            bean.amount = "+500";
            bean.date = "6月24 14:00";
            bean.balance = "余额 1100";
            dataList.add(bean);
        }
        return dataList;
    }

    /**
     * Five member rows tagged with SalaryTempBean.MEMBER_TYPE; they fill identCode and leave
     * userSum unset.
     */
    public static List<SalaryTempBean> getSalaryTemp() {
        List<SalaryTempBean> dataList = new ArrayList<>();
        SalaryTempBean bean;
        for (int i = 0; i < 5; i++) {
            bean = new SalaryTempBean();
            bean.name = "周八";
            bean.realityMoneySum = "500";
            bean.identCode = "128";
            // itemType is what tells these rows apart from the COMPANY_TYPE rows built by
            // getCompanyTemp.
            bean.itemType = SalaryTempBean.MEMBER_TYPE;
            dataList.add(bean);
        }
        return dataList;
    }

    /**
     * Five company rows tagged with SalaryTempBean.COMPANY_TYPE; they fill userSum instead of
     * identCode, the reverse of getSalaryTemp.
     */
    public static List<SalaryTempBean> getCompanyTemp() {
        List<SalaryTempBean> dataList = new ArrayList<>();
        SalaryTempBean bean;
        for (int i = 0; i < 5; i++) {
            bean = new SalaryTempBean();
            bean.name = "龙华富士康";
            bean.realityMoneySum = "500";
            bean.itemType = SalaryTempBean.COMPANY_TYPE;
            bean.userSum = "34";
            dataList.add(bean);
        }
        return dataList;
    }

    public static List<SalaryUploadRecordBean> getUploadRecord() {
        ArrayList<SalaryUploadRecordBean> dataList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {

        }
        return dataList;
    }


    // 返回 List<BlackBean>
    public static List<BlackBean> getBlackBean() {
        List<BlackBean> datelist = new ArrayList<>();
        BlackBean bean;
        // Three blacklist beans; note the mixed types, with the count passed as the string "3" and
        // the age as the int 23.
        for (int i = 0; i < 3; i++) {
            bean = new BlackBean();
            bean.setBlackName("李四");
            bean.setBlackSex("男 ");
            bean.setBlackCount("3");
            bean.setTalentAge(23);
            bean.setTalentNation("汉族 ");
            datelist.add(bean);
        }
        return datelist;
    }

    //岗位列表
    public static List<StationBean> getStation() {
        List<StationBean> datelist = new ArrayList<>();
        StationBean bean;
        // Three StationBean entries with only constructor defaults.
        for (int i = 0; i < 3; i++) {
            bean = new StationBean();
            datelist.add(bean);
        }
        return datelist;
    }

    //导出数据列表
    public static List<ExportBean> getExport() {
        List<ExportBean> datelist = new ArrayList<>();
        ExportBean bean;
        // Three export rows with the same file name and a row count of 200.
        for (int i = 0; i < 3; i++) {
            bean = new ExportBean();
            bean.excelName = "海川通达供应表_章三.xlsx";
            bean.dataAmount = 200;
            // getCurrentDateTime() is called once per iteration and the "" + turns its result into
            // a String, so each bean holds the time of its own call, and the three values can
            // differ if the clock moves on during the loop.
            bean.createTime = "" + DateUtils.getCurrentDateTime();
            datelist.add(bean);
        }
        return datelist;
    }

    // 返回 List<CustomerBean>
    public static List<CustomerBean> getCustomer() {
        List<CustomerBean> datelist = new ArrayList<>();
        CustomerBean bean;
        // Three customer beans, all given the same status and scale integer codes along with the
        // same icon and name.
        for (int i = 0; i < 3; i++) {
            bean = new CustomerBean();
            bean.setIconUrl("http://img.sccnn.com//simg/343/hefumeinu4.jpg");
            bean.setAbbreviationName("惠氏食品集团公司");
            bean.setStatus(2);
            bean.setScale(3);
            datelist.add(bean);
        }
        return datelist;
    }

    //优质劳务 返回 List<GoodLabor>
    public static List<GoodLabor> getGoodLabor() {
        List<GoodLabor> datelist = new ArrayList<>();
        GoodLabor bean;
        // Six GoodLabor entries, each with a store count of 12 and a user count of 23.
        for (int i = 0; i < 6; i++) {
            bean = new GoodLabor();
            bean.setIconUrl("http://img.sccnn.com//simg/343/hefumeinu4.jpg");
            bean.setGroupAbbreviationName("惠氏食品集团公司");
            bean.setStoreSum(12);
            bean.setUserSum(23);
            datelist.add(bean);
        }
        return datelist;
    }

    //请假申请 返回List<LeaveApply>
    public static List<LeaveApply> getLeaveApply() {
        List<LeaveApply> dataList = new ArrayList<>();
        LeaveApply bean;
        // Six leave applications; as in getExport, createTime is read fresh on each iteration and
        // converted to a String by concatenation.
        for (int i = 0; i < 6; i++) {
            bean = new LeaveApply();
            bean.setName("张三");
            bean.setPhone("13800000005");
            bean.setCreateTime("" + DateUtils.getCurrentDateTime());
            dataList.add(bean);
        }
        return dataList;
    }

    //消息通知  返回 List<NotificationBean>
    public static List<NotificationBean> getNotification() {
        List<NotificationBean> dataList = new ArrayList<>();
        return dataList;
    }

    //商学院
    public static List<BusinessSchool> getBusinessSchool() {
        // A one-element list holding a BusinessSchool with default fields.
        List<BusinessSchool> dataList = new ArrayList<>();
        dataList.add(new BusinessSchool());
        return dataList;
    }

    /**
     * 学历统计柱状图的横轴标签
     */
    public static List<String> getBarX() {
        // Seven axis labels; index i here pairs with index i of getBarY, so both lists must keep
        // the same length and order.
        List<String> xString = new ArrayList<>();
        xString.add("小学");
        xString.add("初中");
        xString.add("高中");
        xString.add("大专");
        xString.add("本科");
        xString.add("以上");
        xString.add("未知");
        return xString;
    }

    /**
     * Seven values matched by index to getBarX: for example, index 2 pairs the third label with
     * 43, and the last label, index 6, gets 65. Adding or removing an entry in only one of the two
     * lists shifts every pairing after it.
     */
    public static List<Integer> getBarY() {
        List<Integer> yInteger = new ArrayList<>();
        yInteger.add(12);
        yInteger.add(17);
        yInteger.add(43);
        yInteger.add(23);
        yInteger.add(45);
        yInteger.add(34);
        yInteger.add(65);
        return yInteger;
    }

    /**
     * 统计民族人数
     */
    public static List<ChartBean> getSpeed() {
        // Four ChartBean entries, each with tempNumber set to 0 and a describe label, the last of
        // which is the unknown bucket.
        List<ChartBean> speedBeanList = new ArrayList<>();
        ChartBean bean = new ChartBean();
        bean.tempNumber = 0;
        bean.describe = "汉族";
        speedBeanList.add(bean);

        bean = new ChartBean();
        bean.tempNumber = 0;
        bean.describe = "壮族";
        speedBeanList.add(bean);

        bean = new ChartBean();
        bean.tempNumber = 0;
        bean.describe = "柯尔克孜族";
        speedBeanList.add(bean);

        bean = new ChartBean();
        bean.tempNumber = 0;
        bean.describe = "未知";
        speedBeanList.add(bean);
        return speedBeanList;
    }

    /**
     * 饼状图 , 年龄统计
     */
    public static List<PieView.ItemType> getPieData() {
        // Five pie slices, each built from a label, a starting value of 0 and a colour;
        // Color.parseColor accepts #RRGGBB strings and throws IllegalArgumentException for an
        // unrecognized one, so an edit to a colour literal fails at call time, not at compile
        // time.
        List<PieView.ItemType> types = new ArrayList<>();
        types.add(new PieView.ItemType("18岁以下：", 0, Color.parseColor("#1D5EEA")));
        types.add(new PieView.ItemType("18-29岁：", 0, Color.parseColor("#18BCF2")));
        types.add(new PieView.ItemType("30-49岁：", 0, Color.parseColor("#ECD834")));
        types.add(new PieView.ItemType("50以上：", 0, Color.parseColor("#FF7643")));
        types.add(new PieView.ItemType("未知：", 0, Color.parseColor("#E8EFFD")));
        return types;
    }

    /**
     * 解除劳务
     */
    public static List<RetirementBean> getRetirement() {
        // Two RetirementBean entries; only the second sets jobDate, so the first keeps the bean's
        // default for that field.
        List<RetirementBean> data = new ArrayList<>();
        RetirementBean bean = new RetirementBean();
        bean.setFactoryAbbreviationName("龙华富士康");
        bean.setFactoryIconUrl("https://500px.com/static/media/editors_choice_1@3x.1300cb36.png");
        bean.setApplyDate("09:22");
        data.add(bean);

        bean = new RetirementBean();
        bean.setFactoryAbbreviationName("比亚迪");
        bean.setFactoryIconUrl("https://500px.com/static/media/editors_choice_1@3x.1300cb36.png");
        // This single string holds two employment periods joined by a semicolon; nothing here
        // splits it.
        bean.setJobDate("曾在职 : 2021.06.08 - 2021.08.07;曾在职 : 2021.06.08 - 2021.08.07");
        bean.setApplyDate("09:22");
        data.add(bean);
        return data;
    }

    /**
     * Nine bank entries, each pairing a display name with a drawable resource id and a
     * BankTypeContants constant in type; the order matches getCardList entry for entry.
     */
    public static List<CardTypeBean> cardTypeList() {
        List<CardTypeBean> typeBeanList = new ArrayList<>();
        CardTypeBean bean = new CardTypeBean();
        bean.name = "中国邮政储蓄银行";
        // R.drawable ids are generated resource integers, so a missing drawable stops compilation
        // instead of failing at runtime.
        bean.imgId = R.drawable.ic_card_yz;
        bean.type = BankTypeContants.YZ_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "中国农业银行";
        bean.imgId = R.drawable.ic_card_ny;
        bean.type = BankTypeContants.NY_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "中国工商银行";
        bean.imgId = R.drawable.ic_card_gs;
        bean.type = BankTypeContants.GS_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "中国建设银行";
        bean.imgId = R.drawable.ic_card_js;
        bean.type = BankTypeContants.JS_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "中国银行";
        bean.imgId = R.drawable.ic_card_zg;
        bean.type = BankTypeContants.ZG_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "招商银行";
        bean.imgId = R.drawable.ic_card_zs;
        bean.type = BankTypeContants.ZS_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "交通银行";
        bean.imgId = R.drawable.ic_card_jt;
        bean.type = BankTypeContants.JT_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "平安银行";
        bean.imgId = R.drawable.ic_card_pa;
        bean.type = BankTypeContants.PA_BANK;
        typeBeanList.add(bean);

        bean = new CardTypeBean();
        bean.name = "兴业银行";
        bean.imgId = R.drawable.ic_card_xy;
        bean.type = BankTypeContants.XY_BANK;
        typeBeanList.add(bean);
        return typeBeanList;
    }

    /**
     * Lists the same nine banks as MenuBean entries in the same order as cardTypeList, then adds a
     * tenth entry with a no-selection label.
     */
    public static List<MenuBean> getCardList() {
        List<MenuBean> dataList = new ArrayList<>();
        MenuBean bean = new MenuBean();
        bean.name = "中国邮政储蓄银行";
        // The + "" turns the int constant into its decimal string; for example, a constant of 3
        // would give the id "3".
        bean.id = BankTypeContants.YZ_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "中国农业银行";
        bean.id = BankTypeContants.NY_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "中国工商银行";
        bean.id = BankTypeContants.GS_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "中国建设银行";
        bean.id = BankTypeContants.JS_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "中国银行";
        bean.id = BankTypeContants.ZG_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "招商银行";
        bean.id = BankTypeContants.ZS_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "交通银行";
        bean.id = BankTypeContants.JT_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "平安银行";
        bean.id = BankTypeContants.PA_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "兴业银行";
        bean.id = BankTypeContants.XY_BANK + "";
        dataList.add(bean);

        bean = new MenuBean();
        bean.name = "不选择";
        // This last entry is the only one whose id is not built from a BankTypeContants constant.
        bean.id = "";
        dataList.add(bean);
        return dataList;
    }

    /**
     * The loop starts at 1 and stops before 10, so it creates nine beans, for i = 1 through 9.
     */
    public static List<SalaryInfoBean> getFactorySalary() {
        List<SalaryInfoBean> dataList = new ArrayList<>();
        SalaryInfoBean bean;
        for (int i = 1; i < 10; i++) {
            bean = new SalaryInfoBean();
            bean.setUserName("吴九");
            bean.abbreviationName = "青松劳务" + i;
            bean.setHeadImgUrl("https://scpic.chinaz.net/Files/pic/pic9/202112/apic37257_s.jpg");
            // This is string concatenation, not addition: i = 1 gives "1251" and i = 9 gives
            // "1259", while abbreviationName gets the same suffix i.
            bean.setIdentityCode("125" + i);
            dataList.add(bean);
        }
        return dataList;
    }
}
