package com.example.yinleme.wannianli.calendar;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.example.yinleme.wannianli.CPCategoryDao;
import com.example.yinleme.wannianli.DataBaseUtil;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.WnlBean;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.DataUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the calendar tab's jobs rest on. */
public class CalendarRulesTest extends CalendarAppTest {

    /** DataUtils.calDay / JudgmentDate / transLunarCalendar1, which the festival countdown rests on. */
    @Test
    public void dayCountsAndNextDates() {
        LocalDate today = LocalDate.now();
        // by whole days; today is this year's, yesterday next year's
        LocalDate y = today.minusDays(1);
        assertEquals("0", DataUtils.calDay(today.toString()));
        assertEquals("-1", DataUtils.calDay(y.toString()));
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(),
                DataUtils.JudgmentDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth(), 2));
        assertEquals((y.getYear() + 1) + "-" + y.getMonthValue() + "-" + y.getDayOfMonth(), DataUtils.JudgmentDate(y.getYear(), y.getMonthValue(), y.getDayOfMonth(), 2));
        // 腊月 dates belong to the lunar year before: 除夕 of 2027 is 2027-02-05 (腊月廿九, 2025-2029
        // have no 腊月三十), after it the next is 2028-01-25
        assertEquals(today.isAfter(LocalDate.of(2027, 2, 5)) ? "2028-01-25农历腊月廿九" : "2027-02-05农历腊月廿九",
                DataUtils.transLunarCalendar1(2027, 12, 30));
        assertEquals("2027-02-06农历正月初一", DataUtils.transLunarCalendar1(2027, 1, 1));
    }

    /** CalendarFragment's info line (week, lunar year, solar month, day) and 宜/忌 words around 立春 and 春节 2026. */
    @Test
    public void dayInfoFollowsLunarYearSolarMonthAndAlmanacWords() {
        MainActivity main = startMain(1);
        View calendar = monthView(main, 1);
        for (long m = ChronoUnit.MONTHS.between(LocalDate.of(2026, 2, 1), LocalDate.now().withDayOfMonth(1)); m > 0; m--) {
            swipe(calendar, false);
        }
        // day, lunar date, festival, year and month of the info line
        Object[][] days = {
                {3, "腊月十六", "无节日", "乙巳蛇年 己丑月"},
                {4, "腊月十七", "立春", "乙巳蛇年 庚寅月"},
                {14, "腊月廿七", "情人节", "乙巳蛇年 庚寅月"},
                {16, "腊月廿九", "除夕", "乙巳蛇年 庚寅月"},
                {17, "正月初一", "春节", "丙午马年 庚寅月"},
        };
        for (Object[] day : days) {
            LocalDate date = LocalDate.of(2026, 2, (Integer) day[0]);
            tapDay(calendar, date);
            assertEquals("2026年2月", text(main, R.id.fragment_calendar_title));
            assertEquals(day[1], text(main, R.id.fragment_calender_nongli));
            assertEquals(day[2], text(main, R.id.fragment_calendar_jieri));
            assertEquals("立春".equals(day[2]), main.findViewById(R.id.img_fragment_calendar_jieri).isShown());
            assertEquals(week(date) + " " + day[3] + " " + dayGanZhi(date) + "日",
                    text(main, R.id.fragment_calendar_infor).replaceAll(" +", " "));
            // 宜: the first two words; 忌: the first two when there are three or more, else the first
            LunarCalender almanac = new LunarCalender(2026, 2, date.getDayOfMonth());
            String[] yi = almanac.getYi().split(" ");
            String[] ji = almanac.getJi().split(" ");
            assertEquals(yi.length > 1 ? yi[0] + " " + yi[1] : yi[0], text(main, R.id.fragment_calendar_yi));
            assertEquals(ji.length > 2 ? ji[0] + " " + ji[1] : ji[0], text(main, R.id.fragment_calendar_ji));
        }
    }

    /** The month calendar and the date dialog stay within 1901-01-01 .. 2099-12-31. */
    @Test
    public void datesStayWithin1901To2099() {
        MainActivity main = startMain(0);
        View calendar = monthView(main, 0);
        pickDate(main, LocalDate.now(), LocalDate.of(2099, 12, 31));
        assertEquals("2099年12月", text(main, R.id.fragment_calendar_title));
        swipe(calendar, true);
        click(main, R.id.fragment_calendar_title);
        turnWheel(0, 3);
        click(dialog().findViewById(R.id.tv_select_ok));
        assertEquals("2099年12月", text(main, R.id.fragment_calendar_title));
        assertTrue(text(main, R.id.fragment_calendar_infor).endsWith(dayGanZhi(LocalDate.of(2099, 12, 31)) + "日"));

        pickDate(main, LocalDate.of(2099, 12, 31), LocalDate.of(1901, 1, 1));
        assertEquals("1901年1月", text(main, R.id.fragment_calendar_title));
        swipe(calendar, false);
        // 1901-01-01 is a Tuesday: the first cells, 1900-12-30 and 31, are outside the range
        tapCell(calendar, LocalDate.of(1901, 1, 1), 0);
        assertEquals("1901年1月", text(main, R.id.fragment_calendar_title));
        assertTrue(text(main, R.id.fragment_calendar_infor).endsWith(dayGanZhi(LocalDate.of(1901, 1, 1)) + "日"));
    }

    /** CalendarFragment.onBackForward: a collapsed news list expands first; exit needs two presses within 2 s. */
    @Test
    public void backKeyExpandsFirstAndExitsOnlyWithin2Seconds() {
        MainActivity main = startMain(1);
        click(main, R.id.rely_newsss);
        idle(1000);
        int toasts = ShadowToast.shownToastCount();
        pressBack(main);
        idle(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rely_tooBar1).getVisibility());
        assertEquals(toasts, ShadowToast.shownToastCount());

        pressBack(main);
        assertEquals("再按一次退出软件!", lastToast());
        long first = System.currentTimeMillis();
        waitFor("2 s to pass", () -> System.currentTimeMillis() - first > 2100);
        pressBack(main);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(!main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /** CPCategoryDao.getAll reads every row of the calendar database's table wnrl(2). */
    @Test
    public void calendarDatabaseListsAllRows() {
        File file = new File(PathUtils.getInternalAppDataPath() + "/databases/" + DataBaseUtil.dbName);
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE \"wnrl(2)\" (week TEXT, nongli TEXT, ytgdz TEXT, mtgdz TEXT, dtgdz TEXT, leap INTEGER, yi TEXT, ji TEXT)");
        db.execSQL("INSERT INTO \"wnrl(2)\" VALUES ('星期二', '正月初一', '丙午', '庚寅', '己巳', 0, '祭祀', '动土'),"
                + " ('星期三', '正月初二', '丙午', '庚寅', '庚午', 0, '嫁娶', '安葬')");
        db.close();
        List<WnlBean> rows = new CPCategoryDao(RuntimeEnvironment.getApplication()).getAll();
        file.delete();
        assertEquals(2, rows.size());
        assertEquals(new HashSet<>(Arrays.asList("祭祀", "嫁娶")), new HashSet<>(Arrays.asList(rows.get(0).getYi(), rows.get(1).getYi())));
    }
}
