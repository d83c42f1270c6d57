/*
 * Binds the views of ImportantFestivalDetailActivity by id from a root view and wires five
 * clickable views to the activity's single onViewClicked handler. The constructor looks up each
 * required view, casts it to the field's type and stores it on the target. It also keeps the five
 * clickable views in its own fields so unbind can detach their listeners. unbind nulls every bound
 * field on the target, removes those listeners and drops the target, so it may run only once per
 * binding.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;

public class ImportantFestivalDetailActivity_ViewBinding<T extends ImportantFestivalDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind call detects this and
   * throws.
   */
  protected T target;

  /**
   * This and the next four view fields keep the clickable views so unbind can clear their
   * listeners without looking them up again.
   */
  private View view2131296394;

  private View view2131296820;

  private View view2131296786;

  private View view2131296792;

  private View view2131296793;

  public ImportantFestivalDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is absent from source; the quoted text names the
    // field in that error. layoutStatusHeight is a plain View, so it needs no cast.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    view2131296394 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same onViewClicked, which has to tell the views apart
        // by their id.
        target.onViewClicked(p0);
      }
    });
    target.tvFestival = Utils.findRequiredViewAsType(source, R.id.tv_festival, "field 'tvFestival'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMeaning = Utils.findRequiredViewAsType(source, R.id.tv_meaning, "field 'tvMeaning'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tvSourceTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_source, "field 'llySource' and method 'onViewClicked'");
    target.llySource = Utils.castView(view, R.id.lly_source, "field 'llySource'", LinearLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_title, "field 'tvCustomTitle'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_custom, "field 'llyCustom' and method 'onViewClicked'");
    target.llyCustom = Utils.castView(view, R.id.lly_custom, "field 'llyCustom'", LinearLayout.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSourceMore = Utils.findRequiredViewAsType(source, R.id.tv_source_more, "field 'tvSourceMore'", TextView.class);
    target.tvCustomMore = Utils.findRequiredViewAsType(source, R.id.tv_custom_more, "field 'tvCustomMore'", TextView.class);
    target.festivalAd = Utils.findRequiredViewAsType(source, R.id.festival_ad, "field 'festivalAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_fes_back, "field 'llyFesBack' and method 'onViewClicked'");
    target.llyFesBack = Utils.castView(view, R.id.lly_fes_back, "field 'llyFesBack'", LinearLayout.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_fes_next, "field 'llyFesNext' and method 'onViewClicked'");
    target.llyFesNext = Utils.castView(view, R.id.lly_fes_next, "field 'llyFesNext'", LinearLayout.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFesBack = Utils.findRequiredViewAsType(source, R.id.tv_fes_back, "field 'tvFesBack'", TextView.class);
    target.tvFesNext = Utils.findRequiredViewAsType(source, R.id.tv_fes_next, "field 'tvFesNext'", TextView.class);
    target.llyCustomView = Utils.findRequiredViewAsType(source, R.id.lly_custom_view, "field 'llyCustomView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a null here means this binding was already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutStatusHeight = null;
    target.btBack = null;
    target.tvFestival = null;
    target.tvDate = null;
    target.tvMeaning = null;
    target.tvSourceTitle = null;
    target.tvSource = null;
    target.llySource = null;
    target.tvCustomTitle = null;
    target.tvCustom = null;
    target.llyCustom = null;
    target.tvSourceMore = null;
    target.tvCustomMore = null;
    target.festivalAd = null;
    target.llyFesBack = null;
    target.llyFesNext = null;
    target.tvFesBack = null;
    target.tvFesNext = null;
    target.llyCustomView = null;

    // Listeners are removed so the views stop referring to the target through their click
    // handlers.
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;

    // Cleared last, because the field resets above still go through the target.
    this.target = null;
  }
}
