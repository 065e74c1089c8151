// Stand-in for OkGo's CacheMode, written from this app's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 不用缓存（默认） */
    NO_CACHE,
    /** 有未过期的缓存就用缓存，不再请求；否则请求网络并缓存结果 */
    IF_NONE_CACHE_REQUEST
}
