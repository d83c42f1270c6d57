package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's painter type, written from its callers: MonthCalendar hands every day
 * cell of its grid to the painter that setCalendarPainter received (the app's InnerPainter).
 */
public interface CalendarPainter {

    /**
     * Paints one day into rect, the cell's bounds in the calendar view.
     *
     * @param isCurrentMonth false for the leading and trailing days of the neighbouring months
     * @param isToday        the day is today
     * @param isSelected     the day is the calendar's selected day
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate localDate, boolean isCurrentMonth, boolean isToday, boolean isSelected);
}
