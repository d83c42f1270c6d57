/*
 * Wraps one private SharedPreferences file, "app_settings", behind a lazily created shared
 * instance, giving typed reads with fallback defaults and writes that each store one key. Reads
 * see a write at once, because apply updates the in-memory values before writing to disk in the
 * background.
 */
package com.example.yinleme.wannianli.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

/**
 * Pref設定。
 */

public class PrefsUtil {
    private static final String FILE_NAME = "app_settings";
    private SharedPreferences preferences;
    private static PrefsUtil instance;

    private PrefsUtil(Application context){
        preferences = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
    }

    /**
     * The first Application passed in builds the instance; arguments on later calls are ignored.
     */
    public static PrefsUtil get(Application context) {
        if (instance == null) {
            instance = new PrefsUtil(context);
        }
        return instance;
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key) {
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // key.
        return getInt(key, -1);
    }

    public long getLong(String key) {
        // Returns 0 when the key is absent.
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply does not report failure, so a caller never learns whether the disk write
        // succeeded.
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean value) {
        return preferences.getBoolean(key, value);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
