/*
 * Playback, feed request, page and click callbacks; failures also pass a code and message.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ByteDance content SDK's short-video widget events.
 */
public interface IDPDrawListener {
    void onDPClose();

    void onDPVideoOver(Map<String, Object> map);

    void onDPVideoPlay(Map<String, Object> map);

    void onDPVideoPause(Map<String, Object> map);

    void onDPVideoContinue(Map<String, Object> map);

    void onDPRequestStart(Map<String, Object> map);

    void onDPRequestSuccess(List<Map<String, Object>> list);

    void onDPRequestFail(int code, String msg, Map<String, Object> map);

    void onDPPageChange(int position);

    void onDPRefreshFinish();

    void onDPClickAuthorName(Map<String, Object> map);

    void onDPClickAvatar(Map<String, Object> map);

    void onDPClickLike(boolean isLike, Map<String, Object> map);

    void onDPClickComment(Map<String, Object> map);

    void onDPVideoCompletion(Map<String, Object> map);
}
