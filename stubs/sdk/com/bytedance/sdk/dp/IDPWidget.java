package com.bytedance.sdk.dp;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the ByteDance content SDK's widget (the short-video feed): its page as a fragment.
 */
public interface IDPWidget {
    Fragment getFragment();
}
