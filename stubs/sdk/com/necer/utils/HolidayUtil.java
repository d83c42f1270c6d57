package com.necer.utils;

import com.nlf.calendar.Holiday;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NCalendar's lists of the statutory days off and of the working days moved onto
 * weekends, written from their caller (CalendarUtils.getHolidayList / getWorkdayList). Dates are
 * "yyyy-MM-dd"; they come from the lunar library's holiday data (cn.6tail:lunar), which covers
 * the years the State Council has announced.
 */
public class HolidayUtil {

    public static List<String> holidayList = new ArrayList<>();
    public static List<String> workdayList = new ArrayList<>();

    static {
        for (int year = 1901; year <= 2099; year++) {
            for (Holiday holiday : com.nlf.calendar.util.HolidayUtil.getHolidays(year)) {
                if (holiday.isWork()) {
                    workdayList.add(holiday.getDay());
                } else {
                    holidayList.add(holiday.getDay());
                }
            }
        }
    }
}
