package com.example.yinleme.wannianli.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;

/**
 * Holds the ad SDK start-up state: sInit is true once MainActivity has started TTAdSdk.init (it is
 * cleared again when the app exits), and buildConfig gives the settings init takes.
 */
public class TTAdManagerHolder {
    public static boolean sInit;

    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig();
    }
}
