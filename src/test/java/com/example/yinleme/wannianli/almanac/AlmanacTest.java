package com.example.yinleme.wannianli.almanac;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.yinleme.wannianli.AppTest;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.widget.LunarCalendarView.GregorianLunarCalendarView;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;

import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_MONTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Helpers of the almanac tests: the date dialog's wheels, rows of lists, and calendar facts
 * worked out by plain arithmetic.
 */
abstract class AlmanacTest extends AppTest {

    static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";

    /** The 干支 of a day, counted in sixty-day cycles from 1949-10-01, a 甲子 day. */
    static String dayGanZhi(LocalDate day) {
        int i = (int) Math.floorMod(day.toEpochDay() - LocalDate.of(1949, 10, 1).toEpochDay(), 60L);
        return "" + GAN.charAt(i % 10) + ZHI.charAt(i % 12);
    }

    /** The index of the 时辰 now (子 = 0: 23:00-00:59). */
    static int shiChenNow() {
        return (LocalTime.now().getHour() + 1) / 2 % 12;
    }

    /** The title form of the almanac, e.g. 2020年5月23日. */
    static String title(LocalDate day) {
        return day.getYear() + "年" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
    }

    /** The picker of the date dialog shown last. */
    static GregorianLunarCalendarView picker() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.calendar_view);
    }

    /** Taps a wheel (0 year, 1 month, 2 day) k rows of 40dp below (above, k < 0) its centre. */
    static void tapWheel(GregorianLunarCalendarView picker, int wheel, int k) {
        View view = picker.getChildAt(wheel);
        float y = view.getHeight() / 2f + k * 40 * view.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Taps a wheel until the picked date's field holds the value (a leap month -m sits after m). */
    static void turn(GregorianLunarCalendarView picker, int wheel, int field, int value) {
        Calendar picked = picker.getCalendarData().getCalendar();
        for (int i = 0; i < 100 && picked.get(field) != value; i++) {
            int diff = order(field, value) - order(field, picked.get(field));
            tapWheel(picker, wheel, field == CHINESE_MONTH ? Integer.signum(diff) : Math.max(-2, Math.min(2, diff)));
        }
        assertEquals(value, picked.get(field));
    }

    private static int order(int field, int value) {
        return field == CHINESE_MONTH ? Math.abs(value) * 2 + (value < 0 ? 1 : 0) : value;
    }

    /** Sets the Gregorian wheels to the day (day of month at most 28 before the month moves). */
    static void pickGregorian(GregorianLunarCalendarView picker, LocalDate day) {
        turn(picker, 2, Calendar.DAY_OF_MONTH, day.getDayOfMonth());
        turn(picker, 1, Calendar.MONTH, day.getMonthValue() - 1);
        turn(picker, 0, Calendar.YEAR, day.getYear());
    }

    /** The view of a list row, laid out. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(position);
        idle(100);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }
}
