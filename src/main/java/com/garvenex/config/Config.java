/*
 * Builds the app's server endpoint URLs and web-page addresses as static strings, all set once
 * when the class is initialised. The API base comes from the system property domainInterface, or a
 * built-in default when it is unset, and each API constant appends a relative path to that base.
 * Web-page constants append their paths to H5_HOST in the same way, while the last three are bare
 * relative routes with no host. Java runs these initialisers top to bottom, and each base must be
 * declared above its users, or the forward reference will not compile.
 */
package com.garvenex.config;

/**
 * @desc APP需要用到的config
 */
public class Config {
    /**
     * 域名URL
     */
    public static String domainInterface = System.getProperty("domainInterface", "https://app.jobhub.example/");

    /**
     * A standalone base that is not derived from domainInterface, so setting the system property
     * leaves it unchanged; no constant in this class is built from it.
     */
    public static String personIP = "https://192.168.0.116:9688/";

    /**
     * Also standalone, with its own port and path prefix, and unaffected by the domainInterface
     * property.
     */
    public static String FA_DADA = "http://test.api.signhub.example:8888/api/";

    /**
     * The paths have no leading slash, so the base must end with one: a property value "X" without
     * it turns this into "Xfdd_user/get_customer_id". These first three entries are non-final and
     * can be reassigned at run time.
     */
    public static String FA_REGISTER = domainInterface + "fdd_user/get_customer_id"; // 注册法大大
    public static String FA_AUTH = domainInterface + "authentication/get_check";
    public static String FA_AUTH_INFO = domainInterface + "fdd_user/get_authentication_info"; //查询授权信息
    /**
     * Final constants are fixed at class initialisation, and reassigning the public
     * domainInterface later does not rebuild them, so the base has to be chosen through the system
     * property before this class is first used.
     */
    public static final String FA_CONTRACT_SAVE = domainInterface + "contract/save";
    public static final String FA_CONTRACT_RECORD_LIST = domainInterface + "contract_info/list";
    public static final String FA_CONTRACT_LIST = domainInterface + "contract/list";
    public static final String FA_CONTRACT_STATISTICS = domainInterface + "contract/statistics";
    public static final String FA_LABOR_SIGN = domainInterface + "contract_info/seal";
    public static final String FA_LABOR_CANCEL = domainInterface + "contract_info/cancel";
    public static final String FA_USE_NUMBER = domainInterface + "contract_use/number";

    /**
     * Targets a different path from FA_CONTRACT_LIST above, even though both sit under the
     * contract prefix.
     */
    public static final String CONTRACT_LIST = domainInterface + "contract/user_list";
    /**
     * 订单列表
     */
    public static final String ODER_LIST = domainInterface + "order/list";
    /**
     * 用户登录
     */
    public static final String LOGIN = domainInterface + "user/group_login";

    /**
     * 获取用户信息
     */
    public static final String USER_INFO = domainInterface + "user/user_info";

    /**
     * 短信验证码
     */
    public static final String MSG_CODE = domainInterface + "sms/send";

    /**
     * 发布岗位
     */
    public static final String PUBLISH_JOB = domainInterface + "job/save";

    /**
     * 修改岗位
     */
    public static final String MODIFY_JOB = domainInterface + "job/update";

    /**
     * 岗位下架
     */
    public static final String OFFSHELF_JOB = domainInterface + "job/exit";

    /**
     * 岗位删除
     */
    public static final String JOB_REMOVE = domainInterface + "job/remove";

    /**
     * 文件上传
     */
    public static final String UPLOAD_FILE = domainInterface + "oss/upload";

    /**
     * 用人单位
     */
    public static final String EMPLOYER_UNIT = domainInterface + "factory/find_list";

    /**
     * 下拉列表
     */
    public static final String DOWN_DATA = domainInterface + "job/job_correlation_pulldown_list";

    /**
     * 首页用户状态统计
     */
    public static final String USER_STATISTICS = domainInterface + "user/user_statistics";

    /**
     * 岗位单位
     */
    public static final String JOB_UNIT = domainInterface + "factory/jobtype_find_list";

    /**
     * 岗位修改记录列表
     */
    public static final String JOB_UPDATE_LIST = domainInterface + "job_update/find_list";

    /**
     * 岗位详情
     */
    public static final String JOB_INFO = domainInterface + "job/info";

    /**
     * 绑定岗位
     */
    public static final String SAVE_STATION = domainInterface + "group_user/save_station";

    /**
     * 群详情
     */
    public static final String GROUP_INFO = domainInterface + "group/info";

    /**
     * 岗位列表查询
     */
    public static final String QUERY_STATION = domainInterface + "job_station/list";

    /**
     * 岗位管理列表
     */
    public static final String QUERY_STATION_MANAGE = domainInterface + "job_station/list_info";

    /**
     * 移除岗位
     */
    public static final String STATION_REMOVE = domainInterface + "group_user/remove";

    /**
     * 岗位分配
     */
    public static final String JOB_BIND_STATION = domainInterface + "job_station/save";

    /**
     * 淘汰保存
     */
    public static final String JOB_ELIMINATION = domainInterface + "elimination/save";

    /**
     * 离职保存
     */
    public static final String JOB_LEAVE = domainInterface + "dimission/save";

    /**
     * 面试保存
     */
    public static final String JOB_INTERVIEW = domainInterface + "interview/save";

    /**
     *面试更新
     */
    public static final String JOB_INTERVIEW_UPDATE = domainInterface + "interview/update";

    /*入职保存*/
    public static final String JOB_ENTRY = domainInterface + "entry/save";

    /**
     * 用人单位详情
     */
    public static final String FACTORY_INFO = domainInterface + "factory/info";

    /**
     * 招聘统计
     */
    public static final String EMPLOY_TOTAL = domainInterface + "job/recruitment_list";

    /**
     * 供给统计
     */
    public static final String SUPPLY_TOTAL = domainInterface + "job/supply_list";

    /*岗位状态列表*/
    public static final String JOB_STATUS_LIST = domainInterface + "job/track_list";

    /*岗位到面列表*/
    public static final String JOB_COLLECTION_LIST = domainInterface + "job/schedule_list";

    /*岗位推荐列表*/
    public static final String JOB_REPORT_LIST = domainInterface + "job/report_list";

    /*日程列表*/
    public static final String JOB_SCHEDULE_LIST = domainInterface + "job/schedule_list";

    /*日程日期列表*/
    public static final String DATE_LIST = domainInterface + "job/date_list";

    /*门店下拉列表*/
    public static final String STORE_DOWN_LIST = domainInterface + "store/find_list";

    /*岗位专员下拉列表*/
    public static final String STORE_DOWN_COMMISIONER = domainInterface + "store/exist_staff_list";

    /*订单下拉列表*/
    public static final String FACTORY_DOWN_STATION = domainInterface + "job_station/exist_factory_list";

    /*离职下拉列表*/
    public static final String DIMISSON_LABOR_FACTORY = domainInterface + "dimission/pulldown_list";

    /*借款筛选*/
    public static final String FACTORY_DOWN_BORROW = domainInterface + "advance/exist_factory_list";

    /*Excel*/
    public static final String FIND_GROUP = domainInterface + "group/find_list";
    /**
     * It sits under the Excel heading but calls the user update path, the same kind of user
     * endpoint as USER_INFO.
     */
    public static final String MODIFY_USER_INFO = domainInterface + "user/update";
    public static final String CREATE_EXCEL = domainInterface + "excel/save";
    /**
     * Resolves to the same URL as EXCEL_SAVE further down, so changing the path in one leaves the
     * other unchanged.
     */
    public static final String ENTRY_EXCEL = domainInterface + "excel/save_entry";
    public static final String QUERY_EXCEL = domainInterface + "excel/list";
    public static final String LIST_EXCEL = domainInterface + "excel/list_excel";
    /**
     * Every excel constant here shares the excel prefix and differs only in the final segment,
     * e.g. "excel/" plus "remove".
     */
    public static final String EXCEL_REMOVE = domainInterface + "excel/remove";

    /*劳务借款*/
    public static final String BORROW_RECORD = domainInterface + "advance/list"; //借款记录
    /**
     * The borrowing constants call advance and group_pay paths, except BORROW_EXCEL, which uses
     * the excel prefix.
     */
    public static final String BORROW_MONEY = domainInterface + "advance/total_money"; //可借款总额
    public static final String BORROW_REMIT = domainInterface + "advance/approve_remit"; //汇款详情
    public static final String PAY_RECORD = domainInterface + "group_pay/list";
    /**
     * Sits with the borrowing endpoints but is one of the excel exports, alongside CREATE_EXCEL
     * and ENTRY_EXCEL.
     */
    public static final String BORROW_EXCEL = domainInterface + "excel/advance_save";

    /*雇主*/
    public static final String B_CLIENT = domainInterface + "factory/list"; //客户
    /**
     * Resolves to the same URL as CITY_FACTORY, so the two must be edited together to keep them
     * identical.
     */
    public static final String LABOR_FACTORY = domainInterface + "factory/correlation_list";
    public static final String REMOVE_FACTORY = domainInterface + "factory/remove";
    public static final String L_CLIENT = domainInterface + "group/list"; //劳务客户
    /**
     * Despite the trailing comment's wording, this calls the general user list path, not a
     * staff-specific one.
     */
    public static final String C_CLIENT = domainInterface + "user/list"; //员工
    public static final String COMMISSIONER_LIST = domainInterface + "store_user/list_statistics";
    public static final String ADD_COMMISSIONER = domainInterface + "store_user/save_staff";

    /*信息中心*/
    public static final String MESSAGE_LIST = domainInterface + "column/list"; //信息列表
    /**
     * TUTORIAL_LIST and TUTORIAL_INFO share a trailing comment but call the list and info paths
     * respectively.
     */
    public static final String TUTORIAL_LIST = domainInterface + "tutorial/list"; //小课堂
    public static final String TUTORIAL_INFO = domainInterface + "tutorial/info"; //小课堂

    /*门店*/
    public static final String STORE_LIST = domainInterface + "store/list_statistics"; //门店列表
    public static final String STORE_INFO = domainInterface + "store/info";

    /*薪酬*/
    public static final String SALARY_UPLOAD = domainInterface + "salary_upload/save"; //上传薪酬
    public static final String APP_CODE = domainInterface + "wxauth/get_unlimited"; //APPcode
    /**
     * Resolves to the same URL as LABOR_SALARY_LIST.
     */
    public static final String FACTORY_SALARY = domainInterface + "salary_upload/list_factory"; //雇主薪酬列表
    /**
     * Resolves to the same URL as SALARY_INFO_LIST.
     */
    public static final String DETAIL_SALARY_LIST = domainInterface + "salary_info/list"; //明细薪酬列表
    /**
     * Resolves to the same URL as SALARY_UPLOAD_LIST.
     */
    public static final String SALARY_UPLOAD_RECORD = domainInterface + "salary_upload/list"; //薪酬记录列表
    public static final String SALARY_UPLOAD_ERROR = domainInterface + "salary_failure/list"; //失败列表
    /**
     * Resolves to the same URL as SALARY_STATISTIC.
     */
    public static final String SALARY_TOTAL = domainInterface + "salary_upload/list_statistics"; //薪酬统计
    public static final String SALARY_LABOUR = domainInterface + "salary_upload/list_group"; //劳务薪酬列表

    /*新增门店*/
    public static final String ADD_STORE = domainInterface + "store/save"; //增加门店
    public static final String UPDATE_STORE = domainInterface + "store/update"; //修改门店

    /*我的业务*/
    public static final String ME_COUNT_TOTAL = domainInterface + "group/list_statistics"; //业务统计

    /*版本升级*/
    public static final String VERSION_UPDATE = domainInterface + "version/comparison"; //版本升级

    /*帮助中心*/
    public static final String HELP_LIST = domainInterface + "help/list"; //分类帮助

    /*个人中心*/
    public static final String MEMBER_INFO = domainInterface + "user/base_info";
    /**
     * Resolves to the same URL as USER_BASE_INFO further down.
     */
    public static final String MEMBER_STATUS = domainInterface + "user/job_nowadays";
    public static final String MEMBER_RECORD = domainInterface + "user/job_record";
    public static final String ADVERT_LIST = domainInterface + "advertising/list"; //Banner列表
    public static final String INVITE_TOTAL = domainInterface + "user/invite_number"; //邀请
    public static final String FACTORY_JOB = domainInterface + "job/list"; //发布过该岗位的单位
    public static final String MODIFY_PHONE = domainInterface + "user/update_phone"; //修改手机号
    public static final String MODIFY_PWD = domainInterface + "user/update_password"; //修改密码
    public static final String ROLE_APPLY = domainInterface + "role_apply/save"; //申请专员
    public static final String FEED_BACK = domainInterface + "complaints/save"; //意见反馈
    public static final String BORROW_APPROVE = domainInterface + "advance/approve"; //审核借款
    public static final String TEST_JPUSH = domainInterface + "wxauth/tests"; //测试推送
    public static final String INDUSTRY_TYPE = domainInterface + "industry/list"; //行业信息
    public static final String COMPANY_TYPE = domainInterface + "type/list"; //企业类型
    public static final String ADD_FACTORY = domainInterface + "factory/save"; //添加雇主
    public static final String CITY_AREA = domainInterface + "city/correlation_list";//城市专员地区
    /**
     * Shares its URL with LABOR_FACTORY above, despite the different comment.
     */
    public static final String CITY_FACTORY = domainInterface + "factory/correlation_list";//城市合作伙伴企业
    public static final String STORE_LIST_ALL = domainInterface + "store/list";//门店列表

    /**
     * The map and provinces entries pair up by resource: store, group and job each get a
     * provinces_list path under their own prefix.
     */
    public static final String STORE_MAP = domainInterface + "store/map_info"; //门店
    public static final String GROUP_MAP = domainInterface + "group/map_info"; //劳务
    public static final String JOB_CITY = domainInterface + "job/provinces_list"; //岗位可用地区
    public static final String GROUP_CITY = domainInterface + "group/provinces_list"; //劳务可用地区
    public static final String STORE_CITY = domainInterface + "store/provinces_list"; //门店可用地区

    public static final String ALL_JOB = domainInterface + "job/all_list"; //全部岗位
    public static final String RECOMMEND_LIST = domainInterface + "collect/list"; //推荐列表
    public static final String APPLY_LIST = domainInterface + "user/job_apply"; //报名列表
    public static final String RECOMMEND = domainInterface + "collect/save"; //推荐
    public static final String REMOVE_RECOMMEND = domainInterface + "collect/remove"; //取消推荐
    public static final String GROUP_SUPPLY = domainInterface + "job/group_supply_list"; //劳务供给
    public static final String REMOVE_COMMISSIONER = domainInterface + "store_user/remove";
    public static final String ADVERT_INFO = domainInterface + "advertising/info";
    public static final String READ_TUTORIAL = domainInterface + "read_tutorial/save";
    public static final String READ_MSG = domainInterface + "read_column/save";
    public static final String MSG_COUNT = domainInterface + "column/amount";
    public static final String MSG_DETAIL = domainInterface + "column/details";
    public static final String REFRESH_TOKEN = domainInterface + "user/refresh_token";
    public static final String SMALL_APP_CODE = domainInterface + "wxauth/get_job_unlimited";
    public static final String USER_BASE_INFO = domainInterface + "user/base_info";
    public static final String DIMISSION_LIST = domainInterface + "dimission/list"; //离职列表
    public static final String DIMISSION_PROCESS = domainInterface + "dimission/process"; //离职统计：待处理、已受理
    public static final String DIMISSION_INFO = domainInterface + "dimission/info"; //离职详情
    /**
     * Same URL as ENTRY_EXCEL; both are final, so each has to be edited separately.
     */
    public static final String EXCEL_SAVE = domainInterface + "excel/save_entry"; //启动Excel
    public static final String LABOR_AUTH_PAGE = domainInterface + "alioauth/get_invite"; //获取劳务授权初始页面
    public static final String ADVANCE_INFO = domainInterface + "advance/info"; //劳务借款详情
    public static final String PAY_CREATE = domainInterface + "alipay/create"; //生成支付宝订单
    public static final String AUTH_PLAY = domainInterface + "alioauth/get_grant_sign"; //需要获取播放的taskId

    /**
     * Same URL as SALARY_TOTAL above, under a different name.
     */
    public static final String SALARY_STATISTIC = domainInterface + "salary_upload/list_statistics"; //薪酬档案
    public static final String SALARY_COMPANY = domainInterface + "salary_info/group_screen"; //薪酬档案公司
    public static final String SALARY_INFO_LIST = domainInterface + "salary_info/list"; //薪酬员工列表
    public static final String LABOR_SALARY_LIST = domainInterface + "salary_upload/list_factory"; //工会薪酬
    public static final String SALARY_UPLOAD_LIST = domainInterface + "salary_upload/list"; //薪酬发布
    public static final String SALARY_INFO = domainInterface + "salary_info/info"; //薪酬详情
    public static final String SALARY_UPDATE = domainInterface + "salary_info/update"; //编辑
    public static final String SALARY_DELETE = domainInterface + "salary_upload/delete"; //删除工资条
    public static final String SALARY_INFO_DELETE = domainInterface + "salary_info/delete"; //删除明细
    public static final String SALARY_PAY = domainInterface + "salary_info/payment"; //薪酬支付
    public static final String PAY_DELETE = domainInterface + "group_pay/delete"; //删除借款
    public static final String PAY_CANCEL = domainInterface + "group_pay/cancel"; //取消借款
    /**
     * Calls account/save, which is a separate path from DELETE_ACCOUNT's delete/save, though both
     * comments describe removing an account.
     */
    public static final String ACCOUNT_SAVE = domainInterface + "account/save"; //账号注销
    public static final String CHECK_AIL = domainInterface + "group_ail/check";
    public static final String PAY_RECORD_LIST = domainInterface + "group_pay_details/list"; //待审核借款
    /**
     * PAY_RECORD_LIST2 and PAY_RECORD_DETAIL resolve to one identical statistics URL.
     */
    public static final String PAY_RECORD_LIST2 = domainInterface + "group_pay_details/statistics"; //明细统计
    public static final String PAY_RECORD_DETAIL = domainInterface + "group_pay_details/statistics"; //明细统计
    public static final String DELETE_ACCOUNT = domainInterface + "delete/save"; //账号删除
    public static final String DELETE_STORE = domainInterface + "store/remove"; //删除门店
    public static final String DISPOSE_RESULT = domainInterface + "role_apply/dispose_result"; //申请进度及结果
    public static final String JOB_STATISTICS = domainInterface + "job/job_statistics"; //数据关联统计
    /**
     * The three recommend lookups cover factories, jobs and users under one prefix, while the
     * excel export for them lives under the excel prefix.
     */
    public static final String RECOMMEND_FACTORY = domainInterface + "recommend/factory_list"; //用工单位接口
    public static final String RECOMMEND_JOB = domainInterface + "recommend/job_list"; //岗位接口
    public static final String RECOMMEND_USER = domainInterface + "recommend/recommend_user_list"; //成员接口
    public static final String RECOMMEND_EXCEL_SAVE = domainInterface + "excel/recommend_save"; //推荐excel
    public static final String RECOMMEND_EXCEL_LIST = domainInterface + "recommend/list"; //推荐excel
    public static final String RECOMMEND_BONUS_LIST = domainInterface + "recommend_bonus/list"; //奖励

    /**
     * The square-post features each use their own prefix: copywriting for posts, comment, praise
     * and fans for the reactions.
     */
    public static final String COPY_WRITING = domainInterface + "copywriting/save"; //发布广场文案
    public static final String COPY_LIST = domainInterface + "copywriting/list"; //分享列表
    public static final String COMMENT_SAVE = domainInterface + "comment/save"; //评论
    public static final String PRAISE_SAVE = domainInterface + "praise/save"; //点赞
    public static final String FOCUS_SAVE = domainInterface + "fans/save"; //关注
    public static final String COPYWRITING_STATISTICS = domainInterface + "copywriting/statistics"; //文案统计
    public static final String FANS_LIST = domainInterface + "fans/list"; //粉丝列表
    public static final String GROUP_LIST = domainInterface + "group/group_list_by_job"; //可用劳务列表
    /**
     * It removes a post through the copywriting prefix that COPY_WRITING saves to and COPY_LIST
     * reads from.
     */
    public static final String REMOVE_CIRCLE = domainInterface + "copywriting/remove"; //删除朋友圈
    /**
     * H5页面
     */
    public static String H5_HOST = "http://m.jobhub.example/";

    //劳务服务说明
    public static final String LABOUR_SERVICE_DESCRIBSE = H5_HOST + "#/user/explain";

    /**
     * 官网
     */
    public static String WEBSITE = H5_HOST + "partners/index.html";

    /**
     * APP下载
     */
    public static String DOWNLOAD = H5_HOST + "haoojobDownloadApp.html";
    /**
     * 报名学校招聘专题的详情
     */
    public static String SCHOOL_DETAIL = H5_HOST + "collegeNews.html";

    /**
     * 平台帮助中心详情
     */
    public static String HELP_DETAIL = H5_HOST + "userHelp.html";

    /**
     * 平台隐私政策
     */
    public static String PRIVACY_POLICY = H5_HOST + "privacyPolicy.html";

    /**
     * 平台用户协议
     */
    public static String USER_AGREEMENT = H5_HOST + "userAgreement.html";
    /**
     * 城市合伙人招募
     */
    public static String CITY_PARTNER = H5_HOST + "partners/cityPartnerDetail.html";

    /**
     * 合伙人招募
     */
    public static String PARTNER = H5_HOST + "partners/partnerDetail.html";

    /**
     * App端 合伙人政策
     */
    public static String POLICY = H5_HOST + "partners/parnterPolicy.html";

    /**
     * 灵活招工
     */
    public static String FLEXIBLE_RECRUIT = H5_HOST + "partners/flexibleRecruit.html";

    /**
     * 项目加盟
     */
    public static String JOIN_INVESTMENT = H5_HOST + "partners/joinInvestment.html";

    /**
     *app 城市合伙人免注册登录
     */
    public static final String CITY_PARTNER_H5 = H5_HOST+"partners/appCityPartnerMobile.html";

    /**
     *app 推送消息详情的H5
     */
    public static final String MSG_DETAIL_H5 = H5_HOST+"pushDetail.html";

    /**
     * 岗位详情路径
     */
    public static final String JOB_DETAIL = "pages/findJob/jobDetail/index";
    /**
     * Ends with the query key, so callers append the id value directly, e.g. id 42 gives
     * "...fissionMember.html?userId=42"; it has no host, so one must be prepended wherever it is
     * used.
     */
    public static final String FISSIONMEMBER = "static/publicPages/html/fissionMember.html?userId=";
    /**
     * Like JOB_DETAIL, a route with no host; it is public and non-final, so it can be reassigned
     * at run time.
     */
    public static String shareRegister = "pages/findJob/job";
}
