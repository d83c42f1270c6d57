/*
 * Connects QueryHuangJiRiActivity's view fields to its layout and forwards clicks on the close
 * image and the yi/ji toggle to onViewClicked. The constructor looks up every view by id and keeps
 * the two clickable views in their own fields. unbind later nulls the activity's fields and
 * removes those two listeners. unbind may be called only once.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class QueryHuangJiRiActivity_ViewBinding<T extends QueryHuangJiRiActivity> implements Unbinder {
    protected T target;

    private View view2131296698;
    private View view2131297068;

    public QueryHuangJiRiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, so a missing view stops
        // binding there and leaves the later fields unset.
        target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
        view = Utils.findRequiredView(source, R.id.img_query_yi_ji_close, "field 'imgQueryYiJiClose' and method 'onViewClicked'");
        target.imgQueryYiJiClose = Utils.castView(view, R.id.img_query_yi_ji_close, "field 'imgQueryYiJiClose'", ImageView.class);
        view2131296698 = view;
        // The debouncing base drops a click that arrives before the re-enable posted after the
        // previous click has run, so a near-simultaneous second tap is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
        target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rely_yi_ji, "field 'relyYiJi' and method 'onViewClicked'");
        target.relyYiJi = Utils.castView(view, R.id.rely_yi_ji, "field 'relyYiJi'", RelativeLayout.class);
        view2131297068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewYiJi = Utils.findRequiredViewAsType(source, R.id.recyclerView_yi_ji, "field 'recyclerViewYiJi'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutStatusHeight = null;
        target.imgQueryYiJiClose = null;
        target.tvYi = null;
        target.tvJi = null;
        target.relyYiJi = null;
        target.recyclerViewYiJi = null;

        // The listeners capture target, so they are removed here along with the nulled fields.
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131297068.setOnClickListener(null);
        view2131297068 = null;

        this.target = null;
    }
}
