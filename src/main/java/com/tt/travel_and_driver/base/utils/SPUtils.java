/*
 * Reads and writes the private "config" SharedPreferences file through the application instance,
 * so it works only after MyApplication.onCreate. Writes use apply, which updates memory at once
 * and saves to disk in the background; clear removes every key in that file.
 */
package com.tt.travel_and_driver.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tt.travel_and_driver.base.MyApplication;

/**
 * 描述：     SharedPreferences存取
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
