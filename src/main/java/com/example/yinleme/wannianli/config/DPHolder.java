package com.example.yinleme.wannianli.config;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Holds the content SDKs (short-video feed and NovelSDK). init starts them and reports through
 * InitListener; sInitNovelSuccess is set once NovelSDK has started, so callers add its fragment
 * without starting it again. The stand-in SDKs need no start-up step, so init succeeds at once.
 */
public class DPHolder {
    public static boolean sInitNovelSuccess = false;

    private static final DPHolder sInstance = new DPHolder();

    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    private DPHolder() {
    }

    public static DPHolder getInstance() {
        return sInstance;
    }

    public void init(Context context, InitListener listener) {
        sInitNovelSuccess = true;
        listener.onInitComplete(true);
    }

    /**
     * Never null, whether or not init has run: callers tell its fragment about visibility changes
     * without checking. The stand-in feed is an empty fragment.
     */
    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        final Fragment fragment = new Fragment();
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
