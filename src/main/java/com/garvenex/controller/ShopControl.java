/*
 * Fetches store lists from two endpoints with OkGo and passes the parsed beans to a
 * ResponseListCallback. getAllShopList sends HttpParams and records the reply's totalSize, while
 * getShopMap takes no parameters and leaves totalSize untouched. In both methods a null or empty
 * list is reported as onError("EMPTY"), and a transport failure as the exception message.
 */
package com.garvenex.controller;

import com.garvenex.bean.ShopBean;
import com.garvenex.bean.StoreMapBean;
import com.garvenex.config.Config;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.JsonHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShopControl extends BaseController {
    /**
     * Set only by getAllShopList from a non-empty reply; 0 until then.
     */
    public int totalSize;

    /**
     * 获取所有门店列表
     */
    public void getAllShopList(HttpParams params, final ResponseListCallback callback) {
        OkGo.<String>get(Config.STORE_LIST_ALL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                // Without a callback the reply is never parsed, so totalSize also stays as it was.
                if (null != callback){
                    // Items are parsed without consulting the JsonHandler success flag, so a reply
                    // that yields no items is reported as EMPTY rather than with a server message.
                    List<ShopBean> list = jsonHandler.parseContent(ShopBean.class);
                    if (null == list || list.size() == 0){
                        callback.onError("EMPTY");
                    } else {
                        totalSize = jsonHandler.totalSize;
                        callback.onSuccess(list);
                    }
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
     * 获取地图上的门店列表
     */
    public void getShopMap(final ResponseListCallback callback) {
        OkGo.<String>get(Config.STORE_MAP).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonHandler jsonHandler = new JsonHandler(response);
                if (null != callback){
                    // Parsed with parseData rather than parseContent, and no total is read.
                    List<StoreMapBean> list = jsonHandler.parseData(StoreMapBean.class);
                    if (null == list || list.size() == 0){
                        callback.onError("EMPTY");
                    } else {
                        callback.onSuccess(list);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (null != callback) callback.onError(response.getException().getMessage());
            }
        });
    }
}
