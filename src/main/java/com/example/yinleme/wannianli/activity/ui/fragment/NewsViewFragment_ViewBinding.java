/*
 * Fills NewsViewFragment's three view fields from the inflated layout by id and clears them on
 * unbind. The constructor does the lookups, and unbind works only once.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class NewsViewFragment_ViewBinding<T extends NewsViewFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or names a view of another
   * type.
   */
  public NewsViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.glParentBlock = Utils.findRequiredViewAsType(source, R.id.gl_parent_block, "field 'glParentBlock'", RelativeLayout.class);
    target.imgNetError = Utils.findRequiredViewAsType(source, R.id.img_net_error, "field 'imgNetError'", ImageView.class);
    target.relyNet = Utils.findRequiredViewAsType(source, R.id.rely_net, "field 'relyNet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glParentBlock = null;
    target.imgNetError = null;
    target.relyNet = null;

    this.target = null;
  }
}
