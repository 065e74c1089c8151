/*
 * Builds province, city, district and street lookup tables from space-separated area strings and
 * keeps them in static collections that any caller reads. parse clears all four tables first, so
 * each call replaces the previous result rather than adding to it.
 */
package com.garvenex.utils;

import com.garvenex.bean.AreaEntity;
import com.garvenex.bean.CityAreaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ParseData {

    public static HashSet<AreaEntity> mProvinceBeenArray = new HashSet();
    public static Map<String, HashSet<AreaEntity>> mPro_CityMap = new HashMap<>();
    public static Map<String, HashSet<AreaEntity>> mCity_DisMap = new HashMap<>();
    /**
     * Street lists keep duplicates, unlike the sets used for the other levels.
     */
    public static Map<String, List<AreaEntity>> mDisMap = new HashMap<>();

    public static void clearData() {
        if (mProvinceBeenArray != null) {
            mProvinceBeenArray.clear();
        }
        if (mPro_CityMap != null) {
            mPro_CityMap.clear();
        }
        if (mCity_DisMap != null) {
            mCity_DisMap.clear();
        }
        if (mDisMap != null) {
            mDisMap.clear();
        }

    }

    // 地区字符串以空格分隔：省 市 区 街道（只有三段时第三段作为街道）
    public static void parse(List<CityAreaBean> areaBeanList) {
        clearData();
        for (CityAreaBean cityAreaBean : areaBeanList) {
            if (TextUtils.isEmpty(cityAreaBean.getProvinces())) {
                continue;
            }
            // Splitting on a single space keeps empty segments between repeated spaces, and these
            // shift the later levels.
            String[] split = cityAreaBean.getProvinces().split(" ");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    // A province entity uses its own name as the parent field.
                    mProvinceBeenArray.add(new AreaEntity(split[i], "province", split[i]));
                } else if (i == 1) {
                    HashSet<AreaEntity> areaEntities = mPro_CityMap.getOrDefault(split[0], new HashSet<>());
                    areaEntities.add(new AreaEntity(split[i], "city", split[0]));
                    mPro_CityMap.put(split[0],areaEntities);
                } else if (i == 2 || split.length == 3) {
                    String key = split[0] + split[1];
                    HashSet<AreaEntity> areaEntities = mCity_DisMap.getOrDefault(key, new HashSet<>());
                    if (split.length == 3) {
                        areaEntities.add(new AreaEntity(split[i], "street", key));
                    } else {
                        areaEntities.add(new AreaEntity(split[i], "district", key));
                    }
                    mCity_DisMap.put(key, areaEntities);
                } else if (i == 3) {
                    // Continuing the example, D is stored under "ABC"; segments after the fourth
                    // are ignored.
                    String key = split[0] + split[1] + split[2];
                    List<AreaEntity> areaEntities = mDisMap.getOrDefault(key, new ArrayList<>());
                    areaEntities.add(new AreaEntity(split[i], "street", key));
                    mDisMap.put(key, areaEntities);
                }
            }
        }
    }
}
