/*
 * Static helpers that read and write string and boolean entries in a named private
 * SharedPreferences file, opening the file by name on each call. With a null context each method
 * does nothing, and reads fall back to an empty string or false, the same values returned for a
 * missing key. Writes use commit(), so each finishes before the method returns.
 */
package com.example.wangxuezhijia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存储类
 */

public class SpStorage {

    /**
     * commit() writes synchronously, so avoid calling this on the main
     * thread in hot paths.
     */
    public static void setStringValue(Context context, String fileName, String objectName, String objectValue) {
        if (context != null) {
            SharedPreferences data = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = data.edit();
            editor.putString(objectName, objectValue);
            editor.commit();
        }

    }

    /**
     * Callers cannot tell a missing key from a stored empty string, since both read as "".
     */
    public static String getStringValue(Context context, String fileName, String objectName) {
        if (context != null) {
            SharedPreferences data = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            return data.getString(objectName, "");
        } else {
            return "";
        }
    }

    public static boolean getBooleanValue(Context context, String fileName, String key) {
        if (context != null) {
            SharedPreferences data = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            return data.getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * Same write path as setStringValue, for a boolean.
     */
    public static void setBooleanValue(Context context, String fileName, String key, boolean value) {
        if (context != null) {
            SharedPreferences data = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = data.edit();
            editor.putBoolean(key, value);
            editor.commit();
        }

    }

    @Deprecated
    public static void removeValue(Context context, String fileName, String objectName) {
        if (context != null) {
            SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.remove(objectName);
            editor.commit();
        }
    }

    @Deprecated
    public static void clearValues(Context context, String fileName) {
        if (context != null) {
            SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 清空指定table中的登录相关数据
     */
    public static void setTableValueToEmpty(Context context, String tableName){
        // The login keys are overwritten with empty strings and false instead of being removed,
        // which reads back the same through getStringValue and getBooleanValue; other keys in the
        // file are kept.
        if (context != null) {
            SharedPreferences shared = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();

            editor.putString("token","");
            editor.putString("head","");
            editor.putString("nickname","");
            editor.putString("integral","");
            editor.putString("id","");
            editor.putString("apiToken","");
            editor.putString("loginName","");
            editor.putBoolean("isLoginStatus",false);

            editor.commit();
        }
    }
}
