package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for NCalendar's common calendar type. The app only names it as the first parameter of
 * OnCalendarChangedListener; MonthCalendar is the calendar view itself.
 */
public abstract class BaseCalendar extends View {

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
