/*
 * Connects RegisterActivity's eight view fields to its layout. Clicks on the back, code and login
 * buttons are routed to onViewClicked; relyClose and the text fields get no listener. Each
 * clickable view is also kept in a field of this class, so unbind can remove its listener after
 * nulling the activity's fields. unbind clears target last and throws if called again.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    private View view2131296394;
    private View view2131296398;
    private View view2131296397;

    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from source, leaving every later field in this
        // constructor unset.
        target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
        view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
        target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
        view2131296394 = view;
        // All three listeners forward to the same onViewClicked, which switches on the view id.
        // The debouncing base drops a click that arrives before the re-enable posted after an
        // earlier click has run, which keeps a near-simultaneous double tap from sending two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relyClose = Utils.findRequiredViewAsType(source, R.id.rely_close, "field 'relyClose'", RelativeLayout.class);
        target.edtRegisterAccount = Utils.findRequiredViewAsType(source, R.id.edt_register_account, "field 'edtRegisterAccount'", EditText.class);
        target.edtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'edtRegisterCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_register_code, "field 'btRegisterCode' and method 'onViewClicked'");
        target.btRegisterCode = Utils.castView(view, R.id.bt_register_code, "field 'btRegisterCode'", Button.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'edtRegisterPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
        // Holds the login button; the two earlier fields hold the back button and the code button.
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null only at the end of a completed unbind, so this catches a repeated
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutStatusHeight = null;
        target.btBack = null;
        target.relyClose = null;
        target.edtRegisterAccount = null;
        target.edtRegisterCode = null;
        target.btRegisterCode = null;
        target.edtRegisterPassword = null;
        target.btRegister = null;

        // The stored views are this object's own references, not the activity's, so they are still
        // usable here after the activity's fields were nulled.
        view2131296394.setOnClickListener(null);
        view2131296394 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;

        this.target = null;
    }
}
