/*
 * Binds MainActivity's view fields to views in the inflated layout. The constructor looks up each
 * view by id in the source view and assigns it to the matching field; the required-view lookups
 * raise an error when a view is missing or has the wrong type. unbind clears those fields and the
 * stored target.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

/**
 * Fields are assigned directly, so the bound MainActivity fields must stay non-private.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.mainShouye = Utils.findRequiredViewAsType(source, R.id.main_shouye, "field 'mainShouye'", RadioButton.class);
    target.mainHuangLi = Utils.findRequiredViewAsType(source, R.id.main_huang_li, "field 'mainHuangLi'", RadioButton.class);
    target.mainTianQi = Utils.findRequiredViewAsType(source, R.id.main_tian_qi, "field 'mainTianQi'", RadioButton.class);
    target.mainXiaoShuo = Utils.findRequiredViewAsType(source, R.id.main_xiao_shuo, "field 'mainXiaoShuo'", RadioButton.class);
    target.mainRadiogroupR = Utils.findRequiredViewAsType(source, R.id.main_radiogroup_r, "field 'mainRadiogroupR'", RadioGroup.class);
    target.mainNews = Utils.findRequiredViewAsType(source, R.id.main_news, "field 'mainNews'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.fragmentContent = null;
    target.mainShouye = null;
    target.mainHuangLi = null;
    target.mainTianQi = null;
    target.mainXiaoShuo = null;
    target.mainRadiogroupR = null;
    target.mainNews = null;

    this.target = null;
  }
}
