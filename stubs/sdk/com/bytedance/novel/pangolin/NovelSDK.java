package com.bytedance.novel.pangolin;

import android.support.v4.app.Fragment;

/**
 * Stand-in for the ByteDance novel SDK (a single instance, INSTANCE). Its novel page is a plain
 * fragment; each call gives a new one, since each caller adds what it gets to its container.
 */
public final class NovelSDK {
    public static final NovelSDK INSTANCE = new NovelSDK();

    private NovelSDK() {
    }

    public Fragment getNovelFragment() {
        return new Fragment();
    }
}
