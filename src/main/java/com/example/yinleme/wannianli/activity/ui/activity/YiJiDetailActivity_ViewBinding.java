/*
 * Wires YiJiDetailActivity to its layout. The constructor looks up nineteen views in source and
 * stores each in the matching target field. It hooks three of these views to click handlers, and
 * unbind nulls every field and listener again. The constructor needs a view tree holding all these
 * ids, and unbind may run only once.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

/**
 * Binds YiJiDetailActivity's views by the ids of its @BindView annotations. The back button goes
 * to the no-argument onViewClicked, the start and end date rows to onViewClicked(View).
 */
public class YiJiDetailActivity_ViewBinding<T extends YiJiDetailActivity> implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to refuse a second call.
     */
    protected T target;

    /**
     * The three clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296788;
    private View view2131296504;
    private View view2131296482;

    public YiJiDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name when the id is absent or the view is
        // not of the given class, so a layout mismatch fails at bind time.
        target.yiJiDetailTitle = Utils.findRequiredViewAsType(source, R.id.yi_ji_detail_title, "field 'yiJiDetailTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yi_ji_detail_back, "field 'yiJiDetailBack' and method 'onViewClicked'");
        target.yiJiDetailBack = Utils.castView(view, R.id.yi_ji_detail_back, "field 'yiJiDetailBack'", Button.class);
        view2131296788 = view;
        // Each listener reaches target when the click happens, so target must still be bound;
        // unbind removes these listeners before clearing it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.relyYiJi = Utils.findRequiredViewAsType(source, R.id.rly_yi_ji, "field 'relyYiJi'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llgNodate = Utils.findRequiredViewAsType(source, R.id.ll_nodate, "field 'llgNodate'", LinearLayout.class);
        // Field and id names differ here, as with llgNodate and ll_nodate, so renaming one in the
        // layout or the activity does not rename the other.
        target.recyclerViewYiJiList = Utils.findRequiredViewAsType(source, R.id.rv_list_tian, "field 'recyclerViewYiJiList'", RecyclerView.class);
        target.relyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'relyTitle'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
        target.relySelectDate = Utils.findRequiredViewAsType(source, R.id.rly_select_date, "field 'relySelectDate'", RelativeLayout.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_start_time, "field 'llyStartTime' and method 'onViewClicked'");
        target.llyStartTime = Utils.castView(view, R.id.lly_start_time, "field 'llyStartTime'", LinearLayout.class);
        view2131296504 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap on a date row is delivered once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_end_time, "field 'llyEndTime' and method 'onViewClicked'");
        target.llyEndTime = Utils.castView(view, R.id.lly_end_time, "field 'llyEndTime'", LinearLayout.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.switchWeekend = Utils.findRequiredViewAsType(source, R.id.switch_weekend, "field 'switchWeekend'", Switch.class);
        target.llyWeekend = Utils.findRequiredViewAsType(source, R.id.lly_weekend, "field 'llyWeekend'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.yiJiDetailTitle = null;
        target.yiJiDetailBack = null;
        target.tvContent = null;
        target.relyYiJi = null;
        target.tvTitle = null;
        target.llgNodate = null;
        target.recyclerViewYiJiList = null;
        target.relyTitle = null;
        target.layoutStatusHeight = null;
        target.relySelectDate = null;
        target.viewLine2 = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llyStartTime = null;
        target.llyEndTime = null;
        target.viewLine1 = null;
        target.switchWeekend = null;
        target.llyWeekend = null;
        target.nestedScrollView = null;

        // The listeners come off before the view references are dropped; the anonymous listeners
        // hold target and would keep the activity reachable through the views.
        view2131296788.setOnClickListener(null);
        view2131296788 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;

        // Clearing target last makes the null check at the top hold for any later call.
        this.target = null;
    }
}
