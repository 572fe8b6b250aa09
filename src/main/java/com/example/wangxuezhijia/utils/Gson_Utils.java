package com.example.wangxuezhijia.utils;

import com.google.gson.Gson;

/**
 * One Gson shared by the models.
 */
public class Gson_Utils {
    /**
     * Gson instances are thread-safe, so one can be shared by all callers.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
