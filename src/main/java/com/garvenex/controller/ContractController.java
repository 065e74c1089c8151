/*
 * Wraps the contract service's HTTP endpoints and hands the results to a ResponseCallback or a
 * ResponseListCallback. Single-object calls parse the body into the LzyResponse envelope and pass
 * on its data field. save, sign and cancel use JsonDialogCallback, which needs a Context, and run
 * its onSuccess before calling the caller's. The three list calls parse the raw string with
 * JsonHandler, report an empty page as the error "EMPTY", and record the page totals in fields
 * that all three share. Transport failures pass the exception message to onError.
 */
package com.garvenex.controller;

import android.content.Context;

import com.garvenex.bean.AuthBean;
import com.garvenex.bean.BuyRecordBean;
import com.garvenex.bean.ContractBean;
import com.garvenex.bean.ContractNumBean;
import com.garvenex.bean.ContractRecordBean;
import com.garvenex.bean.ContractStaticsBean;
import com.garvenex.bean.LzyResponse;
import com.garvenex.config.Config;
import com.garvenex.http.JsonCallback;
import com.garvenex.http.JsonDialogCallback;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.JsonHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONObject;

public class ContractController {
    /**
     * Holds the total page count from whichever of list, contractRecordList or oderList last
     * returned a non-empty page. An empty or failed page leaves the previous value in place,
     * because all three calls write this same field.
     */
    public int totalPageCount;
    /**
     * Holds the total record count, updated together with totalPageCount under the same rule.
     */
    public int totalSize;

    /**
     * Posts object as the JSON body to the register endpoint; on success the data string from the
     * envelope goes to the callback.
     */
    public void register(JSONObject object, ResponseCallback callback) {
        OkGo.<LzyResponse<String>>post(Config.FA_REGISTER)

                .upJson(object)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        // The base callback's error handling runs first; after that the caller
                        // receives the exception message.
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Posts with no body to the authorization endpoint and passes the returned data string to the
     * callback.
     */
    public void auth(ResponseCallback callback) {
        OkGo.<LzyResponse<String>>post(Config.FA_AUTH)

                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Posts the contract JSON to the save endpoint. context is required by JsonDialogCallback, and
     * super.onSuccess runs before the data string is passed on.
     */
    public void save(JSONObject object, ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<String>>post(Config.FA_CONTRACT_SAVE)

                .upJson(object)
                .execute(new JsonDialogCallback<LzyResponse<String>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        super.onSuccess(response);
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Follows the same flow as save, against the labor sign endpoint.
     */
    public void sign(JSONObject object, ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<String>>post(Config.FA_LABOR_SIGN)

                .upJson(object)
                .execute(new JsonDialogCallback<LzyResponse<String>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        super.onSuccess(response);
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Follows the same flow as save, against the labor cancel endpoint.
     */
    public void cancel(JSONObject object, ResponseCallback callback, Context context) {
        OkGo.<LzyResponse<String>>post(Config.FA_LABOR_CANCEL)

                .upJson(object)
                .execute(new JsonDialogCallback<LzyResponse<String>>(context) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        super.onSuccess(response);
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fetches the contract usage numbers with a GET request and passes the ContractNumBean from
     * the envelope to the callback.
     */
    public void contractNum(ResponseCallback callback) {
        OkGo.<LzyResponse<ContractNumBean>>get(Config.FA_USE_NUMBER)
                .execute(new JsonCallback<LzyResponse<ContractNumBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ContractNumBean>> response) {
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ContractNumBean>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fetches authorization info with a GET request and passes the AuthBean from the envelope to
     * the callback.
     */
    public void getAuthInfo(ResponseCallback callback) {
        OkGo.<LzyResponse<AuthBean>>get(Config.FA_AUTH_INFO)
                .execute(new JsonCallback<LzyResponse<AuthBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AuthBean>> response) {
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<AuthBean>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }

                });
    }

    /**
     * Loads one page of contract records as ContractBean items; the entries in params are sent as
     * query parameters.
     */
    public void list(HttpParams params, ResponseListCallback callback) {
        OkGo.<String>get(Config.FA_CONTRACT_RECORD_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // JsonHandler parses the raw body once; the success flag, totalPages,
                        // totalSize and parseContent are all read from that result.
                        JsonHandler jsonHandler = new JsonHandler(response);
                        if (jsonHandler.success) {
                            List list = jsonHandler.parseContent(ContractBean.class);
                            // A null or zero-length list is reported as "EMPTY", so callers can
                            // tell it apart from a failure message; the totals are stored only for
                            // a non-empty page.
                            if (list != null && list.size() > 0) {
                                totalPageCount = jsonHandler.totalPages;
                                totalSize = jsonHandler.totalSize;
                                callback.onSuccess(list);
                            } else {
                                callback.onError("EMPTY");
                            }
                        } else {
                            // When the body reports failure, the response's HTTP status message is
                            // passed on, not text taken from the body.
                            callback.onError(response.message());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures report the exception's message.
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Follows the same flow as list, for ContractRecordBean items from the contract list endpoint.
     */
    public void contractRecordList(HttpParams params, ResponseListCallback callback) {
        OkGo.<String>get(Config.FA_CONTRACT_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonHandler jsonHandler = new JsonHandler(response);
                        if (jsonHandler.success) {
                            List list = jsonHandler.parseContent(ContractRecordBean.class);
                            if (list != null && list.size() > 0) {
                                // Overwrites the same totals that list and oderList write.
                                totalPageCount = jsonHandler.totalPages;
                                totalSize = jsonHandler.totalSize;
                                callback.onSuccess(list);
                            } else {
                                // Follows the same empty-page rule as list: the caller receives
                                // "EMPTY" and the totals keep their previous values.
                                callback.onError("EMPTY");
                            }
                        } else {
                            callback.onError(response.message());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Follows the same flow as list, for BuyRecordBean items from the order list endpoint.
     */
    public void oderList(HttpParams params, ResponseListCallback callback) {
        OkGo.<String>get(Config.ODER_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonHandler jsonHandler = new JsonHandler(response);
                        if (jsonHandler.success) {
                            List list = jsonHandler.parseContent(BuyRecordBean.class);
                            if (list != null && list.size() > 0) {
                                // Overwrites the totals shared with the other two list calls.
                                totalPageCount = jsonHandler.totalPages;
                                totalSize = jsonHandler.totalSize;
                                callback.onSuccess(list);
                            } else {
                                callback.onError("EMPTY");
                            }
                        } else {
                            callback.onError(response.message());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fetches statistics for one contract, sending contractId as a query parameter, and passes the
     * ContractStaticsBean from the envelope to the callback.
     */
    public void statistic(String contractId, ResponseCallback callback) {
        OkGo.<LzyResponse<ContractStaticsBean>>get(Config.FA_CONTRACT_STATISTICS)
                .params("contractId", contractId)
                .execute(new JsonCallback<LzyResponse<ContractStaticsBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ContractStaticsBean>> response) {
                        callback.onSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ContractStaticsBean>> response) {
                        super.onError(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }
}
