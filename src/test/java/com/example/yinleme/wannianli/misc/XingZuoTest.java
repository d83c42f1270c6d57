/*
 * Follows the horoscope from the main screen's constellation card into the sign screen, through
 * its five period tabs and sign picker, and out to its web page. Expected values are fetched from
 * the same server with ask and read by dotted paths, so each field on screen is compared with its
 * source. SIGNS and signOf give the reference sign order and date rule that SignRulesTest also
 * uses.
 */
package com.example.yinleme.wannianli.misc;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.WebViewC;
import com.example.yinleme.wannianli.activity.ui.activity.XingZuoActivity;
import com.example.yinleme.wannianli.widget.StarBar;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XingZuoTest extends MiscTest {

    /**
     * Index n - 1 holds sign number n, the numbering used in intent extras and in the Horoscope:n
     * request paths.
     */
    static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /** Sign number (1 = 白羊座) of a day: the tropical zodiac's first days, 水瓶座 from 1月20日 on. */
    static int signOf(int month, int day) {
        // Each entry is month * 100 + day of a sign's first day, in order starting from 水瓶座.
        int[] firstDays = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        int md = month * 100 + day;
        int i = 11;
        // Walks down to the last first day not after the date: for 3月5日, md 305 passes 1222 down
        // to 321 and stops at 219, index 1.
        while (i >= 0 && md < firstDays[i]) {
            i--;
        }
        // firstDays[0] is 水瓶座 (11); before 1月20日 it is still 摩羯座 (10).
        return i < 0 ? 10 : (i + 10) % 12 + 1;
    }

    private static JsonObject reading(int sign, LocalDate date) {
        // One request returns the day, week and month sections for the sign and date, with the
        // month and day written without leading zeros.
        return ask("/djwnl/json/astro_everyday/day,week,month/Horoscope:" + sign + "/Date:+"
                + date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth(), null);
    }

    private static float stars(XingZuoActivity xz, int id) {
        // The star bar's mark is compared below with delta 0, so it must equal the point value
        // exactly.
        return ((StarBar) xz.findViewById(id)).getStarMark();
    }

    /** The day block (today, tomorrow, week) shows this section of the answer. */
    private static void assertDayBlock(XingZuoActivity xz, JsonObject s, String colorKey, String loveKey) {
        // The reading loads after the screen opens, so the overall text is awaited first, and the
        // other fields are read once it matches.
        waitFor("the reading", () -> str(s, "contents.all").equals(text(xz, R.id.tv_xyjd_content)));
        assertEquals(View.VISIBLE, xz.findViewById(R.id.lly_luck_day).getVisibility());
        assertEquals(str(s, "direction"), text(xz, R.id.tv_kyfw_content_day));
        // The color and love texts sit under different keys in the day and week sections, which is
        // why they are passed in as parameters.
        assertEquals(str(s, colorKey), text(xz, R.id.tv_xyys_content));
        assertEquals(str(s, "friends"), text(xz, R.id.tv_spxz_content));
        assertEquals(str(s, "numbers"), text(xz, R.id.tv_xysz_content));
        assertEquals(str(s, loveKey), text(xz, R.id.tv_aqy_content));
        assertEquals(str(s, "contents.career"), text(xz, R.id.tv_syy_content));
        assertEquals(str(s, "contents.fortune"), text(xz, R.id.tv_cy_content));
        assertEquals(str(s, "points.all"), text(xz, R.id.tv_zhys_num));
        assertEquals(Float.parseFloat(str(s, "points.love")), stars(xz, R.id.aiys_starBar), 0);
        assertEquals(Float.parseFloat(str(s, "points.all")), stars(xz, R.id.zhys_starBar), 0);
        assertEquals(Float.parseFloat(str(s, "points.fortune")), stars(xz, R.id.lctz_starBar), 0);
        assertEquals(Float.parseFloat(str(s, "points.career")), stars(xz, R.id.gzzk_starBar), 0);
    }

    @Test
    public void constellationCardOpensTheHoroscopeWithItsTabsAndSignPicker() {
        MainActivity main = startMain(1);
        LocalDate today = LocalDate.now();
        // Today's sign by the reference rule; the main card is expected to show this sign.
        int sign = signOf(today.getMonthValue(), today.getDayOfMonth());
        JsonObject now = reading(sign, today);
        View root = main.getWindow().getDecorView();
        assertEquals(str(now, "day.contents.all"), awaitText(root, R.id.tv_xz_xzjd));
        assertEquals(str(now, "day.friends"), text(root, R.id.xz_spxz_context));
        assertEquals(str(now, "day.luckly_color"), text(root, R.id.xz_xycolor_context));

        click(main, R.id.rely_xing_zuo);
        XingZuoActivity xz = startNext(main, XingZuoActivity.class);
        assertEquals(SIGNS[sign - 1], text(xz, R.id.tv_title));
        // The sign screen opens on its first tab, which shows the day section of today's reading.
        assertDayBlock(xz, now.getAsJsonObject("day"), "luckly_color", "contents.love");

        TabLayout tabs = xz.findViewById(R.id.xz_tabLayout);
        assertEquals(5, tabs.getTabCount());
        // Tab 1 is tomorrow, so a second reading for the next date is fetched.
        tapTab(tabs, 1);
        assertDayBlock(xz, reading(sign, today.plusDays(1)).getAsJsonObject("day"), "luckly_color", "contents.love");
        tapTab(tabs, 2);
        // Tab 2 uses the week section of today's reading, with its own color and love keys.
        assertDayBlock(xz, now.getAsJsonObject("week"), "colors", "contents.love.desc");

        tapTab(tabs, 3);
        JsonObject month = now.getAsJsonObject("month");
        waitFor("the month", () -> str(month, "contents.all").equals(text(xz, R.id.tv_xyjd_content)));
        // The month tab hides the day block and shows the month block instead.
        assertEquals(View.GONE, xz.findViewById(R.id.lly_luck_day).getVisibility());
        assertEquals(View.VISIBLE, xz.findViewById(R.id.lly_luck_month).getVisibility());
        assertEquals(str(month, "advantage"), text(xz, R.id.tv_byys_content_month));
        // The love text joins has_lover and no_lover with nothing between them.
        assertEquals(str(month, "contents.love.has_lover") + str(month, "contents.love.no_lover"),
                text(xz, R.id.tv_aqy_content));

        // The picker keeps the period: 本年 for 双子座 (the third cell).
        tapTab(tabs, 4);
        click(xz, R.id.tv_title);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView signs = picker.findViewById(R.id.recy_xing_zuo);
        // The picker lists all 12 signs; position 2 is 双子座, sign 3.
        assertEquals(12, signs.getAdapter().getItemCount());
        click(signs.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("双子座", text(xz, R.id.tv_title));
        assertTrue(!picker.isShowing());
        // The year reading comes from a separate endpoint keyed only by the sign number.
        JsonObject year = ask("/djwnl/json/market_astro_2022/*/Horoscope:3", null);
        waitFor("the year", () -> str(year, "luck.content.all").equals(text(xz, R.id.tv_xyjd_content)));
        assertEquals(View.VISIBLE, xz.findViewById(R.id.lly_luck_year).getVisibility());
        assertEquals(str(year, "luck.advice.month"), text(xz, R.id.tv_xyyf_content_year));
        // The year's money points set the same star bar that the day tabs fill from fortune.
        assertEquals(Float.parseFloat(str(year, "point.money")), stars(xz, R.id.lctz_starBar), 0);
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() {
        XingZuoActivity xz = start(XingZuoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XingZuoActivity.class).putExtra("xingzuo", "12"));
        // Extra 12 opens 双鱼座, and the tv_zi_wei entry opens the web screen.
        click(xz, R.id.tv_zi_wei);
        WebViewC web = startNext(xz, WebViewC.class);
        assertEquals("紫微黄历", text(web, R.id.tv_title));
        // The WebView is the first child of the layout with id webview, not that view itself.
        WebView page = (WebView) ((LinearLayout) web.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("https://m.ibazi.cn/", shadowOf(page).getLastLoadedUrl());
        click(web, R.id.bt_back);
        assertTrue(web.isFinishing());
    }
}
