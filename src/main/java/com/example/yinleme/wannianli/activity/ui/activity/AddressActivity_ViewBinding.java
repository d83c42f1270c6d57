/*
 * Connects AddressActivity's view fields to views in its layout and routes clicks on the back,
 * edit, reposition and add views to onViewClicked. ButterKnife.bind constructs this class by name,
 * so every lookup below runs during onCreate. findRequiredView fails with the quoted description
 * if an id is missing. unbind reverses the work: it nulls the fields, detaches the four click
 * listeners, and throws if called a second time.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can clear their listeners.
   */
  private View view2131296312;

  private View view2131297647;

  private View view2131297072;

  private View view2131296853;

  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.address_back, "field 'addressBack' and method 'onViewClicked'");
    target.addressBack = Utils.castView(view, R.id.address_back, "field 'addressBack'", Button.class);
    view2131296312 = view;
    // The debouncing listener ignores further clicks until a posted task re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.currentLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'currentLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reposition, "field 'reposition' and method 'onViewClicked'");
    target.reposition = Utils.castView(view, R.id.reposition, "field 'reposition'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_recyclerView, "field 'locationRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.location_add, "field 'locationAdd' and method 'onViewClicked'");
    target.locationAdd = Utils.castView(view, R.id.location_add, "field 'locationAdd'", Button.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyList = Utils.findRequiredViewAsType(source, R.id.lly_list, "field 'llyList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutStatusHeight = null;
    target.addressBack = null;
    target.tvEdit = null;
    target.currentLocation = null;
    target.reposition = null;
    target.locationRecyclerView = null;
    target.locationAdd = null;
    target.llyList = null;

    // Clearing the listeners removes the views' references to target.
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;

    this.target = null;
  }
}
