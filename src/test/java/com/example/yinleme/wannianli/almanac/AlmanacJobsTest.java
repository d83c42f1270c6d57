/*
 * Drives the almanac tab and the screens it opens the way a user does. Each test starts
 * MainActivity in ad mode, taps views, takes each activity the previous one asked for through
 * startNext, and reads the texts that appear. Expected values come from fixed calendar facts, from
 * the test's own date arithmetic, or from what an earlier screen showed, so each later screen is
 * checked against the data that led to it. Two static helpers find the almanac fragment's view and
 * read the dates YiJiDetailActivity lists; AlmanacRulesTest reuses the second.
 */
package com.example.yinleme.wannianli.almanac;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity;
import com.example.yinleme.wannianli.activity.ui.activity.ShiChenXianDaiWenActivity;
import com.example.yinleme.wannianli.activity.ui.activity.XianDaiWenActivity;
import com.example.yinleme.wannianli.activity.ui.activity.YiJiDateDetailActivity;
import com.example.yinleme.wannianli.activity.ui.activity.YiJiDetailActivity;
import com.example.yinleme.wannianli.activity.ui.fragment.AlmanacFragment;
import com.example.yinleme.wannianli.widget.LunarCalendarView.GregorianLunarCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_DATE;
import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_MONTH;
import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The almanac tab, its modern-text screens and the 吉日 search, as the user runs them. */
public class AlmanacJobsTest extends AlmanacTest {

    /** The day picked on the calendar tab and sent by its 农历 block opens the almanac, never opened before. */
    @Test
    public void almanacShowsTheDaySentFromTheCalendarTab() {
        // The calendar tab's title opens the date dialog; its wheels are set to the day and
        // confirmed before the 农历 block hands that day to the almanac.
        MainActivity main = startMain(1);
        click(main, R.id.fragment_calendar_title);
        pickGregorian(picker(), LocalDate.of(2020, 5, 23));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok));
        click(main, R.id.lly_nongli);

        View almanac = almanac(main);
        // Sending the day also switches the bottom bar to the almanac tab.
        assertTrue(((RadioButton) main.findViewById(R.id.main_huang_li)).isChecked());
        assertEquals("2020年5月23日", text(almanac, R.id.fragment_almanac_title));
        assertEquals("闰四月初一", text(almanac, R.id.fragment_almanac_nongli));
        // 2020-05-23 falls in 庚子, the 鼠 year, and in month 辛巳; the day pillar comes from
        // dayGanZhi, and the leading spaces are part of the shown text.
        assertEquals(" 庚子鼠年  辛巳月  " + dayGanZhi(LocalDate.of(2020, 5, 23)) + "日", text(almanac, R.id.fragment_almanac_infor));
        // Weeks start on Monday, and week 1 holds 1 January: 2020's week 1 began 2019-12-30, so 23
        // May, 145 days later, is in week 21, a Saturday.
        assertEquals(" 第21周 周六", text(almanac, R.id.fragment_almanac_week));
        // The back-to-today button shows because the day shown is not today.
        assertEquals(View.VISIBLE, almanac.findViewById(R.id.fragment_almanac_jintian).getVisibility());
    }

    /** Today's almanac, previous/next day, back to today, a cancelled dialog, a leap month picked in the lunar dialog. */
    @Test
    public void almanacStepsDaysAndPicksALunarDate() {
        // Read before the screen starts; the colour check below runs only if the 时辰 is still the
        // same afterwards, so a boundary crossed during start-up does not fail the test.
        int hour = shiChenNow();
        MainActivity main = startMain(1);
        click(main, R.id.main_huang_li);
        View almanac = almanac(main);
        LocalDate today = LocalDate.now();
        assertEquals(title(today), text(almanac, R.id.fragment_almanac_title));
        assertTrue(text(almanac, R.id.fragment_almanac_infor).endsWith(" " + dayGanZhi(today) + "日"));
        // Same week rule as above; Monday's value 1 picks 一 and Sunday's 7 picks 日.
        assertEquals(" 第" + today.get(WeekFields.of(DayOfWeek.MONDAY, 1).weekOfYear()) + "周 周"
                + "一二三四五六日".charAt(today.getDayOfWeek().getValue() - 1), text(almanac, R.id.fragment_almanac_week));
        assertEquals(12, ((RecyclerView) almanac.findViewById(R.id.fragment_almanac_rv)).getAdapter().getItemCount());
        TextView now = row(almanac, R.id.fragment_almanac_rv, hour).findViewById(R.id.item_shicheng_list_text);
        // Rows read like 甲子吉: stem, branch, then 吉 or 凶, so index 1 is the branch.
        assertEquals(ZHI.charAt(hour), now.getText().charAt(1));
        if (hour == shiChenNow()) {
            assertEquals(0xFFD45555, now.getCurrentTextColor());
        }

        // The left arrow goes one day back and shows the back-to-today button; tapping that button
        // returns to today and hides it again.
        click(almanac.findViewById(R.id.rely_fragment_almanac_jian));
        assertEquals(title(today.minusDays(1)), text(almanac, R.id.fragment_almanac_title));
        assertTrue(text(almanac, R.id.fragment_almanac_infor).endsWith(" " + dayGanZhi(today.minusDays(1)) + "日"));
        assertEquals(View.VISIBLE, almanac.findViewById(R.id.fragment_almanac_jintian).getVisibility());
        click(almanac.findViewById(R.id.fragment_almanac_jintian));
        assertEquals(title(today), text(almanac, R.id.fragment_almanac_title));
        assertEquals(View.GONE, almanac.findViewById(R.id.fragment_almanac_jintian).getVisibility());
        // a cancelled dialog leaves the day the arrows step from
        click(almanac.findViewById(R.id.fragment_almanac_title));
        // Turns the first wheel two steps before cancelling; the right arrow must then step from
        // today, not from the turned wheel.
        tapWheel(picker(), 0, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_cancle));
        click(almanac.findViewById(R.id.rely_fragment_almanac_jia));
        assertEquals(title(today.plusDays(1)), text(almanac, R.id.fragment_almanac_title));

        // lunar wheels: 2023 闰二月初一 is 2023-03-22; 2023-03-21 (二月三十) is 春分
        click(almanac.findViewById(R.id.fragment_almanac_title));
        // Switches the dialog's wheels to lunar fields, where a negative CHINESE_MONTH is a leap
        // month: -2 is 闰二月.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_nongli));
        GregorianLunarCalendarView picker = picker();
        // 初一 exists in every lunar month, whichever year and month are turned to afterwards.
        turn(picker, 2, CHINESE_DATE, 1);
        turn(picker, 0, CHINESE_YEAR, 2023);
        turn(picker, 1, CHINESE_MONTH, -2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok));
        assertEquals("2023年3月22日", text(almanac, R.id.fragment_almanac_title));
        assertEquals("闰二月初一", text(almanac, R.id.fragment_almanac_nongli));
        assertEquals(View.GONE, almanac.findViewById(R.id.fragment_almanac_jieri).getVisibility());
        click(almanac.findViewById(R.id.rely_fragment_almanac_jian));
        assertEquals("2023年3月21日", text(almanac, R.id.fragment_almanac_title));
        assertEquals("二月三十", text(almanac, R.id.fragment_almanac_nongli));
        assertEquals(View.VISIBLE, almanac.findViewById(R.id.fragment_almanac_jieri).getVisibility());
        click(almanac.findViewById(R.id.rely_fragment_almanac_jia));
        assertEquals("2023年3月22日", text(almanac, R.id.fragment_almanac_title));

        // the arrows stop at the first and the last day the picker offers
        click(almanac.findViewById(R.id.fragment_almanac_title));
        // An arrow past either bound shows a toast and leaves the title on the bound day.
        pickGregorian(picker(), LocalDate.of(1901, 1, 1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok));
        click(almanac.findViewById(R.id.rely_fragment_almanac_jian));
        assertEquals("已达最小日期!", lastToast());
        assertEquals("1901年1月1日", text(almanac, R.id.fragment_almanac_title));
        click(almanac.findViewById(R.id.fragment_almanac_title));
        picker = picker();
        // The Gregorian wheels take Calendar fields, whose months count from 0, so DECEMBER is 11.
        turn(picker, 0, Calendar.YEAR, 2099);
        turn(picker, 1, Calendar.MONTH, Calendar.DECEMBER);
        turn(picker, 2, Calendar.DAY_OF_MONTH, 31);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok));
        click(almanac.findViewById(R.id.rely_fragment_almanac_jia));
        assertEquals("已达最大日期!", lastToast());
        assertEquals("2099年12月31日", text(almanac, R.id.fragment_almanac_title));
    }

    /** The 冲煞 row opens XianDaiWenActivity at its tab; a 时辰 opens ShiChenXianDaiWenActivity at that hour. */
    @Test
    public void almanacRowsOpenTheirModernText() {
        MainActivity main = startMain(1);
        click(main, R.id.main_huang_li);
        View almanac = almanac(main);
        // The 冲煞 text reads like 鼠日冲马 煞南: the clash part and the 煞 direction, split at the space.
        String[] sha = text(almanac, R.id.fragment_almanac_sha).split(" ");
        click(almanac.findViewById(R.id.lly_chongsha));
        // XianDaiWenActivity must be the activity MainActivity started last, or startNext fails
        // the test.
        XianDaiWenActivity modern = startNext(main, XianDaiWenActivity.class);
        ViewPager pager = modern.findViewById(R.id.xdw_viewpager);
        TabLayout tabs = modern.findViewById(R.id.tabLayout_xdw_title);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("冲煞", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        // Page 1 of the modern-text pager is the 冲煞 page; its first list row holds the clash.
        View clash = row(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView(), R.id.img_xdw_content_list, 0);
        // Characters 0 and 3 of the clash part are the two animals, mapped to branches through
        // their shared index: 鼠日冲马 gives 子 and 午, so the title reads 鼠日冲马(子午相冲) 煞南.
        assertEquals(sha[0] + "(" + ZHI.charAt(ANIMALS.indexOf(sha[0].charAt(0))) + ZHI.charAt(ANIMALS.indexOf(sha[0].charAt(3)))
                + "相冲) " + sha[1], text(clash, R.id.tv_title));
        assertFalse(text(clash, R.id.tv_content).isEmpty());

        // Rows count from 子 at 0, so row 6 is 午, 11:00-12:59.
        View noon = row(almanac, R.id.fragment_almanac_rv, 6);
        String entry = text(noon, R.id.item_shicheng_list_text);
        click(noon);
        ShiChenXianDaiWenActivity hours = startNext(main, ShiChenXianDaiWenActivity.class);
        ViewPager hourPager = hours.findViewById(R.id.scxdw_viewpager);
        assertEquals(6, hourPager.getCurrentItem());
        View page = ((FragmentPagerAdapter) hourPager.getAdapter()).getItem(6).getView();
        // The page stacks the row's stem, 午 and 时 on separate lines; the row's third character,
        // its 吉 or 凶, must reappear in tv_ji.
        assertEquals(entry.charAt(0) + "\n午\n时", text(page, R.id.scxdw_shichen));
        assertEquals("11:00-12:59", text(page, R.id.scxdw_time));
        assertEquals(entry.substring(2, 3), text(page, R.id.tv_ji));
        assertTrue(text(page, R.id.scxdw_xishen).startsWith("喜神"));
        assertFalse(text(row(page, R.id.img_xdw_content_list, 0), R.id.tv_content).isEmpty());
    }

    /** 吉日查询 → 宜结婚 days from today to a month later, weekends only → one day's almanac and 时辰 panel; 忌 mode. */
    @Test
    public void goodDaySearchListsMatchingDaysAndOpensOne() {
        MainActivity main = startMain(1);
        click(main, R.id.main_huang_li);
        click(almanac(main).findViewById(R.id.stv_ji_ri_query));
        QueryHuangJiRiActivity query = startNext(main, QueryHuangJiRiActivity.class);
        // The first group in the 宜 list is the hot terms, and its first entry is 结婚.
        View hot = row(query.getWindow().getDecorView(), R.id.recyclerView_yi_ji, 0);
        assertEquals("宜-热门", text(hot, R.id.tv_title));
        View wedding = row(hot, R.id.recyclerView_item_ji_yi_son, 0);
        assertEquals("结婚", text(wedding, R.id.stv_ji_ri_text));
        click(wedding.findViewById(R.id.lly_text));

        YiJiDetailActivity detail = startNext(query, YiJiDetailActivity.class);
        assertEquals("宜结婚", text(detail, R.id.yi_ji_detail_title));
        assertTrue(text(detail, R.id.tv_content).matches("结婚:.+"));
        LocalDate today = LocalDate.now();
        LocalDate end = today.plusMonths(1);
        // The range runs from today to one month on, shown as yyyy.MM.dd, e.g. 2024-03-09 as
        // 2024.03.09.
        assertTrue(text(detail, R.id.tv_start_time).startsWith(today.toString().replace('-', '.')));
        assertTrue(text(detail, R.id.tv_end_time).startsWith(end.toString().replace('-', '.')));
        List<LocalDate> days = shownDays(detail);
        assertFalse(days.isEmpty());
        assertEquals("宜结婚的日子共有" + days.size() + "天", text(detail, R.id.tv_title));
        for (int i = 0; i < days.size(); i++) {
            View row = row(detail.getWindow().getDecorView(), R.id.rv_list_tian, i);
            LocalDate day = days.get(i);
            // Each listed day must lie in the range and come after the one before, so the list is
            // ascending with no repeats.
            assertTrue(day + " in range", !day.isBefore(today) && !day.isAfter(end) && (i == 0 || day.isAfter(days.get(i - 1))));
            assertEquals("周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1), text(row, R.id.tv_week));
            long ahead = ChronoUnit.DAYS.between(today, day);
            // The day distance becomes the label: 0 gives 今天, 3 gives 3天后.
            assertEquals(ahead == 0 ? "今天" : ahead + "天后", text(row, R.id.today));
        }

        List<LocalDate> weekends = new ArrayList<>();
        for (LocalDate day : days) {
            // getValue 6 is Saturday and 7 is Sunday.
            if (day.getDayOfWeek().getValue() >= 6) {
                weekends.add(day);
            }
        }
        // The weekend switch filters the same list in place; with no weekend days, the empty-state
        // view shows instead.
        click(detail, R.id.switch_weekend);
        if (weekends.isEmpty()) {
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_nodate).getVisibility());
        } else {
            assertEquals(weekends, shownDays(detail));
            assertEquals("宜结婚的日子共有" + weekends.size() + "天", text(detail, R.id.tv_title));
        }
        // Switched back, so row 0 is again days.get(0) below.
        click(detail, R.id.switch_weekend);

        LocalDate day = days.get(0);
        click(row(detail.getWindow().getDecorView(), R.id.rv_list_tian, 0).findViewById(R.id.rely_date_content));
        YiJiDateDetailActivity almanac = startNext(detail, YiJiDateDetailActivity.class);
        assertEquals("宜结婚", text(almanac, R.id.yiji_detail_title));
        // Zero-padded month and day, e.g. 2024年03月09日.
        assertEquals(String.format("%d年%02d月%02d日", day.getYear(), day.getMonthValue(), day.getDayOfMonth()), text(almanac, R.id.yiji_detail_date));
        assertTrue(text(almanac, R.id.yiji_detail_yi_text).contains("结婚"));
        String ganZhi = dayGanZhi(day);
        assertTrue(text(almanac, R.id.yiji_detail_infor).endsWith(" " + ganZhi + "日"));
        // 五鼠遁: the stem of 子时 follows the day's stem
        assertEquals(GAN.charAt(GAN.indexOf(ganZhi.charAt(0)) % 5 * 2) + "\n子\n时", text(almanac, R.id.scxdw_shichen));
        assertEquals("23:00-00:59", text(almanac, R.id.yj_scxdw_time));
        // Tapping row 6 of the 时辰 list moves the panel to 午时.
        click(row(almanac.getWindow().getDecorView(), R.id.nongli_rv, 6).findViewById(R.id.lly_item));
        assertTrue(text(almanac, R.id.scxdw_shichen).endsWith("午\n时"));
        assertEquals("11:00-12:59", text(almanac, R.id.yj_scxdw_time));

        // Switches the query screen to 忌; its hot group's first term is again 结婚, now listed as
        // days to avoid.
        click(query, R.id.rely_yi_ji);
        View hotJi = row(query.getWindow().getDecorView(), R.id.recyclerView_yi_ji, 0);
        assertEquals("忌-热门", text(hotJi, R.id.tv_title));
        click(row(hotJi, R.id.recyclerView_item_ji_yi_son, 0).findViewById(R.id.lly_text));
        YiJiDetailActivity avoid = startNext(query, YiJiDetailActivity.class);
        assertEquals("忌结婚", text(avoid, R.id.yi_ji_detail_title));
        assertTrue(text(avoid, R.id.tv_title).startsWith("忌结婚的日子共有"));
        List<LocalDate> avoided = shownDays(avoid);
        assertFalse(avoided.isEmpty());
        for (int i = 0; i < avoided.size(); i++) {
            long ahead = ChronoUnit.DAYS.between(today, avoided.get(i));
            assertEquals(ahead == 0 ? "今天" : ahead + "天后", text(row(avoid.getWindow().getDecorView(), R.id.rv_list_tian, i), R.id.today));
        }
    }

    /**
     * Looks through the fragments MainActivity's manager holds and fails the test if no
     * AlmanacFragment is among them.
     */
    static View almanac(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlmanacFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("almanac not shown");
    }

    /** The days YiJiDetailActivity lists, read from its rows. */
    static List<LocalDate> shownDays(YiJiDetailActivity detail) {
        List<LocalDate> days = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) detail.findViewById(R.id.rv_list_tian)).getAdapter();
        // An adapter not yet set yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            View row = row(detail.getWindow().getDecorView(), R.id.rv_list_tian, i);
            // tv_year reads like 2024年3月; splitting at 年 and 月 gives year and month, and tv_day
            // gives the day.
            String[] yearMonth = text(row, R.id.tv_year).split("[年月]");
            days.add(LocalDate.of(Integer.parseInt(yearMonth[0]), Integer.parseInt(yearMonth[1]), Integer.parseInt(text(row, R.id.tv_day))));
        }
        return days;
    }
}
