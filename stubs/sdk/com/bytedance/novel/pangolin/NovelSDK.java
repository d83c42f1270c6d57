package com.bytedance.novel.pangolin;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the ByteDance novel SDK (a single instance, INSTANCE). Its start needs no service
 * here, so it succeeds at once. Its novel page is a plain fragment; each call gives a new one,
 * since each caller adds what it gets to its container.
 */
public final class NovelSDK {
    public static final NovelSDK INSTANCE = new NovelSDK();

    public interface InitListener {
        void onInitComplete(boolean isSuccess);
    }

    private NovelSDK() {
    }

    public void init(Context context, InitListener listener) {
        listener.onInitComplete(true);
    }

    public Fragment getNovelFragment() {
        return new Fragment();
    }
}
