package com.bytedance.sdk.dp;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the ByteDance content SDK's entry: its start and its widget factory. Starting
 * needs no service here, so it succeeds at once; a draw widget's page is a plain fragment, built
 * whether or not the SDK has started.
 */
public final class DPSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess);
    }

    private DPSdk() {
    }

    public static void start(Context context, StartListener listener) {
        listener.onStartComplete(true);
    }

    public static IDPWidget createDraw(DPWidgetDrawParams params) {
        final Fragment fragment = new Fragment();
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
