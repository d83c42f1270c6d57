/*
 * Connects NovelFragment's view fields to views in its inflated layout. The constructor looks up
 * each ID in source and assigns the matching field, and unbind sets those fields back to null.
 * ButterKnife.bind in NovelFragment creates this class by name. A missing ID makes construction
 * throw. A second unbind call finds target already cleared and throws.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class NovelFragment_ViewBinding<T extends NovelFragment> implements Unbinder {
  protected T target;

  public NovelFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layoutStatusHeight, "field 'layoutStatusHeight'");
    target.glParentBlock = Utils.findRequiredViewAsType(source, R.id.gl_parent_block, "field 'glParentBlock'", RelativeLayout.class);
    target.glTabLayout = Utils.findRequiredViewAsType(source, R.id.gl_tabLayout, "field 'glTabLayout'", TabLayout.class);
    target.glLoading = Utils.findRequiredViewAsType(source, R.id.gl_loading, "field 'glLoading'", RelativeLayout.class);
    // This is the container that NovelFragment fills with the novel SDK fragment, using the same
    // ID.
    target.frameLayout_novel=Utils.findRequiredViewAsType(source, R.id.frameLayout_novel, "field 'frameLayout_novel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.glParentBlock = null;
    target.glTabLayout = null;
    target.glLoading = null;
    target.frameLayout_novel=null;
    this.target = null;
  }
}
