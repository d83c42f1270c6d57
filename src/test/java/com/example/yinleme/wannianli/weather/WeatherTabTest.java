/*
 * Tests the weather tab as a user meets it, comparing each screen with what the test weather
 * service answers for the same city. The expected values are fetched through the base class's
 * ask(), the way the app asks, so the tests check how the app turns the service's answers into
 * text, icons and pages, not fixed numbers. Each test saves its cities, starts the main screen,
 * opens the weather tab and waits for the asynchronous answers before asserting. One test swaps
 * RxJava's io scheduler for a TestScheduler so that answers arrive only after the app has been
 * closed.
 */
package com.example.yinleme.wannianli.weather;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.WeatherDayDetailActivity;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherNoNewsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather tab and its city pages with the day detail. */
public class WeatherTabTest extends WeatherBase {

    /**
     * Works out which background video the tab should play from the service's current weather text
     * for the city, then waits until the visible video view has been given that resource URI while
     * the second video view stays hidden.
     */
    private static void assertVideoFor(View tab, String city) throws Exception {
        String expected = "android.resource://" + tab.getContext().getPackageName() + "/"
                + video(str(ask("weather/now.json", "location", city).getAsJsonObject("now"), "text"));
        VideoView videoView = tab.findViewById(R.id.video_view);
        waitFor("background of " + city, () -> expected.equals(shadowOf(videoView).getVideoURIString()));
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.video_view1).getVisibility());
    }

    /**
     * The resource id a page dot's background was created from, used to tell the red dot of the
     * current page from the white ones.
     */
    private static int dotDrawable(LinearLayout dots, int i) {
        return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void weatherTabShowsOnePagePerSavedCity() throws Exception {
        // Two saved cities, so the pager and the dot row must each have exactly two entries.
        SPUtils.getInstance().put("location", "北京 上海");
        MainActivity main = startMain(1);
        View tab = openWeatherTab(main).getView();

        waitFor("title 北京", () -> "北京".equals(text(tab, R.id.tv_location)));
        ViewPager pager = tab.findViewById(R.id.viewpager);
        LinearLayout dots = tab.findViewById(R.id.viewGroup);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.red_point, dotDrawable(dots, 0));
        assertVideoFor(tab, "北京");

        // Moving to the second page must update the title, move the red dot from the first to the
        // second, and switch the background video to 上海's weather.
        pager.setCurrentItem(1);
        idle(100);
        assertEquals("上海", text(tab, R.id.tv_location));
        assertEquals(R.drawable.white_point, dotDrawable(dots, 0));
        assertEquals(R.drawable.red_point, dotDrawable(dots, 1));
        assertVideoFor(tab, "上海");
    }

    /** The weather answering after the user has left the app ends in no unhandled error (which ends the app). */
    @Test
    public void weatherAnsweringAfterTheAppIsClosedIsNoCrash() {
        SPUtils.getInstance().put("location", "北京");
        MainActivity main = startMain(1);
        // Schedulers.io() asks RxJavaPlugins for its scheduler on each call, so from here on the
        // app's io work is queued on this TestScheduler and runs only when triggerActions() is
        // called.
        TestScheduler io = new TestScheduler();
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Errors that no subscriber handles are collected here instead of being thrown, so the
        // test can assert that there were none.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            openWeatherTab(main);
            close(main);
            // The requests the tab queued when it opened run only now, after the activity is
            // closed, so their answers reach a screen that is gone.
            io.triggerActions();
            idle(500);
            assertEquals(new ArrayList<Throwable>(), unhandled);
        } finally {
            // Reset in finally so a failed assertion cannot leave the test scheduler and error
            // handler in place for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void cityPageShowsTheServiceWeatherAndOpensTheDayDetail() throws Exception {
        SPUtils.getInstance().put("location", "广州");
        MainActivity main = startMain(1);
        WeatherNoNewsFragment tab = openWeatherTab(main);
        View page = cityPage(tab, "广州");

        JsonObject now = ask("weather/now.json", "location", "广州");
        // Each awaitText waits for a value that arrives on its own request; the text() checks that
        // follow read fields filled by the same answer.
        assertEquals(str(now.getAsJsonObject("now"), "temperature") + "°", awaitText(page, R.id.tv_temperature));
        assertEquals(str(now.getAsJsonObject("now"), "text"), text(page, R.id.tv_weather_condition));
        // Only the shape of the update time is checked, "更新于：" followed by hours and minutes,
        // since its value depends on the clock.
        assertTrue(text(page, R.id.tv_data_time).matches("更新于：\\d\\d:\\d\\d"));

        // Asked from start -1 for 15 days, so index 0 is yesterday, 1 today and 2 tomorrow, the
        // same layout the curve and the detail tabs use.
        JsonArray daily = ask("weather/daily.json", "location", "广州", "start", "-1", "days", "15").getAsJsonArray("daily");
        JsonObject today = daily.get(1).getAsJsonObject();
        JsonObject tomorrow = daily.get(2).getAsJsonObject();
        assertEquals(str(today, "low") + "/" + str(today, "high") + "°C", awaitText(page, R.id.tv_tem_today));
        assertEquals(str(today, "text_day"), text(page, R.id.tv_weather_today));
        assertEquals(str(tomorrow, "low") + "/" + str(tomorrow, "high") + "°C", text(page, R.id.tv_tem_tom));
        assertEquals(str(today, "humidity") + "%", text(page, R.id.tv_weather_humidity));

        JsonArray airDaily = ask("air/daily.json", "location", "广州").getAsJsonArray("daily");
        String airToday = str(airDaily.get(0).getAsJsonObject(), "quality");
        // The page shows the air level without "污染", so "轻度污染" would read "轻度".
        assertEquals(airToday.replace("污染", ""), awaitText(page, R.id.tv_quality_today));
        JsonObject air = ask("air/now.json", "location", "广州").getAsJsonObject("air").getAsJsonObject("city");
        assertEquals(str(air, "quality") + " " + str(air, "aqi"), awaitText(page, R.id.tv_weather_state));

        // Starting from the extreme int values lets the first hourly temperature replace both
        // bounds; the page must show the highest and lowest hour, not the daily forecast's high
        // and low.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (JsonElement hour : ask("weather/hourly.json", "location", "广州").getAsJsonArray("hourly")) {
            int t = hour.getAsJsonObject().get("temperature").getAsInt();
            max = Math.max(max, t);
            min = Math.min(min, t);
        }
        assertEquals(max + "°", awaitText(page, R.id.tv_day_max_tem));
        assertEquals(min + "°", text(page, R.id.tv_day_min_tem));
        // The 24-hour chart sits alone in its scroll view.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.indexHorizontalScrollView)).getChildCount());

        JsonObject life = ask("life/suggestion.json", "location", "广州").getAsJsonObject("suggestion");
        RecyclerView lifeList = page.findViewById(R.id.weather_life_list);
        waitFor("life suggestions", () -> lifeList.getChildCount() == 8);
        // Eight life suggestions in this fixed order; the keys below are paired with these titles
        // by index, and each row's content must be the matching suggestion's brief text.
        assertEquals(Arrays.asList("穿衣", "感冒", "运动", "洗车", "紫外线", "心情", "雨伞", "旅游"), rows(lifeList, R.id.tv_title));
        String[] keys = {"dressing", "flu", "sport", "car_washing", "uv", "mood", "umbrella", "travel"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], str(life.getAsJsonObject(keys[i]), "brief"), rows(lifeList, R.id.tv_content).get(i));
        }

        // The multi-day curve: one column per day from yesterday, 今天 second; a day opens the detail.
        ViewGroup columns = (ViewGroup) ((ViewGroup) page.findViewById(R.id.weather_view)).getChildAt(0);
        // Fifteen columns, one per day of the daily answer, so the column index equals the index
        // into daily.
        assertEquals(15, columns.getChildCount());
        assertEquals("昨天", text(columns.getChildAt(0), R.id.tv_week));
        assertEquals("今天", text(columns.getChildAt(1), R.id.tv_week));
        assertEquals(str(tomorrow, "text_day"), text(columns.getChildAt(2), R.id.tv_day_weather));
        assertEquals(airToday.replace("污染", ""), text(columns.getChildAt(1), R.id.tv_air_level));
        // Clicking tomorrow's column opens the day detail for the same city.
        click(columns.getChildAt(2));

        WeatherDayDetailActivity detail = startNext(main, WeatherDayDetailActivity.class);
        assertEquals("广州", detail.getIntent().getStringExtra("city"));
        TabLayout days = detail.findViewById(R.id.wd_day_tabLayout);
        // The tabs are built once the detail's own request answers, hence the wait for all
        // fifteen.
        waitFor("day tabs", () -> days.getTabCount() == 15);
        String date = str(tomorrow, "date");
        // A tab label is a day name, a newline, then month and day cut from the service date,
        // characters 5–6 and 8–9 of a year-month-day string; the today tab must read "今天".
        assertEquals("今天\n" + str(today, "date").substring(5, 7) + "/" + str(today, "date").substring(8, 10),
                days.getTabAt(1).getText().toString());
        assertTrue(days.getTabAt(2).getText().toString().endsWith("\n" + date.substring(5, 7) + "/" + date.substring(8, 10)));
        days.getTabAt(2).select();
        idle(500);
        ViewPager dayPages = detail.findViewById(R.id.wd_day_viewpager);
        // Selecting tab 2 must move the day pager to page 2, whose view then shows tomorrow's
        // range as low-high°, its daytime text and its humidity.
        assertEquals(2, dayPages.getCurrentItem());
        View dayPage = ((FragmentStatePagerAdapter) dayPages.getAdapter()).getItem(2).getView();
        assertEquals(str(tomorrow, "low") + "-" + str(tomorrow, "high") + "°", text(dayPage, R.id.img_wd_weather_tem));
        assertEquals(str(tomorrow, "text_day"), text(dayPage, R.id.img_wd_weather_situation));
        assertEquals(str(tomorrow, "humidity") + "%", text(dayPage, R.id.tv_wd_weather_humidity));
    }
}
