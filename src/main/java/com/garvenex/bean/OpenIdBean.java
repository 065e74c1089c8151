/*
 * Holds an open id, a union id and an access token that cannot change once built. The constructor
 * is private, so getInstance is the only way to create one, and each call returns a new object.
 */
package com.garvenex.bean;

public class OpenIdBean {
    private final String openId;
    private final String unionId;
    private final String accessToken;

    public static OpenIdBean getInstance(String openId, String unionId, String accessToken) {
        return new OpenIdBean(openId, unionId, accessToken);
    }

    private OpenIdBean(String openId, String unionId, String accessToken) {
        this.openId = openId;
        this.unionId = unionId;
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
