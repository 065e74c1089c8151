// Stand-in for OkGo's AbsCallback, written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * onStart runs on the calling thread, convertResponse on OkHttp's thread, the rest on the main
 * thread.
 */
public abstract class AbsCallback<T> {

    public void onStart() {
    }

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    /** 成功或失败之后都会调用 */
    public void onFinish() {
    }

    /** 把原始响应转成 T；抛出的异常交给 onError */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
