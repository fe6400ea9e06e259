/*
 * Parses JSON text with Gson into one object, a list of objects, or a list of string-keyed maps.
 * Each method catches parse failures instead of throwing, so callers must check the result for
 * null or missing entries.
 */
package com.cn.melvono.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * 填充泛型生成对应的对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPerson(String jsonString, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            // If parsing fails, the error is logged and null is returned; Gson also returns null
            // for null or empty input.
            t = gson.fromJson(jsonString, cls);
        } catch (Exception e) {
            Log.i("utils",e.toString());
            e.printStackTrace();
        }
        return t;
    }
    /**
     * 填充泛型生成对应的对象的列表
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getPersons(String jsonString, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        try {
            JsonParser parser = new JsonParser();// 创建JSON解析器
            // Input that is not an array throws here and leaves the list empty. If a later element
            // fails, the elements parsed before it are kept.
            JsonArray array = parser.parse(jsonString).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement jsonElement : array) {
                list.add(gson.fromJson(jsonElement, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("utils",e.toString());
        }
        return list;
    }
    public static List<Map<String, Object>> listKeyMaps(String jsonstr) {
        // This empty list is returned only when parsing throws. Null or empty input replaces it
        // with null, and JSON numbers come back as Double, for example 3 becomes 3.0.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Gson gson = new Gson();
        try {
            list = gson.fromJson(jsonstr,
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
        } catch (Exception e) {
        }
        return list;
    }
}
