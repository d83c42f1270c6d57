/*
 * Wires the views of a WeatherNoNewsFragment layout into the fragment's fields and routes clicks
 * on the location title to the fragment's onViewClicked method. The constructor looks up each view
 * by id under the given root and assigns it, throwing if an id is missing or the view has the
 * wrong class. unbind clears every field and detaches the click listener. Create one instance per
 * inflated view and call unbind exactly once, since a second call throws.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.widget.ContentViewPager;

public class WeatherNoNewsFragment_ViewBinding<T extends WeatherNoNewsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.weatherLocationTitle so unbind can still reach the view to detach its
   * listener after the target's fields have been nulled.
   */
  private View viewWeatherLocationTitle;

  public WeatherNoNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.video_view1, "field 'videoView1'", VideoView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.llyBg = Utils.findRequiredViewAsType(source, R.id.lly_bg, "field 'llyBg'", RelativeLayout.class);
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.imgWeatherAdd = Utils.findRequiredViewAsType(source, R.id.img_weather_add, "field 'imgWeatherAdd'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The view is fetched untyped first so that one instance can be cast for the field, stored for
    // unbinding and given the listener. The description names both the field and the method, so an
    // error for a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.weather_location_title, "field 'weatherLocationTitle' and method 'onViewClicked'");
    target.weatherLocationTitle = Utils.castView(view, R.id.weather_location_title, "field 'weatherLocationTitle'", RelativeLayout.class);
    viewWeatherLocationTitle = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back to the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ContentViewPager.class);
    target.imgWeatherUnkonw = Utils.findRequiredViewAsType(source, R.id.img_weather_unkonw, "field 'imgWeatherUnkonw'", ImageView.class);
    target.llyTitle = Utils.findRequiredViewAsType(source, R.id.lly_title, "field 'llyTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView1 = null;
    target.videoView = null;
    target.llyBg = null;
    target.layoutStatusHeight = null;
    target.imgWeatherAdd = null;
    target.tvLocation = null;
    target.weatherLocationTitle = null;
    target.viewGroup = null;
    target.viewpager = null;
    target.imgWeatherUnkonw = null;
    target.llyTitle = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the target fragment.
    viewWeatherLocationTitle.setOnClickListener(null);
    viewWeatherLocationTitle = null;

    this.target = null;
  }
}
