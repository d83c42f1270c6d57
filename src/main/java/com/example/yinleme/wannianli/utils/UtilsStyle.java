package com.example.yinleme.wannianli.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar styling.
 */
public class UtilsStyle {

    /**
     * Dark status bar icons on a light page (Android 6.0 and later; earlier versions have none).
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
