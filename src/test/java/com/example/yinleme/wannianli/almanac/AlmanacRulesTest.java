/*
 * Checks the calendar and almanac code directly against dates whose lunar form, solar term or
 * pillar is fixed, and against the app's own xdw.json and ModernBean. The last test is the one
 * that uses a screen: it starts YiJiDetailActivity and picks range ends through the date dialog.
 * It then recomputes the expected day list with LunarCalender and reads the rows through
 * AlmanacJobsTest.shownDays.
 */
package com.example.yinleme.wannianli.almanac;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.YiJiDetailActivity;
import com.example.yinleme.wannianli.bean.ModernBean;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.CalendarUtils;
import com.example.yinleme.wannianli.utils.LocalJsonResolutionUtils;
import com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar;
import com.necer.utils.SolarTermUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_DATE;
import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_MONTH;
import static com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar.CHINESE_YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the almanac screens rest on, checked against known calendar facts and arithmetic. */
public class AlmanacRulesTest extends AlmanacTest {

    /** Lunar dates and leap months: 2020 闰四月, 2023 闰二月, the 壬寅 new year 2022-02-01 after a 29-day 腊月. */
    @Test
    public void lunarDatesAndLeapMonths() {
        // The boolean picks the input: true reads a lunar year, month and day, where a negative
        // month is a leap month, and false reads a Gregorian date; toString1 starts with the
        // Gregorian yyyy-MM-dd.
        assertTrue(new ChineseCalendar(true, 2020, -4, 1).toString1().startsWith("2020-05-23"));
        ChineseCalendar day = new ChineseCalendar(false, 2023, 3, 22);
        assertEquals(2023, day.get(CHINESE_YEAR));
        assertEquals(-2, day.get(CHINESE_MONTH));
        assertEquals(1, day.get(CHINESE_DATE));
        // One day back from 闰二月初一 reaches 二月三十, so the month turns from -2 to 2 and the day from 1
        // to 30.
        day.add(Calendar.DATE, -1);
        assertEquals(2, day.get(CHINESE_MONTH));
        assertEquals(30, day.get(CHINESE_DATE));
        // 二月初一 2023-02-20, then 闰二月, then 三月初一 2023-04-20
        ChineseCalendar month = new ChineseCalendar(true, 2023, 2, 1);
        assertTrue(month.toString1().startsWith("2023-02-20"));
        // Adding one lunar month steps into the leap month before the next plain month, so two
        // steps from 二月 land on 三月.
        month.add(CHINESE_MONTH, 1);
        assertTrue(month.toString1().startsWith("2023-03-22"));
        month.add(CHINESE_MONTH, 1);
        assertTrue(month.toString1().startsWith("2023-04-20"));
        assertEquals(4, ChineseCalendar.getLeapMonth(2020));
        assertEquals(2, ChineseCalendar.getLeapMonth(2023));
        // 0 means the year has no leap month.
        assertEquals(0, ChineseCalendar.getLeapMonth(2024));
        assertEquals(29, ChineseCalendar.getChineseMonthDays(2020, -4)); // to 五月初一 2020-06-21
        assertEquals(29, ChineseCalendar.getChineseMonthDays(2023, -2));
        // The plain 二月 has 30 days: its 初一, 2023-02-20, plus 30 days is 2023-03-22, 闰二月初一.
        assertEquals(30, ChineseCalendar.getChineseMonthDays(2023, 2));

        // One LunarCalender is reused through setDate for each of the following dates.
        LunarCalender almanac = new LunarCalender(2020, 5, 23);
        assertEquals("闰四月初一", almanac.getNongLiData());
        almanac.setDate(2022, 1, 31);
        // The day before 正月初一 is 廿九, so that 腊月 had 29 days; the year name and animal change at
        // 正月初一, not on 1 January.
        assertEquals("腊月廿九", almanac.getNongLiData());
        assertTrue(almanac.getNongLiYear().startsWith("辛丑"));
        assertEquals("属牛", almanac.getShengXiao());
        almanac.setDate(2022, 2, 1);
        assertEquals("正月初一", almanac.getNongLiData());
        assertTrue(almanac.getNongLiYear().startsWith("壬寅"));
        assertEquals("属虎", almanac.getShengXiao());
        // a date past the month's end rolls on: 2024.02.31 is 2024-03-02 (正月初一 was 2024-02-10)
        almanac.setDate(2024, 2, 31);
        // 2024-03-02 is 21 days after 2024-02-10, so it is day 22 of 正月, 廿二.
        assertEquals("正月廿二", almanac.getNongLiData());

        // The calendar library's lunar form uses the same negative month for a leap month and also
        // sets isLeap.
        com.necer.entity.Lunar lunar = CalendarUtils.getCalendarDate(new org.joda.time.LocalDate(2020, 5, 23)).lunar;
        assertEquals(2020, lunar.lunarYear);
        assertEquals(-4, lunar.lunarMonth);
        assertEquals(1, lunar.lunarDay);
        assertTrue(lunar.isLeap);
    }

    /** Solar terms: 2024 小寒 Jan 6, 大寒 Jan 20, 立春 Feb 4, 清明 Apr 4, 夏至 Jun 21, 冬至 Dec 21; 2026 冬至 Dec 22. */
    @Test
    public void solarTermsFallOnTheirDays() {
        // Keys are a two-digit month followed by the day without padding: 024 is 4 February and
        // 0120 is 20 January; a day without a term gives the empty string.
        assertEquals("立春", SolarTermUtil.getSolatName(2024, "024"));
        assertEquals("", SolarTermUtil.getSolatName(2024, "025"));
        assertEquals("小寒", SolarTermUtil.getSolatName(2024, "016"));
        assertEquals("冬至", SolarTermUtil.getSolatName(2024, "1221"));
        assertEquals("冬至", SolarTermUtil.getSolatName(2026, "1222"));
        // getSolarTermNum gives the day of the month on which the named term falls in that year.
        assertEquals(4, SolarTermUtil.getSolarTermNum(2024, "LICHUN"));
        assertEquals(22, SolarTermUtil.getSolarTermNum(2026, "DONGZHI"));
        // The two lists run in parallel, one entry per term, so a term's day is read at the index
        // of its name.
        List<String> days = new ArrayList<>(CalendarUtils.mSolarData(2024));
        List<String> names = new ArrayList<>(CalendarUtils.mSolarName(2024));
        assertEquals(24, names.size());
        String[][] expected = {{"小寒", "016"}, {"大寒", "0120"}, {"立春", "024"}, {"清明", "044"}, {"夏至", "0621"}, {"冬至", "1221"}};
        for (String[] term : expected) {
            assertEquals(term[0], term[1], days.get(names.indexOf(term[0])));
        }
        // getCalendarDate names the term only on its own day.
        assertEquals("立春", CalendarUtils.getCalendarDate(new org.joda.time.LocalDate(2024, 2, 4)).solarTerm);
        assertEquals("", CalendarUtils.getCalendarDate(new org.joda.time.LocalDate(2024, 2, 5)).solarTerm);
    }

    /** The text forms the screens cut up, on 1949-10-01: a 甲子 day, 八月初十 of 己丑, a Saturday in 癸酉月. */
    @Test
    public void almanacTextFormsOfAJiaZiDay() {
        LunarCalender day = new LunarCalender(1949, 10, 1);
        assertEquals("八月初十", day.getNongLiData());
        assertEquals("甲子日", day.getRitg());
        assertTrue(day.getNongLiYear().startsWith("己丑"));
        assertEquals('牛', day.getShengXiao().charAt(1));
        // Each date-taking method is called with the day both with and without a leading zero.
        for (String date : new String[]{"1949-10-1", "1949-10-01"}) {
            assertEquals("癸酉月", day.getNongLiMonth(date));
            assertEquals("第40周 周六", day.getWeekInFor(date));
            assertEquals("平日", day.getShiErShen(date));
        }
        // The 冲煞 text the screens split at its space: the clash part, then the 煞 direction.
        assertEquals("鼠日冲马 煞南", day.getRishengxiao());
        assertEquals("海中金", day.getWuXing());
        assertEquals("海中金", LunarCalender.getShichenWuXing("甲子"));
        assertEquals("司命", day.getZhiShen());
        assertEquals("占门碓外东南", day.getTaishen());
        assertEquals("甲不开仓财物耗散 子不问卜自惹祸殃", day.getPengzu());
        // 五鼠遁 gives 甲子 first; on a 子 day 青龙 starts at 申, so 子丑卯午申酉 are 黄道 (吉)
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Stem index i mod 10 and branch index i: at i = 2 this gives 丙寅, and 寅 is not in
            // 子丑卯午申酉, so the entry is 丙寅凶; at i = 10 and 11 the stem wraps back to index 0 and 1.
            hours.add("" + GAN.charAt(i % 10) + ZHI.charAt(i) + ("子丑卯午申酉".indexOf(ZHI.charAt(i)) >= 0 ? "吉" : "凶"));
        }
        assertEquals(hours, day.getShiChenList("1949-10-01"));
        int hour = shiChenNow();
        String shiChen = day.getShiChen();
        // The result is accepted against the 时辰 read both before and after the call, so a boundary
        // crossed in between still passes.
        assertTrue(shiChen, shiChen.equals("" + ZHI.charAt(hour)) || shiChen.equals("" + ZHI.charAt(shiChenNow())));
        String[] lists = {day.getYi(), day.getJi(), day.getJiShen("1949-10-1"), day.getXiongShen("1949-10-01"),
                day.getShiChenYi("午时"), LunarCalender.getShiChenJi1("甲子", "午时")};
        for (String words : lists) {
            // The pattern needs one or more words joined by single spaces: 祭祀 出行 passes, while an
            // empty string, a leading space or a double space fails.
            assertTrue(words, words.matches("[^ ]+( [^ ]+)*"));
        }
    }

    /** xdw.json has a modern text for every term the almanac shows (宜忌 of days and 时辰, gods, 冲煞 …). */
    @Test
    public void everyAlmanacTermHasAModernText() throws Exception {
        JSONObject texts = new JSONObject(LocalJsonResolutionUtils.getJson(RuntimeEnvironment.getApplication(), "xdw.json"));
        Set<String> terms = new TreeSet<>();
        LunarCalender almanac = new LunarCalender(2000, 1, 1);
        // Covers every day from 2000-01-01 to 2029-12-31; each day's terms are joined with spaces
        // and split again, so each word becomes one key.
        for (LocalDate day = LocalDate.of(2000, 1, 1); day.getYear() < 2030; day = day.plusDays(1)) {
            almanac.setDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
            String date = day.toString();
            String[] sha = almanac.getRishengxiao().split(" ");
            // The two 冲煞 halves are joined without their space, so 鼠日冲马 煞南 is looked up as the
            // single key 鼠日冲马煞南.
            Collections.addAll(terms, (almanac.getYi() + " " + almanac.getJi() + " " + almanac.getZhiShen() + " " + almanac.getWuXing()
                    + " " + almanac.getJiShen(date) + " " + almanac.getXiongShen(date) + " " + almanac.getTaishen() + " " + almanac.getPengzu()
                    + " " + almanac.getShiErShen(date) + " " + almanac.getXingSiu(date) + " " + sha[0] + sha[1]).split(" "));
        }
        // i mod 10 and i mod 12 run through all 60 stem-branch pairs once, since 60 is their least
        // common multiple; each pair is tried with all twelve 时辰.
        for (int i = 0; i < 60; i++) {
            for (int hour = 0; hour < 12; hour++) {
                String dayGanZhi = "" + GAN.charAt(i % 10) + ZHI.charAt(i % 12);
                String shiChen = ZHI.charAt(hour) + "时";
                Collections.addAll(terms, (LunarCalender.getShiChenYi1(dayGanZhi, shiChen) + " " + LunarCalender.getShiChenJi1(dayGanZhi, shiChen)).split(" "));
            }
        }
        Set<String> missing = new TreeSet<>();
        for (String term : terms) {
            // optString gives an empty string for an absent key, so absent texts and
            // whitespace-only texts both count as missing.
            if (texts.optString(term).trim().isEmpty()) {
                missing.add(term);
            }
        }
        // The TreeSet keeps the missing terms sorted, and comparing against the empty set prints
        // them all in the failure message.
        assertEquals(Collections.emptySet(), missing);
    }

    /** A ModernBean holding its modern texts passes between screens whole (Java serialization). */
    @Test
    public void modernBeanWithItsTextsSerializes() throws Exception {
        ModernBean.ModernContentBean.YiBean yi = new ModernBean.ModernContentBean.YiBean();
        yi.setYiTitle("祭祀");
        ModernBean.ModernContentBean.JiBean ji = new ModernBean.ModernContentBean.JiBean();
        ModernBean.ModernContentBean.OtherBean other = new ModernBean.ModernContentBean.OtherBean();
        other.setOtherBeanLists(Collections.singletonList(new ModernBean.ModernContentBean.OtherBean.OtherBeanList1()));
        ModernBean.ModernContentBean content = new ModernBean.ModernContentBean();
        content.setYiBeanList(Collections.singletonList(yi));
        content.setJiBeanList(Collections.singletonList(ji));
        content.setOtherBeans(Collections.singletonList(other));
        ModernBean bean = new ModernBean();
        bean.setModernContentBeanList(content);
        Bundle bundle = new Bundle();
        // Stored as Serializable, so the whole bean graph goes through Java serialization; a
        // nested bean that is not Serializable makes the write fail.
        bundle.putSerializable("modernBean", bean);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // Rewinds to the start before reading back what was just written.
        parcel.setDataPosition(0);
        // The test's class loader lets the bundle resolve ModernBean while reading.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        assertEquals("祭祀", ((ModernBean) read.getSerializable("modernBean")).getModernContentBeanList().getYiBeanList().get(0).getYiTitle());
    }

    /** 吉日 range: an end before the start pulls the start a month back, a later start pushes the end a month on (each at most to a shorter month's last day), one day is a range. */
    @Test
    public void goodDayRangeFollowsTheDatesPicked() {
        // Started directly with 祭祀 and yiji true, the screen lists 宜祭祀 days.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiJiDetailActivity.class)
                .putExtra("content", "祭祀").putExtra("yiji", true);
        YiJiDetailActivity detail = start(YiJiDetailActivity.class, intent);
        // Trace: an end of 2024-03-05 before the start moves the start to 02-05; a start of 03-09,
        // after that end, moves the end to 04-09; an end equal to the start keeps a one-day range.
        pickRange(detail, R.id.lly_end_time, LocalDate.of(2024, 3, 5));
        assertRange(detail, LocalDate.of(2024, 2, 5), LocalDate.of(2024, 3, 5));
        pickRange(detail, R.id.lly_start_time, LocalDate.of(2024, 3, 9));
        assertRange(detail, LocalDate.of(2024, 3, 9), LocalDate.of(2024, 4, 9));
        pickRange(detail, R.id.lly_end_time, LocalDate.of(2024, 3, 9));
        assertRange(detail, LocalDate.of(2024, 3, 9), LocalDate.of(2024, 3, 9));
        // a month on or back stops at a shorter month's last day
        pickRange(detail, R.id.lly_start_time, LocalDate.of(2024, 3, 31));
        // From a start of 03-31, a month on is 04-30, April's last day; an end of 03-30 lies
        // before that start, and a month back from it is 02-29 in leap-year 2024.
        assertRange(detail, LocalDate.of(2024, 3, 31), LocalDate.of(2024, 4, 30));
        pickRange(detail, R.id.lly_end_time, LocalDate.of(2024, 3, 30));
        assertRange(detail, LocalDate.of(2024, 2, 29), LocalDate.of(2024, 3, 30));
    }

    private static void pickRange(YiJiDetailActivity detail, int field, LocalDate day) {
        // Opens the dialog of the start or end field, sets its wheels to the day and confirms.
        click(detail, field);
        pickGregorian(picker(), day);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_ok));
    }

    /** The range shown and its list: exactly the days from start to end whose 宜 has 祭祀. */
    private static void assertRange(YiJiDetailActivity detail, LocalDate start, LocalDate end) {
        assertTrue(text(detail, R.id.tv_start_time).startsWith(start.toString().replace('-', '.')));
        assertTrue(text(detail, R.id.tv_end_time).startsWith(end.toString().replace('-', '.')));
        List<LocalDate> expected = new ArrayList<>();
        // The expected days are recomputed one by one with LunarCalender, with both ends included.
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (new LunarCalender(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getYi().contains("祭祀")) {
                expected.add(day);
            }
        }
        // With the list hidden, the screen must list nothing, so an empty list is compared
        // instead.
        boolean shown = detail.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE;
        assertEquals(expected, shown ? AlmanacJobsTest.shownDays(detail) : Collections.emptyList());
        assertEquals("宜祭祀的日子共有" + expected.size() + "天", text(detail, R.id.tv_title));
    }
}
