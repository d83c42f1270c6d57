/*
 * Static helpers that turn a Joda LocalDate into what a calendar grid needs: pixel sizes for
 * layout, week and month offsets between two dates, the padded list of dates for a month or week
 * page, and a CalendarDate filled with lunar date, solar term and holidays. The month and week
 * builders and getIntervalWeek take the same week-start code: 301 means weeks start on Monday, and
 * any other value means Sunday. They all rely on Joda numbering Monday as 1 and Sunday as 7. The
 * two solar term list methods share the static lists below and rebuild both on every call.
 */
package com.example.yinleme.wannianli.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.WindowManager;

import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import com.necer.utils.HolidayUtil;
import com.necer.utils.LunarUtil;
import com.necer.utils.SolarTermUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

public class CalendarUtils {


    /**
     * Shared buffer for the 24 solar term names; each call to mSolarData(int) or mSolarName(int)
     * clears it and refills it, so a list returned earlier changes in place.
     */
    private static List<String> mSolarName = new ArrayList<>();
    /**
     * Parallel to mSolarName: entry i holds the date string for the term named at index i.
     */
    private static List<String> mSolarData  = new ArrayList<>();

    /**
     * 获取屏幕Width
     *
     * @param context 上下文
     * @return 宽
     */
    public static int getScreenWith(Context context) {
        // Returns the default display's width in pixels, from the window service of the given
        // context.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * dp转像素
     *
     * @param context 上下文
     * @param dp      dp值
     * @return 像素值
     */
    public static float dp2px(Context context, int dp) {
        // Scales by the display density, e.g. 10 dp on a density of 2.0 gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转像素
     *
     * @param context 上下文
     * @param sp      sp值
     * @return 像素值
     */
    public static float sp2px(Context context, float sp) {
        // Uses the scaled density, which also includes the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static boolean isEqualsMonth(LocalDate localDate, LocalDate date) {
        // Both year and month must match; the day is ignored.
        return localDate.getYear() == date.getYear() && localDate.getMonthOfYear() == date.getMonthOfYear();
    }

    public static boolean isLastMonth(LocalDate localDate, LocalDate date) {
        // Compares month-of-year only, against the month before date; plusMonths(-1) on a January
        // date gives December of the previous year.
        LocalDate lastMonthLocalDate = date.plusMonths(-1);
        return localDate.getMonthOfYear() == lastMonthLocalDate.getMonthOfYear();
    }

    public static boolean isNextMonth(LocalDate localDate, LocalDate date) {
        // Same month-of-year comparison as isLastMonth, against the following month; a December
        // date gives January.
        LocalDate nextMothLocalDate = date.plusMonths(1);
        return localDate.getMonthOfYear() == nextMothLocalDate.getMonthOfYear();
    }

    public static int getIntervalMonths(LocalDate localDate, LocalDate date) {
        // Both dates are moved to the first of their month so partial months count, e.g. 31 Jan to
        // 1 Feb gives 1 where the raw dates would give 0; the result is negative when date is
        // before localDate.
        return Months.monthsBetween(localDate.withDayOfMonth(1), date.withDayOfMonth(1)).getMonths();
    }

    public static int getIntervalWeek(LocalDate localDate, LocalDate date, int mFirstDayOfWeek) {

        LocalDate localDateStart;
        LocalDate dateStart;
        //301：周一开始
        if (mFirstDayOfWeek == 301) {
            localDateStart = getMonFirstDayOfWeek(localDate);
            dateStart = getMonFirstDayOfWeek(date);
        } else {
            localDateStart = getSunFirstDayOfWeek(localDate);
            dateStart = getSunFirstDayOfWeek(date);
        }
        return Weeks.weeksBetween(localDateStart, dateStart).getWeeks();
    }

    public static boolean isToday(LocalDate date) {
        // Today is taken in the default time zone, so the answer can differ across zones at the
        // same instant.
        return new LocalDate().equals(date);
    }

    /**
     * Builds a month page: trailing days of the previous month, every day of this month, then
     * leading days of the next month, so the list covers whole weeks and its size is 35 or 42.
     */
    public static List<LocalDate> getMonthCalendar(LocalDate date, int mFirstDayOfWeek) {
        int lastMonthNum;
        int nextMonthNum;
        LocalDate lastMonthDate = date.plusMonths(-1);
        LocalDate nextMonthDate = date.plusMonths(1);
        //当前月份的天数
        int dayNumOfMonth = date.dayOfMonth().getMaximumValue();
        //上个月份的天数
        int dayNumOfLastMonth = lastMonthDate.dayOfMonth().getMaximumValue();
        //当前月份的第一天
        LocalDate firstDayOfMonth = new LocalDate(date.getYear(), date.getMonthOfYear(), 1);
        //当前月份的最后一天
        LocalDate lastDayOfMonth = new LocalDate(date.getYear(), date.getMonthOfYear(), dayNumOfMonth);
        //当前月份的第一天的dayOfWeek
        int dayOfWeek = firstDayOfMonth.getDayOfWeek();
        //当前月份的最后一天的dayOfWeek
        int dayOfWeek2 = lastDayOfMonth.getDayOfWeek();
        List<LocalDate> mList = new ArrayList<>();
        int tempYear = date.getYear();
        int tempMonth = date.getMonthOfYear();
        //301：周一开始
        if (mFirstDayOfWeek == 301) {
            // A month starting on Thursday (4) needs 3 days from the previous month, and one
            // ending on Friday (5) needs 2 from the next.
            lastMonthNum = dayOfWeek - 1;
            nextMonthNum = 7 - dayOfWeek2;
        } else {
            // For a Sunday start the weekday is taken modulo 7: a month starting on Sunday needs
            // no leading days, one starting on Wednesday (3) needs 3.
            if (dayOfWeek == 7) {//  星期日
                lastMonthNum = 0;
            } else {
                lastMonthNum = dayOfWeek;
            }
            if (dayOfWeek2 == 7) {//  星期日
                dayOfWeek2 = 0;
            }
            // With Sunday as 0, a last day on Saturday (6) needs no trailing days and one on
            // Sunday needs 6.
            nextMonthNum = 6 - dayOfWeek2;
        }
        //上个月份
        for (int i = 0; i < lastMonthNum; i++) {
            // Counts up to the last day of the previous month; e.g. 3 leading days after a 31-day
            // month give the 29th, 30th and 31st.
            mList.add(new LocalDate(lastMonthDate.getYear(), lastMonthDate.getMonthOfYear(), dayNumOfLastMonth - (lastMonthNum - i - 1)));
        }

        //当前月份
        for (int i = 0; i < dayNumOfMonth; i++) {
            mList.add(new LocalDate(tempYear, tempMonth, i + 1));
        }

        //下个月份
        for (int i = 0; i < nextMonthNum; i++) {
            mList.add(new LocalDate(nextMonthDate.getYear(), nextMonthDate.getMonthOfYear(), i + 1));
        }

        //当这个列表的数量为28的时候，再加7天。
        //在2月的时候，会有等于28的情况，此时要加一行。
        if (mList.size() == 28) {
            for (int i = 0; i < 7; i++) {
                mList.add(new LocalDate(nextMonthDate.getYear(), nextMonthDate.getMonthOfYear(), i + 1));
            }
        }

        return mList;

    }


    /**
     * Returns seven consecutive days starting from the week start that contains date.
     */
    public static List<LocalDate> getWeekCalendar(LocalDate date, int mFirstDayOfWeek) {
        List<LocalDate> mList = new ArrayList<LocalDate>();
        LocalDate firstDayOfWeek;
        //301：周一开始
        if (mFirstDayOfWeek == 301) {
            firstDayOfWeek = getMonFirstDayOfWeek(date); //获取周一时间
        } else {
            firstDayOfWeek = getSunFirstDayOfWeek(date);//获取周日时间
        }

        for (int i = 0; i < 7; i++) {
            mList.add(firstDayOfWeek.plusDays(i));

        }
        return mList;
    }

    public static List<String> getHolidayList() {
        // Returns the library's static list object itself, not a copy, so a caller that modifies
        // it changes it for every other user.
        return HolidayUtil.holidayList;
    }

    public static List<String> getWorkdayList() {
        return HolidayUtil.workdayList;
    }


    /**
     * 获取周日开始的星期
     */
    public static LocalDate getSunFirstDayOfWeek(LocalDate inputDate) {
        // Joda weeks run Monday to Sunday, so for any day but Sunday the wanted Sunday lies in the
        // previous Joda week; e.g. Wednesday 3 Feb 2021 goes back one week to 27 Jan, then to that
        // week's Sunday, 31 Jan.
        int dayOfWeek = inputDate.dayOfWeek().get();
        if (dayOfWeek == 7) {
            return inputDate;
        } else {
            return inputDate.minusWeeks(1).withDayOfWeek(7);
        }

    }

    /**
     * 获取周一开始的星期
     */
    public static LocalDate getMonFirstDayOfWeek(LocalDate inputDate) {
        // Sets the weekday to its minimum, 1, which is the Monday of the same Monday-to-Sunday
        // week.
        return inputDate.dayOfWeek().withMinimumValue();
    }


    /**
     * Returns a CalendarDate filled with the date, its lunar date, the solar term and both holiday
     * kinds; for the year 1900 the lunar date is still computed but the returned object is left
     * unfilled.
     */
    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        int solarYear = localDate.getYear();
        int solarMonth = localDate.getMonthOfYear();
        int solarDay = localDate.getDayOfMonth();
        Lunar lunar = LunarUtil.getLunar(solarYear, solarMonth, solarDay);
        if (solarYear != 1900) {
            calendarDate.lunar = lunar;
            calendarDate.localDate = localDate;//当前日期
            // Only the month is padded to two digits and the day is appended as is, so 5 March
            // becomes "035" and 21 December "1221".
            String date = solarMonth < 10 ? "0" + solarMonth + "" : solarMonth +"" ;
            calendarDate.solarTerm = SolarTermUtil.getSolatName(solarYear, date + solarDay);
            calendarDate.solarHoliday = HolidayUtils.getSolarHoliday(solarYear, solarMonth, solarDay);
            // The lunar holiday is looked up by the lunar year, month and day, not the solar ones.
            calendarDate.lunarHoliday = HolidayUtils.getLunarHoliday(lunar.lunarYear, lunar.lunarMonth, lunar.lunarDay);
        }
        return calendarDate;
    }




    /**
     * 二十四节气枚举
     */
    private enum SolarTermsEnum {
        /**
         * Only each constant's name() is used, as the key passed to SolarTermUtil.getSolarTermNum.
         */
        LICHUN,    // 立春
        YUSHUI,    // 雨水
        JINGZHE,    // 惊蛰
        CHUNFEN,    // 春分
        QINGMING,    // 清明
        GUYU,        // 谷雨
        LIXIA,        // 立夏
        XIAOMAN,    // 小满
        MANGZHONG,    // 芒种
        XIAZHI,        // 夏至
        XIAOSHU,    // 小暑
        DASHU,        // 大暑
        LIQIU,        // 立秋
        CHUSHU,     // 处暑
        BAILU,        // 白露
        QIUFEN,        // 秋分
        HANLU,        // 寒露
        SHUANGJIANG,// 霜降
        LIDONG,        // 立冬
        XIAOXUE,    // 小雪
        DAXUE,        // 大雪
        DONGZHI,    // 冬至
        XIAOHAN,    // 小寒
        DAHAN        // 大寒
    }
    /**
     * Clears and refills both shared lists for the given year, then returns the date list; each
     * entry is a two-digit month followed by whatever getSolarTermNum returns for that term. The
     * month prefixes are fixed per term and the two January terms come last, so the list runs from
     * February to December and then January.
     */
    public static List<String> mSolarData(int year) {
        if (mSolarData != null) {
            mSolarData.clear();
        } else {
            mSolarData = new ArrayList<>();
        }
        if (mSolarName != null) {
            mSolarName.clear();
        } else {
            mSolarName = new ArrayList<>();
        }
        mSolarName.add("立春");
        mSolarData.add("02" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LICHUN.name()));
        mSolarName.add("雨水");
        mSolarData.add("02" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.YUSHUI.name()));
        mSolarName.add("惊蛰");
        mSolarData.add("03" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.JINGZHE.name()));
        mSolarName.add("春分");
        mSolarData.add("03" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.CHUNFEN.name()));
        mSolarName.add("清明");
        mSolarData.add("04" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.QINGMING.name()));
        mSolarName.add("谷雨");
        mSolarData.add("04" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.GUYU.name()));
        mSolarName.add("立夏");
        mSolarData.add("05" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LIXIA.name()));
        mSolarName.add("小满");
        mSolarData.add("05" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOMAN.name()));
        mSolarName.add("芒种");
        mSolarData.add("06" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.MANGZHONG.name()));
        mSolarName.add("夏至");
        mSolarData.add("06" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAZHI.name()));
        mSolarName.add("小暑");
        mSolarData.add("07" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOSHU.name()));
        mSolarName.add("大暑");
        mSolarData.add("07" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DASHU.name()));
        mSolarName.add("立秋");
        mSolarData.add("08" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LIQIU.name()));
        mSolarName.add("处暑");
        mSolarData.add("08" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.CHUSHU.name()));
        mSolarName.add("白露");
        mSolarData.add("09" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.BAILU.name()));
        mSolarName.add("秋分");
        mSolarData.add("09" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.QIUFEN.name()));
        mSolarName.add("寒露");
        mSolarData.add("10" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.HANLU.name()));
        mSolarName.add("霜降");
        mSolarData.add("10" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.SHUANGJIANG.name()));
        mSolarName.add("立冬");
        mSolarData.add("11" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LIDONG.name()));
        mSolarName.add("小雪");
        mSolarData.add("11" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOXUE.name()));
        mSolarName.add("大雪");
        mSolarData.add("12" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DAXUE.name()));
        mSolarName.add("冬至");
        mSolarData.add("12" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DONGZHI.name()));
        mSolarName.add("小寒");
        mSolarData.add("01" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOHAN.name()));
        mSolarName.add("大寒");
        mSolarData.add("01" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DAHAN.name()));
        return mSolarData;
    }
    /**
     * Does the same rebuild as mSolarData(int) and returns the name list instead; the names are
     * the same for every year, and calling either method also replaces the contents of the list
     * the other returned.
     */
    public static List<String> mSolarName(int year) {
        if (mSolarData != null) {
            mSolarData.clear();
        } else {
            mSolarData = new ArrayList<>();
        }
        if (mSolarName != null) {
            mSolarName.clear();
        } else {
            mSolarName = new ArrayList<>();
        }
        mSolarName.add("立春");
        mSolarData.add("02" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LICHUN.name()));
        mSolarName.add("雨水");
        mSolarData.add("02" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.YUSHUI.name()));
        mSolarName.add("惊蛰");
        mSolarData.add("03" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.JINGZHE.name()));
        mSolarName.add("春分");
        mSolarData.add("03" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.CHUNFEN.name()));
        mSolarName.add("清明");
        mSolarData.add("04" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.QINGMING.name()));
        mSolarName.add("谷雨");
        mSolarData.add("04" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.GUYU.name()));
        mSolarName.add("立夏");
        mSolarData.add("05" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LIXIA.name()));
        mSolarName.add("小满");
        mSolarData.add("05" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOMAN.name()));
        mSolarName.add("芒种");
        mSolarData.add("06" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.MANGZHONG.name()));
        mSolarName.add("夏至");
        mSolarData.add("06" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAZHI.name()));
        mSolarName.add("小暑");
        mSolarData.add("07" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOSHU.name()));
        mSolarName.add("大暑");
        mSolarData.add("07" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DASHU.name()));
        mSolarName.add("立秋");
        mSolarData.add("08" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LIQIU.name()));
        mSolarName.add("处暑");
        mSolarData.add("08" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.CHUSHU.name()));
        mSolarName.add("白露");
        mSolarData.add("09" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.BAILU.name()));
        mSolarName.add("秋分");
        mSolarData.add("09" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.QIUFEN.name()));
        mSolarName.add("寒露");
        mSolarData.add("10" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.HANLU.name()));
        mSolarName.add("霜降");
        mSolarData.add("10" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.SHUANGJIANG.name()));
        mSolarName.add("立冬");
        mSolarData.add("11" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.LIDONG.name()));
        mSolarName.add("小雪");
        mSolarData.add("11" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOXUE.name()));
        mSolarName.add("大雪");
        mSolarData.add("12" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DAXUE.name()));
        mSolarName.add("冬至");
        mSolarData.add("12" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DONGZHI.name()));
        mSolarName.add("小寒");
        mSolarData.add("01" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.XIAOHAN.name()));
        mSolarName.add("大寒");
        mSolarData.add("01" + SolarTermUtil.getSolarTermNum(year,SolarTermsEnum.DAHAN.name()));
        return mSolarName;
    }
}
