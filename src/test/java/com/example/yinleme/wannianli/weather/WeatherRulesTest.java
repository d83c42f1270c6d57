/*
 * Tests the rules beneath the weather screens against the test weather service and the app's own
 * helpers: which background video, icon and air badge each service text gets, how the city picker
 * searches, which cities it refuses to save and how the city manager reacts, and how each screen
 * answers a city the service does not know. Every test starts with no saved cities, because the
 * base class clears the shared preferences before it; a test that needs cities writes them as one
 * space-separated "location" string before starting the screen that reads it.
 */
package com.example.yinleme.wannianli.weather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.AddressActivity;
import com.example.yinleme.wannianli.activity.ui.activity.LocationSelectActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.WeatherDayDetailActivity;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherNoNewsFragment;
import com.example.yinleme.wannianli.widget.weatherHour.TodayHourView;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the weather jobs: backgrounds and icons, the saved cities, city search, error answers. */
public class WeatherRulesTest extends WeatherBase {

    /**
     * Fifteen texts, including "阴", "阴天" and "霾", which match none of the cases in video() and so
     * must get the fog video.
     */
    private static final String[] TEXTS = {"晴", "多云", "阴", "雷阵雨", "小雨", "中雨", "大雨", "暴雨",
            "雨夹雪", "小雪", "中雪", "大雪", "冰雹", "阴天", "霾"};

    @Test
    public void backgroundVideoFollowsTheWeatherText() {
        for (String text : TEXTS) {
            // Each text is the assertion message, so a failure names the text whose background
            // differs from video().
            assertEquals(text, video(text), WeatherNoNewsFragment.setWeatherBackground1(text));
        }
    }

    @Test
    public void iconsAndAirLevelsFollowTheServiceTexts() {
        // This list and the icons below are paired by index, so both must keep the same length and
        // order; "霾" at the end is expected to share the sunny icon of "晴".
        String[] texts = {"晴", "阴", "多云", "阵雨", "雷阵雨", "中雨", "大雨", "暴雨", "雨夹雪", "小雪", "中雪", "大雪", "冰雹", "霾"};
        int[] icons = {R.drawable.img_qing_tian, R.drawable.img_yin_tian, R.drawable.img_duo_yun, R.drawable.img_xiao_yu,
                R.drawable.img_lei_zhen_yu, R.drawable.img_zhong_yu, R.drawable.img_da_yu, R.drawable.img_bao_yu,
                R.drawable.img_yu_jia_xue, R.drawable.img_xiao_xue, R.drawable.img_zhong_xue, R.drawable.img_da_xue,
                R.drawable.img_bing_bao, R.drawable.img_qing_tian};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], icons[i], PicUtil.getDayWeatherPic(texts[i]));
        }
        // the small icon of the city page's now, showers too
        for (String shower : new String[]{"阵雨", "强阵雨", "强雷阵雨"}) {
            // The three shower texts must all give the same small light-rain icon used for the
            // city page's current weather.
            assertEquals(shower, R.drawable.img_xiao_yu_s, PicUtil.getWeatherPicS(shower));
        }
        String[] qualities = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
        String[] words = {"优", "良", "轻度", "中度", "重度", "严重"};
        for (int i = 0; i < qualities.length; i++) {
            String quality = qualities[i];
            assertEquals(words[i], PicUtil.setAirLevel(quality));
            // Only "优" and "良" get badges of their own; from "轻度污染" (index 2) on, every level
            // shares one badge and one gauge, so index 4 ("重度污染") expects big_level_shape and
            // img_quality_cha.
            int badge = i == 0 ? R.drawable.good_level_shape : i == 1 ? R.drawable.liang_level_shape : R.drawable.big_level_shape;
            assertEquals(quality, badge, PicUtil.setQualityToDayBg(quality));
            int gauge = i == 0 ? R.drawable.img_quality_you : i == 1 ? R.drawable.img_quality_liang : R.drawable.img_quality_cha;
            assertEquals(quality, gauge, PicUtil.setWeatherQuality(quality));
        }
        // Before the air forecast has come there is no quality yet: the badge reads 优.
        assertEquals("优", PicUtil.setAirLevel(null));
        // A null quality must give the same badge as "优" rather than fail.
        assertEquals(R.drawable.good_level_shape, PicUtil.setQualityToDayBg(null));
    }

    /** The 24-hour chart put in a layout (built from its attributes) has no hours yet: it stays empty. */
    @Test
    public void hourChartFromALayoutStartsEmpty() {
        // An attribute set with no attributes stands for a chart inflated from a layout that has
        // not yet been given any hourly data.
        TodayHourView chart = new TodayHourView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        chart.measure(0, 0);
        chart.setScrollOffset(50, 100);
        chart.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // measure(0, 0) passes unspecified specs, so the width comes from the chart itself: 24
        // hour columns of 200 plus 50, which is 4850, even with no hours to draw; the draw call
        // above must also finish without throwing.
        assertEquals(200 * 24 + 50, chart.getMeasuredWidth());
    }

    private LocationSelectActivity picker() {
        // Starts the picker with no extras, so it reads the saved cities from the preferences as
        // they are at this point.
        return start(LocationSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationSelectActivity.class));
    }

    private static List<String> search(LocationSelectActivity picker, String typed) {
        ((EditText) picker.findViewById(R.id.text_editText)).setText(typed);
        // Typing replaces the whole search text, so each call is a fresh search; the result is
        // read only after rows() lets the list lay out.
        return rows(picker.findViewById(R.id.rv_result), R.id.tvCity);
    }

    @Test
    public void searchFindsCitiesByNameFullPinyinInitialsOrFirstLetter() {
        LocationSelectActivity picker = picker();
        // One pass covers every way to search: the Chinese name, full pinyin, initials ("cd" gives
        // 成都) and a single first letter.
        assertEquals(Arrays.asList("重庆"), search(picker, "重庆"));
        assertEquals(Arrays.asList("重庆"), search(picker, "chongqing"));
        assertEquals(Arrays.asList("长沙"), search(picker, "changsha"));
        assertEquals(Arrays.asList("厦门"), search(picker, "xiamen"));
        assertEquals(Arrays.asList("喀什"), search(picker, "kashi"));
        assertEquals(Arrays.asList("成都"), search(picker, "cd"));
        // Compared as sets because only which cities match "x" is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("徐州", "厦门", "襄阳", "西安", "西宁")), new HashSet<>(search(picker, "x")));
        // Incomplete pinyin ("beijin") must match nothing rather than 北京.
        assertEquals(Arrays.asList(), search(picker, "beijin"));

        search(picker, "");
        // Clearing the search hides the result list and brings back the hot-city area.
        assertEquals(View.GONE, picker.findViewById(R.id.rv_result).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rely_hot).getVisibility());
    }

    /** A hot-city cell bound again for another city shows and answers for that city. */
    @Test
    public void recycledHotCityCellsFollowTheirCity() {
        // Saving 天津 first lets the test tell whether a click acted on the right city: a city
        // already saved leaves the list as it is and keeps the picker open.
        SPUtils.getInstance().put("location", "天津");
        LocationSelectActivity picker = picker();
        RecyclerView hot = picker.findViewById(R.id.flow_recyclerView);
        idle(100);
        RecyclerView.ViewHolder cell = hot.findViewHolderForAdapterPosition(0);
        // Binds the holder shown at position 0 with the data of position 1, as recycling would, so
        // the click below must act for position 1's city and not the one it was first built for.
        hot.getAdapter().bindViewHolder(cell, 1);
        click(cell.itemView);
        assertEquals("天津", SPUtils.getInstance().getString("location"));
        assertFalse(picker.isFinishing());
        // and a cell of the saved city, bound again for one not saved, looks like the others
        hot.getAdapter().bindViewHolder(cell, 2);
        // Position 3 serves as a cell never marked as the saved city; the rebound cell must match
        // its text colour and background resource.
        View plain = hot.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(((TextView) plain.findViewById(R.id.textView)).getCurrentTextColor(),
                ((TextView) cell.itemView.findViewById(R.id.textView)).getCurrentTextColor());
        assertEquals(shadowOf(plain.getBackground()).getCreatedFromResId(), shadowOf(cell.itemView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void savedCitiesRefuseDuplicatesAndAnEleventh() {
        // Exactly ten saved cities, the limit the refusal toast names.
        String ten = "北京 天津 上海 重庆 沈阳 大连 长春 哈尔滨 郑州 武汉";
        SPUtils.getInstance().put("location", ten);
        LocationSelectActivity picker = picker();
        RecyclerView results = picker.findViewById(R.id.rv_result);
        search(picker, "beijing");
        click(results.getChildAt(0).findViewById(R.id.tvCity));
        // 北京 is already in the list, so choosing it gives the duplicate toast instead of adding it
        // again.
        assertEquals("已添加", lastToast());
        search(picker, "hangzhou");
        click(results.getChildAt(0).findViewById(R.id.tvCity));
        // 杭州 is new but would be the eleventh, so it is refused with the limit toast.
        assertEquals("添加数量不能超过10个", lastToast());
        assertFalse(picker.isFinishing());
        // After both refusals the saved string must be unchanged, character for character, and the
        // picker still open.
        assertEquals(ten, SPUtils.getInstance().getString("location"));

        AddressActivity manager = start(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        RecyclerView list = manager.findViewById(R.id.location_recyclerView);
        // The manager loads its list after it starts, so the check waits for all ten rows before
        // pressing add.
        waitFor("ten cities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        click(manager, R.id.location_add);
        assertEquals("添加数量不能超过10个", lastToast());
        assertFalse(manager.findViewById(R.id.location_add).isEnabled());
        // With the list full, pressing add disables the button, shows the limit toast and opens no
        // picker.
        assertNull(shadowOf(manager).getNextStartedActivity());
    }

    @Test
    public void backFromThePickerKeepsTheCityManager() {
        SPUtils.getInstance().put("location", "北京");
        AddressActivity manager = start(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        RecyclerView list = manager.findViewById(R.id.location_recyclerView);
        // Waits for the single saved city to appear so the later row check compares against a list
        // that has finished loading.
        waitFor("saved city", () -> list.getChildCount() == 1);
        click(manager, R.id.location_add);
        LocationSelectActivity picker = startNext(manager, LocationSelectActivity.class);
        picker.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // after back is handed to the manager by hand, as returning to it would.
        shadowOf(manager).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle(100);
        assertFalse(manager.isFinishing());
        // Backing out without choosing keeps the manager open with its list unchanged.
        assertEquals(Arrays.asList("北京"), rows(list, R.id.tv_location));
    }

    @Test
    public void anUnknownCityGetsTheServiceErrorOnEveryScreen() throws Exception {
        // Checks first that the test service answers this city with 404, so everything below
        // exercises the error path.
        assertEquals(404, status("weather/now.json", "location", "火星"));
        SPUtils.getInstance().put("location", "火星");
        MainActivity main = startMain(1);
        WeatherNoNewsFragment tab = openWeatherTab(main);
        View page = cityPage(tab, "火星");
        // The error arrives asynchronously; the wait ends on the toast, and the extra idle lets
        // any work after it finish before checking the page.
        waitFor("error toast", () -> "服务异常!".equals(lastToast()));
        idle(500);
        // The title still shows the saved city name even though its weather failed, while the
        // temperature stays empty and the multi-day curve gets no columns.
        assertEquals("火星", text(tab.getView(), R.id.tv_location));
        assertEquals("", text(page, R.id.tv_temperature));
        assertEquals(0, ((ViewGroup) ((ViewGroup) page.findViewById(R.id.weather_view)).getChildAt(0)).getChildCount());

        // The tab has already shown the same error toast, so the detail screen is judged by the
        // toast count rising past this value rather than by the last toast's text alone.
        int toasts = ShadowToast.shownToastCount();
        WeatherDayDetailActivity detail = start(WeatherDayDetailActivity.class,
                new Intent(main, WeatherDayDetailActivity.class).putExtra("city", "火星"));
        waitFor("detail error toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("服务异常!", lastToast());
        // On the detail screen the error leaves the day tabs unbuilt.
        assertEquals(0, ((TabLayout) detail.findViewById(R.id.wd_day_tabLayout)).getTabCount());
    }
}
