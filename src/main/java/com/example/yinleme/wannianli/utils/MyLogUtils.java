package com.example.yinleme.wannianli.utils;

import android.util.Log;

/**
 * Logging that only speaks while isDebug is true (App sets it on start).
 */
public class MyLogUtils {

    public static boolean isDebug = false;
    private static final String TAG = "wannianli";

    public static void testLog(String msg) {
        if (isDebug) {
            Log.d(TAG, msg + "");
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg + "");
        }
    }
}
