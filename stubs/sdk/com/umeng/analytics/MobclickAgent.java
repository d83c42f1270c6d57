package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent: records nothing.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
