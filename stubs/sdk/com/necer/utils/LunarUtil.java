package com.necer.utils;

import com.necer.entity.Lunar;

/**
 * Stand-in for NCalendar's Gregorian → lunar conversion, written from its caller
 * (CalendarUtils.getCalendarDate); the lunar library cn.6tail:lunar does the work.
 */
public class LunarUtil {

    /**
     * @param solarMonth 1-12
     * @return the lunar date; a leap month is negative
     */
    public static Lunar getLunar(int solarYear, int solarMonth, int solarDay) {
        com.nlf.calendar.Lunar date = com.nlf.calendar.Solar.fromYmd(solarYear, solarMonth, solarDay).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYear = date.getYear();
        lunar.lunarMonth = date.getMonth();
        lunar.lunarDay = date.getDay();
        lunar.isLeap = date.getMonth() < 0;
        return lunar;
    }
}
