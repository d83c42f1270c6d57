package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.widget.News.RefreshAndLoadMoreView;
import com.example.yinleme.wannianli.widget.weatherHour.IndexHorizontalScrollView;
import com.example.yinleme.wannianli.widget.weatherday.ZzWeatherView;

/**
 * Binder for WeatherFragment. It stores 35 views in the target's fields. Only tvBackToTop gets a
 * click handler.
 */
public class WeatherFragment_ViewBinding<T extends WeatherFragment> implements Unbinder {
  protected T target;

  private View tvBackToTopView;

  /**
   * target is final because the click listener below captures it.
   */
  public WeatherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.imgWeatherCondition = Utils.findRequiredViewAsType(source, R.id.img_weather_condition, "field 'imgWeatherCondition'", ImageView.class);
    target.tvWeatherCondition = Utils.findRequiredViewAsType(source, R.id.tv_weather_condition, "field 'tvWeatherCondition'", TextView.class);
    target.imgWeatherState = Utils.findRequiredViewAsType(source, R.id.img_weather_state, "field 'imgWeatherState'", ImageView.class);
    target.tvWeatherState = Utils.findRequiredViewAsType(source, R.id.tv_weather_state, "field 'tvWeatherState'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.tvWeatherSomatosensory = Utils.findRequiredViewAsType(source, R.id.tv_weather_somatosensory, "field 'tvWeatherSomatosensory'", TextView.class);
    target.tvWeatherHumidity = Utils.findRequiredViewAsType(source, R.id.tv_weather_humidity, "field 'tvWeatherHumidity'", TextView.class);
    target.tvWeatherWind = Utils.findRequiredViewAsType(source, R.id.tv_weather_wind, "field 'tvWeatherWind'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tvDataTime'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvTemToday = Utils.findRequiredViewAsType(source, R.id.tv_tem_today, "field 'tvTemToday'", TextView.class);
    target.tvWeatherToday = Utils.findRequiredViewAsType(source, R.id.tv_weather_today, "field 'tvWeatherToday'", TextView.class);
    target.tvQualityToday = Utils.findRequiredViewAsType(source, R.id.tv_quality_today, "field 'tvQualityToday'", TextView.class);
    // viewLine and layoutStatusHeight are plain Views, so no class check is made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTemTom = Utils.findRequiredViewAsType(source, R.id.tv_tem_tom, "field 'tvTemTom'", TextView.class);
    target.tvWeatherTom = Utils.findRequiredViewAsType(source, R.id.tv_weather_tom, "field 'tvWeatherTom'", TextView.class);
    target.tvQualityTom = Utils.findRequiredViewAsType(source, R.id.tv_quality_tom, "field 'tvQualityTom'", TextView.class);
    target.relyBg = Utils.findRequiredViewAsType(source, R.id.rely_bg, "field 'relyBg'", RelativeLayout.class);
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvDayMaxTem = Utils.findRequiredViewAsType(source, R.id.tv_day_max_tem, "field 'tvDayMaxTem'", TextView.class);
    target.tvDayMinTem = Utils.findRequiredViewAsType(source, R.id.tv_day_min_tem, "field 'tvDayMinTem'", TextView.class);
    // indexHorizontalScrollView, weatherView and weatherNativeListView are custom widget classes.
    // The layout must declare exactly those classes, or binding throws.
    target.indexHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.indexHorizontalScrollView, "field 'indexHorizontalScrollView'", IndexHorizontalScrollView.class);
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'weatherView'", ZzWeatherView.class);
    target.weAdB = Utils.findRequiredViewAsType(source, R.id.we_ad_b, "field 'weAdB'", FrameLayout.class);
    target.weatherAppBarLayout = Utils.findRequiredViewAsType(source, R.id.weather_appBarLayout, "field 'weatherAppBarLayout'", AppBarLayout.class);
    target.weatherTabLayout = Utils.findRequiredViewAsType(source, R.id.weather_tabLayout, "field 'weatherTabLayout'", TabLayout.class);
    target.weatherNewsMore = Utils.findRequiredViewAsType(source, R.id.weather_news_more, "field 'weatherNewsMore'", LinearLayout.class);
    target.weatherLoading = Utils.findRequiredViewAsType(source, R.id.weather_loading, "field 'weatherLoading'", RelativeLayout.class);
    target.weatherNativeListView = Utils.findRequiredViewAsType(source, R.id.weather_native_list_view, "field 'weatherNativeListView'", RefreshAndLoadMoreView.class);
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_back_to_top, "field 'tvBackToTop' and method 'onViewClicked'");
    // Only a type check on the view found above. The listener is set on that same instance.
    target.tvBackToTop = Utils.castView(view, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    tvBackToTopView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Here onViewClicked takes no argument, since this is the only view routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTemperature = null;
    target.imgWeatherCondition = null;
    target.tvWeatherCondition = null;
    target.imgWeatherState = null;
    target.tvWeatherState = null;
    target.linearLayout1 = null;
    target.tvWeatherSomatosensory = null;
    target.tvWeatherHumidity = null;
    target.tvWeatherWind = null;
    target.linearLayout2 = null;
    target.tvDataTime = null;
    target.linearLayout3 = null;
    target.tvTemToday = null;
    target.tvWeatherToday = null;
    target.tvQualityToday = null;
    target.viewLine = null;
    target.tvTemTom = null;
    target.tvWeatherTom = null;
    target.tvQualityTom = null;
    target.relyBg = null;
    target.layoutStatusHeight = null;
    target.tvLocation = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvDayMaxTem = null;
    target.tvDayMinTem = null;
    target.indexHorizontalScrollView = null;
    target.weatherView = null;
    target.weAdB = null;
    target.weatherAppBarLayout = null;
    target.weatherTabLayout = null;
    target.weatherNewsMore = null;
    target.weatherLoading = null;
    target.weatherNativeListView = null;
    target.tvBackToTop = null;

    // Removes the listener that captures target, so the view no longer references the fragment.
    tvBackToTopView.setOnClickListener(null);
    tvBackToTopView = null;

    // Marks the bindings as cleared for the check above.
    this.target = null;
  }
}
