/*
 * Wires XianDaiWenActivity's fields to views in its inflated layout and routes clicks on the
 * status-height view and the close image to onViewClicked. Each clickable view is also kept in a
 * private reference, so unbind can detach its listener after nulling the activity's fields. unbind
 * may run only once.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class XianDaiWenActivity_ViewBinding<T extends XianDaiWenActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clickable views independently of the target's fields, which unbind nulls first.
   */
  private View layoutStatusHeightViewRef;
  private View imgModernCloseViewRef;

  @UiThread
  public XianDaiWenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field and method, when the id is absent, so the layout
    // must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight' and method 'onViewClicked'");
    target.layoutStatusHeight = view;
    layoutStatusHeightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_modern_close, "field 'imgModernClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it and fails with the
    // field name otherwise.
    target.imgModernClose = Utils.castView(view, R.id.img_modern_close, "field 'imgModernClose'", ImageView.class);
    imgModernCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutXdwTitle = Utils.findRequiredViewAsType(source, R.id.tabLayout_xdw_title, "field 'tabLayoutXdwTitle'", TabLayout.class);
    target.xdwViewpager = Utils.findRequiredViewAsType(source, R.id.xdw_viewpager, "field 'xdwViewpager'", ViewPager.class);
    // This view is looked up by the platform id android.R.id.text1 rather than by an app id.
    target.text1 = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text1'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.lly = Utils.findRequiredViewAsType(source, R.id.lly, "field 'lly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.imgModernClose = null;
    target.tabLayoutXdwTitle = null;
    target.xdwViewpager = null;
    target.text1 = null;
    target.indicator = null;
    target.lly = null;

    // Listener removal uses the saved references because the target's fields were just cleared.
    layoutStatusHeightViewRef.setOnClickListener(null);
    layoutStatusHeightViewRef = null;
    imgModernCloseViewRef.setOnClickListener(null);
    imgModernCloseViewRef = null;

    this.target = null;
  }
}
