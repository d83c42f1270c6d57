/*
 * Binds the detail fragment's view fields. ButterKnife.bind calls the constructor with the
 * fragment and its inflated root, and the constructor looks up each id in that root and assigns
 * the view to the matching field. unbind sets every field back to null and drops the target. The
 * constructor must run before unbind, and unbind works only once; a second call throws.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class WeatherDayDetailFragment_ViewBinding<T extends WeatherDayDetailFragment> implements Unbinder {
  /**
   * The target is held until unbind, and null afterwards marks the bindings as cleared.
   */
  protected T target;

  public WeatherDayDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing from the
    // layout or the view is not of the given class. A layout change that drops or retypes a view
    // therefore fails here at bind time, not later when the field is used.
    target.imgWdWeatherTime = Utils.findRequiredViewAsType(source, R.id.img_wd_weather_time, "field 'imgWdWeatherTime'", TextView.class);
    target.imgWdWeatherPic = Utils.findRequiredViewAsType(source, R.id.img_wd_weather_pic, "field 'imgWdWeatherPic'", ImageView.class);
    target.imgWdWeatherTem = Utils.findRequiredViewAsType(source, R.id.img_wd_weather_tem, "field 'imgWdWeatherTem'", TextView.class);
    target.llySo = Utils.findRequiredViewAsType(source, R.id.lly_so, "field 'llySo'", LinearLayout.class);
    target.imgWdWeatherSituation = Utils.findRequiredViewAsType(source, R.id.img_wd_weather_situation, "field 'imgWdWeatherSituation'", TextView.class);
    target.imgWdWeatherDescribe = Utils.findRequiredViewAsType(source, R.id.img_wd_weather_describe, "field 'imgWdWeatherDescribe'", TextView.class);
    target.llyView1 = Utils.findRequiredViewAsType(source, R.id.lly_view1, "field 'llyView1'", LinearLayout.class);
    // viewLine is declared as a plain View, so the untyped lookup is enough and no class check is
    // made.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgWdQualityNext = Utils.findRequiredViewAsType(source, R.id.img_wd_quality_next, "field 'imgWdQualityNext'", ImageView.class);
    target.tvSunriseTime = Utils.findRequiredViewAsType(source, R.id.tv_sunrise_time, "field 'tvSunriseTime'", TextView.class);
    target.tvSunsetTime = Utils.findRequiredViewAsType(source, R.id.tv_sunset_time, "field 'tvSunsetTime'", TextView.class);
    target.llySunsetTime = Utils.findRequiredViewAsType(source, R.id.lly_sunset_time, "field 'llySunsetTime'", LinearLayout.class);
    // The class passed here must be the support RecyclerView the fragment declares, or the
    // assignment to the field would not compile.
    target.rvWeatherTime = Utils.findRequiredViewAsType(source, R.id.rv_weather_time, "field 'rvWeatherTime'", RecyclerView.class);
    target.tvWdWeatherSomatosensory = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_somatosensory, "field 'tvWdWeatherSomatosensory'", TextView.class);
    target.tvWdWeatherHumidity = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_humidity, "field 'tvWdWeatherHumidity'", TextView.class);
    target.tvWdWeatherPressure = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_pressure, "field 'tvWdWeatherPressure'", TextView.class);
    target.tvWdWeatherWindDirection = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_wind_direction, "field 'tvWdWeatherWindDirection'", TextView.class);
    target.tvWdWeatherWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_wind_speed, "field 'tvWdWeatherWindSpeed'", TextView.class);
    target.tvWdWeatherPrecipitation = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_precipitation, "field 'tvWdWeatherPrecipitation'", TextView.class);
    target.tvWdWeatherVisibility = Utils.findRequiredViewAsType(source, R.id.tv_wd_weather_visibility, "field 'tvWdWeatherVisibility'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and the clearing below use one reference.
    T target = this.target;
    // A repeat call finds the target already null from the final line and fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the fragment's references to its old views, so any code reading
    // them afterwards sees null.
    target.imgWdWeatherTime = null;
    target.imgWdWeatherPic = null;
    target.imgWdWeatherTem = null;
    target.llySo = null;
    target.imgWdWeatherSituation = null;
    target.imgWdWeatherDescribe = null;
    target.llyView1 = null;
    target.viewLine = null;
    target.imgWdQualityNext = null;
    target.tvSunriseTime = null;
    target.tvSunsetTime = null;
    target.llySunsetTime = null;
    target.rvWeatherTime = null;
    target.tvWdWeatherSomatosensory = null;
    target.tvWdWeatherHumidity = null;
    target.tvWdWeatherPressure = null;
    target.tvWdWeatherWindDirection = null;
    target.tvWdWeatherWindSpeed = null;
    target.tvWdWeatherPrecipitation = null;
    target.tvWdWeatherVisibility = null;

    // This is set last, after every field is cleared, so the guard above trips on a second call.
    this.target = null;
  }
}
