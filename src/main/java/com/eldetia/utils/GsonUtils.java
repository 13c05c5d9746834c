/*
 * Parses JSON into a given class using one shared Gson instance.
 */
package com.eldetia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /**
     * JSON 转对象, 格式不对时返回 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
