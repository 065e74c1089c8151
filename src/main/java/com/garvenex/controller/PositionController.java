/*
 * Wraps the app's job, station, export, message and lookup HTTP endpoints. Most public methods
 * send one OkGo request to a Config URL, read the reply through a JsonCallback or a JsonHandler,
 * and pass on one of three things: the result, an "EMPTY" marker or an error text, to a
 * ResponseCallback or ResponseListCallback. Public fields hold filter and paging state that the
 * config methods turn into HttpParams, and several list calls write server totals back into
 * totalSize and totalPageCount. getStateJob needs configScheduleParams or configStateJobParams to
 * run first, because they set url, and it regroups rows under header rows whose state carries over
 * between pages. Lookup calls fill the MenuBean list fields for dropdowns when their replies
 * arrive.
 */
package com.garvenex.controller;

import android.content.Context;

import com.garvenex.bean.AdvertBean;
import com.garvenex.bean.ApplyBean;
import com.garvenex.bean.BonusInfoBean;
import com.garvenex.bean.BusinessSchool;
import com.garvenex.bean.City;
import com.garvenex.bean.CityAreaBean;
import com.garvenex.bean.CompanyTypeBean;
import com.garvenex.bean.ContractUserBean;
import com.garvenex.bean.EmployerBean;
import com.garvenex.bean.EmployerBean1;
import com.garvenex.bean.ExcelBean;
import com.garvenex.bean.ExportBean;
import com.garvenex.bean.FactoryBean;
import com.garvenex.bean.IndustryBean;
import com.garvenex.bean.InviteBean;
import com.garvenex.bean.JobApplyInfoList;
import com.garvenex.bean.JobBean;
import com.garvenex.bean.JobUnitBean;
import com.garvenex.bean.LabourBean;
import com.garvenex.bean.LzyResponse;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.ModifyJobBean;
import com.garvenex.bean.NotificationBean;
import com.garvenex.bean.PersonalBean;
import com.garvenex.bean.PositionBean;
import com.garvenex.bean.PositionJob;
import com.garvenex.bean.PositionManageBean;
import com.garvenex.bean.RecommendExcelBean;
import com.garvenex.bean.ResidentBean;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StationBean;
import com.garvenex.bean.StoreBean;
import com.garvenex.bean.SupplyBean;
import com.garvenex.config.Config;
import com.garvenex.config.Dictionaries;
import com.garvenex.config.UserTypeContancts;
import com.garvenex.http.JsonCallback;
import com.garvenex.http.JsonDialog1Callback;
import com.garvenex.http.JsonDialogCallback;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.DateUtils;
import com.garvenex.utils.JsonHandler;
import com.garvenex.utils.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds paging and grouping state between calls, so a screen that loads pages 1, 2, 3 of one list
 * must reuse the same instance. handlerData continues the last group of the previous page through
 * header, currentValue, sum, index and headCount.
 */
public class PositionController extends BaseController {
    /**
     * -1 is the unset value. configDownData sends jobStatus only when it differs from -1, while
     * configStateJobParams sends it whenever type is not 1, -1 included.
     */
    public int jobStatus = -1;
    /**
     * configStateJobParams sends this as signedController only when it is not -1; with -1 the key
     * is left out of the query.
     */
    public int signedController = -1;// 签约状态
    /**
     * 分组ID
     */
    public String groupId;
    /**
     * 工厂ID
     */
    public String factoryId;
    /**
     * 岗位ID
     */
    public String jobId;
    /**
     * 用户ID
     */
    public String userId;
    /**
     * 日期
     */
    public String date;
    /**
     * 状态
     */
    public int status;
    /**
     * 类型
     */
    public int type;

    /**
     * 面试状态
     */
    public int interviewStatus;
    /**
     * 主键
     */
    public String jobInterviewId;
    /**
     * Drives configStateJobParams, which picks the endpoint and extra filter from it, and
     * handlerData, which picks the grouping rule. It must be non-null before either runs, since a
     * switch on a null String throws NullPointerException. A value matching no case leaves url as
     * it was and makes handlerData return an empty list.
     */
    public String function;
    /**
     * 开始时间
     */
    public String startTime;
    /**
     * 截止时间
     */
    public String endTime;
    /**
     * Compared with UserTypeContancts.SHOP and PROXYER in the "collection_detail" branch of
     * handlerData; either of those values gets rows without any group headers.
     */
    public int userType;
    /**
     * Extra query pairs that configStateJobParams adds after all of its own keys, in the TreeMap's
     * ascending key order; null or an empty map adds nothing.
     */
    public TreeMap<String, String> mapParams;
    /**
     * In configScheduleParams, true picks JOB_REPORT_LIST over JOB_SCHEDULE_LIST. In the "报备"
     * branch of handlerData, true picks a single level of create-date headers over the nested
     * create-date, interview-time and address headers.
     */
    public boolean isReport;//是否为报备列表
    /**
     * Copied into isSelect of the header rows built in the "报名" branch only; the other branches
     * leave isSelect on headers untouched.
     */
    public boolean selectStatu;
    /**
     * 客户名称
     */
    public String customerName;
    /**
     * 门店ID
     */
    public String storeId;

    /**
     * Page 1 is special. Both state and schedule config methods reset headCount, index and sum
     * when pageNum is 1, and handlerData and handleContractUser open a leading header only on page
     * 1. Any later page continues from the state the previous page left behind.
     */
    public int pageNum = 1;
    /**
     * configScheduleParams, configStateJobParams and configDownData send this as pageSize;
     * configRecommendParams sends a fixed 30 instead.
     */
    public int pageSize = 10;
    /**
     * Counts header rows inserted since page 1. getStateJob adds it to the server total so
     * totalSize counts headers as rows too: a server total of 25 with 3 headers so far gives 28.
     */
    public int headCount = 0;
    /**
     * 总数
     */
    public int totalSize;
    /**
     * Set from the handler's totalPages by getStateJob, contractList, getExcelData and
     * getRecommendExcelData; the other list methods leave it unchanged.
     */
    public int totalPageCount;

    /**
     * Grouping key of the open header: a formatted date, or a store or group name in
     * "collection_detail". It is kept across pages, so a page whose first row has the same key as
     * the previous page's last row joins that group without a new header.
     */
    String currentValue;
    /**
     * The open header row. Its object is already inside a list handed to the callback, so setting
     * headSumCount later, even while the next page is grouped, updates the row the caller already
     * holds. Page 1 must be grouped on this instance before any later page, since later pages read
     * and update this field.
     */
    PositionManageBean header;
    /**
     * Running interview time for the non-report "報備" layout is not used; for the non-report "报备"
     * layout, a row whose formatted interview time differs from this opens a sub-header.
     */
    String time;
    /**
     * Running interview address for the same non-report "报备" layout; when date and time match, a
     * row with a different address opens a sub-header.
     */
    String address;
    /**
     * Rows counted under the open header; the count is written into its headSumCount when the
     * group closes or the page ends.
     */
    int sum = 0;
    /**
     * Position of the last row within the open group. Each row receives ++index as stepHead, so
     * the first row of a group gets 1.
     */
    int index = 0;

    /**
     * Dropdown entries filled by findGroup, findAllGroup and getLeaveFactoryAndLabor. The list
     * fields are filled only when a reply arrives, so reading one right after starting a request
     * still shows the earlier contents.
     */
    public List<MenuBean> listLaborCompany;
    /**
     * Written by getFactoryList, getAllFactory, getSalaryFactory, getRecommendFactory,
     * getLeaveFactoryAndLabor, getStationForFactory, getBorrowForFactory and getJobFactory. When
     * several of these run together, the last reply to arrive decides the contents.
     */
    public List<MenuBean> employerList;
    /**
     * Filled by getStore with store manager names, and by getCommissionerForStore with the store
     * abbreviation or, when that is empty, the manager name.
     */
    public List<MenuBean> listStore;
    /**
     * Filled with jobId and jobName pairs by getJobName and getRecommendJobName.
     */
    public List<MenuBean> listJob;
    /**
     * Rebuilt by both getRecommendUser overloads. The overload taking a callback passes this same
     * list object, so a later call clears and refills what that caller holds.
     */
    public List<MenuBean> listUser;//推荐人
    /**
     * Endpoint used by getStateJob, set by configScheduleParams or configStateJobParams. One of
     * them must run first, or the request goes to whatever value was set last, which is null on a
     * new instance.
     */
    String url;

    /**
     * 发布岗位
     */
    public void publishJob(JSONObject object, final ResponseCallback callback) {
        // Posts the job JSON and reads jobId out of the reply's data object. If data is not
        // parseable JSON, the exception is only printed and the callback gets "", the same value
        // optString gives for a missing key. When JsonHandler reports no success, neither callback
        // method is called, and the success path needs a non-null callback.
        OkGo.<String>post(Config.PUBLISH_JOB).upJson(object).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    String jobId = "";
                    try {
                        JSONObject jsonObj = new JSONObject(jsonHandler.data);
                        jobId = jsonObj.optString("jobId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.onSuccess(jobId);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Every onError override in this class calls super.onError first. Those that
                // forward at all then pass the message of the exception carried by the OkGo
                // response, guarded by a null check on the callback.
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });

    }

    /**
     * 修改岗位
     */
    public void modifyJob(JSONObject object, final ResponseCallback callback) {
        // The reply is typed LzyResponse<Void>, so the data handed to the callback carries no
        // usable value; the call itself marks success. elimination, leave, interview,
        // updateInterview, entry, addRecommend and getBorrwoExcel behave the same way.
        OkGo.<LzyResponse<Void>>post(Config.MODIFY_JOB).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 下架岗位
     */
    public void offShelfJob(JSONObject object, final ResponseCallback callback) {
        // Passes the server's message text, not data, to the callback. removeJob, addStation,
        // removeStation, removeCommissioner, jobBindStation, removeExcel, addFactory,
        // removeRecommend and readMsg do the same.
        OkGo.<LzyResponse<Void>>post(Config.OFFSHELF_JOB).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 删除岗位
     */
    public void removeJob(String jobId, final ResponseCallback callback) {
        // Builds {"jobId": jobId} for the body. JSONObject.put with a null value removes the key,
        // so a null jobId sends {}. The catch only prints the stack trace, and the request is
        // still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("jobId", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<Void>>post(Config.JOB_REMOVE).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 新增驻岗
     */
    public void addStation(JSONObject object, final ResponseCallback callback, Context context) {
        // Uses a JsonDialogCallback bound to the caller's context instead of a plain JsonCallback.
        // elimination, leave, interview, updateInterview, entry, addFactory and getJobCode do the
        // same, while jobBindStation uses JsonDialog1Callback.
        OkGo.<LzyResponse<Void>>post(Config.SAVE_STATION).upJson(object).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {

            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 查询分组驻岗
     */
    public void queryStation(final ResponseListCallback callback) {
        // Fetches the station list with no query parameters and forwards data as received, which
        // may be null or empty; there is no "EMPTY" check on this path.
        OkGo.<LzyResponse<List<ResidentBean>>>get(Config.QUERY_STATION).execute(new JsonCallback<LzyResponse<List<ResidentBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ResidentBean>>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<ResidentBean>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 查询分组驻岗
     */
    public void queryStation(HttpParams params, final ResponseListCallback callback) {
        // Same endpoint and handling as the parameterless overload, with caller-supplied query
        // parameters added to the request.
        OkGo.<LzyResponse<List<ResidentBean>>>get(Config.QUERY_STATION).params(params).execute(new JsonCallback<LzyResponse<List<ResidentBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ResidentBean>>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<ResidentBean>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Requests STORE_LIST and parses ShopBean rows from the paged content. Nothing is forwarded
     * when callback is null. A null or empty list yields onError("EMPTY"); otherwise totalSize
     * takes the server total and the ShopBean list itself goes to onSuccess.
     */
    public void queryStation2(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.STORE_LIST).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (callback != null) {
                    List<ShopBean> list = (List<ShopBean>) jsonHandler.parseContent(ShopBean.class);
                    if (list == null || list.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        totalSize = jsonHandler.totalSize;
                        List<ResidentBean> residentBeans = new ArrayList<>();
                        ResidentBean residentBean;
                        for (ShopBean shopBean : list) {
                            residentBean = new ResidentBean();
                            residentBean.stationJobSum = shopBean.getJobStationSum() + "";
                        }
                        callback.onSuccess(list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 驻岗管理列表
     */
    public void queryStationManage(HttpParams params, final ResponseListCallback callback) {
        // Parses StationBean rows. A null or empty page gives onError("EMPTY") and returns before
        // totalSize is touched, so totalSize keeps the previous value. When JsonHandler reports no
        // success, no callback is made.
        OkGo.<String>get(Config.QUERY_STATION_MANAGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<StationBean> stationBeans = jsonHandler.parseContent(StationBean.class);
                    if (stationBeans == null || stationBeans.size() <= 0) {
                        callback.onError("EMPTY");
                        return;
                    }
                    totalSize = jsonHandler.totalSize;
                    callback.onSuccess(stationBeans);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 删除驻岗
     */
    public void removeStation(String groupUserId, final ResponseCallback callback) {
        // Sends {"groupUserId": groupUserId} to STATION_REMOVE and relays the reply message; the
        // success path needs a non-null callback.
        JSONObject object = new JSONObject();
        try {
            object.put("groupUserId", groupUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<Void>>post(Config.STATION_REMOVE).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Sends {"storeUserId": storeUserId} to REMOVE_COMMISSIONER and relays the message; the
     * success path needs a non-null callback.
     */
    public void removeCommissioner(String storeUserId, final ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("storeUserId", storeUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<Void>>post(Config.REMOVE_COMMISSIONER).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 岗位绑定驻岗
     */
    public void jobBindStation(JSONObject jsonObject, final ResponseCallback callback, Context context) {
        // Bound to JsonDialog1Callback with the caller's context; both outcomes check callback for
        // null before forwarding.
        OkGo.<LzyResponse<Void>>post(Config.JOB_BIND_STATION).upJson(jsonObject).execute(new JsonDialog1Callback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null)
                    callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 岗位修改列表
     */
    public void getJobModifyList(String jobId, final ResponseListCallback callback) {
        // The id travels as the jobId query parameter. The ModifyJobBean list is forwarded only
        // when it has entries; a null or empty data list turns into onError("EMPTY").
        OkGo.<LzyResponse<List<ModifyJobBean>>>get(Config.JOB_UPDATE_LIST).params("jobId", jobId).execute(new JsonCallback<LzyResponse<List<ModifyJobBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<ModifyJobBean>>> response) {
                List<ModifyJobBean> handleList = response.body().data;
                if (handleList != null && handleList.size() > 0) {
                    callback.onSuccess(handleList);
                } else {
                    callback.onError("EMPTY");
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<ModifyJobBean>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 用工统计列表
     */
    public void getEmployList(HttpParams params, final ResponseListCallback callback) {
        // Has three outcomes. Rows come back with totalSize updated, or a null or empty list gives
        // "EMPTY", or the server message is passed when JsonHandler reports no success.
        // getSupplyList, getAllJob, getCustomerPosition and getMessageList follow the same shape.
        OkGo.<String>get(Config.EMPLOY_TOTAL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<JobBean> list = (List<JobBean>) jsonHandler.parseContent(JobBean.class);
                    if (list != null && list.size() > 0) {
                        totalSize = jsonHandler.totalSize;
                        callback.onSuccess(list);
                    } else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取供求统计
     */
    public void getSupplyList(HttpParams params, final ResponseListCallback callback) {
        // Same three-way handling as getEmployList, against SUPPLY_TOTAL, parsing JobBean rows.
        OkGo.<String>get(Config.SUPPLY_TOTAL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<JobBean> list = (List<JobBean>) jsonHandler.parseContent(JobBean.class);
                    if (list == null || list.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        totalSize = jsonHandler.totalSize;
                        callback.onSuccess(list);
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 分组供求统计
     */
    public void getGroupSupply(final ResponseCallback callback) {
        // Fetches one SupplyBean with no parameters; success passes data through unchecked and
        // needs a non-null callback.
        OkGo.<LzyResponse<SupplyBean>>get(Config.GROUP_SUPPLY).execute(new JsonCallback<LzyResponse<SupplyBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SupplyBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<SupplyBean>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 岗位列表全集
     */
    public void getAllJob(HttpParams params, final ResponseListCallback callback) {
        // JobBean rows from ALL_JOB with the usual split between rows, "EMPTY" and the server
        // message.
        OkGo.<String>get(Config.ALL_JOB).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<JobBean> jobBeanList = (List<JobBean>) jsonHandler.parseContent(JobBean.class);
                    if (jobBeanList == null || jobBeanList.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        totalSize = jsonHandler.totalSize;
                        callback.onSuccess(jobBeanList);
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            // Routes a cached reply through onSuccess, so on a cache hit the callback gets the
            // cached rows and totalSize is set from them. The callback may be called again when
            // the network reply arrives.
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 岗位信息
     */
    public void getJobInfo(String jobId, final ResponseCallback callback) {
        // Fetches one PositionBean by jobId and forwards data, possibly null, without checks; the
        // success path needs a non-null callback.
        OkGo.<LzyResponse<PositionBean>>get(Config.JOB_INFO).params("jobId", jobId).execute(new JsonCallback<LzyResponse<PositionBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PositionBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<PositionBean>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 工厂信息
     */
    public void getFactoryInfo(String factoryId, final ResponseCallback callback) {
        // Same handling as getJobInfo for one FactoryBean keyed by factoryId.
        OkGo.<LzyResponse<FactoryBean>>get(Config.FACTORY_INFO).params("factoryId", factoryId).execute(new JsonCallback<LzyResponse<FactoryBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<FactoryBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<FactoryBean>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 淘汰
     */
    public void elimination(JSONObject object, final ResponseCallback callback, Context context) {
        // Posts the elimination JSON through the context-bound dialog callback; success forwards
        // the Void-typed data.
        OkGo.<LzyResponse<Void>>post(Config.JOB_ELIMINATION).upJson(object).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 离职
     */
    public void leave(JSONObject object, final ResponseCallback callback, Context context) {
        // Posts the leave JSON the same way as elimination, against JOB_LEAVE.
        OkGo.<LzyResponse<Void>>post(Config.JOB_LEAVE).upJson(object).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 面试报备
     */
    public void interview(JSONObject object, final ResponseCallback callback, Context context) {
        // Posts the interview report JSON to JOB_INTERVIEW with the same context-bound handling.
        OkGo.<LzyResponse<Void>>post(Config.JOB_INTERVIEW).upJson(object).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 修改面试信息
     */
    public void updateInterview(JSONObject object, final ResponseCallback callback, Context context) {
        // Posts the edited interview JSON to JOB_INTERVIEW_UPDATE with the same handling as
        // interview.
        OkGo.<LzyResponse<Void>>post(Config.JOB_INTERVIEW_UPDATE).upJson(object).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 入职
     */
    public void entry(JSONObject object, final ResponseCallback callback, Context context) {
        // Posts the entry JSON to JOB_ENTRY; same handling as the other context-bound status
        // writes.
        OkGo.<LzyResponse<Void>>post(Config.JOB_ENTRY).upJson(object).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Builds the query for the interview schedule or report list and sets url as a side effect, so
     * it must run before getStateJob. groupId, factoryId and date are added only when non-empty,
     * and date goes out as interviewTime. type is fixed at 0 here regardless of the type field.
     */
    public HttpParams configScheduleParams() {
        HttpParams httpParams = new HttpParams();
        if (isReport) {
            url = Config.JOB_REPORT_LIST;
        } else {
            url = Config.JOB_SCHEDULE_LIST;
        }
        if (!TextUtils.isEmpty(groupId))
            httpParams.put("groupId", groupId);
        if (!TextUtils.isEmpty(factoryId))
            httpParams.put("factoryId", factoryId);
        if (!TextUtils.isEmpty(date))
            httpParams.put("interviewTime", date);

        httpParams.put("type", 0);
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        // Starting from page 1 clears the grouping counters, so handlerData's stepHead numbering
        // and headCount begin again. Later pages keep them so that groups continue across the page
        // break.
        if (pageNum == 1) {
            headCount = 0;
            index = 0;
            sum = 0;
        }
        return httpParams;
    }

    /**
     * Builds the query for the status lists and sets url as a side effect. Null and empty ids are
     * skipped. interviewStatus is added for "报备", and again from the field when status is 1.
     * jobStatus goes out whenever type is not 1, and mapParams is applied after pageNum and
     * pageSize.
     */
    public HttpParams configStateJobParams() {
        HttpParams httpParams = new HttpParams();
        // Each listed function maps to JOB_STATUS_LIST, and "报备" also filters by interviewStatus
        // 1. Any other value leaves url unchanged from the previous call.
        switch (function) {
            case "入职":
            case "报名":
            case "淘汰":
            case "离职":
            case "collection_detail":
                url = Config.JOB_STATUS_LIST;
                break;
            case "报备":
                url = Config.JOB_STATUS_LIST;
                httpParams.put("interviewStatus", 1);
                break;
        }
        httpParams.put("status", status);
        httpParams.put("type", type);
        if (!TextUtils.isEmpty(jobInterviewId))
            httpParams.put("jobInterviewId", jobInterviewId);

        // The interviewStatus field itself is sent only when status is 1.
        if (status == 1)
            httpParams.put("interviewStatus", interviewStatus);

        if (!TextUtils.isEmpty(groupId))
            httpParams.put("groupId", groupId);

        if (!TextUtils.isEmpty(jobId))
            httpParams.put("jobId", jobId);

        // type 1 omits jobStatus; any other type sends it, even the unset -1.
        if (type != 1)
            httpParams.put("jobStatus", jobStatus);

        if (!TextUtils.isEmpty(factoryId))
            httpParams.put("factoryId", factoryId);

        if (!TextUtils.isEmpty(startTime))
            httpParams.put("startTime", startTime);

        if (!TextUtils.isEmpty(endTime))
            httpParams.put("endTime", endTime);

        if (!TextUtils.isEmpty(storeId))
            httpParams.put("storeId", storeId);

        if (!TextUtils.isEmpty(groupId))
            httpParams.put("groupId", groupId);
        if (signedController != -1) {
            httpParams.put("signedController", signedController);
        } else {
            httpParams.remove("signedController");
        }
        httpParams.put("pageNum", pageNum);
        httpParams.put("pageSize", pageSize);
        if (mapParams != null && mapParams.size() > 0) {
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
        }

        // Same page-1 reset as configScheduleParams. A caller that changes filters should set
        // pageNum to 1 first, so headers and counts restart instead of continuing the old list.
        if (pageNum == 1) {
            headCount = 0;
            index = 0;
            sum = 0;
        }
        return httpParams;
    }

    /**
     * Requests url with the given params, then regroups the PositionManageBean rows through
     * handlerData. The "EMPTY" branch runs before handlerData, which relies on at least one row.
     * When JsonHandler reports no success, the server message goes to onError.
     */
    public void getStateJob(HttpParams httpParams, final ResponseListCallback callback) {
        OkGo.<String>get(url).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<PositionManageBean> jobBeanList = (List<PositionManageBean>) jsonHandler.parseContent(PositionManageBean.class);
                    if (jobBeanList == null || jobBeanList.size() == 0) {
                        //异常处理
                        callback.onError("EMPTY");
                    } else {
                        //处理数据并插入分组头
                        List<PositionManageBean> data = handlerData(jobBeanList);
                        // Example: with a server total of 40 and 5 headers inserted across the
                        // pages loaded so far, totalSize becomes 45, matching the grouped list's
                        // length once every page is loaded.
                        totalSize = jsonHandler.totalSize + headCount;
                        totalPageCount = jsonHandler.totalPages;
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 处理数据并插入分组头
     */
    private List<PositionManageBean> handlerData(List<PositionManageBean> query) {
        // Turns one page of rows into a display list by inserting a header whenever the grouping
        // key changes. The key is a formatted date, or a store or group name, depending on
        // function. State in header, currentValue, time, address, sum, index and headCount carries
        // over, so pages must be passed in order on one instance, page 1 first, and page 1 must
        // not be empty.
        List<PositionManageBean> list = new ArrayList<>();
        // An unmatched function value falls through every case and returns the empty list.
        switch (function) {
            case "报名":
                // "报名" groups by apply time formatted to the day. Page 1 opens the first header
                // from row 0, marked with selectStatu, with item type 6 like the headers the loop
                // adds.
                if (pageNum == 1) {
                    header = new PositionManageBean();
                    header.isSpaceView = false;
                    header.isSelect = selectStatu;
                    currentValue = DateUtils.formatDate(query.get(0).getJobApplyTime(), "yyyy年MM月dd日");
                    header.formatDate = currentValue + " 报名";
                    header.setItemType(6);
                    headCount++;
                    list.add(header);
                }
                // Trace for apply days D1, D1, D2 on page 1. Header D1 comes first, then rows with
                // stepHead 1 and 2. The key change closes D1 with headSumCount 2 and opens header
                // D2, followed by a row with stepHead 1. After the loop D2 gets headSumCount 1,
                // and headCount ends at 2.
                for (PositionManageBean bean : query) {
                    String data = DateUtils.formatDate(bean.getJobApplyTime(), "yyyy年MM月dd日");
                    // Objects.equals lets a null formatted date compare with the key without
                    // throwing; two nulls count as the same group.
                    if (!Objects.equals(currentValue, data)) {
                        header.headSumCount = sum;
                        sum = 0;
                        index = 0;
                        header = new PositionManageBean();
                        header.isSelect = selectStatu;
                        currentValue = data;
                        header.formatDate = currentValue + " 报名";
                        header.setItemType(6);
                        list.add(header);
                        headCount++;
                    }
                    bean.bottomDescribe = getFactoryName(bean.getJobApplyInfoList());

                    // Age is stored as text before getPersonalInfo runs, because getPersonalInfo
                    // reads arge to add the age part.
                    bean.arge = "" + getAge(bean.getBirthday());
                    bean.describeInfo = getPersonalInfo(bean);
                    // type 1 shows the distinct factory names from getFactoryName; any other type
                    // shows the group abbreviation with its label.
                    if (type == 1)
                        bean.bottomDescribe = getFactoryName(bean.getJobApplyInfoList());
                    else
                        bean.bottomDescribe = "归属机构：" + bean.getGroupAbbreviationName();
                    // An empty estimateEntryTime shows the fixed any-time text instead of a
                    // formatted day.
                    if (TextUtils.isEmpty(bean.estimateEntryTime))
                        bean.bottomDescribe2 = "预计到岗：随时到岗";
                    else
                        bean.bottomDescribe2 = "预计到岗：" + DateUtils.formatDate(bean.estimateEntryTime, "yyyy年MM月dd日");
                    bean.setItemType(3);
                    // stepHead is the 1-based position inside the group, and it keeps counting
                    // across a page break while the group continues.
                    bean.stepHead = ++index;
                    sum++;
                    list.add(bean);
                }
                // Closes the page's last group with its count so far. If the next page continues
                // the same day, this count is overwritten there with the larger running total.
                header.headSumCount = sum;
                break;
            case "淘汰":
                // "淘汰" groups by elimination time through formatTimeStamp. Its headers carry only
                // the date label and item type 6; rows get no stepHead, and this branch neither
                // reads nor resets sum and index.
                if (pageNum == 1) {
                    header = new PositionManageBean();
                    header.isSpaceView = false;
                    currentValue = DateUtils.formatTimeStamp(query.get(0).getJobEliminationTime(), "yyyy年MM月dd日");
                    header.formatDate = currentValue + " 淘汰";
                    header.setItemType(6);
                    list.add(header);
                    headCount++;
                }
                for (PositionManageBean bean : query) {
                    String data = DateUtils.formatTimeStamp(bean.getJobEliminationTime(), "yyyy年MM月dd日");
                    if (!Objects.equals(currentValue, data)) {
                        header = new PositionManageBean();
                        currentValue = data;
                        header.formatDate = currentValue + " 淘汰";
                        header.setItemType(6);
                        list.add(header);
                        headCount++;
                    }
                    bean.arge = "" + getAge(bean.getBirthday());
                    bean.describeInfo = getPersonalInfo(bean);
                    // type 1 puts the factory names after a label; other types show the group
                    // abbreviation.
                    if (type == 1)
                        bean.bottomDescribe = "报名企业：" + getFactoryName(bean.getJobApplyInfoList());
                    else
                        bean.bottomDescribe = "归属机构：" + bean.getGroupAbbreviationName();
                    bean.setItemType(3);

                    bean.getMemberPrice();
                    list.add(bean);
                }
                break;
            case "入职":
                // "入职" groups by entry time via formatTimeStamp with the same header, count and
                // stepHead bookkeeping as "报名", without selectStatu or the expected-arrival line.
                if (pageNum == 1) {
                    header = new PositionManageBean();
                    header.isSpaceView = false;
                    currentValue = DateUtils.formatTimeStamp(query.get(0).getJobEntryTime(), "yyyy年MM月dd日");
                    header.formatDate = currentValue + " 入职";
                    header.setItemType(6);
                    list.add(header);
                    headCount++;
                }
                for (PositionManageBean bean : query) {
                    String data = DateUtils.formatTimeStamp(bean.getJobEntryTime(), "yyyy年MM月dd日");
                    if (!Objects.equals(currentValue, data)) {
                        header.headSumCount = sum;
                        sum = 0;
                        index = 0;
                        header = new PositionManageBean();
                        currentValue = data;
                        header.formatDate = currentValue + " 入职";
                        header.setItemType(6);
                        list.add(header);
                        headCount++;
                    }
                    bean.arge = "" + getAge(bean.getBirthday());
                    // memberPrice is replaced by the string form of getMemberPrice() so the row
                    // can show it directly.
                    bean.memberPrice = bean.getMemberPrice() + "";
                    bean.setItemType(3);
                    bean.describeInfo = getPersonalInfo(bean);
                    if (type == 1)
                        bean.bottomDescribe = "在职企业：" + getFactoryName(bean.getJobApplyInfoList());
                    else
                        bean.bottomDescribe = "归属机构：" + bean.getGroupAbbreviationName();

                    bean.getMemberPrice();
                    bean.stepHead = ++index;
                    sum++;
                    list.add(bean);
                }
                header.headSumCount = sum;
                break;
            case "报备":
                // isReport selects between headers keyed only by interview create day and the
                // nested create-day, time and address layout below.
                if (isReport) {
                    //面试名单
                    if (pageNum == 1) {
                        header = new PositionManageBean();
                        header.isSpaceView = false;
                        // Report mode formats the create time with DateUtils.formatDate, as "报名"
                        // does with apply time, and shows the same expected-arrival line.
                        currentValue = DateUtils.formatDate(query.get(0).getJobInterviewCreateTime(), "yyyy年MM月dd日");
                        header.formatDate = currentValue + " 名单";
                        header.setItemType(6);
                        list.add(header);
                        headCount++;
                    }
                    for (PositionManageBean bean : query) {
                        String data = DateUtils.formatDate(bean.getJobInterviewCreateTime(), "yyyy年MM月dd日");
                        if (!Objects.equals(currentValue, data)) {
                            header.headSumCount = sum;
                            sum = 0;
                            index = 0;
                            header = new PositionManageBean();
                            currentValue = data;
                            header.formatDate = currentValue + " 名单";
                            header.setItemType(6);
                            list.add(header);
                            headCount++;
                        }
                        bean.setItemType(3);
                        bean.arge = "" + getAge(bean.getBirthday());
                        bean.describeInfo = getPersonalInfo(bean);
                        if (type == 1)
                            bean.bottomDescribe = getFactoryName(bean.getJobApplyInfoList());
                        else
                            bean.bottomDescribe = "归属机构：" + bean.getGroupAbbreviationName();
                        if (TextUtils.isEmpty(bean.estimateEntryTime))
                            bean.bottomDescribe2 = "预计到岗：随时到岗";
                        else
                            bean.bottomDescribe2 = "预计到岗：" + DateUtils.formatDate(bean.estimateEntryTime, "yyyy年MM月dd日");
                        bean.stepHead = ++index;
                        sum++;
                        list.add(bean);
                    }
                    header.headSumCount = sum;
                } else {
                    // Non-report layout has two header levels. Top headers use item type 2 and
                    // carry the create-day label in createDate plus the interview time and
                    // address. Sub-headers use item type 7 and open within the same day when the
                    // time changes, or when the address changes at the same time.
                    if (pageNum == 1) {
                        header = new PositionManageBean();
                        header.isSpaceView = false;
                        currentValue = DateUtils.formatTimeStamp(query.get(0).getJobInterviewCreateTime(), "yyyy年MM月dd日");
                        header.createDate = currentValue + " 名单";
                        // Seeding time from row 0 keeps the loop from opening a sub-header for
                        // that same row; the header shows the time through formatDate.
                        time = getFormatDate(query.get(0).getJobInterviewTime());
                        header.formatDate = time;
                        // This page-1 header counts toward headCount like the top headers and
                        // sub-headers the loop adds.
                        headCount++;
                        header.setItemType(2);
                        // address is empty when province or address is empty, matching the
                        // interviewAddress the loop below computes for that row.
                        address = "";
                        if (!TextUtils.isEmpty(query.get(0).getJobInterviewProvinces()) && !TextUtils.isEmpty(query.get(0).getJobInterviewAddress()))
                            address = query.get(0).getJobInterviewProvinces().replace(" ", "") + query.get(0).getJobInterviewAddress();
                        header.setJobInterviewAddress(address);
                        list.add(header);
                    }
                    // Trace with (day, time, address) rows (D1,T1,A1), (D1,T1,A2), (D1,T2,A2),
                    // (D2,T2,A2) on page 1. The output is: top header D1/T1/A1, then a row;
                    // sub-header T1/A2, then a row; sub-header T2/A2, then a row; top header
                    // D2/T2/A2, then a row. Each header ends with headSumCount 1, and headCount
                    // reaches 4.
                    for (PositionManageBean bean : query) {
                        String createTime = DateUtils.formatTimeStamp(bean.getJobInterviewCreateTime(), "yyyy年MM月dd日");
                        // getFormatDate returns "" for an empty time, so rows with no interview
                        // time group together by day and address.
                        String interviewTime = getFormatDate(bean.getJobInterviewTime());
                        String interviewAddress = "";

                        // Both parts must be non-empty; spaces inside the province text are
                        // removed before the street address is appended.
                        if (!TextUtils.isEmpty(bean.getJobInterviewProvinces()) && !TextUtils.isEmpty(bean.getJobInterviewAddress()))
                            interviewAddress = bean.getJobInterviewProvinces().replace(" ", "") + bean.getJobInterviewAddress();

                        // New creation date: start a top-level header that also carries this row's
                        // interview time and address, which also become the running time and
                        // address for the rows that follow.
                        if (!Objects.equals(currentValue, createTime)) {
                            header.headSumCount = sum;
                            sum = 0;
                            index = 0;
                            header = new PositionManageBean();
                            currentValue = createTime;
                            header.createDate = currentValue + " 名单";
                            header.formatDate = interviewTime;
                            time = interviewTime;
                            header.setItemType(2);
                            header.setJobInterviewAddress(interviewAddress);
                            address = interviewAddress;
                            list.add(header);
                            headCount++;//多个header
                        } else if (Objects.equals(currentValue, createTime) && !Objects.equals(interviewTime, time)) {
                            header.headSumCount = sum;
                            sum = 0;
                            index = 0;
                            header = new PositionManageBean();
                            header.formatDate = interviewTime;
                            time = interviewTime;
                            header.setJobInterviewAddress(interviewAddress);
                            address = interviewAddress;
                            header.setItemType(7);
                            list.add(header);
                            headCount++;
                        } else if (Objects.equals(currentValue, createTime) && Objects.equals(interviewTime, time) && !Objects.equals(interviewAddress, address)) {
                            //时间相同，地址不同
                            header.headSumCount = sum;
                            sum = 0;
                            index = 0;
                            header = new PositionManageBean();
                            header.formatDate = interviewTime;
                            time = interviewTime;
                            address = interviewAddress;
                            header.setJobInterviewAddress(interviewAddress);
                            header.setItemType(7);
                            list.add(header);
                            headCount++;
                        }

                        // Rows in this layout get no expected-arrival line, unlike report mode.
                        bean.setItemType(3);
                        bean.arge = "" + getAge(bean.getBirthday());
                        bean.describeInfo = getPersonalInfo(bean);
                        if (type == 1)
                            bean.bottomDescribe = getFactoryName(bean.getJobApplyInfoList());
                        else
                            bean.bottomDescribe = "归属机构：" + bean.getGroupAbbreviationName();
                        bean.stepHead = ++index;
                        sum++;
                        list.add(bean);
                    }
                    header.headSumCount = sum;
                }
                break;
            case "collection_detail":
                // Shop and proxyer users get plain rows. Every other user type gets headers with
                // item type 1, keyed by store abbreviation, or by group abbreviation when type is
                // 0.
                if (userType == UserTypeContancts.SHOP || UserTypeContancts.PROXYER == userType) {
                    for (PositionManageBean bean : query) {
                        bean.arge = "" + getAge(bean.getBirthday());
                        bean.describeInfo = getPersonalInfo(bean);
                        bean.setItemType(3);
                        list.add(bean);
                    }
                } else {
                    //按门店分组，type为0时按分组
                    if (pageNum == 1) {
                        header = new PositionManageBean();
                        header.isSpaceView = false;
                        currentValue = query.get(0).getStoreAbbreviationName();
                        if (type == 0)
                            currentValue = query.get(0).getGroupAbbreviationName();
                        // The key is stored in groupAbbreviationName even when it is a store name,
                        // so the header reads one field either way.
                        header.setGroupAbbreviationName(currentValue);
                        header.setItemType(1);
                        list.add(header);
                        headCount += 1;
                    }
                    for (PositionManageBean bean : query) {
                        String data = bean.getStoreAbbreviationName();
                        if (type == 0)
                            data = bean.getGroupAbbreviationName();
                        // Headers here only mark where the store or group name changes; they get
                        // no count, and rows get no stepHead.
                        if (!Objects.equals(currentValue, data)) {
                            header = new PositionManageBean();
                            currentValue = data;
                            header.setGroupAbbreviationName(currentValue);
                            header.setItemType(1);
                            list.add(header);
                            headCount += 1;
                        }
                        bean.setItemType(3);
                        bean.arge = "" + getAge(bean.getBirthday());
                        bean.describeInfo = getPersonalInfo(bean);
                        list.add(bean);
                    }
                }
                break;
            case "离职":
                // "离职" groups by dimission time via formatTimeStamp with date-only headers, the
                // same way "淘汰" does, and each row also shows its entry day on the second line.
                if (pageNum == 1) {
                    header = new PositionManageBean();
                    header.isSpaceView = false;
                    currentValue = DateUtils.formatTimeStamp(query.get(0).getJobDimissionTime(), "yyyy年MM月dd日");
                    header.formatDate = currentValue + " 离职";
                    header.setItemType(6);
                    list.add(header);
                    headCount++;
                }
                for (PositionManageBean bean : query) {
                    String data = DateUtils.formatTimeStamp(bean.getJobDimissionTime(), "yyyy年MM月dd日");
                    if (!Objects.equals(currentValue, data)) {
                        header = new PositionManageBean();
                        currentValue = data;
                        header.formatDate = currentValue + " 离职";
                        header.setItemType(6);
                        list.add(header);
                        headCount++;
                    }
                    bean.arge = "" + getAge(bean.getBirthday());
                    bean.describeInfo = getPersonalInfo(bean);
                    if (type == 1)
                        bean.bottomDescribe = "在职企业:" + getFactoryName(bean.getJobApplyInfoList());
                    else
                        bean.bottomDescribe = "归属机构：" + bean.getGroupAbbreviationName();
                    // The entry day goes through formatTimeStamp, the same formatter used for the
                    // grouping key.
                    bean.bottomDescribe2 = "入职日期：" + DateUtils.formatTimeStamp(bean.getJobEntryTime(), "yyyy年MM月dd日");
                    bean.setItemType(3);
                    bean.getMemberPrice();
                    list.add(bean);
                }
                break;
        }
        return list;
    }

    /**
     * Joins the distinct factory abbreviations with commas, e.g. entries A, B, A give "A,B". Null
     * list gives "". Uniqueness compares whole names, so only an exact repeat of an earlier name
     * is skipped.
     */
    private String getFactoryName(List<JobApplyInfoList> list) {
        if (list == null)
            return "";
        StringBuffer stringBuffer = new StringBuffer();
        List<String> seenNames = new ArrayList<>();
        for (JobApplyInfoList bean : list) {
            // indexOf compares with equals, so a null abbreviation is recorded once, and
            // StringBuffer appends it as the text "null".
            if (seenNames.indexOf(bean.getFactoryAbbreviationName()) < 0) {
                seenNames.add(bean.getFactoryAbbreviationName());
                stringBuffer.append(bean.getFactoryAbbreviationName());
                stringBuffer.append(",");
            }
        }
        // Trims only when at least one name was appended, so an empty list also returns "".
        if (stringBuffer.indexOf(",") >= 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);//删除最后一个，
        }
        return stringBuffer.toString();
    }

    /**
     * Maps each ContractUserBean onto a PositionManageBean, copying entry time, name, apply id,
     * head image and user id, so handleContractUser can group it by entry day. totalSize is the
     * plain server total here, with no headCount added, unlike getStateJob.
     */
    public void contractList(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.CONTRACT_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<ContractUserBean> list = jsonHandler.parseContent(ContractUserBean.class);
                    if (list != null && list.size() != 0) {
                        List<PositionManageBean> pmbs = new ArrayList<>();
                        for (ContractUserBean bean : list) {
                            PositionManageBean pmb = new PositionManageBean();
                            pmb.setJobEntryTime(bean.getEntryTime());
                            pmb.setUserName(bean.getName());
                            pmb.setJobApplyId(bean.getJobApplyId());
                            pmb.setHeadImgUrl(bean.getHeadImgUrl());
                            pmb.setUserId(bean.getUserId());
                            pmbs.add(pmb);
                        }
                        // Only reached with at least one row, which handleContractUser needs when
                        // it reads row 0 on page 1.
                        List<PositionManageBean> newList = handleContractUser(pmbs);
                        totalSize = jsonHandler.totalSize;
                        totalPageCount = jsonHandler.totalPages;
                        callback.onSuccess(newList);
                    } else {
                        //异常处理
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same entry-day grouping as the "入职" branch of handlerData, but rows get item type 8 and no
     * age, personal text or bottom lines. It shares header, currentValue, sum, index and headCount
     * with handlerData, so one instance should serve one grouped list at a time. Page 1 must come
     * first, and query must be non-empty.
     */
    public List<PositionManageBean> handleContractUser(List<PositionManageBean> query) {
        List<PositionManageBean> list = new ArrayList<>();
        if (pageNum == 1) {
            header = new PositionManageBean();
            header.isSpaceView = false;
            currentValue = DateUtils.formatTimeStamp(query.get(0).getJobEntryTime(), "yyyy年MM月dd日");
            header.formatDate = currentValue + " 入职";
            header.setItemType(6);
            list.add(header);
            headCount++;
        }
        for (PositionManageBean bean : query) {
            String data = DateUtils.formatTimeStamp(bean.getJobEntryTime(), "yyyy年MM月dd日");
            if (!Objects.equals(currentValue, data)) {
                header.headSumCount = sum;
                sum = 0;
                index = 0;
                header = new PositionManageBean();
                currentValue = data;
                header.formatDate = currentValue + " 入职";
                header.setItemType(6);
                list.add(header);
                headCount++;
            }
            bean.setItemType(8);
            bean.stepHead = ++index;
            sum++;
            list.add(bean);
        }
        header.headSumCount = sum;
        return list;
    }

    /**
     * Builds the info line joined with " | ": the sex label from Dictionaries, then the age with 岁
     * when arge is non-empty, then the nation when present. Example: arge "28" plus a nation gives
     * "<sex> | 28岁 | <nation>". After getAge sees an empty birthday, arge is "0", which is not
     * empty, so the age part reads 0岁.
     */
    public String getPersonalInfo(PositionManageBean bean) {
        String sex = Dictionaries.getSex(bean.getSex());
        if (!TextUtils.isEmpty(bean.arge))
            sex = sex + " | " + bean.arge + "岁";
        if (!TextUtils.isEmpty(bean.getNation())) {
            sex = sex + " | " + TextUtils.handlerNull(bean.getNation());
        }
        return sex;
    }

    /**
     * Subtracts the birth year from the current year, each taken as the first four characters of a
     * yyyy-MM-dd string, so month and day do not affect the result. Empty input returns 0 before
     * any formatting.
     */
    public int getAge(String date) {
        if (TextUtils.isEmpty(date))
            return 0;
        String h = DateUtils.formatTimeStamp(date, "yyyy-MM-dd").substring(0, 4);
        int birth = TextUtils.stringToInt(h);
        String y = TextUtils.stringToInt(DateUtils.getNewCurrentDate("yyyy-MM-dd").substring(0, 4)) + "";
        int currYear = Integer.parseInt(y);
        return currYear - birth;
    }

    /**
     * Empty input gives "" instead of a formatted value; otherwise the result is the day plus
     * hours and minutes.
     */
    public String getFormatDate(String date) {
        if (TextUtils.isEmpty(date))
            return "";
        return DateUtils.formatDate(date, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * Requests DOWN_DATA with selectType 3. The callback fires first with the raw list, possibly
     * null or empty, so code inside it still sees the previous listStore. The field is rebuilt
     * afterwards, and only when the list has entries, so an empty reply keeps the old entries.
     */
    public void getStore(final ResponseListCallback callback) {
        OkGo.<LzyResponse<List<StoreBean>>>get(Config.DOWN_DATA).params(configDownData(3)).execute(new JsonCallback<LzyResponse<List<StoreBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoreBean>>> response) {
                List<StoreBean> srm = response.body().data;
                if (callback != null)
                    callback.onSuccess(srm);
                if (srm != null && srm.size() > 0) {
                    if (listStore == null) {
                        listStore = new ArrayList<>();
                    } else {
                        listStore.clear();
                    }
                    for (StoreBean sm : srm) {
                        listStore.add(new MenuBean(sm.storeId, sm.storeManagerName));
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<StoreBean>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取岗位名称
     */
    public void getJobName() {
        // Uses selectType 4 of DOWN_DATA. listJob is replaced only by a non-empty reply, and a
        // failure changes nothing and notifies no caller.
        OkGo.<LzyResponse<List<StoreBean>>>get(Config.DOWN_DATA).params(configDownData(4)).execute(new JsonCallback<LzyResponse<List<StoreBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoreBean>>> response) {
                List<StoreBean> srm = response.body().data;
                if (srm != null && srm.size() > 0) {
                    if (listJob == null) {
                        listJob = new ArrayList<>();
                    } else {
                        listJob.clear();
                    }
                    for (StoreBean sm : srm) {
                        listJob.add(new MenuBean(sm.jobId, sm.jobName));
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<StoreBean>>> response) {
                super.onError(response);
            }
        });

    }

    /**
     * 获取商户
     */
    public void getCommissionerForStore(String groupId) {
        // Queries by the groupId argument, not the field. Entries are labelled with
        // storeAbbreviationName, falling back to storeManagerName when that is empty; an empty
        // reply keeps the old list.
        OkGo.<LzyResponse<List<StoreBean>>>get(Config.STORE_DOWN_COMMISIONER).params("groupId", groupId).execute(new JsonCallback<LzyResponse<List<StoreBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoreBean>>> response) {
                List<StoreBean> storeBeans = response.body().data;
                if (storeBeans != null && storeBeans.size() > 0) {
                    if (listStore == null) {
                        listStore = new ArrayList<>();
                    } else {
                        listStore.clear();
                    }
                    for (StoreBean sm : storeBeans) {
                        if (!TextUtils.isEmpty(sm.storeAbbreviationName))
                            listStore.add(new MenuBean(sm.storeId, sm.storeAbbreviationName));
                        else
                            listStore.add(new MenuBean(sm.storeId, sm.storeManagerName));
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<List<StoreBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 日程列表
     */
    public void dateSchedule(HttpParams params, final ResponseCallback callback) {
        // Passes the raw data string on success for the caller to parse, or the server message
        // otherwise.
        OkGo.<String>get(Config.DATE_LIST).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    callback.onSuccess(jsonHandler.data);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Uses selectType 1 of DOWN_DATA. Null elements are dropped first, and listLaborCompany is
     * cleared even when the reply is empty, so an empty reply leaves an empty dropdown. Errors
     * leave the list as it was.
     */
    public void findGroup() {
        OkGo.<LzyResponse<List<LabourBean>>>get(Config.DOWN_DATA).params(configDownData(1))
                .execute(new JsonCallback<LzyResponse<List<LabourBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<LabourBean>>> response) {
                        List<LabourBean> lbs = response.body().data;
                        if (lbs != null) {
                            lbs.removeAll(Collections.singleton(null));
                        }
                        if (listLaborCompany == null) {
                            listLaborCompany = new ArrayList<>();
                        } else {
                            listLaborCompany.clear();
                        }
                        if (lbs != null && lbs.size() > 0) {
                            for (LabourBean lb : lbs) {
                                listLaborCompany.add(new MenuBean(lb.groupId, lb.groupAbbreviationName));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<LabourBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Same params as findGroup, but against FIND_GROUP and read through getId and
     * getAbbreviationName. Unlike findGroup, an empty reply keeps the previous entries.
     */
    public void findAllGroup() {
        OkGo.<LzyResponse<List<LabourBean>>>get(Config.FIND_GROUP).params(configDownData(1))
                .execute(new JsonCallback<LzyResponse<List<LabourBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<LabourBean>>> response) {
                        List<LabourBean> lbs = response.body().data;
                        if (lbs != null) {
                            lbs.removeAll(Collections.singleton(null));
                        }
                        if (lbs != null && lbs.size() > 0) {
                            if (listLaborCompany == null)
                                listLaborCompany = new ArrayList<>();
                            else
                                listLaborCompany.clear();
                            for (LabourBean lb : lbs) {
                                listLaborCompany.add(new MenuBean(lb.getId(), lb.getAbbreviationName()));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<LabourBean>>> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Builds the shared dropdown query from the type, status, jobId, factoryId and paging fields
     * plus the selectType argument. jobStatus is skipped at -1 and factoryId when empty, but jobId
     * is put as it stands.
     */
    public HttpParams configDownData(int selectType) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("status", status);
        params.put("selectType", selectType);//1、劳务分组，2、工厂，3、商户，4、岗位名称
        if (jobStatus != -1)
            params.put("jobStatus", jobStatus);
        params.put("jobId", jobId);
        if (!TextUtils.isEmpty(factoryId))
            params.put("factoryId", factoryId);

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Uses selectType 2. employerList is cleared on success and on error, so after a failure it is
     * empty rather than stale. The callback gets the raw list on success and is not called on
     * error.
     */
    public void getFactoryList(final ResponseListCallback callback) {
        OkGo.<LzyResponse<List<EmployerBean>>>get(Config.DOWN_DATA).params(configDownData(2)).execute(new JsonCallback<LzyResponse<List<EmployerBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<EmployerBean>>> response) {
                List<EmployerBean> srm = response.body().data;
                if (employerList == null) {
                    employerList = new ArrayList<>();
                } else {
                    employerList.clear();
                }
                if (srm != null && srm.size() > 0) {

                    for (EmployerBean sm : srm) {
                        employerList.add(new MenuBean(sm.getFactoryId(), sm.getFactoryAbbreviationName()));
                    }
                }
                if (callback != null)
                    callback.onSuccess(srm);
            }

            @Override
            public void onError(Response<LzyResponse<List<EmployerBean>>> response) {
                super.onError(response);
                if (employerList == null) {
                    employerList = new ArrayList<>();
                } else {
                    employerList.clear();
                }
            }
        });
    }

    /**
     * 查询全部工厂
     *
     * @param callback
     */
    public void getAllFactory(final ResponseListCallback callback) {
        // Fetches the unfiltered EMPLOYER_UNIT list, read through getId and getAbbreviationName.
        // employerList is replaced only when the reply has entries, and the callback gets the raw
        // list on every successful reply.
        OkGo.<LzyResponse<List<EmployerBean1>>>get(Config.EMPLOYER_UNIT).execute(new JsonCallback<LzyResponse<List<EmployerBean1>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<EmployerBean1>>> response) {
                List<EmployerBean1> srm = response.body().data;
                if (srm != null && srm.size() > 0) {
                    if (employerList == null) {
                        employerList = new ArrayList<>();
                    } else {
                        employerList.clear();
                    }

                    for (EmployerBean1 sm : srm) {
                        employerList.add(new MenuBean(sm.getId(), sm.getAbbreviationName()));
                    }
                }
                if (callback != null)
                    callback.onSuccess(srm);
            }

            @Override
            public void onError(Response<LzyResponse<List<EmployerBean1>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 按传入条件获取工厂下拉列表
     */
    public void getSalaryFactory(HttpParams jsonObject) {
        // Uses the caller's params as given instead of configDownData, so the caller chooses
        // selectType. employerList is cleared even when the reply is empty.
        OkGo.<LzyResponse<List<StoreBean>>>get(Config.DOWN_DATA).params(jsonObject).execute(new JsonCallback<LzyResponse<List<StoreBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoreBean>>> response) {
                List<StoreBean> srm = response.body().data;
                if (employerList == null) {
                    employerList = new ArrayList<>();
                } else {
                    employerList.clear();
                }
                if (srm != null && srm.size() > 0) {
                    for (StoreBean sm : srm) {
                        employerList.add(new MenuBean(sm.factoryId, sm.factoryAbbreviationName));
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<StoreBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 推荐荐岗工厂
     */
    public void getRecommendFactory() {
        // Takes no parameters. employerList is cleared on any successful reply, then filled from
        // factoryId and factoryAbbreviationName.
        OkGo.<LzyResponse<List<StoreBean>>>get(Config.RECOMMEND_FACTORY).execute(new JsonCallback<LzyResponse<List<StoreBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<StoreBean>>> response) {
                List<StoreBean> srm = response.body().data;
                if (employerList == null) {
                    employerList = new ArrayList<>();
                } else {
                    employerList.clear();
                }
                if (srm != null && srm.size() > 0) {
                    for (StoreBean sm : srm) {
                        employerList.add(new MenuBean(sm.factoryId, sm.factoryAbbreviationName));
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<StoreBean>>> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Queries with configRecommendParams; listJob is cleared on every successful reply, even an
     * empty one.
     */
    public void getRecommendJobName() {
        OkGo.<LzyResponse<List<StoreBean>>>get(Config.RECOMMEND_JOB).params(configRecommendParams())
                .execute(new JsonCallback<LzyResponse<List<StoreBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<StoreBean>>> response) {
                        if (listJob == null) {
                            listJob = new ArrayList<>();
                        } else {
                            listJob.clear();
                        }
                        List<StoreBean> srm = response.body().data;
                        if (srm != null && srm.size() > 0) {
                            for (StoreBean sm : srm) {
                                listJob.add(new MenuBean(sm.jobId, sm.jobName));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<StoreBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Calls onSuccess with listUser on every reply, even when JsonHandler reports no success, in
     * which case the list is empty. On a transport error nothing is forwarded and the list is left
     * as it was.
     */
    public void getRecommendUser(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.RECOMMEND_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (listUser == null) {
                    listUser = new ArrayList<>();
                } else {
                    listUser.clear();
                }
                if (jsonHandler.success) {
                    List<PersonalBean> personalBeans = jsonHandler.parseContent(PersonalBean.class);
                    if (personalBeans != null && personalBeans.size() > 0) {
                        for (PersonalBean bean : personalBeans) {
                            listUser.add(new MenuBean(bean.userId, bean.userName));
                        }
                    }
                }
                callback.onSuccess(listUser);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Starts the same request with configRecommendParams and returns those params at once;
     * listUser is filled later, when the reply arrives.
     */
    public HttpParams getRecommendUser() {
        HttpParams httpParams = configRecommendParams();
        OkGo.<String>get(Config.RECOMMEND_USER).params(httpParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (listUser == null) {
                    listUser = new ArrayList<>();
                } else {
                    listUser.clear();
                }
                if (jsonHandler.success) {
                    List<PersonalBean> personalBeans = jsonHandler.parseContent(PersonalBean.class);
                    if (personalBeans != null && personalBeans.size() > 0) {
                        for (PersonalBean bean : personalBeans) {
                            listUser.add(new MenuBean(bean.userId, bean.userName));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

        return httpParams;
    }

    /**
     * factoryId and jobId are included only when non-empty, since jobId is put and then removed
     * again when empty. pageSize is fixed at 30 regardless of the pageSize field.
     */
    public HttpParams configRecommendParams() {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(factoryId))
            params.put("factoryId", factoryId);
        else
            params.remove("factoryId");

        params.put("jobId", jobId);
        if (TextUtils.isEmpty(jobId))
            params.remove("jobId");

        params.put("pageNum", pageNum);
        params.put("pageSize", 30);
        return params;
    }

    /**
     * Reads one data object holding two arrays: groupNameList feeds listLaborCompany and
     * factoryNameList feeds employerList. Each list is replaced only when its array is non-empty.
     * A JSONException only prints, keeping whatever was filled before it, and no callback exists
     * to notify.
     */
    public void getLeaveFactoryAndLabor(int status) {
        OkGo.<String>get(Config.DIMISSON_LABOR_FACTORY).params("status", status).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (!jsonHandler.success)
                    return;
                try {
                    JSONObject object = new JSONObject(jsonHandler.data);
                    JSONArray groups = object.optJSONArray("groupNameList");
                    if (groups != null && groups.length() > 0) {
                        if (listLaborCompany == null) {
                            listLaborCompany = new ArrayList<>();
                        } else {
                            listLaborCompany.clear();
                        }
                        int len = groups.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject item = groups.optJSONObject(i);
                            // optString returns "" for a missing key, so an entry without an id
                            // still becomes a MenuBean with an empty id.
                            String id = item.optString("groupId");
                            String name = item.optString("groupAbbreviationName");
                            MenuBean m = new MenuBean(id, name);
                            listLaborCompany.add(m);
                        }
                    }

                    groups = object.optJSONArray("factoryNameList");
                    if (groups != null && groups.length() > 0) {
                        int len = groups.length();
                        if (employerList == null) {
                            employerList = new ArrayList<>();
                        } else {
                            employerList.clear();
                        }
                        for (int i = 0; i < len; i++) {
                            JSONObject item = groups.optJSONObject(i);
                            String id = item.optString("factoryId");
                            String name = item.optString("factoryAbbreviationName");
                            MenuBean m = new MenuBean(id, name);
                            employerList.add(m);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 分组下的驻岗工厂列表
     */
    public void getStationForFactory() {
        // Sends the groupId field as the query. Null entries are skipped, and employerList keeps
        // its old entries when the reply is empty.
        OkGo.<LzyResponse<List<EmployerBean>>>get(Config.FACTORY_DOWN_STATION).params("groupId", groupId)
                .execute(new JsonCallback<LzyResponse<List<EmployerBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<EmployerBean>>> response) {
                        List<EmployerBean> srm = response.body().data;
                        if (srm != null && srm.size() > 0) {
                            if (employerList == null)
                                employerList = new ArrayList<>();
                            else
                                employerList.clear();
                            for (EmployerBean sm : srm) {
                                if (sm == null)
                                    continue;
                                employerList.add(new MenuBean(sm.getFactoryId(), sm.getFactoryAbbreviationName()));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<EmployerBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 工厂下的借调接口
     */
    public void getBorrowForFactory(int status) {
        // Filters by the status argument; employerList is replaced only on a non-empty reply.
        OkGo.<LzyResponse<List<EmployerBean>>>get(Config.FACTORY_DOWN_BORROW).params("status", status).execute(new JsonCallback<LzyResponse<List<EmployerBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<EmployerBean>>> response) {
                List<EmployerBean> srm = response.body().data;
                if (srm != null && srm.size() > 0) {
                    if (employerList == null) {
                        employerList = new ArrayList<>();
                    } else {
                        employerList.clear();
                    }
                    for (EmployerBean sm : srm) {
                        employerList.add(new MenuBean(sm.getFactoryId(), sm.getFactoryAbbreviationName()));
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<EmployerBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Queries by jobType. employerList is replaced only when the reply has entries, and the
     * callback gets the raw list, possibly null, on every successful reply.
     */
    public void getJobFactory(String jobType, final ResponseListCallback callback) {
        OkGo.<LzyResponse<List<JobUnitBean>>>get(Config.JOB_UNIT).params("jobType", jobType)
                .execute(new JsonCallback<LzyResponse<List<JobUnitBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<JobUnitBean>>> response) {
                        List<JobUnitBean> srm = response.body().data;
                        if (srm != null && srm.size() > 0) {
                            if (employerList == null) {
                                employerList = new ArrayList<>();
                            } else {
                                employerList.clear();
                            }
                            for (JobUnitBean sm : srm) {
                                employerList.add(new MenuBean(sm.getFactoryId(), sm.getFactoryAbbreviationName()));
                            }
                        }
                        if (callback != null)
                            callback.onSuccess(srm);
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<JobUnitBean>>> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 借调记录导出
     */
    public void getBorrwoExcel(HttpParams params, final ResponseCallback callback) {
        // Forwards the Void-typed data on success; on error the callback is not called.
        OkGo.<LzyResponse<Void>>get(Config.BORROW_EXCEL).params(params).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null)
                    callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Asks the server to build an export and hands back the raw data string, or the server message
     * on failure. createRecommendExcel and createEntryExcel work the same way against their own
     * endpoints.
     */
    public void createExcel(HttpParams params, final ResponseCallback callback) {
        OkGo.<String>get(Config.CREATE_EXCEL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    callback.onSuccess(jsonHandler.data);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same handling as createExcel, against RECOMMEND_EXCEL_SAVE.
     */
    public void createRecommendExcel(HttpParams params, final ResponseCallback callback) {
        OkGo.<String>get(Config.RECOMMEND_EXCEL_SAVE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    callback.onSuccess(jsonHandler.data);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same handling as createExcel, against ENTRY_EXCEL.
     */
    public void createEntryExcel(HttpParams params, final ResponseCallback callback) {
        OkGo.<String>get(Config.ENTRY_EXCEL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    callback.onSuccess(jsonHandler.data);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * ExportBean rows with the usual split between rows, "EMPTY" and the server message; totalSize
     * is not updated here.
     */
    public void queryExcel(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.QUERY_EXCEL).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<ExportBean> list = jsonHandler.parseContent(ExportBean.class);
                    if (list == null || list.size() == 0) {
                        //异常处理
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(list);
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Sends {"excelRecordId": excelRecordId} and relays the message; the success path needs a
     * non-null callback.
     */
    public void removeExcel(String excelRecordId, final ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("excelRecordId", excelRecordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<Void>>post(Config.EXCEL_REMOVE).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * NotificationBean rows. An empty page returns early with "EMPTY" and leaves totalSize
     * unchanged.
     */
    public void getMessageList(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.MESSAGE_LIST).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<NotificationBean> beans = jsonHandler.parseContent(NotificationBean.class);
                    if (beans == null || beans.size() <= 0) {
                        //异常处理
                        callback.onError("EMPTY");
                        return;
                    }
                    totalSize = jsonHandler.totalSize;
                    callback.onSuccess(beans);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });

    }

    /**
     * 商学院
     *
     * @param callback
     */
    public void getTutorialList(HttpParams params, final ResponseListCallback callback) {
        // Before forwarding, copies each BusinessSchool's tutorialType into itemType, so the row
        // kind follows the tutorial type; an empty page returns "EMPTY" first.
        OkGo.<String>get(Config.TUTORIAL_LIST).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<BusinessSchool> beans = jsonHandler.parseContent(BusinessSchool.class);
                    if (beans == null || beans.size() <= 0) {
                        //异常处理
                        callback.onError("EMPTY");
                        return;
                    }
                    for (BusinessSchool bean : beans) {
                        bean.itemType = bean.getTutorialType();
                    }
                    totalSize = jsonHandler.totalSize;
                    callback.onSuccess(beans);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Forwards the AdvertBean list as received, null or empty included.
     */
    public void getAdvertList(final ResponseListCallback callback) {
        OkGo.<LzyResponse<List<AdvertBean>>>get(Config.ADVERT_LIST).execute(new JsonCallback<LzyResponse<List<AdvertBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<AdvertBean>>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<List<AdvertBean>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 邀请好友  相关信息获取
     */
    public void getInvite(final ResponseCallback callback) {
        // Forwards one InviteBean as received; the success path needs a non-null callback.
        OkGo.<LzyResponse<InviteBean>>get(Config.INVITE_TOTAL).execute(new JsonCallback<LzyResponse<InviteBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<InviteBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<InviteBean>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 客户可用岗位列表
     */

    public void getCustomerPosition(HttpParams params, final ResponseListCallback callback) {
        // PositionJob rows; totalSize is updated only when rows arrive.
        OkGo.<String>get(Config.FACTORY_JOB).params(params).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<PositionJob> data = jsonHandler.parseContent(PositionJob.class);
                    if (data != null && data.size() > 0) {
                        totalSize = jsonHandler.totalSize;
                        callback.onSuccess(data);
                    } else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取行业列表
     */
    public void getIndustry(final ResponseListCallback callback) {
        // Reads the list with parseData instead of parseContent, with the usual split between
        // rows, "EMPTY" and the server message.
        OkGo.<String>get(Config.INDUSTRY_TYPE).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<IndustryBean> list = jsonHandler.parseData(IndustryBean.class);
                    if (list != null && list.size() > 0) {
                        callback.onSuccess(list);
                    } else {
                        //异常处理
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 岗位归属企业类型
     */
    public void getCompanyType(String factoryIndustryId, final ResponseListCallback callback) {
        // Sends factoryIndustryId and handles the CompanyTypeBean list the same way getIndustry
        // handles its list.
        OkGo.<String>get(Config.COMPANY_TYPE).params("factoryIndustryId", factoryIndustryId).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<CompanyTypeBean> list = jsonHandler.parseData(CompanyTypeBean.class);
                    if (list != null && list.size() > 0) {
                        callback.onSuccess(list);
                    } else {
                        //异常处理
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取城市
     */
    public void getCityArea(final ResponseListCallback callback) {
        // Parses the data object first and reads the city list from its groupCityInfoListRBOList
        // field. If data is not a JSON object, the exception is printed and no callback runs.
        OkGo.<String>get(Config.CITY_AREA).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    try {
                        JSONObject object = new JSONObject(jsonHandler.data);
                        List<CityAreaBean> list = jsonHandler.parseData(object.optString("groupCityInfoListRBOList"), CityAreaBean.class);
                        if (list != null && list.size() > 0) {
                            callback.onSuccess(list);
                        } else {
                            //异常处理
                            callback.onError("EMPTY");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });

    }

    /**
     * 添加工厂
     */
    public void addFactory(JSONObject json, final ResponseCallback callback, Context context) {
        // Posts the factory JSON through the context-bound dialog callback and relays the message.
        OkGo.<LzyResponse<Void>>post(Config.ADD_FACTORY).upJson(json).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });

    }

    /**
     * 岗位城市列表
     */
    public void getJobCity(int myJob, String jobStatus, final ResponseListCallback callback) {
        // Sends myJob and jobStatus as query values and passes on the cleaned names from
        // parseCity. getGroupCity and getStoreCity do the same without parameters.
        OkGo.<LzyResponse<List<City>>>get(Config.JOB_CITY).params("myJob", myJob).params("jobStatus", jobStatus).execute(new JsonCallback<LzyResponse<List<City>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<City>>> response) {
                callback.onSuccess(parseCity(response.body().data));
            }

            @Override
            public void onError(Response<LzyResponse<List<City>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });

    }

    /**
     * 群组城市列表
     */
    public void getGroupCity(final ResponseListCallback callback) {
        OkGo.<LzyResponse<List<City>>>get(Config.GROUP_CITY).execute(new JsonCallback<LzyResponse<List<City>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<City>>> response) {
                callback.onSuccess(parseCity(response.body().data));
            }

            @Override
            public void onError(Response<LzyResponse<List<City>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 商户城市列表
     */
    public void getStoreCity(final ResponseListCallback callback) {
        OkGo.<LzyResponse<List<City>>>get(Config.STORE_CITY).execute(new JsonCallback<LzyResponse<List<City>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<City>>> response) {
                callback.onSuccess(parseCity(response.body().data));
            }

            @Override
            public void onError(Response<LzyResponse<List<City>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Keeps only usable province names. It skips null cities, the names "市辖区" and "undefined", and
     * empty names, and wraps each kept name as a MenuBean with an empty id. Example: names A, 市辖区,
     * a null city and B give two entries, A and B. Duplicates are kept, and a null list throws
     * from the for-each.
     */
    public List<MenuBean> parseCity(List<City> list) {
        List<MenuBean> result = new ArrayList<>();
        for (City city : list) {
            if (city != null && !"市辖区".equals(city.provincesName) && !"undefined".equals(city.provincesName) && !TextUtils.isEmpty(city.provincesName)) {
                result.add(new MenuBean("", city.provincesName));
            }
        }
        return result;
    }

    /**
     * 添加推荐荐岗
     */
    public void addRecommend(String jobId, final ResponseCallback callback) {
        // Sends {"jobId": jobId} to RECOMMEND; a null jobId leaves the key out because
        // JSONObject.put removes it.
        JSONObject object = new JSONObject();
        try {
            object.put("jobId", jobId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<Void>>post(Config.RECOMMEND).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Sends {"jobCollectId": jobCollectId} to REMOVE_RECOMMEND and relays the message when
     * callback is non-null.
     */
    public void removeRecommend(String jobCollectId, final ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("jobCollectId", jobCollectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<Void>>post(Config.REMOVE_RECOMMEND).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null)
                    callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 推荐列表
     */
    public void recommendList(HttpParams params, final ResponseListCallback callback) {
        // JobBean rows with the usual split between rows, "EMPTY" and the server message;
        // totalSize is not updated.
        OkGo.<String>get(Config.RECOMMEND_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<JobBean> list = jsonHandler.parseContent(JobBean.class);
                    if (list != null && list.size() > 0) {
                        callback.onSuccess(list);
                    } else {
                        //异常处理
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 用户应聘列表
     */

    public void getApplyList(HttpParams params, final ResponseListCallback callback) {
        // ApplyBean rows, handled the same way as recommendList.
        OkGo.<String>get(Config.APPLY_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<ApplyBean> list = jsonHandler.parseContent(ApplyBean.class);
                    if (list != null && list.size() > 0) {
                        callback.onSuccess(list);
                    } else {
                        //异常处理
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 阅读教程接口
     */
    public void readTurorial(JSONObject object, final ResponseCallback callback) {
        OkGo.<LzyResponse<Void>>post(Config.READ_TUTORIAL).upJson(object).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {

            }
        });
    }

    /**
     * 一键已读
     */
    public void readMsg(final ResponseCallback callback) {
        // Posts with no body and relays the message when callback is non-null.
        OkGo.<LzyResponse<Void>>post(Config.READ_MSG).execute(new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null)
                    callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }

        });
    }

    /**
     * 消息红点
     */
    public void msgCount(final ResponseCallback callback) {
        // The count comes back as a String in data and is forwarded unparsed.
        OkGo.<LzyResponse<String>>get(Config.MSG_COUNT).execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 消息详情
     */
    public void msgDetail(String messageColumnId, final ResponseCallback callback) {
        // Fetches the detail by messageColumnId and forwards the raw data String.
        OkGo.<LzyResponse<String>>get(Config.MSG_DETAIL).params("messageColumnId", messageColumnId).execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }


    /**
     * Fetches a String payload with caller params through the context-bound dialog callback and
     * forwards it.
     */
    public void getJobCode(HttpParams params, final ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<String>>get(Config.SMALL_APP_CODE).params(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Same SupplyBean type as getGroupSupply, but with caller params, and callback is null-checked
     * on both paths.
     */
    public void getJobStatic(HttpParams params, final ResponseCallback callback) {
        OkGo.<LzyResponse<SupplyBean>>get(Config.JOB_STATISTICS).params(params).execute(new JsonCallback<LzyResponse<SupplyBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SupplyBean>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<SupplyBean>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * ExcelBean rows. Sets both totalSize and totalPageCount; an empty page returns "EMPTY" and
     * leaves them as they were.
     */
    public void getExcelData(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.LIST_EXCEL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<ExcelBean> excelBeans = jsonHandler.parseContent(ExcelBean.class);
                    if (excelBeans == null || excelBeans.size() <= 0) {
                        //异常处理
                        callback.onError("EMPTY");
                        return;
                    }
                    totalSize = jsonHandler.totalSize;
                    totalPageCount = jsonHandler.totalPages;
                    callback.onSuccess(excelBeans);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 推荐荐岗excel导出记录列表
     */
    public void getRecommendExcelData(HttpParams params, final ResponseListCallback callback) {
        // Same handling as getExcelData, for RecommendExcelBean rows.
        OkGo.<String>get(Config.RECOMMEND_EXCEL_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success) {
                    List<RecommendExcelBean> excelBeans = jsonHandler.parseContent(RecommendExcelBean.class);
                    if (excelBeans == null || excelBeans.size() <= 0) {
                        //异常处理
                        callback.onError("EMPTY");
                        return;
                    }
                    totalSize = jsonHandler.totalSize;
                    totalPageCount = jsonHandler.totalPages;
                    callback.onSuccess(excelBeans);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 推荐荐岗奖金列表
     */
    public void getBonusList(String jobRecommendId, final ResponseListCallback callback) {
        // Forwards the bonus list for one jobRecommendId without empty checks; the success path
        // needs a non-null callback.
        OkGo.<LzyResponse<List<BonusInfoBean>>>get(Config.RECOMMEND_BONUS_LIST).params("jobRecommendId", jobRecommendId).execute(new JsonCallback<LzyResponse<List<BonusInfoBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<BonusInfoBean>>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<List<BonusInfoBean>>> response) {
                super.onError(response);
                if (callback != null)
                    callback.onError(response.getException().getMessage());
            }
        });
    }
}
