package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ByteDance ad SDK's "why do I see this ad" entry of a dislike dialog.
 */
public interface PersonalizationPrompt {
}
