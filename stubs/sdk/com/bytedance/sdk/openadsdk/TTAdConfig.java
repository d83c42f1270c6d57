package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ByteDance ad SDK's start-up settings (what TTAdManagerHolder.buildConfig hands
 * to TTAdSdk.init). The stand-in SDK needs no settings, so it carries none.
 */
public class TTAdConfig {
}
