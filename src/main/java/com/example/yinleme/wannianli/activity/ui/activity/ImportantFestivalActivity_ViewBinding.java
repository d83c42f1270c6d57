/*
 * Binds ImportantFestivalActivity's view fields to the inflated layout and routes bt_back clicks
 * to its onViewClicked. The constructor looks up each view by id and fails if a required one is
 * missing. It keeps the back button in view2131296394 so unbind can detach its listener. unbind
 * clears the fields, that listener and the target, and a second call throws IllegalStateException.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class ImportantFestivalActivity_ViewBinding<T extends ImportantFestivalActivity> implements Unbinder {
  protected T target;

  private View view2131296394;

  public ImportantFestivalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    view2131296394 = view;
    // A debouncing listener ignores a repeat click that arrives before the main thread has handled
    // the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.impFesList = Utils.findRequiredViewAsType(source, R.id.imp_fes_list, "field 'impFesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutStatusHeight = null;
    target.btBack = null;
    target.impFesList = null;

    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
