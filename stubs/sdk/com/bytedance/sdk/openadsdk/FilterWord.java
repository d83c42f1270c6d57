package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ByteDance ad SDK's dislike reason word.
 */
public interface FilterWord {
    String getName();
}
