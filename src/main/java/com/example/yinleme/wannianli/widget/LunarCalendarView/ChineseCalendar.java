package com.example.yinleme.wannianli.widget.LunarCalendarView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Locale;

/**
 * A Gregorian calendar that also answers the lunar fields CHINESE_YEAR (801), CHINESE_MONTH (802) and
 * CHINESE_DATE (803). The instant is kept by GregorianCalendar; the lunar fields are worked out from
 * the Gregorian date on every read, and setting or adding one of them moves the Gregorian date.
 * A leap lunar month is a negative month: -4 = 闰四月.
 */
public class ChineseCalendar extends java.util.GregorianCalendar {

    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;

    private static final String[] LUNAR_MONTH = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TEN = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DAY_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    public ChineseCalendar() {
        super();
    }

    /**
     * @param isChinese true: y/m/d is a lunar date (m negative for the leap month); false: a
     *                  Gregorian date with m from 1 to 12
     */
    public ChineseCalendar(boolean isChinese, int y, int m, int d) {
        super();
        clear();
        if (isChinese) {
            setLunar(y, m, d);
        } else {
            super.set(y, m - 1, d);
        }
    }

    @Override
    public int get(int field) {
        switch (field) {
            case CHINESE_YEAR:
                return getLunar().getYear();
            case CHINESE_MONTH:
                return getLunar().getMonth();
            case CHINESE_DATE:
                return getLunar().getDay();
            default:
                return super.get(field);
        }
    }

    @Override
    public void set(int field, int value) {
        Lunar lunar;
        switch (field) {
            case CHINESE_YEAR:
                lunar = getLunar();
                setLunar(value, lunar.getMonth(), lunar.getDay());
                break;
            case CHINESE_MONTH:
                lunar = getLunar();
                setLunar(lunar.getYear(), value, lunar.getDay());
                break;
            case CHINESE_DATE:
                lunar = getLunar();
                setLunar(lunar.getYear(), lunar.getMonth(), value);
                break;
            default:
                super.set(field, value);
        }
    }

    @Override
    public void add(int field, int amount) {
        Lunar lunar;
        switch (field) {
            case CHINESE_YEAR:
                lunar = getLunar();
                setLunar(lunar.getYear() + amount, lunar.getMonth(), lunar.getDay());
                break;
            case CHINESE_MONTH:
                lunar = getLunar();
                LunarMonth month = LunarMonth.fromYm(lunar.getYear(), lunar.getMonth()).next(amount);
                setLunar(month.getYear(), month.getMonth(), lunar.getDay());
                break;
            case CHINESE_DATE:
                super.add(DAY_OF_MONTH, amount);
                break;
            default:
                super.add(field, amount);
        }
    }

    /**
     * The Gregorian date as yyyy-MM-dd, followed by the lunar date (e.g. "2024-02-10农历正月初一").
     */
    public String toString1() {
        Lunar lunar = getLunar();
        return String.format(Locale.US, "%04d-%02d-%02d", get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))
                + "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * @return the leap month of that lunar year, 0 when it has none
     */
    public static int getLeapMonth(int lunarYear) {
        return LunarYear.fromYear(lunarYear).getLeapMonth();
    }

    /**
     * @param lunarMonth negative for the leap month
     * @return the number of days (29 or 30) of that lunar month, 0 when the year has no such month
     */
    public static int getChineseMonthDays(int lunarYear, int lunarMonth) {
        LunarMonth month = LunarMonth.fromYm(lunarYear, lunarMonth);
        return month == null ? 0 : month.getDayCount();
    }

    /**
     * @param lunarMonth negative for the leap month
     * @return e.g. 正月, 闰四月, 腊月
     */
    public static String getLunarMonthName(int lunarMonth) {
        return (lunarMonth < 0 ? "闰" : "") + LUNAR_MONTH[Math.abs(lunarMonth) - 1];
    }

    /**
     * @return 初一 … 三十
     */
    public static String getLunarDayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return LUNAR_DAY_TEN[day / 10] + LUNAR_DAY_ONE[day % 10 - 1];
    }

    private Lunar getLunar() {
        return Solar.fromYmd(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)).getLunar();
    }

    /**
     * Moves the date to that lunar day, keeping the time of day. A leap month the year lacks becomes
     * the ordinary month, and a day past the month's end becomes its last day (腊月三十 in a
     * 29-day 腊月 is 除夕).
     */
    private void setLunar(int year, int month, int day) {
        if (month < 0 && getLeapMonth(year) != -month) {
            month = -month;
        }
        int days = getChineseMonthDays(year, month);
        if (day > days) {
            day = days;
        }
        if (day < 1) {
            day = 1;
        }
        Solar solar = Lunar.fromYmd(year, month, day).getSolar();
        super.set(YEAR, solar.getYear());
        super.set(MONTH, solar.getMonth() - 1);
        super.set(DAY_OF_MONTH, solar.getDay());
    }
}
