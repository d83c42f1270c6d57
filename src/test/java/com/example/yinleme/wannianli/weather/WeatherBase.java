package com.example.yinleme.wannianli.weather;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.AppTest;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherNoNewsFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherViewFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the weather tests: the saved cities start empty, the weather service is asked the
 * way the app asks it, and the weather tab and its city pages are found as MainActivity shows them.
 */
abstract class WeatherBase extends AppTest {

    @Before
    public void forgetCities() {
        SPUtils.getInstance().clear();
    }

    /** The background video the weather tab plays for a weather text (晴 … 冰雹; anything else is fog). */
    static int video(String text) {
        switch (text) {
            case "晴": case "多云":
                return R.raw.day_sun;
            case "雷阵雨": case "小雨": case "中雨": case "大雨": case "暴雨":
                return R.raw.day_rain;
            case "雨夹雪": case "小雪": case "中雪": case "大雪": case "冰雹":
                return R.raw.day_snow;
            default:
                return R.raw.day_fog;
        }
    }

    /** HTTP status of the weather service's answer to path?params (name, value, ...). */
    static int status(String path, String... params) throws IOException {
        return open(path, params).getResponseCode();
    }

    /** results[0] of the weather service's answer to path?params (name, value, ...). */
    static JsonObject ask(String path, String... params) throws IOException {
        HttpURLConnection connection = open(path, params);
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("results").get(0).getAsJsonObject();
        }
    }

    private static HttpURLConnection open(String path, String... params) throws IOException {
        StringBuilder url = new StringBuilder(server.baseUrl()).append("/v3/").append(path).append("?key=test");
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return (HttpURLConnection) new URL(url.toString()).openConnection();
    }

    static String str(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    /** Taps the 天气 tab and returns the weather tab's fragment. */
    static WeatherNoNewsFragment openWeatherTab(MainActivity main) {
        click(main, R.id.main_tian_qi);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeatherNoNewsFragment) {
                return (WeatherNoNewsFragment) fragment;
            }
        }
        throw new AssertionError("no weather tab");
    }

    /** The city page of the weather tab for this city, once built. */
    static View cityPage(WeatherNoNewsFragment tab, String city) {
        View[] page = new View[1];
        waitFor("page of " + city, () -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof WeatherViewFragment && fragment.getView() != null
                        && city.equals(fragment.getArguments().getString("city"))) {
                    page[0] = fragment.getView();
                    return true;
                }
            }
            return false;
        });
        return page[0];
    }

    /** The texts of a list's rows, or of one view id in each row, after layout. */
    static List<String> rows(RecyclerView list, int id) {
        idle(100);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }
}
