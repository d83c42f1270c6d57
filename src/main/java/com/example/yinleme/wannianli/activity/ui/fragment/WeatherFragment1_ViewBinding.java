package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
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

/**
 * Binder for WeatherFragment1. It fills the view fields and routes clicks on three views to
 * target.onViewClicked(View). The clicked views are kept in private fields so unbind can detach
 * their listeners.
 */
public class WeatherFragment1_ViewBinding<T extends WeatherFragment1> implements Unbinder {
  protected T target;

  private View tvBackToTopView;

  private View weRelyNewsView;

  private View weatherLocationTitleView;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public WeatherFragment1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // layoutStatusHeight is a plain View, so no class check is made.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_back_to_top, "field 'tvBackToTop' and method 'onViewClicked'");
    // castView only checks the class of the view found above. The same instance gets the listener.
    target.tvBackToTop = Utils.castView(view, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    tvBackToTopView = view;
    // The debouncing listener ignores rapid repeat clicks that arrive before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so one handler can tell the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ContentViewPager is a custom class. The view at this id must be of that class, or the lookup
    // throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ContentViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.weatherAppBarLayout = Utils.findRequiredViewAsType(source, R.id.weather_appBarLayout, "field 'weatherAppBarLayout'", AppBarLayout.class);
    target.weatherTabLayout = Utils.findRequiredViewAsType(source, R.id.weather_tabLayout, "field 'weatherTabLayout'", TabLayout.class);
    target.weatherLoading = Utils.findRequiredViewAsType(source, R.id.weather_loading, "field 'weatherLoading'", RelativeLayout.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.weNestedScrollView = Utils.findRequiredViewAsType(source, R.id.we_nestedScrollView, "field 'weNestedScrollView'", NestedScrollView.class);
    target.weViewpagerNews = Utils.findRequiredViewAsType(source, R.id.we_viewpager_news, "field 'weViewpagerNews'", ViewPager.class);
    target.lly_bg = Utils.findRequiredViewAsType(source, R.id.lly_bg, "field 'lly_bg'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.video_view1, "field 'videoView1'", VideoView.class);
    target.imgWeatherUnkonw = Utils.findRequiredViewAsType(source, R.id.img_weather_unkonw, "field 'imgWeatherUnkonw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.we_rely_news, "field 'weRelyNews' and method 'onViewClicked'");
    target.weRelyNews = Utils.castView(view, R.id.we_rely_news, "field 'weRelyNews'", RelativeLayout.class);
    weRelyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has only a click binding, with no field on the target. It is kept solely in
    // weatherLocationTitleView.
    view = Utils.findRequiredView(source, R.id.weather_location_title, "method 'onViewClicked'");
    weatherLocationTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.tvLocation = null;
    target.tvBackToTop = null;
    target.toolbar = null;
    target.viewpager = null;
    target.collapsingToolbarLayout = null;
    target.weatherAppBarLayout = null;
    target.weatherTabLayout = null;
    target.weatherLoading = null;
    target.viewGroup = null;
    target.coordinatorLayout = null;
    target.weNestedScrollView = null;
    target.weViewpagerNews = null;
    target.lly_bg = null;
    target.videoView = null;
    target.videoView1 = null;
    target.imgWeatherUnkonw = null;
    target.weRelyNews = null;

    // Detaching the listeners breaks the link from the views to the captured target. These fields
    // are non-null here because the constructor always sets all three.
    tvBackToTopView.setOnClickListener(null);
    tvBackToTopView = null;
    weRelyNewsView.setOnClickListener(null);
    weRelyNewsView = null;
    weatherLocationTitleView.setOnClickListener(null);
    weatherLocationTitleView = null;

    // Marks the bindings as cleared, so a second unbind throws.
    this.target = null;
  }
}
