/*
 * Assigns 29 views from a WeatherViewFragment layout to the fragment's fields, including several
 * custom widgets. Each lookup goes through Utils.findRequiredViewAsType or findRequiredView, which
 * throws IllegalStateException naming the field if the id is absent or the view has a different
 * class. A layout change therefore surfaces when binding happens rather than as a null later on.
 * unbind reverses the work by nulling every field and then the target reference, and it may run
 * only once per binding.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.widget.CircularProgressView;
import com.example.yinleme.wannianli.widget.weatherHour.IndexHorizontalScrollView;
import com.example.yinleme.wannianli.widget.weatherday.ZzWeatherView;

public class WeatherViewFragment_ViewBinding<T extends WeatherViewFragment> implements Unbinder {
  protected T target;

  /**
   * The caller passes the root of the inflated layout as source. Lookups search only within that
   * hierarchy, so a view outside it is reported as missing.
   */
  public WeatherViewFragment_ViewBinding(T target, View source) {
    this.target = target;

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
    // Plain findRequiredView does no cast, so any View subclass at this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTemTom = Utils.findRequiredViewAsType(source, R.id.tv_tem_tom, "field 'tvTemTom'", TextView.class);
    target.tvWeatherTom = Utils.findRequiredViewAsType(source, R.id.tv_weather_tom, "field 'tvWeatherTom'", TextView.class);
    target.tvQualityTom = Utils.findRequiredViewAsType(source, R.id.tv_quality_tom, "field 'tvQualityTom'", TextView.class);
    target.relyBg = Utils.findRequiredViewAsType(source, R.id.rely_bg, "field 'relyBg'", RelativeLayout.class);
    target.weAdB = Utils.findRequiredViewAsType(source, R.id.we_ad_b, "field 'weAdB'", FrameLayout.class);
    target.tvDayMaxTem = Utils.findRequiredViewAsType(source, R.id.tv_day_max_tem, "field 'tvDayMaxTem'", TextView.class);
    target.tvDayMinTem = Utils.findRequiredViewAsType(source, R.id.tv_day_min_tem, "field 'tvDayMinTem'", TextView.class);
    // Custom widget classes are checked the same way as platform ones. If the layout puts a
    // different class at this id, binding throws here.
    target.indexHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.indexHorizontalScrollView, "field 'indexHorizontalScrollView'", IndexHorizontalScrollView.class);
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'weatherView'", ZzWeatherView.class);
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circularProgressView, "field 'circularProgressView'", CircularProgressView.class);
    target.relyColor = Utils.findRequiredViewAsType(source, R.id.rely_color, "field 'relyColor'", RelativeLayout.class);
    target.weatherLifeList = Utils.findRequiredViewAsType(source, R.id.weather_life_list, "field 'weatherLifeList'", RecyclerView.class);
    target.weAdB1 = Utils.findRequiredViewAsType(source, R.id.we_ad_b1, "field 'weAdB1'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view without holding the old view
    // hierarchy. Any fragment code that touches these fields after unbind sees null.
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
    target.weAdB = null;
    target.tvDayMaxTem = null;
    target.tvDayMinTem = null;
    target.indexHorizontalScrollView = null;
    target.weatherView = null;
    target.circularProgressView = null;
    target.relyColor = null;
    target.weatherLifeList = null;
    target.weAdB1 = null;

    // Clearing target last is what makes a repeated unbind hit the guard above.
    this.target = null;
  }
}
