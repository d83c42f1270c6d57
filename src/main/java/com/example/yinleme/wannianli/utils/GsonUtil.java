package com.example.yinleme.wannianli.utils;

import com.google.gson.Gson;

/**
 * JSON text to beans.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
