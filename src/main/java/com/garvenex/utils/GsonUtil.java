/*
 * Converts JSON strings to objects or lists through one shared Gson instance created when the
 * class loads.
 */
package com.garvenex.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    public static <T> List<T> parseString2List(String json, Class cls) {
        // Gson needs a Type rather than a Class to build a list of cls elements, and the
        // ParameterizedTypeImpl is passed as that Type.
        Type type = new ParameterizedTypeImpl(cls);
        List<T> list = gson.fromJson(json, type);
        return list;
    }

    static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static <T> T gsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }
}
