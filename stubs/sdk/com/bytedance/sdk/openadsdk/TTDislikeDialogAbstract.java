package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the ByteDance ad SDK's base of an app-made dislike dialog (what
 * TTNativeExpressAd.setDislikeDialog takes): a plain Dialog.
 */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
