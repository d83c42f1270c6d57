package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ByteDance ad SDK's constants. The value matches the literal 4 that other
 * callers compare getInteractionType() with.
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
