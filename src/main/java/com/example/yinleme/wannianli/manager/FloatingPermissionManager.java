package com.example.yinleme.wannianli.manager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗权限检查
 */
public class FloatingPermissionManager {

    private final Context context;

    public FloatingPermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Whether the app may draw over other apps; always true before Android 6.0.
     */
    public boolean checkFloatingPermissionTwo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
