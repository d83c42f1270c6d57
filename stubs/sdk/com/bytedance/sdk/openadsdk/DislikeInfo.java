package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Stand-in for the ByteDance ad SDK's dislike reasons of an ad: the words a user can pick and the
 * "why this ad" entry (null when the ad has none).
 */
public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
