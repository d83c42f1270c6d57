package com.necer.entity;

import org.joda.time.LocalDate;

/**
 * Stand-in for NCalendar's day entity, written from its callers: CalendarUtils.getCalendarDate
 * fills it for one day, and the calendar tab, the almanac tab and the month painter read it.
 */
public class CalendarDate {

    public LocalDate localDate;
    public Lunar lunar;
    /**
     * The solar term that falls on the day, empty when none.
     */
    public String solarTerm;
    public String solarHoliday;
    public String lunarHoliday;
}
