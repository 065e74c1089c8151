/*
 * Wraps the friend-circle endpoints from Config as asynchronous OkGo requests and turns each reply
 * into a ResponseCallback or ResponseListCallback call. Post methods send a JSONObject body
 * through upJson, while list and statistics methods send HttpParams as query parameters. Plain
 * string replies go through JsonHandler, whose success flag picks onSuccess or onError. Typed
 * replies are read straight from body(). The only shared state is totalSize, which both list
 * methods overwrite from their latest non-empty reply, so with several requests in flight it holds
 * whichever arrived last.
 */
package com.garvenex.controller;

import android.content.Context;

import com.garvenex.bean.CircleStatis;
import com.garvenex.bean.FriendBean;
import com.garvenex.bean.FriendCircleBean;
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

public class FriendCircleControl {
    /**
     * Total item count from the last getCircleList or getFans reply that held at least one item;
     * it keeps its previous value (0 at first) when a reply is empty or fails.
     */
    public int totalSize;

    /**
     * 发布朋友圈
     */
    public void releaseNews(JSONObject request, Context context, final ResponseCallback callback) {
        // The request runs asynchronously, so releaseNews returns at once and the outcome arrives
        // later through callback. On a successful reply, onSuccess receives the server's message
        // text, not parsed data.
        OkGo.<String>post(Config.COPY_WRITING).upJson(request).execute(new JsonDialogCallback<String>(context){
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success){
                    if (null != callback) callback.onSuccess(jsonHandler.message);
                } else {
                    // Precondition: callback must be non-null when the server reports failure,
                    // because this branch calls it without the guard used on success.
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first so the base callback's own handling happens before the
                // caller gets the exception message of the failed request.
                super.onError(response);
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取朋友圈列表
     */
    public void getCircleList(HttpParams params, final ResponseListCallback callback) {
        // There are three outcomes. A server failure calls onError with the server message. A
        // success with a null or zero-size list calls onError("EMPTY"), so callers tell an empty
        // page from a real error by that string. A success with items sets totalSize and then
        // calls onSuccess(list).
        OkGo.<String>get(Config.COPY_LIST)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success){
                    // Items are parsed from the reply content into FriendCircleBean objects.
                    List<FriendCircleBean> list = jsonHandler.parseContent(FriendCircleBean.class);
                    if (null != list && list.size() > 0){
                        // totalSize is updated before the callback runs, so onSuccess sees this
                        // reply's total.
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
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取朋友圈统计
     */
    public void getCircleStatistics(HttpParams params, final ResponseCallback callback) {
        // JsonCallback deserializes the reply into LzyResponse<CircleStatis> before onSuccess
        // runs, so only its data field is handed on, and no JsonHandler success check is made.
        OkGo.<LzyResponse<CircleStatis>>get(Config.COPYWRITING_STATISTICS)
                .params(params).execute(new JsonCallback<LzyResponse<CircleStatis>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CircleStatis>> response) {
                callback.onSuccess(response.body().data);
            }

            @Override
            public void onError(Response<LzyResponse<CircleStatis>> response) {
                super.onError(response);
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取粉丝列表
     */
    public void getFans(HttpParams params, final ResponseListCallback callback) {
        // Follows the same three-way outcome as getCircleList, with items parsed as FriendBean.
        // Because the two methods share totalSize, a fans reply overwrites a circle count and the
        // other way round.
        OkGo.<String>get(Config.FANS_LIST)
                .params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success){
                    List<FriendBean> list = jsonHandler.parseContent(FriendBean.class);
                    if (null != list && list.size() > 0){
                        // Set before onSuccess, as in getCircleList.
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
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 发布评论
     */
    public void releaseComment(JSONObject request, Context context, final ResponseCallback callback) {
        // Follows the same flow as releaseNews, posted to COMMENT_SAVE with the callback bound to
        // context.
        OkGo.<String>post(Config.COMMENT_SAVE).upJson(request).execute(new JsonDialogCallback<String>(context){
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success){
                    if (null != callback) callback.onSuccess(jsonHandler.message);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 点赞
     */
    public void praise(JSONObject request, final ResponseCallback callback) {
        // Uses JsonCallback rather than JsonDialogCallback, so no Context is taken; success and
        // failure are handled as in releaseNews.
        OkGo.<String>post(Config.PRAISE_SAVE).upJson(request).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success){
                    if (callback != null) callback.onSuccess(jsonHandler.message);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != callback) {
                    callback.onError(response.getException().getMessage());
                }
            }
        });
    }

    /**
     * 关注
     */
    public void focus(JSONObject request, Context context, final ResponseCallback callback) {
        // Follows the same flow as releaseNews, posted to FOCUS_SAVE.
        OkGo.<String>post(Config.FOCUS_SAVE).upJson(request).execute(new JsonDialogCallback<String>(context){
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (jsonHandler.success){
                    if (null != callback) callback.onSuccess(jsonHandler.message);
                } else {
                    callback.onError(jsonHandler.message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * 删除朋友圈
     */
    public void removeCircle(JSONObject request, Context context, final ResponseCallback callback) {
        // The reply is typed as LzyResponse<Void>, so it carries no payload. onSuccess receives
        // the parsed body's message field, and no JsonHandler success check happens here.
        OkGo.<LzyResponse<Void>>post(Config.REMOVE_CIRCLE).upJson(request).execute(new JsonDialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                if (null != callback) callback.onSuccess(response.body().message);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }
}
