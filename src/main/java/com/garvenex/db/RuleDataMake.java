/*
 * Builds the fixed rule text shown to each role as lists of RuleBean, with one static method per
 * role: labour company, store, station staff and commissioner. Each bean's dataType decides which
 * fields hold its text. pointType beans carry a title, a titleDesc and a pointRules list of
 * subtitle and content pairs. simpleType and threeSimpleType beans carry plain strings in rules.
 * The methods share no state and need no call order, and the order of the add calls is the order
 * the caller receives.
 */
package com.garvenex.db;

import com.garvenex.bean.PointRule;
import com.garvenex.bean.RuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, and all content lives in string literals inside the four static builders, so
 * changing a rule means editing the matching literal here.
 */
public class RuleDataMake {

    /**
     * Returns eight beans for the labour company, built fresh on each call. The first three are
     * pointType sections on partnership, creating employers and posting jobs. They are followed by
     * posting price, member price, advance payment, member ownership and workflow sections.
     */
    public static List<RuleBean> makeLabour() {
        List<RuleBean> ret = new ArrayList<>();

        // pointType means the text goes into titleDesc and pointRules, and the rules list of this
        // bean is never filled in here.
        RuleBean bean0 = new RuleBean();
        bean0.dataType = RuleBean.pointType;
        bean0.title = "合伙规则";
        bean0.titleDesc = "悦才平台合伙对象为劳务公司。合伙类型有2种类型，分别是合伙人和城市合伙人。";
        bean0.pointRules = new ArrayList<>();
        PointRule r1 = new PointRule();
        r1.subTitle = " · 合伙人：";
        r1.content = "具有平台指定的用工企业的唯一发单权。通常为大型企业。";
        bean0.pointRules.add(r1);
        // r1 is reassigned to a fresh PointRule before each add. Refilling the same object instead
        // would put one instance in the list twice, and both entries would show the second text.
        r1 = new PointRule();
        r1.subTitle = " · 城市合伙人：";
        r1.content = "具有平台指定区域的唯一发单权。指定区域大小由所在地的用工企业密集度决定。\n" +
                "享受归属悦才平台但籍贯是其运营区域内的会员所产生的一定比例的分润。";
        bean0.pointRules.add(r1);
        ret.add(bean0);


        RuleBean bean1 = new RuleBean();
        bean1.dataType = RuleBean.pointType;
        bean1.title = "创建用工企业规则";
        bean1.titleDesc = "";
        bean1.pointRules = new ArrayList<>();
        r1 = new PointRule();
        r1.subTitle = " · 合伙人：";
        r1.content = "可以创建任意用工企业，但需要由平台与其绑定后才能使用。";
        bean1.pointRules.add(r1);
        r1 = new PointRule();
        r1.subTitle = " · 城市合伙人：";
        r1.content = "只能创建运营区域内的用工企业，创建后可以直接使用。";
        bean1.pointRules.add(r1);
        ret.add(bean1);


        // The titleDesc states the condition shared by both kinds of partner, while the two
        // PointRule entries give only the differences between them.
        RuleBean bean2 = new RuleBean();
        bean2.dataType = RuleBean.pointType;
        bean2.title = "发布职位（发单）规则";
        bean2.titleDesc = "不管是合伙人还是城市合伙人，发单权限均须由平台赋予；发布职位需要绑定驻厂人员。";
        bean2.pointRules = new ArrayList<>();
        r1 = new PointRule();
        r1.subTitle = " · 合伙人：";
        r1.content = "可以发布任意区域的职位。";
        bean2.pointRules.add(r1);
        r1 = new PointRule();
        r1.subTitle = " · 城市合伙人：";
        r1.content = "只能发布运营区域内的职位。若多个劳务公司同时拥有某一个用工企业的发单权，那么，这个用工企业的职位同时只能由一家劳务公司来发布。该职位下架后，才能由另一家劳务公司发布（不同工种除外）。";
        bean2.pointRules.add(r1);
        ret.add(bean2);



        // This bean, the next two and the workflow bean repeat word for word the four beans of
        // makeStation. A change to one copy has to be made in the other to keep the two roles
        // consistent.
        RuleBean bean3 = new RuleBean();
        bean3.dataType = RuleBean.simpleType;
        bean3.title = "发单价";
        bean3.rules = new ArrayList<>();
        bean3.rules.add("发单价只有劳务公司和驻厂才能查看（驻厂只能查看自己与自己绑定的职位的发单价），门店、专员和会员均无权限查看发单价。");
        bean3.rules.add("每次修改发单价，系统均会保存修改记录，以作为后续线下结算依据。");
        ret.add(bean3);



        // Uses threeSimpleType with six strings in a fixed order: a definition, the rule, a dated
        // example of sign-up, report and entry times, two branches applying that example, and a
        // closing note. Reordering them would separate the example from the rule it illustrates.
        RuleBean bean4 = new RuleBean();
        bean4.dataType = RuleBean.threeSimpleType;
        bean4.title = "会员价";
        bean4.rules = new ArrayList<>();
        bean4.rules.add("会员价是指给会员的价格。");
        bean4.rules.add("会员价始终以距离会员集合/报备或入职时间点最近的一个时间的价格为准。如：");
        bean4.rules.add("会员在1月1日10:00:00报名；在1月3日09:00:00被集合/报备；在1月5日08:00:00入职。");
        bean4.rules.add("如果该职位是以会员集合/报备那一天的价格为准：那么，该会员的价格取距离1月3日09:00:00这个时间最近的时间的价格为准；");
        bean4.rules.add("如果该职位是以会员入职那一天的价格为准：那么，该会员的价格取距离1月5日09:00:00这个时间最近的时间的价格为准；");
        bean4.rules.add("PS：最近的时间是指过去和未来距离当前时间最近的时间。");
        ret.add(bean4);





        RuleBean bean5 = new RuleBean();
        bean5.dataType = RuleBean.simpleType;
        bean5.title = "会员借支审批/打款规则";
        bean5.rules = new ArrayList<>();
        bean5.rules.add("会员借支款由发单劳务公司支付。会员线上申请借支后，先由该职位的驻厂人员审批，审批通过后，再由发单劳务公司将借支款以微信扫码支付的方式支付给平台，平台再线上打款给会员。");
        ret.add(bean5);


        // The labour company version of member ownership includes the line that members cannot
        // belong directly to a labour company, which the store and commissioner versions omit.
        RuleBean bean6 = new RuleBean();
        bean6.dataType = RuleBean.simpleType;
        bean6.title = "会员归属规则";
        bean6.rules = new ArrayList<>();
        bean6.rules.add("会员可以直接归属招聘专员或门店店长，无法直接归属到劳务公司。");
        bean6.rules.add("会员归属为终身制，一旦绑定归属关系，永久锁定。");
        bean6.rules.add("会员自带裂变属性，即：归属你的会员裂变的会员依然归属你。");
        bean6.rules.add("PS：若会员因为客观原因而强烈要求申请更换归属，平台有义务帮助会员更换归属。");
        ret.add(bean6);




        // Workflow steps carry their own numbers inside the strings, so inserting or removing a
        // step means renumbering the following strings by hand.
        RuleBean bean7 = new RuleBean();
        bean7.dataType = RuleBean.simpleType;
        bean7.title = "业务流程";
        bean7.rules = new ArrayList<>();
        bean7.rules.add("1.劳务公司发布职位；");
        bean7.rules.add("2.会员报名职位；");
        bean7.rules.add("3.由会员归属的店长或招聘专员对会员进行筛选，筛选后将名单报备给驻厂；");
        bean7.rules.add("4.由驻厂再次筛选会员，并对会员设置入职操作；");
        bean7.rules.add("5.若会员离职，则由驻厂对会员设置离职、上传工资条等。");
        ret.add(bean7);



        return ret;

    }


    /**
     * Returns three simpleType beans for a store: basic rules, business rules and member
     * ownership. Its business and ownership wording differs slightly from the commissioner
     * version, so the texts are kept separate rather than shared.
     */
    public static List<RuleBean> makeStore() {
        List<RuleBean> ret = new ArrayList<>();

        RuleBean b0 = new RuleBean();
        b0.dataType = RuleBean.simpleType;
        b0.title = "基础规则";
        b0.rules = new ArrayList<>();
        b0.rules.add("门店必须挂靠在劳务公司下面，由劳务公司创建生成。");
        b0.rules.add("门店分为实体店和线上店。");
        b0.rules.add("门店可以创建自己的专员为自己服务，也可以不创建（店长功能和专员功能完全一致）。");
        b0.rules.add("门店与悦才平台合作需要挂靠在某个劳务公司名下或者挂靠在青禾劳务下面。");
        ret.add(b0);


        RuleBean bean1 = new RuleBean();
        bean1.dataType = RuleBean.simpleType;
        bean1.title = "业务规则";
        bean1.rules = new ArrayList<>();
        bean1.rules.add("会员报名后，该会员归属谁，就必须由谁第一时间电联会员。对会员进行初步筛选后，再对会员发起“集合/报备”或“淘汰”。");
        bean1.rules.add("归属专员的会员，可以由该专员的店长为会员提供服务；直接归属店长的会员须由店长本人为会员提供服务。");
        ret.add(bean1);


        RuleBean bean2 = new RuleBean();
        bean2.dataType = RuleBean.simpleType;
        bean2.title = "会员归属规则";
        bean2.rules = new ArrayList<>();
        bean2.rules.add("会员可以直接归属招聘专员或门店店长。");
        bean2.rules.add("会员归属为终身制，一旦绑定归属关系，永久锁定。会员自带裂变属性，即：归属你的会员裂变的会员依然归属你。");
        bean2.rules.add("PS：若会员因为客观原因而强烈要求申请更换归属，平台有义务帮助会员更换归属。");
        ret.add(bean2);

        return ret;

    }



    /**
     * Returns four beans for station staff: posting price, member price, advance approval and
     * workflow. These are the same texts, in the same relative order, as the matching beans in
     * makeLabour, minus the partner and ownership sections.
     */
    public static List<RuleBean> makeStation() {
        List<RuleBean> ret = new ArrayList<>();

        RuleBean bean3 = new RuleBean();
        bean3.dataType = RuleBean.simpleType;
        bean3.title = "发单价";
        bean3.rules = new ArrayList<>();
        bean3.rules.add("发单价只有劳务公司和驻厂才能查看（驻厂只能查看自己与自己绑定的职位的发单价），门店、专员和会员均无权限查看发单价。");
        bean3.rules.add("每次修改发单价，系统均会保存修改记录，以作为后续线下结算依据。");
        ret.add(bean3);



        // Same six-string threeSimpleType layout as the member price bean in makeLabour, with the
        // same ordering constraint.
        RuleBean bean4 = new RuleBean();
        bean4.dataType = RuleBean.threeSimpleType;
        bean4.title = "会员价";
        bean4.rules = new ArrayList<>();
        bean4.rules.add("会员价是指给会员的价格。");
        bean4.rules.add("会员价始终以距离会员集合/报备或入职时间点最近的一个时间的价格为准。如：");
        bean4.rules.add("会员在1月1日10:00:00报名；在1月3日09:00:00被集合/报备；在1月5日08:00:00入职。");
        bean4.rules.add("如果该职位是以会员集合/报备那一天的价格为准：那么，该会员的价格取距离1月3日09:00:00这个时间最近的时间的价格为准；");
        bean4.rules.add("如果该职位是以会员入职那一天的价格为准：那么，该会员的价格取距离1月5日09:00:00这个时间最近的时间的价格为准；");
        bean4.rules.add("PS：最近的时间是指过去和未来距离当前时间最近的时间。");
        ret.add(bean4);



        RuleBean bean5 = new RuleBean();
        bean5.dataType = RuleBean.simpleType;
        bean5.title = "会员借支审批/打款规则";
        bean5.rules = new ArrayList<>();
        bean5.rules.add("会员借支款由发单劳务公司支付。会员线上申请借支后，先由该职位的驻厂人员审批，审批通过后，再由发单劳务公司将借支款以微信扫码支付的方式支付给平台，平台再线上打款给会员。");
        ret.add(bean5);


        RuleBean bean6 = new RuleBean();
        bean6.dataType = RuleBean.simpleType;
        bean6.title = "业务流程";
        bean6.rules = new ArrayList<>();
        bean6.rules.add("1.劳务公司发布职位；");
        bean6.rules.add("2.会员报名职位；");
        bean6.rules.add("3.由会员归属的店长或招聘专员对会员进行筛选，筛选后将名单报备给驻厂；");
        bean6.rules.add("4.由驻厂再次筛选会员，并对会员设置入职操作；");
        bean6.rules.add("5.若会员离职，则由驻厂对会员设置离职、上传工资条等。");
        ret.add(bean6);


        return ret;
    }



    /**
     * Returns three simpleType beans for a commissioner: basic rules, business rules and member
     * ownership. Unlike makeStore, its ownership section leaves out the line about whom members
     * may belong to directly.
     */
    public static List<RuleBean> makeCommissioner() {
        List<RuleBean> ret = new ArrayList<>();

        RuleBean c0 = new RuleBean();
        c0.dataType = RuleBean.simpleType;
        c0.title = "基础规则";
        c0.rules = new ArrayList<>();
        c0.rules.add("专员必须挂靠在门店下面，由门店创建生成。");
        c0.rules.add("专员与悦才平台合作需要挂靠在某个门店名下或者挂靠在青禾劳务的门店下面。");
        ret.add(c0);
        RuleBean c1 = new RuleBean();
        c1.dataType = RuleBean.simpleType;
        c1.title = "业务规则";
        c1.rules = new ArrayList<>();
        c1.rules.add("会员报名后，该会员归属谁，就必须由谁第一时间电联会员。对会员进行初步筛选后，再对会员发起“集合/报备”或“淘汰”。");
        // The business rules are split into two strings here, one for members owned by a
        // commissioner and one for members owned by a store manager, where makeStore keeps both in
        // one.
        c1.rules.add("归属专员的会员，须由该专员为会员提供服务，也可以让该专员的店长为会员提供服务。");
        c1.rules.add("直接归属店长的会员则由店长本人为会员提供服务。");
        ret.add(c1);
        RuleBean c2 = new RuleBean();
        c2.dataType = RuleBean.simpleType;
        c2.title = "会员归属规则";
        c2.rules = new ArrayList<>();
        c2.rules.add("会员归属为终身制，一旦绑定归属关系，永久锁定。");
        c2.rules.add("会员自带裂变属性，即：归属你的会员裂变的会员依然归属你。");
        c2.rules.add("PS：若会员因为客观原因而强烈要求申请更换归属，平台有义务帮助会员更换归属");
        ret.add(c2);
        return ret;

    }
}
