/*
 * Gson helpers sharing one Gson instance: read one top-level value of a JSON object as text, map
 * each element of a JSON array to a class, and serialise any object. getOneOfJsonValue returns
 * "200" for both {"status":200} and {"status":"200"}, which StringNetUnit relies on; non-object
 * text makes it throw.
 */
package com.tt.travel_and_driver.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：     JSON解析
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    /**
     * 取json对象中key的值：基本类型返回其文本，对象或数组返回json文本，没有时返回null
     */
    public static String getOneOfJsonValue(String json, String key) {
        JsonElement value = new JsonParser().parse(json).getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static <T> List<T> jsonToListObject(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
