// Stand-in for OkGo's Request base, written from this app's calls; the call itself is made by OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Builder shared by GET and POST. Each setter returns the request itself (R), so a chain keeps its
 * type.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    // 缓存：cacheKey -> {保存的时间, 转换后的结果}，只在本进程内
    private static final Map<String, Object[]> CACHE = Collections.synchronizedMap(new HashMap<String, Object[]>());

    protected String url;
    protected HttpParams params = new HttpParams();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * Defaults to 0 and a cache hit needs an age below it, so nothing is read from cache unless a
     * positive time is set; OkGo treats -1 as never expiring.
     */
    private long cacheTime;

    public Request(String url) {
        // 地图 web 服务在没有外网的机器上：设了 mapHost 时改发到那里
        String map = System.getProperty("mapHost");
        // Unlike OkGo, with the mapHost system property set, amap REST addresses go to that host,
        // keeping the path after the 24-character prefix.
        this.url = map != null && url.startsWith("http://restapi.amap.com/") ? map + url.substring(24) : url;
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** 地址、方法和请求体，由 GET / POST 各自生成 */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final AbsCallback<T> callback) {
        callback.onStart();
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            // A null cacheKey is looked up as is, where OkGo derives one from the URL and params.
            Object[] cache = CACHE.get(cacheKey);
            // 缓存没过期就直接用，不再请求
            if (cache != null && System.currentTimeMillis() - (Long) cache[0] < cacheTime) {
                deliver(null, callback, Response.success((T) cache[1], null), true);
                return;
            }
        }
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.<T>error(e, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                Response<T> response;
                try {
                    if (!rawResponse.isSuccessful()) {
                        throw new IllegalStateException("network error! http response code is 404 or 5xx!");
                    }
                    T body = callback.convertResponse(rawResponse);
                    if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
                        CACHE.put(cacheKey, new Object[]{System.currentTimeMillis(), body});
                    }
                    response = Response.success(body, rawResponse);
                } catch (Throwable e) {
                    response = Response.error(e, rawResponse);
                } finally {
                    rawResponse.close();
                }
                deliver(call, callback, response, false);
            }
        });
    }

    /** 回到主线程回调；已取消的请求只调 onFinish */
    private void deliver(final Call call, final AbsCallback<T> callback, final Response<T> response, final boolean fromCache) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call == null || !call.isCanceled()) {
                    if (response.getException() != null) {
                        callback.onError(response);
                    } else if (fromCache) {
                        callback.onCacheSuccess(response);
                    } else {
                        callback.onSuccess(response);
                    }
                }
                callback.onFinish();
            }
        });
    }
}
