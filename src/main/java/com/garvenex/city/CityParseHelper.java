/*
 * Parses a JSON array from the app's assets into ProvinceBean objects, each holding a CityBean
 * list. initData must run before getProvinceBeanArrayList is read. It refills the same list
 * object, so a caller that already holds that reference sees the new contents.
 */
package com.garvenex.city;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the provinces and their cities from assets/province.json:
 * [{"name":"河北省","city":["石家庄市",...]},...]. The four municipalities are not in the file;
 * CityListActivity adds them itself.
 */
public class CityParseHelper {

    private ArrayList<ProvinceBean> provinceBeanArrayList = new ArrayList<>();

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinceBeanArrayList;
    }

    public void initData(Context context) {
        // Clearing first makes a second call replace the list instead of appending to it. If
        // parsing fails partway, the provinces parsed before the error stay in the list.
        provinceBeanArrayList.clear();
        try {
            JSONArray provinces = new JSONArray(readAssets(context, "province.json"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject object = provinces.getJSONObject(i);
                ProvinceBean province = new ProvinceBean();
                province.setName(object.getString("name"));
                JSONArray cities = object.getJSONArray("city");
                ArrayList<CityBean> cityList = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    // Each string in a province's array becomes one CityBean, kept in file order.
                    cityList.add(new CityBean(cities.getString(j)));
                }
                province.setCityList(cityList);
                provinceBeanArrayList.add(province);
            }
        } catch (IOException | JSONException e) {
            // 读取失败时只剩页面自己加的"常用"和"直辖市"
            e.printStackTrace();
        }
    }

    private String readAssets(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole asset is collected before decoding it as UTF-8, so a multibyte character
            // split across two 4096-byte reads still decodes intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
