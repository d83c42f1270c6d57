package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's month-change callback, written from CalendarFragment's use: called with
 * the calendar, the shown year, the shown month (1-12) and the selected day, once for the first
 * display and again whenever the selected day changes.
 */
public interface OnCalendarChangedListener {

    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
