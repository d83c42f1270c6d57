package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Stand-in for the ByteDance ad SDK's ad loader. No ad is ever served: every load answers at once
 * through onError, so the caller's own no-ad path runs (its slot is emptied).
 */
public class TTAdNative {
    /** Code and message of the "no ad" answer. */
    public static final int NO_AD_CODE = -1;
    public static final String NO_AD_MSG = "no ad";

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_AD_CODE, NO_AD_MSG);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_AD_CODE, NO_AD_MSG);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onError(NO_AD_CODE, NO_AD_MSG);
    }
}
