/*
 * Fills LoginActivity's annotated view fields from a source view and forwards taps on the back and
 * login buttons to onViewClicked, which tells them apart by view id. Each lookup throws if the id
 * is absent or has the wrong type, so the layout must contain all ten views. The two clickable
 * views are held separately so that unbind can detach their listeners. unbind clears the fields
 * and listeners and may run only once.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that null is what marks the binding as cleared.
   */
  protected T target;

  private View btBackView;

  private View btLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_statusHeight, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relyClose = Utils.findRequiredViewAsType(source, R.id.rely_close, "field 'relyClose'", RelativeLayout.class);
    target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // This takes the same route as back: onViewClicked switches on the id, here bt_login, and
    // opens registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ckbAgree = Utils.findRequiredViewAsType(source, R.id.ckb_agree, "field 'ckbAgree'", CheckBox.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llyThirdLogin = Utils.findRequiredViewAsType(source, R.id.lly_third_login, "field 'llyThirdLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise dereference click views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.btBack = null;
    target.relyClose = null;
    target.edtLoginAccount = null;
    target.edtLoginPassword = null;
    target.tvPassword = null;
    target.btLogin = null;
    target.ckbAgree = null;
    target.tvAgree = null;
    target.llyThirdLogin = null;

    // Dropping the listeners removes their captured target reference from views that may outlive
    // the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}
