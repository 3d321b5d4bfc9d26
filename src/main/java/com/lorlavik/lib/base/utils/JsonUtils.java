/*
 * Converts between objects and JSON with Gson, and uses org.json only to split a top-level array
 * into elements. Empty input yields "" or null rather than an exception, but parseJson lets Gson's
 * parse errors propagate.
 */
package com.lorlavik.lib.base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理json相关的工具类，用于数据解析
 */
public class JsonUtils {

    public static String toJson2(Object o) {
        if (o == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(o);
    }

    /**
     * json转换成list
     */
    public static <T> List<T> parseJsonList(String strjson, Class<T> cls) {
        if (TextUtils.isEmpty(strjson)) {
            return null;
        }
        // No trimming is done, so leading or trailing whitespace also returns null.
        if (!strjson.startsWith("[") || !strjson.endsWith("]")) {
            return null;
        }
        List<T> lst = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(strjson);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof String) {//返回数组为String类型数据
                    // String elements are added as they are through an unchecked cast, whatever
                    // cls is. Numbers, booleans, nulls and nested arrays are skipped.
                    lst.add((T) item);
                } else if (item instanceof JSONObject) {
                    lst.add(parseJson(array.getJSONObject(i).toString(), cls));//返回数组为对象时
                }
            }
            return lst;
        } catch (Exception e) {
            // A failure midway returns the elements parsed so far, not null.
            return lst;
        }
    }

    /**
     * json转化成对象
     */
    public static <T> T parseJson(String strJson, Class<T> cls) {
        if (TextUtils.isEmpty(strJson)) {
            return null;
        }
        return new Gson().fromJson(strJson, cls);
    }
}
