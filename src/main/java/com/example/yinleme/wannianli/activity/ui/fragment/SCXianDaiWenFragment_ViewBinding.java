/*
 * Binds SCXianDaiWenFragment's view fields. The constructor finds each view by ID in the inflated
 * layout, casting where the field has a specific type. unbind clears every field and then the
 * target. ButterKnife.bind in the fragment's onCreateView creates this class by name. A missing ID
 * makes the constructor throw.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class SCXianDaiWenFragment_ViewBinding<T extends SCXianDaiWenFragment> implements Unbinder {
  protected T target;

  public SCXianDaiWenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.scxdwShichen = Utils.findRequiredViewAsType(source, R.id.scxdw_shichen, "field 'scxdwShichen'", TextView.class);
    target.scxdwTime = Utils.findRequiredViewAsType(source, R.id.scxdw_time, "field 'scxdwTime'", TextView.class);
    target.scxdwXishen = Utils.findRequiredViewAsType(source, R.id.scxdw_xishen, "field 'scxdwXishen'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.llyShichen = Utils.findRequiredViewAsType(source, R.id.lly_shichen, "field 'llyShichen'", LinearLayout.class);
    // The two separator lines are bound as plain View, so no type cast is checked for them.
    target.scxdwLine1 = Utils.findRequiredView(source, R.id.scxdw_line1, "field 'scxdwLine1'");
    target.scxdwLine2 = Utils.findRequiredView(source, R.id.scxdw_line2, "field 'scxdwLine2'");
    target.imgXdwContentList = Utils.findRequiredViewAsType(source, R.id.img_xdw_content_list, "field 'imgXdwContentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scxdwShichen = null;
    target.scxdwTime = null;
    target.scxdwXishen = null;
    target.tvJi = null;
    target.llyShichen = null;
    target.scxdwLine1 = null;
    target.scxdwLine2 = null;
    target.imgXdwContentList = null;

    // Clearing target last means a second unbind call fails at the null check above with
    // IllegalStateException.
    this.target = null;
  }
}
