/*
 * Drives the app's main screen under Robolectric as a user would, in plain mode (adMode 0) and ad
 * mode (adMode 1), and checks what it shows against values worked out apart from the app: the week
 * and day arithmetic of CalendarAppTest, the lunar library, the bundled festival assets and the
 * test server's weather answers. Each test starts the main activity with startMain, acts through
 * the base classes' click, tap, swipe and wheel helpers, and often calls idle before reading views
 * so that posted work runs first. The weather test stores a city and removes it in a finally
 * block. The private helpers at the end count the calendar fragment's GPS listeners, find a page's
 * WebView and unwrap the weather answers.
 */
package com.example.yinleme.wannianli.calendar;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.ImportantFestivalActivity;
import com.example.yinleme.wannianli.activity.ui.activity.ImportantFestivalDetailActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity;
import com.example.yinleme.wannianli.activity.ui.activity.WebViewC;
import com.example.yinleme.wannianli.activity.ui.fragment.AlmanacFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.CalendarFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.NewsFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.NovelFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherNoNewsFragment;
import com.example.yinleme.wannianli.bean.ImportantFestivalBean;
import com.example.yinleme.wannianli.event.ChangeActionEvent;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calendar tab and the shell, as the user runs them. */
public class CalendarJobsTest extends CalendarAppTest {

    @Test
    public void opensOnTodayInBothModes() {
        LocalDate today = LocalDate.now();
        // Each pass starts a fresh main activity in one mode, so plain and ad layouts are checked
        // under the same expectations.
        for (int adMode = 0; adMode <= 1; adMode++) {
            MainActivity main = startMain(adMode);
            // Unlike the title, tv_date pads the day to two digits: the 5th is expected as "05日".
            assertEquals(today.getYear() + "年" + today.getMonthValue() + "月" + String.format("%02d日", today.getDayOfMonth()), text(main, R.id.tv_date));
            // With today selected the 今天 button stays hidden, and the month grid of the mode's own
            // layout half is the one shown.
            assertTrue(!main.findViewById(R.id.fragment_calendar_jintian).isShown() && monthView(main, adMode).isShown());
            assertDay(main, today);
            assertTrue(!text(main, R.id.fragment_calender_nongli).isEmpty() && !text(main, R.id.fragment_calendar_jieri).isEmpty()
                    && !text(main, R.id.fragment_calendar_yi).isEmpty() && !text(main, R.id.fragment_calendar_ji).isEmpty());
            // The almanac, weather and news buttons are shown exactly in ad mode and hidden in
            // plain mode.
            for (int tab : new int[]{R.id.main_huang_li, R.id.main_tian_qi, R.id.main_news}) {
                assertEquals(adMode == 1, main.findViewById(tab).isShown());
            }
            // In both modes the home button is shown and the novel button is hidden.
            assertTrue(main.findViewById(R.id.main_shouye).isShown() && !main.findViewById(R.id.main_xiao_shuo).isShown());
        }
    }

    @Test
    public void pickDaysAndSwipeMonths() {
        LocalDate today = LocalDate.now();
        MainActivity main = startMain(0);
        View calendar = monthView(main, 0);
        View jinTian = main.findViewById(R.id.fragment_calendar_jintian);
        String todayLunar = text(main, R.id.fragment_calender_nongli);
        // The 1st, or the 2nd when today is the 1st, so the tapped day always differs from today
        // and stays in the month on screen.
        LocalDate other = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        tapDay(calendar, other);
        assertTrue(jinTian.isShown());
        assertDay(main, other);
        // Selecting another day must also refresh the lunar line, not only the title and info
        // line.
        assertNotEquals(todayLunar, text(main, R.id.fragment_calender_nongli));

        // Tapping 今天 returns to today and hides the button again.
        click(jinTian);
        assertTrue(!jinTian.isShown());
        assertDay(main, today);
        assertEquals(todayLunar, text(main, R.id.fragment_calender_nongli));

        // the next month keeps the day of the month (its last day when shorter)
        swipe(calendar, true);
        // LocalDate.plusMonths clamps in the same way, so a 31 January today expects 28 or 29
        // February.
        assertDay(main, today.plusMonths(1));
        assertTrue(jinTian.isShown());
        // After swiping back only the title is checked, to show that today's month is on screen
        // again.
        swipe(calendar, false);
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(main, R.id.fragment_calendar_title));
    }

    @Test
    public void dateDialogJumpsInGregorianAndLunarMode() {
        MainActivity main = startMain(1);
        // pickDate turns each wheel by its difference from today's date, so this works from any
        // day the test runs.
        pickDate(main, LocalDate.now(), LocalDate.of(2020, 5, 23));
        assertEquals("闰四月初一", text(main, R.id.fragment_calender_nongli));
        // Week 21 follows from week(): 2020-01-01 is a Wednesday, so the offset is 2, and 23 May
        // is day 144, giving (143 + 2) / 7 + 1 = 21.
        assertEquals("第21周 庚子鼠年 辛巳月 " + dayGanZhi(LocalDate.of(2020, 5, 23)) + "日", text(main, R.id.fragment_calendar_infor));
        assertDay(main, LocalDate.of(2020, 5, 23));

        click(main, R.id.fragment_calendar_title);
        TextView nongli = dialog().findViewById(R.id.tv_nongli);
        click(nongli);
        // The 农历 label turns white once it is tapped, which marks lunar mode as chosen in the
        // dialog.
        assertEquals(Color.WHITE, nongli.getCurrentTextColor());
        // In lunar mode one row of the day wheel is one lunar day: 闰四月初一 becomes 初二, which is 24
        // May.
        turnWheel(2, 1);
        click(dialog().findViewById(R.id.tv_select_ok));
        // 确定 must close the dialog as well as apply the date.
        assertTrue(!dialog().isShowing());
        assertEquals("闰四月初二", text(main, R.id.fragment_calender_nongli));
        assertDay(main, LocalDate.of(2020, 5, 24));

        // a cancelled date is not kept: reopened, the dialog shows the day and 确定 stays there
        click(main, R.id.fragment_calendar_title);
        // Eight rows means four taps of two rows each, since turnWheel taps at most two rows off
        // centre.
        turnWheel(0, 8);
        click(dialog().findViewById(R.id.tv_select_cancle));
        click(main, R.id.fragment_calendar_title);
        // Reopened and confirmed without turning, the dialog must still hold 24 May, not the
        // cancelled year.
        click(dialog().findViewById(R.id.tv_select_ok));
        assertDay(main, LocalDate.of(2020, 5, 24));
    }

    @Test
    public void weatherCardShowsTheStoredCityAndOpensTheWeatherTab() throws Exception {
        // Query shared by the three requests, so the card and the expected values come from the
        // same city.
        String q = "?key=YOUR_WEATHER_API_KEY&location=%E5%8C%97%E4%BA%AC";
        JsonObject now = result(get("/v3/weather/now.json" + q + "&language=zh-Hans&unit=c"));
        // The daily answer starts one day back (start=-1), so element i + 1 is today for i = 0 and
        // tomorrow for i = 1.
        JsonArray daily = result(get("/v3/weather/daily.json" + q + "&start=-1&days=15")).getAsJsonArray("daily");
        // The air answer starts at today, so element i is used directly.
        JsonArray air = result(get("/v3/air/daily.json" + q)).getAsJsonArray("daily");
        // Two cities are stored; the card must show only the first.
        SPUtils.getInstance().put("location", "北京 上海");
        try {
            for (int adMode = 0; adMode <= 1; adMode++) {
                MainActivity main = startMain(adMode);
                View root = main.getWindow().getDecorView();
                // awaitText is used for the fields filled from the server answers, text only for
                // those read right after them.
                assertEquals("北京", awaitText(root, id("tv_ca_weather_location", adMode)));
                assertEquals(now.getAsJsonObject("now").get("temperature").getAsString() + "°", awaitText(root, id("text_ca_weather_now", adMode)));
                // Characters 11 to 16 of an ISO time such as 2020-05-23T14:30:00+08:00 give
                // "14:30".
                assertEquals("更新于：" + now.get("last_update").getAsString().substring(11, 16), awaitText(root, id("tv_ca_weather_time", adMode)));
                for (int i = 0; i < 2; i++) {
                    String day = i == 0 ? "today" : "tom";
                    JsonObject fact = daily.get(i + 1).getAsJsonObject();
                    // The view ids are built from the suffix: "today" for i = 0, "tom" for i = 1.
                    assertEquals(fact.get("low").getAsString() + "/" + fact.get("high").getAsString() + "°C", awaitText(root, id("tv_ca_tem_" + day, adMode)));
                    assertEquals(fact.get("text_day").getAsString(), text(root, id("tv_ca_weather_" + day, adMode)));
                    // The card shows the air quality with the word 污染 removed.
                    assertEquals(air.get(i).getAsJsonObject().get("quality").getAsString().replace("污染", ""), awaitText(root, id("tv_ca_quality_" + day, adMode)));
                }
                assertTrue(!main.findViewById(id("img_ca_weather_bg", adMode)).isShown());
                // Tapping the card switches to the weather tab, checked through the visible
                // fragment after idle.
                click(main, id("rely_ca_weather", adMode));
                idle(500);
                assertTrue(visibleTab(main) instanceof WeatherNoNewsFragment);
            }
        } finally {
            // Removed even on failure; the notification test expects no stored city.
            SPUtils.getInstance().remove("location");
        }
    }

    @Test
    public void nextFestivalsMoreScreenAndDetail() throws Exception {
        LocalDate today = LocalDate.now();
        // Insertion order is date order, and each name keeps only its first date within a year
        // from today.
        Map<String, LocalDate> next = nextFestivals(today);
        // dates.get(i) is the date of the i-th festival or term in that order, which the rows are
        // compared against.
        List<LocalDate> dates = new ArrayList<>(next.values());
        MainActivity main = startMain(0);
        RecyclerView home = main.findViewById(R.id.recy_imp_festival1);
        // The home card shows only the three nearest entries.
        assertEquals(3, home.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = home.findViewHolderForAdapterPosition(i).itemView;
            // festivals of one day may come in either order
            assertEquals(dates.get(i), next.get(text(row, R.id.tv_jieri)));
            long days = ChronoUnit.DAYS.between(today, dates.get(i));
            // A countdown of 0 shows 今天 in tv_isToday; any other shows the number of days in
            // tv_day.
            assertEquals(days == 0 ? "今天" : days + "", text(row, days == 0 ? R.id.tv_isToday : R.id.tv_day));
        }

        // "more": every festival and term at its next date, with its countdown, a header per year
        click(main, R.id.lly_cal_imp_festival_more1);
        Activity more = startNext(main, ImportantFestivalActivity.class);
        RecyclerView list = more.findViewById(R.id.imp_fes_list);
        // The screen lists each festival and term once, as many as next holds.
        assertEquals(next.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < next.size(); i++) {
            // Scrolling and idling first lets the row be laid out, since
            // findViewHolderForAdapterPosition gives no holder for a row off screen.
            list.scrollToPosition(i);
            idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String name = text(row, R.id.tv_jieri);
            LocalDate date = next.get(name);
            assertEquals(name, dates.get(i), date);
            String shown = text(row, R.id.tv_date);
            // Entries with sort 5 are the ones nextFestivals matches by lunar date, so they show a
            // lunar date.
            if (festivalEntry(name).optInt("sort") == 5) {
                Lunar lunar = Solar.fromYmd(date.getYear(), date.getMonthValue(), date.getDayOfMonth()).getLunar();
                assertEquals(name, "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), shown);
            } else {
                // Gregorian dates are compared with an optional trailing 日 stripped.
                assertEquals(name, date.getYear() + "年" + date.getMonthValue() + "月" + date.getDayOfMonth(), shown.replaceAll("日$", ""));
            }
            long days = ChronoUnit.DAYS.between(today, date);
            assertEquals(name, days == 0 ? "今天" : days + "", text(row, days == 0 ? R.id.tv_isToday : R.id.tv_day));
            // A year header is checked on the first row and wherever the year changes from the row
            // above; other rows are not checked.
            if (i == 0 || date.getYear() > dates.get(i - 1).getYear()) {
                assertEquals(date.getYear() + "年", text(row, R.id.tv_year));
            }
        }
        // Back to the top so that row 0 has a holder for the click below.
        list.scrollToPosition(0);
        idle(100);

        click(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = startNext(more, ImportantFestivalDetailActivity.class);
        idle(1000);
        String first = text(detail, R.id.tv_festival);
        // The detail screen opens on the first festival of the list.
        assertEquals(dates.get(0), next.get(first));
        assertEquals(festivalEntry(first).getString("meaning"), text(detail, R.id.tv_meaning));
        assertEquals(festivalEntry(first).getString("source"), text(detail, R.id.tv_source));
        // The source section is hidden on this screen.
        assertTrue(!detail.findViewById(R.id.lly_source).isShown());
        // previous and next wrap around the list
        String last = text(detail, R.id.tv_fes_back);
        click(detail, R.id.lly_fes_back);
        assertEquals(last, text(detail, R.id.tv_festival));
        assertEquals(festivalEntry(last).getString("meaning"), text(detail, R.id.tv_meaning));
        // Next from the last entry wraps to the first.
        click(detail, R.id.lly_fes_next);
        assertEquals(first, text(detail, R.id.tv_festival));

        // a festival without customs hides that section; the next one shows its customs again
        List<ImportantFestivalBean> beans = (List<ImportantFestivalBean>) detail.getIntent().getSerializableExtra("data");
        for (ImportantFestivalBean bean : beans) {
            // Only the first festival's customs title is blanked; all others keep theirs.
            bean.setFestivalCustomTitle(bean.getFestival().equals(first) ? "" : bean.getFestivalCustomTitle());
        }
        Activity noCustoms = start(ImportantFestivalDetailActivity.class, new Intent(detail.getIntent()).putExtra("data", (Serializable) beans));
        assertEquals(View.GONE, noCustoms.findViewById(R.id.lly_custom_view).getVisibility());
        // The next festival keeps its customs title, so the section must come back with the
        // asset's customTitle.
        click(noCustoms, R.id.lly_fes_next);
        assertEquals(View.VISIBLE, noCustoms.findViewById(R.id.lly_custom_view).getVisibility());
        assertEquals(festivalEntry(text(noCustoms, R.id.tv_festival)).getString("customTitle"), text(noCustoms, R.id.tv_custom_title));
    }

    @Test
    public void webEntriesJiRiQueryFestivalsAndNovel() throws Exception {
        MainActivity main = startMain(1);
        RecyclerView grid = main.findViewById(R.id.cal_csnr_list);
        // The grid of content entries holds eight items; positions 0, 5 and 6 are tapped below.
        assertEquals(8, grid.getAdapter().getItemCount());
        // Entry 0 and the two banners open web pages; assertOpensPage checks each page's title and
        // the last URL its WebView loaded.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertOpensPage(main, "八字详批", "http://ad.shengxiao9.cn/sc/qudao93/baziyuncheng4/");
        click(main, R.id.img_mai_ling_banner);
        // The expected title keeps its trailing space as the page shows it.
        assertOpensPage(main, "麦玲玲虎年运程 ", "https://vfd.jhui100.cn/mllhunianyuncheng/index?channel=sw_vujg_00001");
        click(main, R.id.img_cs_banner);
        assertOpensPage(main, "八字合婚", "http://ad.shengxiao6.cn/sc/qudao93/bazihehun1/");

        // Entry 6 opens the 吉日 query screen, as do the first row of the query list and the
        // lly_chinese_tjr entry below.
        click(grid.findViewHolderForAdapterPosition(6).itemView);
        startNext(main, QueryHuangJiRiActivity.class);
        RecyclerView jiRi = main.findViewById(R.id.cal_jiri_chaxun_list);
        assertEquals(8, jiRi.getAdapter().getItemCount());
        click(jiRi.findViewHolderForAdapterPosition(0).itemView);
        startNext(main, QueryHuangJiRiActivity.class);
        click(main, R.id.lly_chinese_tjr);
        startNext(main, QueryHuangJiRiActivity.class);
        // the festival card's "more", in ad mode
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recy_imp_festival)).getAdapter().getItemCount());
        click(main, R.id.lly_cal_imp_festival_more);
        RecyclerView more = startNext(main, ImportantFestivalActivity.class).findViewById(R.id.imp_fes_list);
        // The more screen opened from ad mode lists as many entries as in plain mode.
        assertEquals(nextFestivals(LocalDate.now()).size(), more.getAdapter().getItemCount());

        // Entry 5 opens no screen: it switches to the novel tab and checks its button.
        click(grid.findViewHolderForAdapterPosition(5).itemView);
        idle(500);
        assertTrue(((RadioButton) main.findViewById(R.id.main_xiao_shuo)).isChecked() && visibleTab(main) instanceof NovelFragment);
    }

    @Test
    public void newsPagerTagsCollapseAdsAndNotification() {
        MainActivity main = startMain(1);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(9, tabs.getTabCount());
        for (int i = 0; i < 9; i++) {
            // Each tab name is two characters: tab i is characters 2i to 2i + 1 of the string, so
            // tab 8 takes characters 16 and 17.
            assertEquals("热点健康军事生活体育财经科技文化本地".substring(2 * i, 2 * i + 2), tabs.getTabAt(i).getText().toString());
        }
        click(main, R.id.cal_news_more);
        ViewGroup flow = dialog().findViewById(R.id.flow);
        // The more dialog holds 16 tags; tapping the first shows its name as a toast.
        assertEquals(16, flow.getChildCount());
        click(flow.getChildAt(0));
        assertEquals("母婴", lastToast());
        dialog().dismiss();

        click(main, R.id.rely_newsss);
        idle(1000);
        // Tapping the news area collapses the page: the second toolbar replaces the first.
        assertTrue(main.findViewById(R.id.rely_tooBar2).isShown() && !main.findViewById(R.id.rely_tooBar1).isShown());
        click(main, R.id.tv_back_to_top);
        idle(1000);
        // Back to top restores the first toolbar.
        assertTrue(main.findViewById(R.id.rely_tooBar1).isShown() && !main.findViewById(R.id.rely_tooBar2).isShown());

        // the ad stand-in answers "no ad": the slots stay empty
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ca_ad_s)).getChildCount() + ((ViewGroup) main.findViewById(R.id.ca_ad_b)).getChildCount());

        // no stored city: the notification holds today's almanac
        LocalDate today = LocalDate.now();
        // The almanac notification is posted with id 2 on the "subscribe" channel.
        Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        assertEquals("subscribe", notification.getChannelId());
        // The RemoteViews are inflated into a FrameLayout parent so their texts can be read like
        // any view's.
        View shown = notification.bigContentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(main));
        // The expected 宜 and 忌 come from the app's own LunarCalender for today.
        LunarCalender almanac = new LunarCalender(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        assertEquals(almanac.getYi(), text(shown, R.id.text_yi));
        assertEquals(almanac.getJi(), text(shown, R.id.text_ji));
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", text(shown, R.id.tv_date));
    }

    @Test
    public void secondBackPressExits() {
        MainActivity main = startMain(0);
        pressBack(main);
        // The first back press only shows the toast and keeps the activity.
        assertEquals("再按一次退出软件!", lastToast());
        assertTrue(!main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsAndChangeActionEvents() {
        // The location permissions are granted so the calendar fragment can register for location
        // updates, which the end of the test counts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startMain(1);
        // Kept to remove this fragment at the end.
        Fragment calendar = visibleTab(main);
        assertTrue(calendar instanceof CalendarFragment);
        // by position: the tab's button and fragment
        int[] buttons = {R.id.main_shouye, R.id.main_huang_li, R.id.main_tian_qi, R.id.main_xiao_shuo, R.id.main_news};
        Class<?>[] tabs = {CalendarFragment.class, AlmanacFragment.class, WeatherNoNewsFragment.class, NovelFragment.class, NewsFragment.class};
        // Visits the almanac, weather and news tabs by button and ends on the calendar tab.
        for (int position : new int[]{1, 2, 4, 0}) {
            click(main, buttons[position]);
            idle(500);
            assertTrue(tabs[position].getSimpleName(), tabs[position].isInstance(visibleTab(main)));
        }
        // as another screen asks
        for (int position : new int[]{1, 4, 3, 2, 0}) {
            // The event's position uses the same indexes as buttons and tabs, and must check that
            // tab's button too.
            EventBus.getDefault().post(new ChangeActionEvent(position));
            idle(500);
            assertTrue(((RadioButton) main.findViewById(buttons[position])).isChecked());
            assertTrue(tabs[position].getSimpleName(), tabs[position].isInstance(visibleTab(main)));
        }
        // the calendar tab, shown again and again, keeps one GPS listener, and none once its view goes
        assertEquals(1, calendarGpsListeners(main));
        // Removed synchronously, so the count below sees the state right after the view goes.
        main.getSupportFragmentManager().beginTransaction().remove(calendar).commitNowAllowingStateLoss();
        assertEquals(0, calendarGpsListeners(main));
    }

    /** Title, and week and day 干支 of the info line, of the selected day. */
    static void assertDay(MainActivity main, LocalDate day) {
        assertEquals(day.getYear() + "年" + day.getMonthValue() + "月", text(main, R.id.fragment_calendar_title));
        String info = text(main, R.id.fragment_calendar_infor);
        assertTrue(info, info.startsWith(week(day)) && info.endsWith(" " + dayGanZhi(day) + "日"));
    }

    private static long calendarGpsListeners(MainActivity main) {
        // Counts only GPS listeners whose class is nested in CalendarFragment, so listeners of
        // other classes are left out.
        return shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners(LocationManager.GPS_PROVIDER)
                .stream().filter(l -> l.getClass().getEnclosingClass() == CalendarFragment.class).count();
    }

    private void assertOpensPage(MainActivity main, String title, String url) {
        // The page is the next activity started from main, read through its title and WebView.
        Activity page = startNext(main, WebViewC.class);
        assertEquals(title, text(page, R.id.tv_title));
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    private static WebView findWebView(View view) {
        // Depth first: children are searched before the view itself, and the first WebView found
        // in child order is returned, or null when there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof WebView ? (WebView) view : null;
    }

    private static JsonObject result(JsonObject answer) {
        // Each weather answer wraps its data in a results array; only the first element is used.
        return answer.getAsJsonArray("results").get(0).getAsJsonObject();
    }
}
