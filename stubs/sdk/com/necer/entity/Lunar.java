package com.necer.entity;

/**
 * Stand-in for NCalendar's lunar date entity, written from its callers: CalendarUtils reads
 * lunarYear, lunarMonth and lunarDay (to look up the lunar holiday), the month painter the month
 * and day. A leap month is a negative month (-4 = 闰四月), and isLeap is then true.
 */
public class Lunar {

    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;
}
