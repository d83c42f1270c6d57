package com.example.yinleme.wannianli.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * The festival names of a day, Gregorian (元旦节, 劳动节, 母亲节 …) and lunar (春节, 端午节, 除夕 …), from
 * the lunar library (cn.6tail:lunar). Names longer than four characters are left out: they do not
 * fit a day of the month grid.
 */
public class HolidayUtils {

    /**
     * @param month 1-12
     * @return the Gregorian festival of the day, or "" when none
     */
    public static String getSolarHoliday(int year, int month, int day) {
        for (String festival : Solar.fromYmd(year, month, day).getFestivals()) {
            if (festival.length() <= 4) {
                return festival;
            }
        }
        return "";
    }

    /**
     * @param lunarMonth negative for a leap month, which has no festivals
     * @return the lunar festival of the day, or "" when none
     */
    public static String getLunarHoliday(int lunarYear, int lunarMonth, int lunarDay) {
        if (lunarMonth < 0) {
            return "";
        }
        for (String festival : Lunar.fromYmd(lunarYear, lunarMonth, lunarDay).getFestivals()) {
            if (festival.length() <= 4) {
                return festival;
            }
        }
        return "";
    }
}
