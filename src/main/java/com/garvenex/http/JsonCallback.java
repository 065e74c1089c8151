/*
 * Turns each HTTP reply into the subclass's declared result type and sends server-side failures to
 * onError. It reads the body once as text, checks the JSON "code" field, broadcasts session-loss
 * codes on EventBus, and then returns the raw text, raises the server message, or builds T with
 * Gson.
 */
package com.garvenex.http;

import com.garvenex.eventbus.TokenExpireEvent;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Turns the reply into T, the type argument of the anonymous subclass (LzyResponse&lt;X&gt;,
 * SimpleResponse or String). A reply whose code is not 200 goes to onError with the server's
 * message; String replies are passed on as they are, for JsonHandler to judge.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // This only works for a subclass that names its type argument, such as new
        // JsonCallback<SimpleResponse>() {}; a subclass with no type argument makes this cast
        // fail.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The body can be read only once, so every branch below works from this string.
        String body = response.body().string();
        // A body that is not a JSON object throws here, and the request then fails.
        JSONObject json = new JSONObject(body);
        // A missing or non-numeric code reads as 0, so that reply is treated as a failure below.
        int code = json.optInt("code");
        // 401 登录过期或在其他设备登录，4201 账号已被删除：由 MainActivity 弹框
        if (code == 401 || code == 4201) {
            TokenExpireEvent event = new TokenExpireEvent();
            event.code = code;
            event.msg = json.optString("message");
            // This is posted before the String check, so String callbacks raise the event as well.
            EventBus.getDefault().post(event);
        }
        if (type == String.class) {
            return (T) body;
        }
        if (code != 200) {
            // The server's message becomes the exception message that onError receives.
            throw new IllegalStateException(json.optString("message"));
        }
        return new Gson().fromJson(body, type);
    }
}
