/*
 * Connects ShiChenXianDaiWenActivity to its layout. The constructor fills the pager, status-bar
 * spacer, close icon and strip fields, and routes taps on the close icon to onViewClicked. unbind
 * nulls those fields and removes the close listener, and it throws if called a second time.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class ShiChenXianDaiWenActivity_ViewBinding<T extends ShiChenXianDaiWenActivity> implements Unbinder {
  protected T target;

  /**
   * The close view is kept here so unbind can remove its listener.
   */
  private View closeClickView;

  public ShiChenXianDaiWenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.scxdwViewpager = Utils.findRequiredViewAsType(source, R.id.scxdw_viewpager, "field 'scxdwViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not requested twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scxdwNongliRv = Utils.findRequiredViewAsType(source, R.id.scxdw_nongli_rv, "field 'scxdwNongliRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scxdwViewpager = null;
    target.layoutStatusHeight = null;
    target.close = null;
    target.scxdwNongliRv = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;

    this.target = null;
  }
}
