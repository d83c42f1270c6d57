package com.example.yinleme.wannianli.config;

import android.content.Context;

import com.bytedance.novel.pangolin.NovelSDK;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Holds the content SDKs (short-video feed and NovelSDK). init starts the content SDK and, once
 * it has started, NovelSDK, and reports through InitListener whether both started;
 * sInitNovelSuccess keeps NovelSDK's answer, so callers add its fragment without starting it again.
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

    public void init(final Context context, final InitListener listener) {
        DPSdk.start(context, new DPSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess) {
                if (!isSuccess) {
                    listener.onInitComplete(false);
                    return;
                }
                NovelSDK.INSTANCE.init(context, new NovelSDK.InitListener() {
                    @Override
                    public void onInitComplete(boolean isNovelSuccess) {
                        sInitNovelSuccess = isNovelSuccess;
                        listener.onInitComplete(isNovelSuccess);
                    }
                });
            }
        });
    }

    /**
     * Never null, whether or not init has run: callers tell its fragment about visibility changes
     * without checking.
     */
    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.createDraw(params);
    }
}
