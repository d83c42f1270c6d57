/*
 * Drives the weather tab's city handling. The city manager shows saved cities, editing, the
 * default city and the current location. The city picker covers the hot list, search, the offline
 * retry and the location permission flow. Saved cities live in the SPUtils location string as
 * space-separated names, which tests set beforehand and read back. Positions come from
 * Robolectric's LocationManager shadow, either as a last known network location or a simulated GPS
 * one. The expected city names and temperatures are requested from the service, and results of
 * finished screens are handed back by hand through returnTo.
 */
package com.example.yinleme.wannianli.weather;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.AddressActivity;
import com.example.yinleme.wannianli.activity.ui.activity.LocationSelectActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherNoNewsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city manager and the city picker, reached from the weather tab's title. */
public class CitiesTest extends WeatherBase {

    private static String saved() {
        // Trimmed so that a leading or trailing space in the stored list does not break the
        // comparisons.
        return SPUtils.getInstance().getString("location").trim();
    }

    /** Hands the finished screen's result to the weather tab, as the system does on return. */
    private static void returnTo(Activity main, Activity finished) {
        // The screen must already be finishing, or it has no final result to deliver.
        assertTrue(finished.isFinishing());
        ShadowActivity result = shadowOf(finished);
        // The finished screen's own intent is passed as the request, so receiveResult can find the
        // request code it was started with and call the opener's onActivityResult.
        shadowOf(main).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        idle(100);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Gives the device a last network fix at 31.2:121.5 and returns the city the service names for it. */
    private static String fix() throws Exception {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        // Only the network provider gets a last known location; GPS has none unless a test
        // simulates one.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // The city name comes from the service for the same coordinates, so tests need not
        // hard-code it.
        return str(ask("location/search.json", "q", "31.2:121.5"), "name");
    }

    private static String dayTemperature(String city) throws Exception {
        // start 0 with days 1 asks for one day from today, so index 0 of daily is today.
        JsonObject day = ask("weather/daily.json", "location", city, "start", "0", "days", "1")
                .getAsJsonArray("daily").get(0).getAsJsonObject();
        // Low 3 and high 12, for example, give "3/12°C", the form the manager rows show.
        return str(day, "low") + "/" + str(day, "high") + "°C";
    }

    @Test
    public void cityManagerListsEditsAndOpensACity() throws Exception {
        // Three saved cities; the first, 北京, is what the tab's title shows.
        SPUtils.getInstance().put("location", "北京 上海 广州");
        MainActivity main = startMain(1);
        View tab = openWeatherTab(main).getView();
        waitFor("title", () -> "北京".equals(text(tab, R.id.tv_location)));
        // Tapping the title opens the city manager.
        click(tab.findViewById(R.id.weather_location_title));

        AddressActivity manager = startNext(main, AddressActivity.class);
        RecyclerView list = manager.findViewById(R.id.location_recyclerView);
        // Rows appear after the data loads, so the count of 3 is awaited.
        waitFor("saved cities", () -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("北京", "上海", "广州"), rows(list, R.id.tv_location));
        // Each row's temperature must match a fresh one-day request for that city.
        assertEquals(Arrays.asList(dayTemperature("北京"), dayTemperature("上海"), dayTemperature("广州")),
                rows(list, R.id.tv_address_weather_num));
        // No position is known, so the current-location line reads 暂无 and the button offers to
        // turn location on.
        assertEquals("当前定位：暂无", text(manager, R.id.current_location));
        assertEquals("开启定位", text(manager, R.id.reposition));
        // Row 0 carries the current-location icon at this point.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.current_location_icon).getVisibility());

        // Edit mode changes the button to 完成, and the idle step comes before the delete taps.
        click(manager, R.id.tv_edit);
        assertEquals("完成", text(manager, R.id.tv_edit));
        idle(100);
        // Deleting row 0 is refused: the saved list is unchanged.
        click(list.getChildAt(0).findViewById(R.id.lly_location_delete));
        assertEquals("北京 上海 广州", saved());
        // Row 1, 上海, can be deleted, and the saved string drops it while keeping the order.
        click(list.getChildAt(1).findViewById(R.id.lly_location_delete));
        assertEquals("北京 广州", saved());
        assertEquals(Arrays.asList("北京", "广州"), rows(list, R.id.tv_location));

        // Marking row 1 as default colours its label red and takes the icon off row 0.
        click(list.getChildAt(1).findViewById(R.id.default_location));
        idle(100);
        assertEquals(Color.parseColor("#D34145"), ((TextView) list.getChildAt(1).findViewById(R.id.default_location)).getCurrentTextColor());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.current_location_icon).getVisibility());

        // Tapping a row closes the manager with a result, and the tab then shows that city.
        click(list.getChildAt(1));
        returnTo(main, manager);
        waitFor("title 广州", () -> "广州".equals(text(tab, R.id.tv_location)));
        // The tab's pager holds the two remaining cities and moves to 广州 at index 1.
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void refusingLocationOpensThePickerAndThePickedCityIsShown() {
        MainActivity main = startMain(1);
        View tab = openWeatherTab(main).getView();
        // Opening the tab shows a location dialog, and cancelling it brings up a second one.
        Dialog start = ShadowDialog.getLatestDialog();
        click(start.findViewById(R.id.tv_we_cancel_location));
        Dialog again = ShadowDialog.getLatestDialog();
        // Refusing again records isRefuseLocation as 1 and opens the picker.
        click(again.findViewById(R.id.tv_we_acancel_location));
        assertEquals(1, SPUtils.getInstance().getInt("isRefuseLocation"));

        LocationSelectActivity picker = startNext(main, LocationSelectActivity.class);
        RecyclerView hot = picker.findViewById(R.id.flow_recyclerView);
        assertEquals(Arrays.asList("北京", "天津", "上海"), rows(hot, R.id.textView).subList(0, 3));
        EditText search = picker.findViewById(R.id.text_editText);
        // Pinyin input is enough to find 杭州, and while results show, the hot list is hidden.
        search.setText("hangzhou");
        RecyclerView results = picker.findViewById(R.id.rv_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.rely_hot).getVisibility());
        assertEquals(Arrays.asList("杭州"), rows(results, R.id.tvCity));
        click(results.getChildAt(0).findViewById(R.id.tvCity));

        // With nothing saved before, the picked city alone becomes the saved list.
        assertEquals("杭州", saved());
        returnTo(main, picker);
        waitFor("title 杭州", () -> "杭州".equals(text(tab, R.id.tv_location)));
        // The unknown-weather image goes once a city is known, and that city's page comes to show
        // a temperature.
        assertEquals(View.GONE, tab.findViewById(R.id.img_weather_unkonw).getVisibility());
        awaitText(cityPage(openWeatherTab(main), "杭州"), R.id.tv_temperature);
    }

    @Test
    public void offlineTheTabOpensThePickerWithItsRetryPanel() {
        SPUtils.getInstance().put("location", "北京");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline part.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network goes away before the main screen starts, so the weather tab opens offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startMain(1);
        View tab = openWeatherTab(main).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.img_weather_unkonw).getVisibility());

        LocationSelectActivity picker = startNext(main, LocationSelectActivity.class);
        // The picker shows its retry panel in place of the hot list.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.lo_rely_net).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.lly_hot_list).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the refresh button swaps the panel for the hot list.
        click(picker, R.id.img_refresh);
        assertEquals(View.GONE, picker.findViewById(R.id.lo_rely_net).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.lly_hot_list).getVisibility());
        // Backing out picks nothing, so the tab falls back to the saved 北京.
        click(picker, R.id.bt_back);
        returnTo(main, picker);
        waitFor("title 北京", () -> "北京".equals(text(tab, R.id.tv_location)));
        assertEquals(View.GONE, tab.findViewById(R.id.img_weather_unkonw).getVisibility());
    }

    /** Granted, but no fix yet: the loading dialog closes; coming back to the tab keeps one GPS request, which ends with the first fix. */
    @Test
    public void grantingLocationWithoutAFixLeavesTheTabUsable() {
        MainActivity main = startMain(1);
        openWeatherTab(main);
        // Accepting the dialog asks for permissions, which are then granted and the answer passed
        // back to the activity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_we_start_location));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answerPermissionRequest(main);
        // With no position available, the loading dialog must still close.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Leaving the weather tab and coming back must not add a second location request.
        click(main, R.id.main_huang_li);
        click(main, R.id.main_tian_qi);
        // Listener classes are matched by name prefix, so inner and anonymous classes of the
        // fragment count too.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().stream()
                .filter(listener -> listener.getClass().getName().startsWith(WeatherNoNewsFragment.class.getName())).count());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        // The first GPS location goes to the registered listeners.
        shadowOf(locationManager).simulateLocation(fix);
        idle(100);
        // After that location arrives, no listener from the fragment may stay registered.
        for (LocationListener listener : shadowOf(locationManager).getLocationUpdateListeners()) {
            assertFalse(listener.getClass().getName().startsWith(WeatherNoNewsFragment.class.getName()));
        }
    }

    @Test
    public void grantingLocationShowsTheLocatedCityEverywhereAndAddsAfterIt() throws Exception {
        // The last known location is set before the main screen starts, so it is already there
        // when permission is granted.
        String located = fix();

        MainActivity main = startMain(1);
        WeatherNoNewsFragment weather = openWeatherTab(main);
        View tab = weather.getView();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_we_start_location));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        answerPermissionRequest(main);

        waitFor("title " + located, () -> located.equals(text(tab, R.id.tv_location)));
        assertEquals(located, saved());
        // Only the located city is listed, as the single page.
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The located city's page is looked up by its coordinates, not its name.
        awaitText(cityPage(weather, "31.2:121.5"), R.id.tv_temperature);

        click(tab.findViewById(R.id.weather_location_title));
        AddressActivity manager = startNext(main, AddressActivity.class);
        // The manager names the located city and offers to locate again.
        waitFor("current location", () -> ("当前位置：" + located).equals(text(manager, R.id.current_location)));
        assertEquals("重新定位", text(manager, R.id.reposition));
        click(manager, R.id.location_add);
        LocationSelectActivity picker = startNext(manager, LocationSelectActivity.class);
        ((EditText) picker.findViewById(R.id.text_editText)).setText("杭州");
        RecyclerView results = picker.findViewById(R.id.rv_result);
        assertEquals(Arrays.asList("杭州"), rows(results, R.id.tvCity));
        click(results.getChildAt(0).findViewById(R.id.tvCity));

        // The picker closes by itself after the pick, so its closing is awaited.
        waitFor("picker closed", picker::isFinishing);
        // The added city goes after the located one in the saved list.
        assertEquals(located + " 杭州", saved());
        // Results go back in order: picker to manager, then manager to the main screen.
        returnTo(manager, picker);
        returnTo(main, manager);
        waitFor("title 杭州", () -> "杭州".equals(text(tab, R.id.tv_location)));
    }

    @Test
    public void turningLocationOnInAnEmptyCityManagerListsTheLocatedCity() throws Exception {
        String located = fix();
        AddressActivity manager = start(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        // The edit tap must not put the manager into edit mode.
        click(manager, R.id.tv_edit);
        assertEquals("编辑", text(manager, R.id.tv_edit));

        click(manager, R.id.reposition);
        ShadowActivity.PermissionsRequest request = shadowOf(manager).getLastRequestedPermission();
        // Both location permissions are asked for, fine location first.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        answerPermissionRequest(manager);
        RecyclerView list = manager.findViewById(R.id.location_recyclerView);
        // The list gets an adapter only once the located city is known, so that is awaited.
        waitFor("located city listed", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList(located), rows(list, R.id.tv_location));
        // The stored value must match exactly, without the trim that saved() applies.
        assertEquals(located, SPUtils.getInstance().getString("location"));

        close(manager);
        // Once the manager is closed, no GPS request may remain.
        assertTrue(shadowOf(locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aCityPickedWithLocationOnIsSavedOnce() throws Exception {
        SPUtils.getInstance().put("location", "北京");
        // Location permission is granted before the picker opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationSelectActivity picker = start(LocationSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocationSelectActivity.class));
        EditText search = picker.findViewById(R.id.text_editText);
        RecyclerView results = picker.findViewById(R.id.rv_result);
        search.setText("天津");
        // The returned rows are not used; the call comes before the tap on row 0.
        rows(results, R.id.tvCity);
        click(results.getChildAt(0).findViewById(R.id.tvCity));
        // With no position known yet, the pick does not close the picker.
        assertFalse("no fix yet", picker.isFinishing());

        // A position is given now, and the next pick completes.
        String located = fix();
        search.setText("杭州");
        rows(results, R.id.tvCity);
        click(results.getChildAt(0).findViewById(R.id.tvCity));
        waitFor("picker closed", picker::isFinishing);
        // The located city differs from both names, so the saved list shows it was not added as
        // well.
        assertFalse(Arrays.asList("杭州", "北京").contains(located));
        // 杭州 goes before 北京, and 天津, picked while no position was known, was not saved.
        assertEquals("杭州 北京", SPUtils.getInstance().getString("location"));
        // The result carries position 0, where 杭州 now sits in the list.
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra("position", -1));

        close(picker);
        // Closing the picker must leave no GPS request behind.
        assertTrue(shadowOf(locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
