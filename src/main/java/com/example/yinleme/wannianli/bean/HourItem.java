/*
 * Public fields for one hourly entry, pairing text and numbers with mutable drawing geometry.
 */
package com.example.yinleme.wannianli.bean;

import android.graphics.Point;
import android.graphics.Rect;

public class HourItem {
    public String time;
    public String weatherCondition;
    public int temperature;
    public Point tempPoint;
    public int windy;
    public Rect windyBoxRect;
    /**
     * Starts at -1, while the other int fields start at 0.
     */
    public int res = -1;
}
