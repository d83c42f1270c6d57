/*
 * Connects WebViewC's view fields to the views in its inflated layout and routes back-button
 * clicks to onViewClicked. unbind later reverses every field assignment and removes the listener.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class WebViewC_ViewBinding<T extends WebViewC> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still reach the button to detach its listener after the target's
   * fields are cleared.
   */
  private View btBackViewRef;

  @UiThread
  public WebViewC_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so a layout change fails at bind time rather than later.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackViewRef = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected here because the target reference was already cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.btBack = null;
    target.tvTitle = null;
    target.webview = null;

    btBackViewRef.setOnClickListener(null);
    btBackViewRef = null;

    this.target = null;
  }
}
