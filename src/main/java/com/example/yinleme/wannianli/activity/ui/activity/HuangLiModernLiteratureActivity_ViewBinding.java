package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

/**
 * Binds the close and share images of the target to its onViewClicked, and undoes that in unbind.
 */
public class HuangLiModernLiteratureActivity_ViewBinding<T extends HuangLiModernLiteratureActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View view2131296689;

  private View view2131296690;

  public HuangLiModernLiteratureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the layout has no such view.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.img_modern_close, "field 'imgModernClose' and method 'onViewClicked'");
    target.imgModernClose = Utils.castView(view, R.id.img_modern_close, "field 'imgModernClose'", ImageView.class);
    view2131296689 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_modern_share, "field 'imgModernShare' and method 'onViewClicked'");
    target.imgModernShare = Utils.castView(view, R.id.img_modern_share, "field 'imgModernShare'", ImageView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutStatusHeight = null;
    target.imgModernClose = null;
    target.imgModernShare = null;
    target.tablayout = null;
    target.recyclerView = null;

    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;

    this.target = null;
  }
}
