/*
 * Wires the settings screen's views into a SettingActivity and later undoes that wiring. The
 * constructor looks up each required view under the given root and stores it in the activity's
 * fields. Taps on the back button and on the four rows all go to the activity's single
 * onViewClicked, which must tell them apart by view id. Each clickable view is also kept in this
 * object so that unbind can detach its listener. unbind is meant to run once, after the
 * constructor; a second call throws.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept here as well, so unbind can still reach them to
   * remove the listeners.
   */
  private View btBackClickView;

  private View relyAboutClickView;

  private View relyFeedbackClickView;

  private View relyYinsiClickView;

  private View relyYonghuClickView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.layoutStatusHeight = view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackClickView = view;
    // DebouncingOnClickListener drops taps that follow each other too quickly, so a fast double
    // tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rely_about, "field 'relyAbout' and method 'onViewClicked'");
    target.relyAbout = Utils.castView(view, R.id.rely_about, "field 'relyAbout'", RelativeLayout.class);
    relyAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rely_feedback, "field 'relyFeedback' and method 'onViewClicked'");
    target.relyFeedback = Utils.castView(view, R.id.rely_feedback, "field 'relyFeedback'", RelativeLayout.class);
    relyFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rely_yinsi, "field 'relyYinsi' and method 'onViewClicked'");
    target.relyYinsi = Utils.castView(view, R.id.rely_yinsi, "field 'relyYinsi'", RelativeLayout.class);
    relyYinsiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rely_yonghu, "field 'relyYonghu' and method 'onViewClicked'");
    target.relyYonghu = Utils.castView(view, R.id.rely_yonghu, "field 'relyYonghu'", RelativeLayout.class);
    relyYonghuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgMessage is bound only as a field and gets no click handler.
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here with IllegalStateException, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first and the listeners after, so the activity no longer
    // points at the views.
    target.layoutStatusHeight = null;
    target.btBack = null;
    target.relyAbout = null;
    target.relyFeedback = null;
    target.relyYinsi = null;
    target.relyYonghu = null;
    target.imgMessage = null;

    // Removing each anonymous listener drops its hold on the final target captured in the
    // constructor.
    btBackClickView.setOnClickListener(null);
    btBackClickView = null;
    relyAboutClickView.setOnClickListener(null);
    relyAboutClickView = null;
    relyFeedbackClickView.setOnClickListener(null);
    relyFeedbackClickView = null;
    relyYinsiClickView.setOnClickListener(null);
    relyYinsiClickView = null;
    relyYonghuClickView.setOnClickListener(null);
    relyYonghuClickView = null;

    this.target = null;
  }
}
