/*
 * Binds the views of an inflated layout to the fields of an XingZuoActivity and sends clicks on
 * seven of them to its onViewClicked. The constructor finds each view by id under source, casts it
 * where the field needs a specific type, and stores it in the target's field. For each clickable
 * view it also keeps a private reference and attaches a debounced listener. unbind undoes all of
 * this in a fixed order: it nulls the target's fields, detaches the listeners through the private
 * references, then drops target. After that, a second unbind fails.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.widget.StarBar;

/**
 * T may be XingZuoActivity or any subclass of it, so the same binding serves a subclass whose
 * layout uses the same ids.
 */
public class XingZuoActivity_ViewBinding<T extends XingZuoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is what unbind checks to detect that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This and the six View fields below hold only the views that received a click listener. unbind
   * needs them because by the time it removes the listeners, the matching target fields are
   * already null.
   */
  private View btBackView;

  private View tvTitleView;

  private View imgCsOneView;

  private View imgCsTwoView;

  private View imgCsThreeView;

  private View imgCsFourView;

  private View tvZiWeiView;

  /**
   * source is the root under which every id is looked up. Every lookup is required, so a missing
   * id throws partway through and leaves the target partly bound.
   */
  public XingZuoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view serves both, so a
    // lookup failure says what depended on it.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    // castView throws if the view found for bt_back is not a Button.
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    btBackView = view;
    // All seven listeners forward to the same onViewClicked, which must tell the views apart by
    // the id of p0. The debouncing wrapper filters repeated taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is a plain View, so the view is stored without any cast.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    // findRequiredViewAsType does the lookup and the cast in one call. Views bound this way get no
    // listener, so no private reference is kept for them.
    target.xzTabLayout = Utils.findRequiredViewAsType(source, R.id.xz_tabLayout, "field 'xzTabLayout'", TabLayout.class);
    target.tvZhysNum = Utils.findRequiredViewAsType(source, R.id.tv_zhys_num, "field 'tvZhysNum'", TextView.class);
    target.tvZhysTitle = Utils.findRequiredViewAsType(source, R.id.tv_zhys_title, "field 'tvZhysTitle'", TextView.class);
    target.zhysStarBar = Utils.findRequiredViewAsType(source, R.id.zhys_starBar, "field 'zhysStarBar'", StarBar.class);
    target.aiysStarBar = Utils.findRequiredViewAsType(source, R.id.aiys_starBar, "field 'aiysStarBar'", StarBar.class);
    target.llyAqys = Utils.findRequiredViewAsType(source, R.id.lly_aqys, "field 'llyAqys'", LinearLayout.class);
    target.lctzStarBar = Utils.findRequiredViewAsType(source, R.id.lctz_starBar, "field 'lctzStarBar'", StarBar.class);
    target.llyLctz = Utils.findRequiredViewAsType(source, R.id.lly_lctz, "field 'llyLctz'", LinearLayout.class);
    target.gzzkStarBar = Utils.findRequiredViewAsType(source, R.id.gzzk_starBar, "field 'gzzkStarBar'", StarBar.class);
    target.tvXyysContent = Utils.findRequiredViewAsType(source, R.id.tv_xyys_content, "field 'tvXyysContent'", TextView.class);
    target.tvSpxzContent = Utils.findRequiredViewAsType(source, R.id.tv_spxz_content, "field 'tvSpxzContent'", TextView.class);
    target.tvXyszContent = Utils.findRequiredViewAsType(source, R.id.tv_xysz_content, "field 'tvXyszContent'", TextView.class);
    target.llyLuckDay = Utils.findRequiredViewAsType(source, R.id.lly_luck_day, "field 'llyLuckDay'", LinearLayout.class);
    target.tvXyyfContentYear = Utils.findRequiredViewAsType(source, R.id.tv_xyyf_content_year, "field 'tvXyyfContentYear'", TextView.class);
    target.tvXyysContentYear = Utils.findRequiredViewAsType(source, R.id.tv_xyys_content_year, "field 'tvXyysContentYear'", TextView.class);
    target.llyLuckYear = Utils.findRequiredViewAsType(source, R.id.lly_luck_year, "field 'llyLuckYear'", LinearLayout.class);
    target.tvKyfwContentMonth = Utils.findRequiredViewAsType(source, R.id.tv_kyfw_content_month, "field 'tvKyfwContentMonth'", TextView.class);
    target.tvByysContentMonth = Utils.findRequiredViewAsType(source, R.id.tv_byys_content_month, "field 'tvByysContentMonth'", TextView.class);
    target.tvBylsContentMonth = Utils.findRequiredViewAsType(source, R.id.tv_byls_content_month, "field 'tvBylsContentMonth'", TextView.class);
    target.llyLuckMonth = Utils.findRequiredViewAsType(source, R.id.lly_luck_month, "field 'llyLuckMonth'", LinearLayout.class);
    target.tvXyjdContent = Utils.findRequiredViewAsType(source, R.id.tv_xyjd_content, "field 'tvXyjdContent'", TextView.class);
    target.tvAqyContent = Utils.findRequiredViewAsType(source, R.id.tv_aqy_content, "field 'tvAqyContent'", TextView.class);
    target.tvSyyContent = Utils.findRequiredViewAsType(source, R.id.tv_syy_content, "field 'tvSyyContent'", TextView.class);
    target.tvCyContent = Utils.findRequiredViewAsType(source, R.id.tv_cy_content, "field 'tvCyContent'", TextView.class);
    target.tvKyfwContentDay = Utils.findRequiredViewAsType(source, R.id.tv_kyfw_content_day, "field 'tvKyfwContentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cs_one, "field 'imgCsOne' and method 'onViewClicked'");
    target.imgCsOne = Utils.castView(view, R.id.img_cs_one, "field 'imgCsOne'", ImageView.class);
    imgCsOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cs_two, "field 'imgCsTwo' and method 'onViewClicked'");
    target.imgCsTwo = Utils.castView(view, R.id.img_cs_two, "field 'imgCsTwo'", ImageView.class);
    imgCsTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cs_three, "field 'imgCsThree' and method 'onViewClicked'");
    target.imgCsThree = Utils.castView(view, R.id.img_cs_three, "field 'imgCsThree'", ImageView.class);
    imgCsThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cs_four, "field 'imgCsFour' and method 'onViewClicked'");
    target.imgCsFour = Utils.castView(view, R.id.img_cs_four, "field 'imgCsFour'", ImageView.class);
    imgCsFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zi_wei, "field 'tvZiWei' and method 'onViewClicked'");
    target.tvZiWei = Utils.castView(view, R.id.tv_zi_wei, "field 'tvZiWei'", TextView.class);
    tvZiWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ad container is bound last and has no listener, so unbind only nulls it.
    target.xzAd = Utils.findRequiredViewAsType(source, R.id.xz_ad, "field 'xzAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the rest of the method use target even though this.target is cleared at
    // the end.
    T target = this.target;
    // Guards against a second call, which would otherwise dereference null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding views of a layout that is being
    // torn down.
    target.btBack = null;
    target.tvTitle = null;
    target.layoutStatusHeight = null;
    target.xzTabLayout = null;
    target.tvZhysNum = null;
    target.tvZhysTitle = null;
    target.zhysStarBar = null;
    target.aiysStarBar = null;
    target.llyAqys = null;
    target.lctzStarBar = null;
    target.llyLctz = null;
    target.gzzkStarBar = null;
    target.tvXyysContent = null;
    target.tvSpxzContent = null;
    target.tvXyszContent = null;
    target.llyLuckDay = null;
    target.tvXyyfContentYear = null;
    target.tvXyysContentYear = null;
    target.llyLuckYear = null;
    target.tvKyfwContentMonth = null;
    target.tvByysContentMonth = null;
    target.tvBylsContentMonth = null;
    target.llyLuckMonth = null;
    target.tvXyjdContent = null;
    target.tvAqyContent = null;
    target.tvSyyContent = null;
    target.tvCyContent = null;
    target.tvKyfwContentDay = null;
    target.imgCsOne = null;
    target.imgCsTwo = null;
    target.imgCsThree = null;
    target.imgCsFour = null;
    target.tvZiWei = null;
    target.xzAd = null;

    // Listeners are detached through the private references because the target fields above have
    // just been nulled. Each reference is then dropped as well.
    btBackView.setOnClickListener(null);
    btBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imgCsOneView.setOnClickListener(null);
    imgCsOneView = null;
    imgCsTwoView.setOnClickListener(null);
    imgCsTwoView = null;
    imgCsThreeView.setOnClickListener(null);
    imgCsThreeView = null;
    imgCsFourView.setOnClickListener(null);
    imgCsFourView = null;
    tvZiWeiView.setOnClickListener(null);
    tvZiWeiView = null;

    // Clearing target arms the guard at the top, so any later unbind throws IllegalStateException.
    this.target = null;
  }
}
