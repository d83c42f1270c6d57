/*
 * Each helper reads the context's display metrics on every call; sp uses scaledDensity, which also
 * follows the user's font-size setting.
 */
package com.example.yinleme.wannianli.widget.weatherHour;

import android.content.Context;

/**
 * dp/sp to pixels, rounded to the nearest pixel.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // For example, 10dp at density 2.625 gives 26.25 + 0.5, which truncates to 26.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
