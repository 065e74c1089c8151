/*
 * Wraps the app's server calls in one controller. Each request method builds an OkGo GET or POST
 * against a Config endpoint, starts it asynchronously and returns at once, and the result reaches
 * a ResponseCallback or ResponseListCallback later instead of a return value. Raw-string requests
 * usually go through JsonHandler, which exposes success, data, message, token and paging totals;
 * typed requests receive an LzyResponse whose data or message is forwarded. List queries report an
 * empty page as onError("EMPTY") and write paging counts into the shared fields totalSize,
 * totalPageCount or pageSize, so callers read those only after their callback fires. Filter fields
 * must be copied into params with configWorker or configMember before the list request starts, and
 * getSalaryGroup fills listLaborCompany instead of calling back.
 */
package com.garvenex.controller;

import android.content.Context;

import com.garvenex.adapter.PayRecordBean;
import com.garvenex.bean.AdvertInfoBean;
import com.garvenex.bean.BorrowAmount;
import com.garvenex.bean.BorrowApplay;
import com.garvenex.bean.BorrowDetailBean;
import com.garvenex.bean.CustomerBean;
import com.garvenex.bean.DisposeResultBean;
import com.garvenex.bean.GoodLabor;
import com.garvenex.bean.GroupBean;
import com.garvenex.bean.GroupMapBean;
import com.garvenex.bean.HelpBean;
import com.garvenex.bean.LaborAuthBean;
import com.garvenex.bean.LabourBean;
import com.garvenex.bean.LabourSalaryBean;
import com.garvenex.bean.LeaveApply;
import com.garvenex.bean.LeaveInfoBean;
import com.garvenex.bean.LzyResponse;
import com.garvenex.bean.MeTotalBean;
import com.garvenex.bean.MemberBean;
import com.garvenex.bean.MemberStatusBean;
import com.garvenex.bean.MenuBean;
import com.garvenex.bean.PaySalaryBean;
import com.garvenex.bean.PayedInfoBean;
import com.garvenex.bean.ProxyerBean;
import com.garvenex.bean.SalaryAmountBean;
import com.garvenex.bean.SalaryBean;
import com.garvenex.bean.SalaryInfoBean;
import com.garvenex.bean.SalaryRecordBean;
import com.garvenex.bean.SalaryTempBean;
import com.garvenex.bean.SalaryTotal2Bean;
import com.garvenex.bean.SalaryTotalBean;
import com.garvenex.bean.SalaryUploadRecordBean;
import com.garvenex.bean.ShopBean;
import com.garvenex.bean.ShopInfoBean;
import com.garvenex.bean.SignBean;
import com.garvenex.bean.SimpleResponse;
import com.garvenex.bean.Statistic;
import com.garvenex.bean.StoreSalaryBean;
import com.garvenex.bean.UploadErrorBean;
import com.garvenex.bean.UserBaseBean;
import com.garvenex.bean.UserBean;
import com.garvenex.bean.VersionBean;
import com.garvenex.bean.WorkRecordBean;
import com.garvenex.config.Config;
import com.garvenex.http.JsonCallback;
import com.garvenex.http.JsonDialogCallback;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.http.StringUiCallback;
import com.garvenex.utils.GsonUtil;
import com.garvenex.utils.JsonHandler;
import com.garvenex.utils.LogUtil;
import com.garvenex.utils.NumberUtil;
import com.garvenex.utils.TextUtils;
import com.garvenex.utils.ToastUtil;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no request state besides the public fields below. Every request method returns before its
 * response arrives, so one instance can have several requests in flight, and whichever finishes
 * last decides the values of the shared paging fields.
 */
public class UserController extends BaseController {
    /**
     * Written only by leaveApplayQuery, which stores the server's total page count here rather
     * than in totalPageCount.
     */
    public int pageSize;
    /**
     * Total page count from the latest completed query that sets it: payRecord, borrowApplayQuery,
     * getLaborSalary, getSalaryInfoList, paySalaryRecordList, getSalaryUploadList, payRecordList
     * and payRecordList2. Queries such as getCustomerList or getShopList leave it untouched, so it
     * can still hold an earlier query's value.
     */
    public int totalPageCount;
    /**
     * Total record count from the latest completed query that writes it. Some methods set it only
     * when a page has data, while getWorker, getSalaryTotal, leaveApplayQuery and the methods that
     * also set totalPageCount before the empty check overwrite it even for an empty page.
     */
    public int totalSize;
    /**
     * Filter pairs copied unchanged into a request's params by configMember. Because it is a
     * TreeMap, entries are copied in ascending key order. A null or empty map adds nothing.
     */
    public TreeMap<String, String> mapParams;
    /**
     * Picker entries built by getSalaryGroup, one MenuBean per non-null LabourBean. It stays null
     * until the first non-empty result arrives, and it keeps its previous entries when a later
     * result is empty.
     */
    public List<MenuBean> listLaborCompany;
    /**
     * Worker filters read by configWorker. Each one is skipped when empty. age is expected in the
     * form min-max, for example 18-35.
     */
    public String sex,age,status;

    /**
     * Requests a verification code for the phone and only shows a toast with the outcome. Nothing
     * reaches the caller, so the caller cannot tell success from failure.
     */
    public void getSmsCode(String phone) {
        GetRequest request = OkGo.<SimpleResponse>get(Config.MSG_CODE).params("phone", phone);
        request.execute(new JsonCallback<SimpleResponse>() {
            @Override
            public void onSuccess(Response<SimpleResponse> response) {
                // The server's message is shown only when the body parsed into a SimpleResponse; a
                // null body shows nothing.
                if (response.body() != null) {
                    ToastUtil.getInstance().show(response.body().message);
                }
            }

            @Override
            public void onError(Response<SimpleResponse> response) {
                super.onError(response);
                // Shows the exception text rather than the body's message, and only when a body is
                // present, so a failure with no body shows no toast at all.
                if (response.body() != null) {
                    ToastUtil.getInstance().show(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Fetches one dispose result with the caller's params and converts handler.data into a
     * DisposeResultBean. callback must be non-null, because both paths call it without a guard.
     */
    public void getDispose(HttpParams params, final ResponseCallback callback) {
        OkGo.<String>get(Config.DISPOSE_RESULT).params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                // handler.success picks the path. On false, the server's message goes to onError
                // and no bean is built.
                if (handler.success) {
                    callback.onSuccess(GsonUtil.gsonToBean(handler.data, DisposeResultBean.class));
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport or parse failures never reach JsonHandler, so only the exception's
                // message is forwarded here.
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Posts the credential JSON. On success it persists the raw user JSON and the token before
     * notifying, so code run from onSuccess can already read userInfo and TOKEN from preferences.
     * The StringUiCallback receives the context.
     */
    public void login(JSONObject params, final Context context, final ResponseCallback call) {
        OkGo.<String>post(Config.LOGIN).upJson(params).execute(new StringUiCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    // The bean is parsed from the same handler.data string that is stored next, so
                    // the saved userInfo and the delivered UserBean describe the same user.
                    UserBean bean = GsonUtil.gsonToBean(handler.data, UserBean.class);
                    UserSharedPreferencesUtil.saveString(context, "userInfo", handler.data);
                    // The token comes from handler.token, separately from the user JSON stored
                    // under userInfo.
                    UserSharedPreferencesUtil.saveString(context, "TOKEN", handler.token);
                    call.onSuccess(bean);
                } else {
                    call.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (call != null) {
                    String message = response.getException().getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        // Collapses some transport failures into one fixed server-error text. A
                        // message such as "Unable to resolve host ..." or one containing 404 is
                        // replaced, while a timeout message passes through unchanged. A null or
                        // empty message is forwarded as it is.
                        if (message.contains("Unable to resolve host") || message.contains("404") || message.contains("5xx")) {
                            message = "服务器错误";
                        }
                    }
                    call.onError(message);
                }
            }
        });
    }

    /**
     * Reloads the user and overwrites the stored userInfo with the fresh JSON. A null callback is
     * accepted, so this overload can refresh preferences on its own.
     */
    public void getUserInfo(String userId, final Context context, final ResponseCallback call) {
        OkGo.<String>get(Config.USER_INFO).params("userId", userId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    UserBean bean = GsonUtil.gsonToBean(handler.data, UserBean.class);
                    // The save happens before the null check on call, so preferences update even
                    // when nobody listens.
                    UserSharedPreferencesUtil.saveString(context, "userInfo", handler.data);
                    if (call != null) {
                        call.onSuccess(bean);
                    }
                } else {
                    if (call != null) {
                        call.onError(handler.message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Loads one group by id and forwards the LzyResponse data field as it is. call is used without
     * a guard on success, so it must be non-null.
     */
    public void getGroupInfo(String groupId, final ResponseCallback call) {
        OkGo.<LzyResponse<GroupBean>>get(Config.GROUP_INFO).params("groupId", groupId).execute(new JsonCallback<LzyResponse<GroupBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<GroupBean>> response) {
                call.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<GroupBean>> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Same USER_INFO request as the Context overload, but nothing is written to preferences. Use
     * it when the stored userInfo must stay as it is.
     */
    public void getUserInfo(String userId, final ResponseCallback call) {
        OkGo.<String>get(Config.USER_INFO).params("userId", userId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    UserBean bean = GsonUtil.gsonToBean(handler.data, UserBean.class);
                    call.onSuccess(bean);
                } else {
                    call.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Fetches statistics for the given params through JsonDialogCallback, which receives the
     * context, and forwards only the data field.
     */
    public void getUserStatistic(HttpParams params, final ResponseCallback call, Context context) {
        OkGo.<LzyResponse<Statistic>>get(Config.USER_STATISTICS).params(params).execute(new JsonDialogCallback<LzyResponse<Statistic>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Statistic>> response) {
                call.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<Statistic>> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Uploads one file as the multipart form field file and forwards handler.data on success. A
     * server-reported failure reaches onError with an empty string rather than handler.message.
     */
    public void uploadFile(File file, final ResponseCallback callback) {
        OkGo.<String>post(Config.UPLOAD_FILE).params("file", file).isMultipart(true).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    callback.onSuccess(handler.data);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }
    /**
     * Uploads a salary file together with the caller's params in one multipart request. Unlike
     * uploadFile, success delivers handler.message rather than data, so the callback receives the
     * server's text and no payload.
     */
    public void uploadSalary(HttpParams params, File file, final ResponseCallback callback,Context context) {
        OkGo.<String>post(Config.SALARY_UPLOAD).params("file", file).params(params).isMultipart(true).execute(new StringUiCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    callback.onSuccess(handler.message);
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //修改用户信息
    public void updateUserInfo(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts the edited profile JSON and forwards the body's message on success. The stored
        // userInfo in preferences is not updated here; only the Context overload of getUserInfo
        // rewrites it.
        OkGo.<LzyResponse<Void>>post(Config.MODIFY_USER_INFO).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }
    //支付记录
    public void payRecord(HttpParams params, final ResponseListCallback callback) {
        // Paged payment history. handler.success is not consulted; only whether parseContent
        // yields a non-empty list decides between onSuccess and onError("EMPTY").
        OkGo.<String>get(Config.PAY_RECORD).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if(callback != null){
                    List<PayRecordBean> data = handler.parseContent(PayRecordBean.class);
                    if(data == null || data.size() == 0){
                        callback.onError("EMPTY");
                    }else{
                        // Paging totals are recorded only for a non-empty page, so an empty result
                        // leaves totalSize and totalPageCount at the previous query's values.
                        totalSize = handler.totalSize;
                        totalPageCount = handler.totalPages;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Paged borrow applications, following payRecord: no success check, a null or empty list
     * becomes onError("EMPTY"), and totals are stored only alongside data.
     */
    public void borrowApplayQuery(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.BORROW_RECORD).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<BorrowApplay> data = handler.parseContent(BorrowApplay.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        // UserController.this names the outer field from inside the anonymous
                        // callback; the unqualified totalPageCount on the next line reaches the
                        // same instance.
                        UserController.this.totalSize = handler.totalSize;
                        totalPageCount = handler.totalPages;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Loads one advance's details. The id is sent under the key advanceId, whatever the parameter
     * is called, and the data field is forwarded.
     */
    public void borrowDetailQuery(String borrowId, final ResponseCallback callback) {
        OkGo.<LzyResponse< BorrowDetailBean>>get(Config.ADVANCE_INFO).params("advanceId", borrowId).execute(new JsonCallback<LzyResponse< BorrowDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse< BorrowDetailBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse< BorrowDetailBean>> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Forwards only data.totalMoney, so the callback receives that single value instead of the
     * BorrowAmount.
     */
    public void borrowQueryAmount(HttpParams params, final ResponseCallback call) {
        OkGo.<LzyResponse<BorrowAmount>>get(Config.BORROW_MONEY).params(params).execute(new JsonCallback<LzyResponse<BorrowAmount>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BorrowAmount>> response) {
                call.onSuccess(response.body().data.totalMoney);
            }

            @Override
            public void onError(Response<LzyResponse<BorrowAmount>> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Posts the remittance JSON and forwards the response's data field, which is typed as a
     * String.
     */
    public void playAmount(JSONObject params, final ResponseCallback call) {
        OkGo.<LzyResponse<String>>post(Config.BORROW_REMIT).upJson(params).execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                call.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    //客户帐务
    public void getCustomerList(HttpParams params, final ResponseListCallback callback) {
        // Paged customer list. It records totalSize for non-empty pages only and never writes
        // totalPageCount, so paging on this list has only totalSize to go on.
        OkGo.<String>get(Config.B_CLIENT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<CustomerBean> data = handler.parseContent(CustomerBean.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //劳务工厂
    public void getLaborFactor(HttpParams params, final ResponseListCallback callback) {
        // Same CustomerBean type and flow as getCustomerList against a different endpoint. Again
        // totalPageCount is left untouched.
        OkGo.<String>get(Config.LABOR_FACTORY).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<CustomerBean> data = handler.parseContent(CustomerBean.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //解除劳务工厂关系
    public void removeLaborFactor(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the removal JSON. Success forwards Response.message() from the OkGo response
        // object rather than the LzyResponse body's message field.
        OkGo.<LzyResponse<String>>post(Config.REMOVE_FACTORY).upJson(params).execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if (callback != null) {
                    callback.onSuccess(response.message());
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //优质工人
    public void getGoodLaborList(HttpParams params, final ResponseListCallback callback) {
        // Paged list of GoodLabor records. Empty pages become EMPTY, and totalSize is stored only
        // when data arrives.
        OkGo.<String>get(Config.L_CLIENT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<GoodLabor> data = handler.parseContent(GoodLabor.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Fetches the group map with no params and reads it through parseData instead of parseContent;
     * no paging field is written. The parameter is not declared final, but the anonymous class can
     * still capture it because it is effectively final.
     */
    public void getGroupMap(ResponseListCallback callback){
        OkGo.<String>get(Config.GROUP_MAP).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<GroupMapBean> data = handler.parseData(GroupMapBean.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //工人库/我的工 人
    public void getWorker(HttpParams params, final ResponseListCallback callback) {
        // Worker list. totalSize is assigned before the empty check, so an empty page also
        // overwrites it with the server's total. The second assignment in the else branch writes
        // the same value again.
        OkGo.<String>get(Config.C_CLIENT).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<MemberBean> data = handler.parseContent(MemberBean.class);
                    totalSize = handler.totalSize;
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Adds the worker filter fields to params. Call it on the same params object before getWorker
     * so the request carries them.
     */
    public void configWorker(HttpParams params) {
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }

        if (!TextUtils.isEmpty(status)) {
            // The status field is sent under the key jobStatus.
            params.put("jobStatus", status);
        }

        if (!TextUtils.isEmpty(age)) {
            // age must split on a hyphen into at least two parts. For example, 18-35 gives ageMin
            // 18 and ageMax 35.
            String[] data = age.split("-");
            params.put("ageMin", data[0]);
            params.put("ageMax", data[1]);
        }
    }

    /**
     * Copies every mapParams entry into params. With a null or empty map, params stays as it was.
     */
    public void configMember(HttpParams params) {
        if (mapParams != null && mapParams.size() > 0) {
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Paged commissioner list as ProxyerBean rows. Empty pages become EMPTY, and totalSize is
     * stored only with data.
     */
    public void getCommissioner(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.COMMISSIONER_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<ProxyerBean> data = handler.parseContent(ProxyerBean.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //我的门店
    public void getShopList(HttpParams params, final ResponseListCallback callback) {
        // Paged shop list. Empty pages become onError("EMPTY"), and totalSize is kept only when
        // shops arrive.
        OkGo.<String>get(Config.STORE_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (callback != null) {
                    List<ShopBean> data = handler.parseContent(ShopBean.class);
                    if (data == null || data.size() == 0) {
                        callback.onError("EMPTY");
                    } else {
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Requests an app code and forwards handler.data. A server-reported failure arrives as onError
     * with an empty string. This overload sends exactly the same request as the two-argument form
     * below.
     */
    public void getAppCode(HttpParams params, final ResponseCallback callback, Context context) {
        OkGo.<String>get(Config.APP_CODE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    callback.onSuccess(handler.data);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Two-argument form of getAppCode, with identical request and result handling.
     */
    public void getAppCode(HttpParams params, final ResponseCallback callback) {
        OkGo.<String>get(Config.APP_CODE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    callback.onSuccess(handler.data);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //批量工资处理（我的工资条-工厂）
    public void getFactorySalary(HttpParams params, final ResponseListCallback callback) {
        // Factory salary summary. Each LabourSalaryBean becomes a company-type SalaryTempBean row.
        // handler.success is not checked, and callback is called without a null guard on both
        // branches.
        OkGo.<String>get(Config.FACTORY_SALARY).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                List<LabourSalaryBean> data = handler.parseContent(LabourSalaryBean.class);
                if (data != null && data.size() > 0) {
                    List<SalaryTempBean> list = new ArrayList<>();
                    for (LabourSalaryBean temp : data) {
                        SalaryTempBean bean = new SalaryTempBean();
                        // Concatenating with "" turns each getter result into a String. A number
                        // such as 12 becomes "12", and a null value becomes the text null.
                        bean.userSum =""+temp.getUserSum();
                        bean.url = ""+temp.getIconUrl();
                        // name is set only for a non-empty abbreviation, so a missing one leaves
                        // the SalaryTempBean default instead of the text null.
                        if(!TextUtils.isEmpty(temp.getAbbreviationName())) {
                            bean.name = ""+temp.getAbbreviationName();
                        }
                        bean.realityMoneySum = ""+temp.getRealityMoneySum();
                        bean.itemType = SalaryTempBean.COMPANY_TYPE;
                        // The labour variant stores groupId at this point instead of factoryId.
                        bean.factoryId = temp.getFactoryId();
                        list.add(bean);
                    }

                    // totalSize is written only when at least one row was built; totalPageCount is
                    // not touched.
                    UserController.this.totalSize = handler.totalSize;
                    callback.onSuccess(list);
                } else {
                    callback.onError("EMPTY");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //我的工资条-劳务
    public void getLabourSalary(HttpParams params, final ResponseListCallback callback) {
        // Labour salary summary. It uses the same row conversion as getFactorySalary, but it is
        // guarded by handler.success, copies name without an emptiness check, and stores the group
        // id instead of a factory id.
        OkGo.<String>get(Config.SALARY_LABOUR).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<LabourSalaryBean> data = handler.parseContent(LabourSalaryBean.class);
                    if (data != null && data.size() > 0) {
                        List<SalaryTempBean> list = new ArrayList<>();
                        for (LabourSalaryBean temp : data) {
                            SalaryTempBean bean = new SalaryTempBean();
                            bean.userSum =""+temp.getUserSum();
                            bean.url = ""+temp.getIconUrl();
                            bean.name = ""+temp.getAbbreviationName();
                            bean.realityMoneySum = ""+temp.getRealityMoneySum();
                            bean.itemType = SalaryTempBean.COMPANY_TYPE;
                            bean.groupId = temp.getGroupId();
                            list.add(bean);
                        }

                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(list);
                    } else {
                        callback.onError("EMPTY");
                    }
                } else {
                    // A failed response is reported with an empty string rather than
                    // handler.message.
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //详情劳务工
    public void getSalaryDetailList(HttpParams params, final ResponseListCallback callback) {
        // Per-worker salary rows. Each SalaryAmountBean becomes a member-type SalaryTempBean with
        // a formatted amount and identity code, and the raw salary sheet JSON is carried along
        // unchanged.
        OkGo.<String>get(Config.DETAIL_SALARY_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<SalaryAmountBean> data = handler.parseContent(SalaryAmountBean.class);
                    if (data != null && data.size() > 0) {
                        List<SalaryTempBean> list = new ArrayList<>();
                        for (SalaryAmountBean temp : data) {
                            SalaryTempBean bean = new SalaryTempBean();
                            bean.itemType = SalaryTempBean.MEMBER_TYPE;
                            bean.name = temp.getUserName();
                            bean.url = temp.getHeadImgUrl();
                            // NumberUtil builds the display strings here, while the summary lists
                            // use plain string concatenation.
                            bean.realityMoneySum = NumberUtil.formatAmount(temp.getRealityMoney());
                            bean.identCode = NumberUtil.formatIdentity(temp.getIdentityCode());
                            bean.salarySheetJson = temp.getSalarySheetJson();
                            list.add(bean);
                        }
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(list);
                    } else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //上传记录
    public void getSalaryUploadRecord(HttpParams params, final ResponseListCallback callback) {
        // Paged upload history. A failure passes the server's message, and empty content passes
        // EMPTY.
        OkGo.<String>get(Config.SALARY_UPLOAD_RECORD).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<SalaryUploadRecordBean> data = handler.parseContent(SalaryUploadRecordBean.class);
                    if(data != null && data.size() > 0){
                        totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //上传错误记录
    public void getUploadError(HttpParams params, final ResponseListCallback callback) {
        // Error rows of a salary upload. A failed response gives onError with an empty string, and
        // an empty list gives EMPTY.
        OkGo.<String>get(Config.SALARY_UPLOAD_ERROR).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<UploadErrorBean> data = handler.parseContent(UploadErrorBean.class);
                    if(data != null && data.size() > 0){
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //工资条统计
    public void getSalaryTotal(HttpParams params, final ResponseListCallback callback) {
        // Builds a two-element list from one response: index 0 from myUserSalaryList and index 1
        // from mySalaryList. A null parse at either position is replaced by an empty
        // SalaryTotalBean, so both positions exist whenever parsing reaches them.
        OkGo.<String>get(Config.SALARY_TOTAL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<SalaryTotalBean> list = new ArrayList<>();
                    // If handler.data is not a JSON object, the exception is only logged and the
                    // list is delivered with no elements, so callers must still check its size.
                    try {
                        JSONObject object = new JSONObject(handler.data);
                        SalaryTotalBean bean = GsonUtil.gsonToBean(object.optString("myUserSalaryList"), SalaryTotalBean.class);
                        list.add(bean == null ? new SalaryTotalBean():bean);
                        bean = GsonUtil.gsonToBean(object.optString("mySalaryList"),SalaryTotalBean.class);
                        list.add(bean == null ? new SalaryTotalBean():bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // totalSize is set on every success, including the case where the list came
                    // back empty.
                    totalSize = handler.totalSize;
                    callback.onSuccess(list);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //我的统计
    public void getMeCountTotal(final ResponseCallback callback) {
        // Loads the personal totals with no params and forwards the data field. callback must be
        // non-null for the success path.
        OkGo.<LzyResponse<MeTotalBean>>get(Config.ME_COUNT_TOTAL).execute(new JsonCallback<LzyResponse<MeTotalBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MeTotalBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<MeTotalBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //添加门店
    public void createShop(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts a new shop and returns the created ShopBean parsed from handler.data. The callback
        // is typed String, so the raw body reaches JsonHandler.
        OkGo.<String>post(Config.ADD_STORE).upJson(params).execute(new JsonDialogCallback<String>(context) {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    if (callback != null) {
                        ShopBean data = GsonUtil.gsonToBean(handler.data,ShopBean.class);
                        callback.onSuccess(data);
                    }
                } else {
                    // Unlike the success branch, this call has no null guard, so callback must be
                    // non-null whenever the server can report failure.
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    // An error response that has a body forwards the raw body string, which can be
                    // JSON rather than plain text. Without a body, the exception message is used.
                    if (response.body() != null) {
                        callback.onError(response.body());
                    } else {
                        callback.onError(response.getException().getMessage());
                    }
                }
            }
        });
    }

    //修改门店
    public void updateShop(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts the edited shop and forwards the body's message on success.
        OkGo.<LzyResponse<Void>>post(Config.UPDATE_STORE).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //添加委托人
    public void createCommissioner(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts a new commissioner and forwards the body's message; the response's data is
        // ignored.
        OkGo.<LzyResponse<Void>>post(Config.ADD_COMMISSIONER).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Asks for version info with two fixed parameters, type 0 and port 1, and forwards the
     * VersionBean from the data field.
     */
    public void getVersionInfo(final ResponseCallback callback) {
        OkGo.<LzyResponse<VersionBean>>get(Config.VERSION_UPDATE).params("type", "0").params("port",1).execute(new JsonCallback<LzyResponse<VersionBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<VersionBean>> response) {
                if(callback != null){
                    VersionBean data = response.body().data;
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<VersionBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //帮助中心
    public void getHelp(HttpParams params, final ResponseListCallback callback) {
        // Paged help entries. A failure forwards handler.message, and empty content forwards
        // EMPTY.
        OkGo.<String>get(Config.HELP_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if(handler.success){
                    List<HelpBean> data = handler.parseContent(HelpBean.class);
                    if(data != null && data.size() > 0){
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    } else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //门店详情
    public void getStoreInfo(HttpParams params, final ResponseCallback callback) {
        // Loads one store's details with the caller's params and forwards the ShopInfoBean data.
        // callback must be non-null on success.
        OkGo.<LzyResponse<ShopInfoBean>>get(Config.STORE_INFO).params(params).execute(new JsonCallback<LzyResponse<ShopInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ShopInfoBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<ShopInfoBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //我的工人详情
    public void getMemberDetail(String userId, final ResponseCallback callback) {
        // Loads one worker's details by userId and forwards the MemberBean data.
        OkGo.<LzyResponse<MemberBean>>get(Config.MEMBER_INFO).params("userId",userId).execute(new JsonCallback<LzyResponse<MemberBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MemberBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<MemberBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Reads a worker's job-status record from a JSON object that holds two nested objects, and
     * delivers one MemberStatusBean. totalSize is also overwritten from this single-record
     * response.
     */
    public void getMemberStatus(String userId,final ResponseCallback callback) {
        OkGo.<String>get(Config.MEMBER_STATUS).params("userId",userId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if(handler.success){
                    // A JSONException is only logged, and then neither onSuccess nor onError runs,
                    // so a caller waiting on this callback hears nothing for malformed data.
                    try {
                        JSONObject object = new JSONObject(handler.data);
                        String statusDimission = object.optString("userJobRecordDimissionRBO");
                        String statusEntry = object.optString("userJobRecordEntryRBO");
                        //离职记录优先，没有时取入职记录
                        MemberStatusBean bean = !TextUtils.isEmpty(statusDimission) ?
                                GsonUtil.gsonToBean(statusDimission, MemberStatusBean.class) :
                                GsonUtil.gsonToBean(statusEntry, MemberStatusBean.class);
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Paged work-record list. A failure forwards handler.message, and totalSize is stored only
     * when records arrive.
     */
    public void getMemberRecord(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.MEMBER_RECORD).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if(handler.success){
                    List<WorkRecordBean> data = handler.parseContent(WorkRecordBean.class);
                    if(data != null && data.size() != 0){
                        UserController.this.totalSize = handler.totalSize;
                        callback.onSuccess(data);
                    }else {
                        callback.onError("EMPTY");
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //修改手机号
    public void updatePhone(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts the phone change and forwards the body's message. Preferences are not touched
        // here.
        OkGo.<LzyResponse<Void>>post(Config.MODIFY_PHONE).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //修改密码
    public void changePassword(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts the password change and forwards the body's message. The stored TOKEN is left as
        // it was.
        OkGo.<LzyResponse<Void>>post(Config.MODIFY_PWD).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //申请合作申请
    public void roleApply(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts the role application JSON and forwards the body's message.
        OkGo.<LzyResponse<Void>>post(Config.ROLE_APPLY).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //意见反馈
    public void commitSuggest(JSONObject params, Context context, final ResponseCallback callback) {
        // Posts the feedback JSON and forwards the body's message.
        OkGo.<LzyResponse<Void>>post(Config.FEED_BACK).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //借款审批
    public void borrowApproval(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the borrow approval JSON and forwards the body's message. The context is the last
        // argument here, as in the other approval and delete methods.
        OkGo.<LzyResponse<Void>>post(Config.BORROW_APPROVE).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //测试极光推送
    public void debugJpush(String alias) {
        // Sends a request with the alias and discards the result. Neither callback does more than
        // the base class, so the caller gets no feedback.
        OkGo.<String>get(Config.TEST_JPUSH).params("alias", alias).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //广告
    public void getAdvertInfo(String id, final ResponseCallback callback) {
        // Loads one advert by id, sent as sysAdvertisingDataId, and forwards its data.
        OkGo.<LzyResponse<AdvertInfoBean>>get(Config.ADVERT_INFO).params("sysAdvertisingDataId", id).execute(new JsonCallback<LzyResponse<AdvertInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AdvertInfoBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<AdvertInfoBean>> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //刷新token
    public void refreshToken(final ResponseCallback<String> callback) {
        // Requests a new token with an explicit JSON Content-Type header and forwards data as a
        // String. It does not store the token; saving it is left to the caller.
        OkGo.<LzyResponse<String>>get(Config.REFRESH_TOKEN).headers("Content-Type", "application/json").execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                LogUtil.d("refreshToken");
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if (callback != null) {
                    // Any failure is reported as an empty string, so the caller cannot tell one
                    // cause from another.
                    callback.onError("");
                }
            }
        });
    }

    //基本信息
    public void getBaseUserInfo(String userId, final ResponseCallback call) {
        // Tags the request with the endpoint constant, so OkGo can cancel it by that tag, and
        // forwards the UserBaseBean data.
        OkGo.<LzyResponse<UserBaseBean>>get(Config.USER_BASE_INFO).tag(Config.USER_BASE_INFO).params("userId", userId).execute(new JsonCallback<LzyResponse<UserBaseBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserBaseBean>> response) {
                if (call != null) {
                    call.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<UserBaseBean>> response) {
                super.onError(response);
                if (call != null) {
                    call.onError(response.getException().getMessage());
                }
            }
        });
    }

    //离职查询
    public void leaveApplayQuery(HttpParams params, final ResponseListCallback call, final Context context) {
        // Paged resignation list. Totals are stored before the empty check, with the page count
        // going to pageSize instead of totalPageCount. call is used without a null guard in both
        // callbacks.
        OkGo.<String>get(Config.DIMISSION_LIST).params(params).execute(new StringUiCallback(context) {
            @Override
            public void onSuccess(Response<String> response) {
                // super.onSuccess runs before parsing here, unlike the StringUiCallback used in
                // login.
                super.onSuccess(response);
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<LeaveApply> list = handler.parseContent(LeaveApply.class);
                    totalSize = handler.totalSize;
                    pageSize = handler.totalPages;
                    if (list != null && list.size() > 0) {
                        call.onSuccess(list);
                    } else {
                        call.onError("EMPTY");
                    }
                } else {
                    call.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                call.onError(response.getException().getMessage());
            }
        });
    }

    //离职审批
    public void leaveApproval(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the resignation approval and forwards the body's message.
        OkGo.<LzyResponse<Void>>post(Config.DIMISSION_PROCESS).upJson(params).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Loads one resignation by id, sent as jobDimissionId, and forwards the LeaveInfoBean.
     */
    public void leaveInfo(String id, final ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<LeaveInfoBean>>get(Config.DIMISSION_INFO).params("jobDimissionId", id).execute(new JsonDialogCallback<LzyResponse<LeaveInfoBean>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<LeaveInfoBean>> response) {
                if (callback != null) {
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<LeaveInfoBean>> response) {
                super.onError(response);
                if (callback != null) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Builds a one-key JSON body with a fixed value, posts it, and forwards the data string.
     */
    public void authPlay(final ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("isvReturnUrl","https://www.laborapp.example");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<String>>post(Config.LABOR_AUTH_PAGE).upJson(object).execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Builds a one-key JSON body holding a fixed scheme value, posts it, and forwards the data
     * string. As in authPlay, a put failure is logged and the request still goes out.
     */
    public void createPay(final ResponseCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("appSchema","comexamplelaborservice://");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<LzyResponse<String>>post(Config.PAY_CREATE).upJson(object).execute(new JsonCallback<LzyResponse<String>>() {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Posts with no body and forwards only data.sign from the SignBean.
     */
    public void getSign(final ResponseCallback callback) {
        OkGo.<LzyResponse<SignBean>>post(Config.AUTH_PLAY).execute(new JsonCallback<LzyResponse<SignBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SignBean>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().data.sign);
                }
            }

            @Override
            public void onError(Response<LzyResponse<SignBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //我的工资条-工厂-工厂详情
    public void getSalaryTotal2(HttpParams params, final ResponseCallback callback) {
        // Loads salary statistics for the params and forwards the SalaryTotal2Bean.
        OkGo.<LzyResponse<SalaryTotal2Bean>>get(Config.SALARY_STATISTIC).params(params).execute(new JsonCallback<LzyResponse<SalaryTotal2Bean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SalaryTotal2Bean>> response) {
                if(callback != null){
                    callback.onSuccess(response.body().data);
                }
            }

            @Override
            public void onError(Response<LzyResponse<SalaryTotal2Bean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //我的工资条-劳务-工人工资条列表
    public void getLaborSalary(HttpParams params, final ResponseListCallback callback) {
        // Paged worker salary list. Both paging totals are stored before the empty check, so an
        // empty page still replaces them with what the server reported.
        OkGo.<String>get(Config.LABOR_SALARY_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<SalaryBean> data = handler.parseContent(SalaryBean.class);
                    totalPageCount = handler.totalPages;
                    totalSize = handler.totalSize;
                    if (data == null || data.size() <= 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //劳务认证
    public void checkAuth(final ResponseCallback callback) {
        // Fetches the labour authentication state and forwards the LaborAuthBean. callback is used
        // without a guard on success.
        OkGo.<LzyResponse<LaborAuthBean>>get(Config.CHECK_AIL).execute(new JsonCallback<LzyResponse<LaborAuthBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LaborAuthBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<LaborAuthBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Loads salary groups and turns them into listLaborCompany entries. There is no callback, so a
     * caller must wait for the request before reading the field. Errors leave the field as it was.
     */
    public void getSalaryGroup(HttpParams params) {
        OkGo.<LzyResponse<List<LabourBean>>>get(Config.SALARY_COMPANY).params(params).execute(new JsonCallback<LzyResponse<List<LabourBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<LabourBean>>> response) {
                List<LabourBean> data = response.body().data;
                // A null data field ends here, leaving listLaborCompany unchanged.
                if (data == null) {
                    return;
                }
                // Drops every null element first, so a result of A, null, B becomes two entries.
                data.removeAll(Collections.singleton(null));
                if (data.size() > 0) {
                    // The list is created on first use and cleared otherwise, so entries never
                    // pile up across calls. An empty or all-null result skips this block and keeps
                    // the old entries.
                    if (listLaborCompany == null) {
                        listLaborCompany = new ArrayList<>();
                    } else {
                        listLaborCompany.clear();
                    }

                    for (LabourBean bean : data) {
                        // Each entry pairs the group id with its abbreviated name.
                        listLaborCompany.add(new MenuBean(bean.groupId,bean.getAbbreviationName()));
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<LabourBean>>> response) {
                super.onError(response);

            }
        });
    }

    //工资条临时信息列表
    public void getSalaryInfoList(HttpParams params, final ResponseListCallback callback) {
        // Paged temporary salary info list. Both totals are written before the empty check, then
        // EMPTY or the data is delivered.
        OkGo.<String>get(Config.SALARY_INFO_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<SalaryInfoBean> data = handler.parseContent(SalaryInfoBean.class);
                    totalPageCount = handler.totalPages;
                    totalSize = handler.totalSize;
                    if (data == null || data.size() <= 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //付款记录详情列表
    public void paySalaryRecordList(HttpParams params, final ResponseListCallback callback) {
        // Paged payment detail rows in the same pattern: totals first, then EMPTY or the
        // PaySalaryBean list.
        OkGo.<String>get(Config.PAY_RECORD_DETAIL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<PaySalaryBean> data = handler.parseContent(PaySalaryBean.class);
                    totalPageCount = handler.totalPages;
                    totalSize = handler.totalSize;
                    if (data == null || data.size() <= 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Loads one salary info record by salaryUserInfoId and forwards the SalaryInfoBean.
     */
    public void getSalaryInfo(String salaryUserInfoId, final ResponseCallback callback) {
        OkGo.<LzyResponse<SalaryInfoBean>>get(Config.SALARY_INFO).params("salaryUserInfoId",salaryUserInfoId).execute(new JsonCallback<LzyResponse<SalaryInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SalaryInfoBean>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<SalaryInfoBean>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Paged store salary upload list, parsed as StoreSalaryBean, with the same totals-first
     * pattern.
     */
    public void getSalaryUploadList(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.SALARY_UPLOAD_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<StoreSalaryBean> data = handler.parseContent(StoreSalaryBean.class);
                    totalPageCount = handler.totalPages;
                    totalSize = handler.totalSize;
                    if (data == null || data.size() <= 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //修改工资条临时信息
    public void salaryUpdate(JSONObject params, final ResponseCallback callback,Context context) {
        // Posts the edited salary info and forwards the body's message. callback must be non-null
        // on success.
        OkGo.<LzyResponse<String>>post(Config.SALARY_UPDATE).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //删除工资条临时信息
    public void salaryDelete(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the salary deletion and forwards the body's message.
        OkGo.<LzyResponse<String>>post(Config.SALARY_DELETE).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Posts to a separate salary-info delete endpoint. Like salaryDelete, it forwards the message
     * rather than data.
     */
    public void salaryInfoDelete(JSONObject params, final ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<String>>post(Config.SALARY_INFO_DELETE).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //支付
    public void salaryPay(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the payment request and forwards the data string instead of the message, so the
        // caller receives the server's payload.
        OkGo.<LzyResponse<String>>post(Config.SALARY_PAY).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //删除付款记录
    public void deletePay(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the payment-record deletion and forwards data rather than the message.
        OkGo.<LzyResponse<String>>post(Config.PAY_DELETE).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    //取消付款条临时信息
    public void cancelPay(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the cancellation and forwards the data field.
        OkGo.<LzyResponse<String>>post(Config.PAY_CANCEL).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }
    //注销账号
    public void deleteAccount(JSONObject params, final ResponseCallback callback, Context context) {
        // Posts the account deletion and forwards data. The stored userInfo and TOKEN are not
        // cleared here.
        OkGo.<LzyResponse<String>>post(Config.DELETE_ACCOUNT).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * Posts the store deletion and forwards the data field.
     */
    public void deleteStore(JSONObject params, final ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<String>>post(Config.DELETE_STORE).upJson(params).execute(new JsonDialogCallback<LzyResponse<String>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }
    //工资条批量支付记录列表
    public void payRecordList(HttpParams params, final ResponseListCallback callback) {
        // Paged batch payment records as PayedInfoBean, with totals stored before the empty check.
        OkGo.<String>get(Config.PAY_RECORD_LIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<PayedInfoBean> data = handler.parseContent(PayedInfoBean.class);
                    totalPageCount = handler.totalPages;
                    totalSize = handler.totalSize;
                    if (data == null || data.size() <= 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * A second payment record list on its own endpoint, parsed as SalaryRecordBean. Its flow
     * matches payRecordList.
     */
    public void payRecordList2(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.PAY_RECORD_LIST2).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler handler = new JsonHandler(response);
                if (handler.success) {
                    List<SalaryRecordBean> data = handler.parseContent(SalaryRecordBean.class);
                    totalPageCount = handler.totalPages;
                    totalSize = handler.totalSize;
                    if (data == null || data.size() <= 0) {
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(data);
                    }
                } else {
                    callback.onError(handler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }
}
