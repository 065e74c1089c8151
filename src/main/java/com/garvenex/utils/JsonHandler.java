/*
 * Reads a string HTTP response body as a JSON envelope, fills public fields for code, message,
 * token, data and paging values, and turns content or data into typed lists through GsonUtil.
 * Parsing runs once in the constructor; a null response or a body that is not a JSON object leaves
 * the defaults.
 */
package com.garvenex.utils;

import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回String 数据统一处理
 */
public class JsonHandler {


    public int code;
    public boolean success;
    public boolean hasData;
    public String data;
    public String content;

    public String message;
    public String token;


    public int totalSize;
    public int totalPages;
    Response<String> response;

    public JsonHandler(Response<String> response) {
        this.response = response;
        if (response == null) {
            return;
        }
        startHandler();
    }

    private void startHandler() {
        String result = response.body();
        JSONObject resultJason = null;
        try {
            resultJason = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (resultJason == null) {
            return;
        }
        code = resultJason.optInt("code");
        message = resultJason.optString("message");
        token = resultJason.optString("token");
        // Only code 200 sets success; any other code leaves data and content null.
        if (code == 200) {
            success = true;
            //成功
            data = resultJason.optString("data");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            try {
                // If data is not a JSON object, such as an array, parsing fails and resultJason
                // still holds the envelope, so content and the totals are read from it instead.
                resultJason = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            content = resultJason.optString("content");
            totalSize = resultJason.optInt("totalSize");
            totalPages = resultJason.optInt("totalPages");
            // Example: data "[]" with no content gives hasData false, while data "[{...}]" gives
            // true through the data check.
            if (!TextUtils.isEmpty(content) && !Objects.equals("[]", content)) {
                hasData = true;
            } else {
                if (!Objects.equals("[]", data)) {
                    hasData = true;
                }
            }
        } else {
            success = false;
            //失败
        }
    }

    /**
     * content is null until a 200 response carrying data has been parsed.
     */
    public<T> List<T> parseContent(Class<T> cls) {
        GsonUtil.parseString2List(content, cls);
        List<T> list = GsonUtil.parseString2List(content, cls);
        return list;
    }


    public<T> List<T> parseData(Class<T> cls) {
        List<T> list = GsonUtil.parseString2List(data, cls);
        return list;
    }


    /**
     * Parses the given string rather than the stored fields.
     */
    public<T> List<T> parseData(String data,Class cls) {
        List<T> list = GsonUtil.parseString2List(data, cls);
        return list;
    }




}
