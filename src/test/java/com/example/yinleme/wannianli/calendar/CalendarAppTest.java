package com.example.yinleme.wannianli.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.yinleme.wannianli.AppTest;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.utils.CalendarUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/** The calendar tab's touches as a user makes them, and calendar facts for the expected values. */
abstract class CalendarAppTest extends AppTest {

    /** The id of a view of the mode's layout half: plain mode's ids end in "1". */
    static int id(String name, int adMode) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name + (adMode == 1 ? "" : "1"), "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static View monthView(Activity main, int adMode) {
        return main.findViewById(id("fragment_calendar_Calendar", adMode));
    }

    /** Taps the day's cell (the day is in the month shown). */
    static void tapDay(View calendar, LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        tapCell(calendar, first, first.getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1);
    }

    /** Taps the cell at index (from 0, weeks from Sunday) of the month shown. */
    static void tapCell(View calendar, LocalDate month, int index) {
        int rows = CalendarUtils.getMonthCalendar(new org.joda.time.LocalDate(month.getYear(), month.getMonthValue(), 1), 300).size() / 7;
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * calendar.getHeight() / rows;
        touch(calendar, MotionEvent.ACTION_DOWN, x, y);
        touch(calendar, MotionEvent.ACTION_UP, x, y);
        idle(100);
    }

    /** Swipes the calendar to the next month (forward) or the previous one. */
    static void swipe(View calendar, boolean forward) {
        float from = calendar.getWidth() * (forward ? 0.8f : 0.2f);
        float to = calendar.getWidth() * (forward ? 0.2f : 0.8f);
        for (int i = 0; i <= 5; i++) {
            touch(calendar, i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    from + (to - from) * Math.min(i, 4) / 4, calendar.getHeight() / 2f);
        }
        idle(100);
    }

    /** Turns a wheel (0 year, 1 month, 2 day) of the open date dialog by rows: taps 1 or 2 rows off its centre. */
    static void turnWheel(int wheel, int rows) {
        View view = ((ViewGroup) dialog().findViewById(R.id.calendar_view)).getChildAt(wheel);
        float row = 40 * view.getResources().getDisplayMetrics().density;
        for (int step; rows != 0; rows -= step) {
            step = Math.max(-2, Math.min(2, rows));
            touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f + step * row);
            touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f + step * row);
        }
        idle(100);
    }

    /** Title tap → date dialog; turns its Gregorian wheels from the shown date to the target; 确定. */
    static void pickDate(Activity main, LocalDate shown, LocalDate target) {
        click(main, R.id.fragment_calendar_title);
        turnWheel(0, target.getYear() - shown.getYear());
        turnWheel(1, target.getMonthValue() - shown.getMonthValue());
        turnWheel(2, target.getDayOfMonth() - Math.min(shown.getDayOfMonth(), target.lengthOfMonth()));
        click(dialog().findViewById(R.id.tv_select_ok));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    static Fragment visibleTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The day's 干支, counted from 2000-01-01, a 戊午 day. */
    static String dayGanZhi(LocalDate date) {
        int n = (int) Math.floorMod(54 + ChronoUnit.DAYS.between(LocalDate.of(2000, 1, 1), date), 60L);
        return "" + "甲乙丙丁戊己庚辛壬癸".charAt(n % 10) + "子丑寅卯辰巳午未申酉戌亥".charAt(n % 12);
    }

    /** "第N周": weeks from Monday, week 1 holds 1 January. */
    static String week(LocalDate date) {
        int offset = LocalDate.of(date.getYear(), 1, 1).getDayOfWeek().getValue() - 1;
        return "第" + ((date.getDayOfYear() - 1 + offset) / 7 + 1) + "周";
    }

    /** The entry of festivals.json or jieqi.json with that name. */
    static JSONObject festivalEntry(String name) throws Exception {
        for (String file : new String[]{"festivals.json", "jieqi.json"}) {
            JSONArray entries = new JSONArray(asset(file));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (name.equals(entry.optString("holidayName", entry.optString("name")))) {
                    return entry;
                }
            }
        }
        throw new AssertionError(name);
    }

    /** Festivals and terms of the assets → their next day from today, in date order (lunar dates and terms: the lunar library's). */
    static Map<String, LocalDate> nextFestivals(LocalDate today) throws Exception {
        JSONArray festivals = new JSONArray(asset("festivals.json"));
        String terms = asset("jieqi.json");
        Map<String, LocalDate> next = new LinkedHashMap<>();
        for (LocalDate d = today; d.isBefore(today.plusYears(1)); d = d.plusDays(1)) {
            Lunar lunar = Solar.fromYmd(d.getYear(), d.getMonthValue(), d.getDayOfMonth()).getLunar();
            boolean lastDayOfYear = lunar.getMonth() == 12 && lunar.getDay() == LunarMonth.fromYm(lunar.getYear(), 12).getDayCount();
            for (int i = 0; i < festivals.length(); i++) {
                JSONObject f = festivals.getJSONObject(i);
                int month = Integer.parseInt(f.getString("dateKey").substring(0, 2));
                int day = Integer.parseInt(f.getString("dateKey").substring(2));
                boolean falls = f.getInt("sort") == 5
                        ? lunar.getMonth() == month && (lunar.getDay() == day || day == 30 && lastDayOfYear)
                        : d.getMonthValue() == month && d.getDayOfMonth() == day;
                if (falls) {
                    next.putIfAbsent(f.getString("holidayName"), d);
                }
            }
            if (!lunar.getJieQi().isEmpty() && terms.contains("\"" + lunar.getJieQi() + "\"")) {
                next.putIfAbsent(lunar.getJieQi(), d);
            }
        }
        return next;
    }

    /** The server's JSON answer to a GET of that path. */
    static JsonObject get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
