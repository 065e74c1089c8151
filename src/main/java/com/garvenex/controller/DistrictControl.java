/*
 * Queries the AMap web service for administrative districts and geocodes, and turns the JSON into
 * AreaEntity lists or a location string. getData caches each response under its parameters for
 * three minutes. parseData builds the list of children and marks the entry whose name equals
 * selectName. areaToJson and getAddressSpace work in the other direction: they turn a chosen list
 * into a JSON array of adcodes or into a display address, and getAddressSpace also stores a copy
 * without spaces in noSpaceArea.
 */
package com.garvenex.controller;

import com.garvenex.bean.AreaEntity;
import com.garvenex.http.ResponseCallback;
import com.garvenex.http.ResponseListCallback;
import com.garvenex.utils.TextUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistrictControl {
    /**
     * Name to mark as selected in the next parsed list; a null or empty value marks nothing.
     */
    public String selectName;
    /**
     * Written by getAddressSpace; holds the last joined address with every space removed.
     */
    public String noSpaceArea;
    long month = 30 * 24 * 60 * 60 * 1000;
    /**
     * Three minutes in milliseconds, used as the cache lifetime in getData.
     */
    long min = 3 * 60 * 1000L;

    /**
     * The cache key is params.toString(), so identical parameters share one entry. With
     * IF_NONE_CACHE_REQUEST, a valid cached copy is delivered through onCacheSuccess; otherwise
     * the network is asked and onSuccess fires. Either way the caller gets the parsed list, which
     * is null when parsing fails.
     */
    public void getData(HttpParams params, final ResponseListCallback callback) {

        OkGo.<String>get("http://restapi.amap.com/v3/config/district")
                .params(params)
                .cacheKey(params.toString())
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(min)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        List list = parseData(response);
                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        List list = parseData(response);
                        if (callback != null) {
                            callback.onSuccess(list);
                        }
                    }

                    // Network errors reach the caller through onError.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (callback != null) {
                            // A failure without an exception is reported as an empty message.
                            callback.onError(response.getException() == null ? "" : response.getException().getMessage());
                        }
                    }
                });

    }

    /**
     * Returns null on malformed JSON; a missing array or first element gives an empty list.
     */
    private List<AreaEntity> parseData(Response<String> response) {
        try {
            // The first element of the top-level districts array is the matched district, and its
            // own districts array holds the children that make up the list. A missing top-level
            // key makes the JSONArray parse throw, which ends in the catch.
            JSONObject object = new JSONObject(response.body());
            String dis = object.optString("districts");
            JSONArray array = new JSONArray(dis);
            JSONObject obj = array.optJSONObject(0);
            JSONArray districts = obj == null ? null : obj.optJSONArray("districts");
            List<AreaEntity> entityList = new ArrayList<>();
            if (districts == null) {
                return entityList;
            }
            for (int i = 0; i < districts.length(); i++) {
                AreaEntity entity = new AreaEntity();
                // getJSONObject and getString throw on a missing field, so one incomplete child
                // discards the whole list through the catch.
                JSONObject jsonObject = districts.getJSONObject(i);
                entity.citycode = jsonObject.getString("citycode");
                entity.adcode = jsonObject.getString("adcode");
                entity.center = jsonObject.getString("center");
                entity.setName(jsonObject.getString("name"));
                // The Macau and Hong Kong special administrative region entries are skipped before
                // they can be marked or added.
                if ("澳门特别行政区".equals(entity.getName()) || "香港特别行政区".equals(entity.getName())) {
                    continue;
                }
                if (!TextUtils.isEmpty(selectName) && Objects.equals(selectName, entity.getName())) {
                    entity.isSelect = true;
                }
                entity.level = jsonObject.getString("level");
                entityList.add(entity);
            }
            return entityList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks the geocoding endpoint for coordinates; on success the callback receives the first
     * result's location string exactly as the service returns it.
     */
    public void getGeocode(HttpParams params, final ResponseCallback callback) {
        OkGo.<String>get("http://restapi.amap.com/v3/geocode/geo")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response.body());
                            // Only status 1 with a result is a success; a failed lookup or an
                            // empty result goes to onError with the service's info text.
                            int status = object.optInt("status");
                            if (status == 1) {
                                JSONArray array = object.optJSONArray("geocodes");
                                if (array != null && array.length() > 0) {
                                    JSONObject obj = array.getJSONObject(0);
                                    String str = obj.optString("location");
                                    if (callback != null) {
                                        callback.onSuccess(str);
                                    }
                                    // Returning here stops the onError call below from firing
                                    // after a success.
                                    return;
                                }

                            }
                            if (callback != null) {
                                callback.onError(object.optString("info"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON ends here and is reported with the
                            // parser's message.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (callback != null) {
                            callback.onError(response.getException() == null ? "" : response.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Returns "" for null input; otherwise returns a JSON array of the adcodes in list order, so
     * adcodes 440000 and 440300 give ["440000","440300"].
     */
    public String areaToJson(List<AreaEntity> areaList) {
        if (areaList == null) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (AreaEntity entity : areaList) {
            array.put(entity.adcode);
        }
        return array.toString();
    }

    /**
     * Joins entity names with single spaces; the list must not be null. Names "Guangdong" and
     * "Shenzhen" give "Guangdong Shenzhen", and noSpaceArea becomes "GuangdongShenzhen"; an empty
     * list gives "" for both.
     */
    public String getAddressSpace(List<AreaEntity> list) {
        StringBuffer buffer = new StringBuffer();
        for (AreaEntity entity : list) {
            buffer.append(entity.getName());
            buffer.append(" ");
        }
        // Drops the trailing space left by the loop; the length check covers an empty list, where
        // deleteCharAt(-1) would throw.
        if (buffer.length() > 0) {
            buffer = buffer.deleteCharAt(buffer.length() - 1);
        }
        // Spaces inside names are removed as well, not only the separators.
        noSpaceArea = buffer.toString().replace(" ", "");
        return buffer.toString();
    }
}
