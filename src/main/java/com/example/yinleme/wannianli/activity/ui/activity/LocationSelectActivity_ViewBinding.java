/*
 * Binds the views of a location-selection screen into fields of the target activity, and routes
 * taps on the back button and the refresh view to its onViewClicked method. The constructor looks
 * up every view in the given source view and fails fast if an id is absent or has the wrong type.
 * It keeps the two clickable views so that unbind can detach their listeners. unbind clears every
 * field and listener, and it may run only once: a second call throws.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class LocationSelectActivity_ViewBinding<T extends LocationSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener after the target field has been
   * nulled.
   */
  private View btBackView;

  private View imgRefreshView;

  public LocationSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted string names the field
    // in that error message.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_statusHeight, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flowRecyclerView = Utils.findRequiredViewAsType(source, R.id.flow_recyclerView, "field 'flowRecyclerView'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.textEditText = Utils.findRequiredViewAsType(source, R.id.text_editText, "field 'textEditText'", EditText.class);
    target.llyHotList = Utils.findRequiredViewAsType(source, R.id.lly_hot_list, "field 'llyHotList'", LinearLayout.class);
    target.loRelyNet = Utils.findRequiredViewAsType(source, R.id.lo_rely_net, "field 'loRelyNet'", LinearLayout.class);
    target.relyHot = Utils.findRequiredViewAsType(source, R.id.rely_hot, "field 'relyHot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onViewClicked'");
    // The refresh control is a TextView, so castView checks that type and throws on a mismatch.
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", TextView.class);
    imgRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so this guard makes a second unbind fail instead
    // of running against views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.btBack = null;
    target.flowRecyclerView = null;
    target.rvResult = null;
    target.textEditText = null;
    target.llyHotList = null;
    target.loRelyNet = null;
    target.relyHot = null;
    target.imgRefresh = null;

    // The listeners capture the final target, so removing them lets the activity be released even
    // if these views outlive it.
    btBackView.setOnClickListener(null);
    btBackView = null;
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;

    this.target = null;
  }
}
