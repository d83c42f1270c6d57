/*
 * Connects WeatherDayDetailActivity to its layout by filling nine view fields from the given root.
 * The constructor fills each field and throws if its id is missing or the view has the wrong type.
 * No click handlers are attached. unbind nulls the same nine fields and then clears target, so a
 * second unbind throws IllegalStateException.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.widget.ContentViewPager;

public class WeatherDayDetailActivity_ViewBinding<T extends WeatherDayDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind.
   */
  protected T target;

  public WeatherDayDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.wdDayTabLayout = Utils.findRequiredViewAsType(source, R.id.wd_day_tabLayout, "field 'wdDayTabLayout'", TabLayout.class);
    // The day pager is looked up as the widget ContentViewPager, matching the activity's field
    // type. A plain ViewPager in the layout would fail the type check here.
    target.wdDayViewpager = Utils.findRequiredViewAsType(source, R.id.wd_day_viewpager, "field 'wdDayViewpager'", ContentViewPager.class);
    target.wdAppbar = Utils.findRequiredViewAsType(source, R.id.wd_appbar, "field 'wdAppbar'", AppBarLayout.class);
    target.wdTabLayout = Utils.findRequiredViewAsType(source, R.id.wd_tabLayout, "field 'wdTabLayout'", TabLayout.class);
    target.wdRelyNewsss = Utils.findRequiredViewAsType(source, R.id.wd_rely_newsss, "field 'wdRelyNewsss'", RelativeLayout.class);
    target.wdNestedScrollView = Utils.findRequiredViewAsType(source, R.id.wd_nestedScrollView, "field 'wdNestedScrollView'", NestedScrollView.class);
    target.wdViewpagerNews = Utils.findRequiredViewAsType(source, R.id.wd_viewpager_news, "field 'wdViewpagerNews'", ViewPager.class);
    target.llyBg = Utils.findRequiredViewAsType(source, R.id.lly_bg, "field 'llyBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.wdDayTabLayout = null;
    target.wdDayViewpager = null;
    target.wdAppbar = null;
    target.wdTabLayout = null;
    target.wdRelyNewsss = null;
    target.wdNestedScrollView = null;
    target.wdViewpagerNews = null;
    target.llyBg = null;

    // No listeners were attached, so clearing target is the only remaining step.
    this.target = null;
  }
}
