/*
 * Wires the views of an almanac fragment's layout to that fragment's fields through ButterKnife,
 * and routes taps on 18 of those views to the fragment's single onViewClicked method. The
 * constructor looks up every view under the given root by resource id, casts it to the field's
 * declared type and stores it on the target. Where a view also takes clicks, it gets a debouncing
 * listener, and the view is kept in a private field of this class. unbind must run once, after the
 * layout is no longer used, to null the target's view fields, detach those listeners and drop the
 * target.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yinleme.wannianli.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the link between one fragment instance and its view tree. The type parameter lets a
 * subclass of AlmanacFragment be bound with its fields typed as declared there.
 */
public class AlmanacFragment_ViewBinding<T extends AlmanacFragment> implements Unbinder {
  /**
   * Becomes null only in unbind. It is also the flag that makes a second unbind call fail.
   */
  protected T target;

  /**
   * This and the fields below keep each view that received a click listener. unbind uses them to
   * remove the listeners. The fragment's own fields are not used for this, because unbind has
   * already set those to null. The lly_jishen view has no matching fragment field at all.
   */
  private View fragmentAlmanacYiTextView;

  private View fragmentAlmanacJiTextView;

  private View llyQueryModernLiteratureView;

  private View alRelyNewsssView;

  private View llyWuxingView;

  private View llyChongshaView;

  private View llyZhishenView;

  private View llyJianchuView;

  private View llyTaishenView;

  private View llyXiongshenView;

  private View llyPengzuView;

  private View llyXingxiuView;

  private View llyTiaoJiRiView;

  private View alImgCsBannerView;

  private View alLlyGdjpView;

  private View titleQifuClickView;

  private View titleHuangliClickView;

  private View llyJishenView;

  /**
   * Each lookup is a required one, so a missing id or a view of the wrong class stops construction
   * with an exception. Any fields assigned before that point stay set on the target. The source
   * view must therefore be the inflated root that contains every id used below.
   */
  public AlmanacFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable, reused for each view that needs both a field and a click listener,
    // between finding it and attaching the listener.
    View view;
    // Finds the view and casts it in one call. The quoted text only names the field in the error
    // message if the lookup fails.
    target.fragmentAlmanacTitle = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_title, "field 'fragmentAlmanacTitle'", TextView.class);
    target.fragmentAlmanacJian = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_jian, "field 'fragmentAlmanacJian'", ImageView.class);
    target.relyFragmentAlmanacJian = Utils.findRequiredViewAsType(source, R.id.rely_fragment_almanac_jian, "field 'relyFragmentAlmanacJian'", RelativeLayout.class);
    target.fragmentAlmanacNongli = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_nongli, "field 'fragmentAlmanacNongli'", TextView.class);
    target.fragmentAlmanacJia = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_jia, "field 'fragmentAlmanacJia'", ImageView.class);
    target.relyFragmentAlmanacJia = Utils.findRequiredViewAsType(source, R.id.rely_fragment_almanac_jia, "field 'relyFragmentAlmanacJia'", RelativeLayout.class);
    target.fragmentAlmanacXingzuo = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_xingzuo, "field 'fragmentAlmanacXingzuo'", TextView.class);
    target.fragmentAlmanacInfor = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_infor, "field 'fragmentAlmanacInfor'", TextView.class);
    target.fragmentAlmanacWeek = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_week, "field 'fragmentAlmanacWeek'", TextView.class);
    // For clickable views, the lookup is split so that the same found view can be cast into the
    // field and also get a listener. The description string names both uses, so an error shows
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.fragment_almanac_yi_text, "field 'fragmentAlmanacYiText' and method 'onViewClicked'");
    // The id and the description are passed again so that a failed cast reports the view it came
    // from.
    target.fragmentAlmanacYiText = Utils.castView(view, R.id.fragment_almanac_yi_text, "field 'fragmentAlmanacYiText'", TextView.class);
    // Kept here and not read back from the fragment, so unbind can still reach the view after
    // clearing the fragment's field.
    fragmentAlmanacYiTextView = view;
    // The debouncing base class drops a repeat click that arrives before it re-enables clicks. It
    // only forwards a click when it calls doClick. This is the same for every listener in this
    // constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method and passes the tapped view. The fragment has to
        // tell the 18 sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The container for the yi entries is bound as a plain field. Only its heading text, bound
    // above, takes clicks.
    target.fragmentAlmanacYi = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_yi, "field 'fragmentAlmanacYi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_almanac_ji_text, "field 'fragmentAlmanacJiText' and method 'onViewClicked'");
    target.fragmentAlmanacJiText = Utils.castView(view, R.id.fragment_almanac_ji_text, "field 'fragmentAlmanacJiText'", TextView.class);
    fragmentAlmanacJiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the ShapeTextView class from the shape library. A layout element of another class
    // at this id fails the cast.
    target.stvJiRiQuery = Utils.findRequiredViewAsType(source, R.id.stv_ji_ri_query, "field 'stvJiRiQuery'", ShapeTextView.class);
    target.fragmentAlmanacWuxing = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_wuxing, "field 'fragmentAlmanacWuxing'", TextView.class);
    target.fragmentAlmanacSha = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_sha, "field 'fragmentAlmanacSha'", TextView.class);
    target.fragmentAlmanacZhishen = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_zhishen, "field 'fragmentAlmanacZhishen'", TextView.class);
    target.fragmentAlmanacRv = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_rv, "field 'fragmentAlmanacRv'", RecyclerView.class);
    target.fragmentAlmanacJishen = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_jishen, "field 'fragmentAlmanacJishen'", TextView.class);
    target.fragmentAlmanacTaishen = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_taishen, "field 'fragmentAlmanacTaishen'", TextView.class);
    target.fragmentAlmanacXiongshen = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_xiongshen, "field 'fragmentAlmanacXiongshen'", TextView.class);
    target.fragmentAlmanacXingxiu = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_xingxiu, "field 'fragmentAlmanacXingxiu'", TextView.class);
    target.fragmentAlmanacJianchu = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_jianchu, "field 'fragmentAlmanacJianchu'", TextView.class);
    target.fragmentAlmanacPengzu = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_pengzu, "field 'fragmentAlmanacPengzu'", TextView.class);
    // Uses the same pattern as the yi and ji texts: find the view, cast it, keep it and attach the
    // shared click route.
    view = Utils.findRequiredView(source, R.id.lly_query_modern_literature, "field 'llyQueryModernLiterature' and method 'onViewClicked'");
    target.llyQueryModernLiterature = Utils.castView(view, R.id.lly_query_modern_literature, "field 'llyQueryModernLiterature'", LinearLayout.class);
    llyQueryModernLiteratureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header, status-bar spacer, toolbar and collapsing app bar views below are only bound.
    // They get no listeners, so they are cleared in unbind but not detached.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    // Bound without a type argument, so the field receives a plain View and no cast is made.
    // titleQifuView and titleHuangliView below are bound the same way.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    target.fragmentAlmanacJintian = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_jintian, "field 'fragmentAlmanacJintian'", TextView.class);
    target.relyAlmTooBar1 = Utils.findRequiredViewAsType(source, R.id.rely_alm_tooBar1, "field 'relyAlmTooBar1'", RelativeLayout.class);
    target.tvAlmBackToTop = Utils.findRequiredViewAsType(source, R.id.tv_alm_back_to_top, "field 'tvAlmBackToTop'", TextView.class);
    target.relyAlmTooBar2 = Utils.findRequiredViewAsType(source, R.id.rely_alm_tooBar2, "field 'relyAlmTooBar2'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarAlmLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_alm_layout, "field 'appBarAlmLayout'", AppBarLayout.class);
    target.alADB = Utils.findRequiredViewAsType(source, R.id.al_ad_b, "field 'alADB'", FrameLayout.class);
    target.alTabLayout = Utils.findRequiredViewAsType(source, R.id.al_tabLayout, "field 'alTabLayout'", TabLayout.class);
    target.alLoading = Utils.findRequiredViewAsType(source, R.id.al_loading, "field 'alLoading'", RelativeLayout.class);
    // The field name keeps underscores, and the description string matches it. A renamed field in
    // the fragment has to be changed in both places here.
    view = Utils.findRequiredView(source, R.id.al_rely_newsss, "field 'al_rely_newsss' and method 'onViewClicked'");
    target.al_rely_newsss = Utils.castView(view, R.id.al_rely_newsss, "field 'al_rely_newsss'", RelativeLayout.class);
    alRelyNewsssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alNestedScrollView = Utils.findRequiredViewAsType(source, R.id.al_nestedScrollView, "field 'alNestedScrollView'", NestedScrollView.class);
    target.alViewpagerNews = Utils.findRequiredViewAsType(source, R.id.al_viewpager_news, "field 'alViewpagerNews'", ViewPager.class);
    target.fragmentAlmanacJieri = Utils.findRequiredViewAsType(source, R.id.fragment_almanac_jieri, "field 'fragmentAlmanacJieri'", ImageView.class);
    // The lly_wuxing, lly_chongsha, lly_zhishen and lly_jianchu rows are each found, cast to
    // LinearLayout, kept for unbind and routed to onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.lly_wuxing, "field 'llyWuxing' and method 'onViewClicked'");
    target.llyWuxing = Utils.castView(view, R.id.lly_wuxing, "field 'llyWuxing'", LinearLayout.class);
    llyWuxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_chongsha, "field 'llyChongsha' and method 'onViewClicked'");
    target.llyChongsha = Utils.castView(view, R.id.lly_chongsha, "field 'llyChongsha'", LinearLayout.class);
    llyChongshaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_zhishen, "field 'llyZhishen' and method 'onViewClicked'");
    target.llyZhishen = Utils.castView(view, R.id.lly_zhishen, "field 'llyZhishen'", LinearLayout.class);
    llyZhishenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_jianchu, "field 'llyJianchu' and method 'onViewClicked'");
    target.llyJianchu = Utils.castView(view, R.id.lly_jianchu, "field 'llyJianchu'", LinearLayout.class);
    llyJianchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The llyJishen field comes from the id lly_jishens. The lly_jishen view that gets a click
    // listener at the end of the constructor is a separate lookup.
    target.llyJishen = Utils.findRequiredViewAsType(source, R.id.lly_jishens, "field 'llyJishen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_taishen, "field 'llyTaishen' and method 'onViewClicked'");
    target.llyTaishen = Utils.castView(view, R.id.lly_taishen, "field 'llyTaishen'", LinearLayout.class);
    llyTaishenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_xiongshen, "field 'llyXiongshen' and method 'onViewClicked'");
    target.llyXiongshen = Utils.castView(view, R.id.lly_xiongshen, "field 'llyXiongshen'", LinearLayout.class);
    llyXiongshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_pengzu, "field 'llyPengzu' and method 'onViewClicked'");
    target.llyPengzu = Utils.castView(view, R.id.lly_pengzu, "field 'llyPengzu'", LinearLayout.class);
    llyPengzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_xingxiu, "field 'llyXingxiu' and method 'onViewClicked'");
    target.llyXingxiu = Utils.castView(view, R.id.lly_xingxiu, "field 'llyXingxiu'", LinearLayout.class);
    llyXingxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same clickable-row pattern applies to the lly_tiao_ji_ri row.
    view = Utils.findRequiredView(source, R.id.lly_tiao_ji_ri, "field 'llyTiaoJiRi' and method 'onViewClicked'");
    target.llyTiaoJiRi = Utils.castView(view, R.id.lly_tiao_ji_ri, "field 'llyTiaoJiRi'", LinearLayout.class);
    llyTiaoJiRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // An ImageView takes clicks here. The cast target differs, but the routing is the same as for
    // the rows.
    view = Utils.findRequiredView(source, R.id.al_img_cs_banner, "field 'alImgCsBanner' and method 'onViewClicked'");
    target.alImgCsBanner = Utils.castView(view, R.id.al_img_cs_banner, "field 'alImgCsBanner'", ImageView.class);
    alImgCsBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A list view, bound only. Its content and item clicks are handled elsewhere in the fragment.
    target.alCsnrList = Utils.findRequiredViewAsType(source, R.id.al_csnr_list, "field 'alCsnrList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.al_lly_gdjp, "field 'alLlyGdjp' and method 'onViewClicked'");
    target.alLlyGdjp = Utils.castView(view, R.id.al_lly_gdjp, "field 'alLlyGdjp'", LinearLayout.class);
    alLlyGdjpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alTvDate = Utils.findRequiredViewAsType(source, R.id.al_tv_date, "field 'alTvDate'", TextView.class);
    // The two title tabs, qifu and huangli, both send clicks to onViewClicked, like the content
    // rows. The fragment decides which tab was chosen from the view it receives.
    view = Utils.findRequiredView(source, R.id.title_qifu, "field 'titleQifu' and method 'onViewClicked'");
    target.titleQifu = Utils.castView(view, R.id.title_qifu, "field 'titleQifu'", TextView.class);
    // Named with a Click suffix so it does not clash with the fragment's titleQifuView field,
    // which is a different view.
    titleQifuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_huangli, "field 'titleHuangli' and method 'onViewClicked'");
    target.titleHuangli = Utils.castView(view, R.id.title_huangli, "field 'titleHuangli'", TextView.class);
    titleHuangliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.al_coordinatorLayout, "field 'alCoordinatorLayout'", CoordinatorLayout.class);
    // These views sit beside the two title texts and are bound as plain Views, with no click
    // handling.
    target.titleQifuView = Utils.findRequiredView(source, R.id.title_qifu_view, "field 'titleQifuView'");
    target.titleHuangliView = Utils.findRequiredView(source, R.id.title_huangli_view, "field 'titleHuangliView'");
    target.qfViewPager = Utils.findRequiredViewAsType(source, R.id.qf_viewPager, "field 'qfViewPager'", ViewPager.class);
    target.qfNestedScrollView = Utils.findRequiredViewAsType(source, R.id.qf_nestedScrollView, "field 'qfNestedScrollView'", NestedScrollView.class);
    target.qfTabLayout = Utils.findRequiredViewAsType(source, R.id.qf_tabLayout, "field 'qfTabLayout'", TabLayout.class);
    target.qfRecyclerView = Utils.findRequiredViewAsType(source, R.id.qf_recyclerView, "field 'qfRecyclerView'", RecyclerView.class);
    target.alRelyCs = Utils.findRequiredViewAsType(source, R.id.al_rely_cs, "field 'alRelyCs'", RelativeLayout.class);
    // Found only to take clicks. The description names just the method, and no fragment field is
    // assigned from it.
    view = Utils.findRequiredView(source, R.id.lly_jishen, "method 'onViewClicked'");
    // Kept only so that unbind can detach this listener, because the fragment holds no reference
    // to this view.
    llyJishenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the fragment's view fields, detaches every listener
   * attached above and then forgets the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Checked before anything is touched. A second call would otherwise reach the listener fields
    // below, which the first call set to null, and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing every view field lets the fragment outlive its view tree without keeping the views
    // reachable. After this point, fragment code that reads these fields gets null.
    target.fragmentAlmanacTitle = null;
    target.fragmentAlmanacJian = null;
    target.relyFragmentAlmanacJian = null;
    target.fragmentAlmanacNongli = null;
    target.fragmentAlmanacJia = null;
    target.relyFragmentAlmanacJia = null;
    target.fragmentAlmanacXingzuo = null;
    target.fragmentAlmanacInfor = null;
    target.fragmentAlmanacWeek = null;
    target.fragmentAlmanacYiText = null;
    target.fragmentAlmanacYi = null;
    target.fragmentAlmanacJiText = null;
    target.stvJiRiQuery = null;
    target.fragmentAlmanacWuxing = null;
    target.fragmentAlmanacSha = null;
    target.fragmentAlmanacZhishen = null;
    target.fragmentAlmanacRv = null;
    target.fragmentAlmanacJishen = null;
    target.fragmentAlmanacTaishen = null;
    target.fragmentAlmanacXiongshen = null;
    target.fragmentAlmanacXingxiu = null;
    target.fragmentAlmanacJianchu = null;
    target.fragmentAlmanacPengzu = null;
    target.llyQueryModernLiterature = null;
    target.headLayout = null;
    target.layoutStatusHeight = null;
    target.fragmentAlmanacJintian = null;
    target.relyAlmTooBar1 = null;
    target.tvAlmBackToTop = null;
    target.relyAlmTooBar2 = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarAlmLayout = null;
    target.alADB = null;
    target.alTabLayout = null;
    target.alLoading = null;
    target.al_rely_newsss = null;
    target.alNestedScrollView = null;
    target.alViewpagerNews = null;
    target.fragmentAlmanacJieri = null;
    target.llyWuxing = null;
    target.llyChongsha = null;
    target.llyZhishen = null;
    target.llyJianchu = null;
    target.llyJishen = null;
    target.llyTaishen = null;
    target.llyXiongshen = null;
    target.llyPengzu = null;
    target.llyXingxiu = null;
    target.llyTiaoJiRi = null;
    target.alImgCsBanner = null;
    target.alCsnrList = null;
    target.alLlyGdjp = null;
    target.alTvDate = null;
    target.titleQifu = null;
    target.titleHuangli = null;
    target.alCoordinatorLayout = null;
    target.titleQifuView = null;
    target.titleHuangliView = null;
    target.qfViewPager = null;
    target.qfNestedScrollView = null;
    target.qfTabLayout = null;
    target.qfRecyclerView = null;
    target.alRelyCs = null;

    // Detaching the listener matters because each listener holds the final target. A view that
    // outlives this binding would otherwise keep the fragment reachable and could still call
    // onViewClicked.
    fragmentAlmanacYiTextView.setOnClickListener(null);
    fragmentAlmanacYiTextView = null;
    fragmentAlmanacJiTextView.setOnClickListener(null);
    fragmentAlmanacJiTextView = null;
    llyQueryModernLiteratureView.setOnClickListener(null);
    llyQueryModernLiteratureView = null;
    alRelyNewsssView.setOnClickListener(null);
    alRelyNewsssView = null;
    llyWuxingView.setOnClickListener(null);
    llyWuxingView = null;
    llyChongshaView.setOnClickListener(null);
    llyChongshaView = null;
    llyZhishenView.setOnClickListener(null);
    llyZhishenView = null;
    llyJianchuView.setOnClickListener(null);
    llyJianchuView = null;
    llyTaishenView.setOnClickListener(null);
    llyTaishenView = null;
    llyXiongshenView.setOnClickListener(null);
    llyXiongshenView = null;
    llyPengzuView.setOnClickListener(null);
    llyPengzuView = null;
    llyXingxiuView.setOnClickListener(null);
    llyXingxiuView = null;
    llyTiaoJiRiView.setOnClickListener(null);
    llyTiaoJiRiView = null;
    alImgCsBannerView.setOnClickListener(null);
    alImgCsBannerView = null;
    alLlyGdjpView.setOnClickListener(null);
    alLlyGdjpView = null;
    titleQifuClickView.setOnClickListener(null);
    titleQifuClickView = null;
    titleHuangliClickView.setOnClickListener(null);
    titleHuangliClickView = null;
    // This is the last of the 18 detach-and-clear pairs. It matches the last listener the
    // constructor attached.
    llyJishenView.setOnClickListener(null);
    llyJishenView = null;

    // Done last, after all clearing, so that the guard at the top rejects any later call.
    this.target = null;
  }
}
