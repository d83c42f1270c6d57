/*
 * Wires FeedBackActivity to its layout. The constructor looks up five views in source and stores
 * each in the target's field. unbind clears the fields and listeners again. The constructor needs
 * a view tree that holds all these ids, and unbind may run only once, since it leaves target null
 * and a second call throws.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

/**
 * Binds FeedBackActivity's views by the ids of its @BindView annotations. The back and submit
 * buttons both go to onViewClicked, which tells them apart by view id.
 */
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can reach the clickable views and take their listeners off.
     */
    private View view2131296326;
    private View view2131296330;

    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the field name when the id is absent, so a layout missing
        // any of these views fails here rather than later.
        target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
        view = Utils.findRequiredView(source, R.id.bt_feedback_back, "field 'btFeedbackBack' and method 'onViewClicked'");
        target.btFeedbackBack = Utils.castView(view, R.id.bt_feedback_back, "field 'btFeedbackBack'", Button.class);
        view2131296326 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtFeedbackText = Utils.findRequiredViewAsType(source, R.id.edt_feedback_text, "field 'edtFeedbackText'", EditText.class);
        target.edtFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.edt_feedback_phone, "field 'edtFeedbackPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        view2131296330 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutStatusHeight = null;
        target.btFeedbackBack = null;
        target.edtFeedbackText = null;
        target.edtFeedbackPhone = null;
        target.btSubmit = null;

        // The listeners are removed so the views stop holding the anonymous classes, which in turn
        // hold target.
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;

        this.target = null;
    }
}
