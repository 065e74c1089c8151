/*
 * Installs the app's OkHttp client into OkGo, with one interceptor that adds a login token header
 * to every request. This must run before the first OkGo request, because requests made earlier use
 * OkGo's own client.
 */
package com.garvenex.http;

import android.app.Application;

import android.text.TextUtils;
import com.garvenex.utils.UserSharedPreferencesUtil;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sets OkGo up with its OkHttp client. The saved TOKEN is read at each request, so a login or a
 * refreshed token applies at once.
 */
public class OkgoConfig {

    public void initOkGo(final Application application) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // 登录后每个请求都带上 token 请求头
                        String token = UserSharedPreferencesUtil.getString(application, "TOKEN");
                        // An empty or missing token, for example after logout, sends the request
                        // without the header.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        // This replaces the client OkGo had before, so timeouts and other settings come from this
        // builder's defaults.
        OkGo.getInstance().setOkHttpClient(client);
    }
}
