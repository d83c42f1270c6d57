/*
 * Connects the calendar fragment's layout views to the fragment's fields and routes their clicks
 * to the fragment. The constructor finds each view by resource id inside the given root view and
 * checks its type. It then stores the view straight into a field of the target, and for 22
 * clickable views it also installs a debouncing listener that forwards to target.onViewClicked,
 * keeping that view in a private field. unbind reverses all of this: it nulls every target field,
 * detaches each stored listener and drops the target, so it may run only once, after a constructor
 * that finished. Because the fields are written from this class, the fragment must declare them
 * with at least package access.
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
import com.example.yinleme.wannianli.widget.StarBar;
import com.necer.calendar.MonthCalendar;

/**
 * The type parameter lets the same binder fill a CalendarFragment or a subclass of it, writing the
 * subclass instance's inherited fields through the typed target reference.
 */
public class CalendarFragment_ViewBinding<T extends CalendarFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. The constructor sets it and unbind sets it back to
   * null at the end, so a null here is how a second unbind call is detected.
   */
  protected T target;

  /**
   * This and the 21 similar fields each keep one clickable view so unbind can remove its listener.
   * For the four views bound only for clicks, with no matching fragment field, these are the only
   * references kept.
   */
  private View view2131296618;

  private View view2131296616;

  private View view2131297680;

  private View view2131297608;

  private View view2131296421;

  private View view2131296413;

  private View view2131296811;

  private View view2131296781;

  private View view2131296419;

  private View view2131297039;

  private View view2131296686;

  private View view2131296717;

  private View view2131296795;

  private View view2131296672;

  private View view2131297066;

  private View view2131296783;

  private View view2131296784;

  private View view2131297060;

  private View view2131296668;

  private View view2131296782;

  private View view2131297040;

  private View view2131296669;

  /**
   * source must be the inflated root that contains every id looked up below. A missing id throws
   * IllegalStateException and stops the constructor midway, leaving earlier fields filled and
   * later ones untouched.
   */
  public CalendarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, because the found view is needed twice: once
    // to cast into the fragment field and once to attach the listener.
    View view;
    // The result goes into the field as a plain View, so only the presence check applies and no
    // type check is made.
    target.layoutStatusHeight = Utils.findRequiredView(source, R.id.layout_status_height, "field 'layoutStatusHeight'");
    // The description string appears only in the exception message. If fragment_calendar_title
    // were missing from the layout, the error would name "field 'fragmentCalendarTitle' and method
    // 'onViewClicked'", so it points at both uses of the view.
    view = Utils.findRequiredView(source, R.id.fragment_calendar_title, "field 'fragmentCalendarTitle' and method 'onViewClicked'");
    // castView checks the found view against TextView.class and throws IllegalStateException on a
    // mismatch. Changing this element's type in the layout means changing the class passed here
    // and the field's declared type together.
    target.fragmentCalendarTitle = Utils.castView(view, R.id.fragment_calendar_title, "field 'fragmentCalendarTitle'", TextView.class);
    // Kept so unbind can reach this exact view later. The fragment field alone is not enough,
    // because unbind nulls it first.
    view2131296618 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the final target, so as long as it stays attached the view keeps
        // the fragment reachable. This is why unbind detaches every listener, not just the fields.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as the title: look up, cast into the field, remember the view, attach a
    // listener to the shared handler.
    view = Utils.findRequiredView(source, R.id.fragment_calendar_jintian, "field 'fragmentCalendarJintian' and method 'onViewClicked'");
    target.fragmentCalendarJintian = Utils.castView(view, R.id.fragment_calendar_jintian, "field 'fragmentCalendarJintian'", TextView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need a field but no click handling, so no private copy is kept for them.
    target.fragmentCalenderNongli = Utils.findRequiredViewAsType(source, R.id.fragment_calender_nongli, "field 'fragmentCalenderNongli'", TextView.class);
    target.fragmentCalendarJieri = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_jieri, "field 'fragmentCalendarJieri'", TextView.class);
    target.fragmentCalendarInfor = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_infor, "field 'fragmentCalendarInfor'", TextView.class);
    target.fragmentCalendarYi = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_yi, "field 'fragmentCalendarYi'", TextView.class);
    target.fragmentCalendarJi = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_ji, "field 'fragmentCalendarJi'", TextView.class);
    // Like layoutStatusHeight, this field takes the view without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Every clickable view, whatever its type, sends its clicks to the one onViewClicked method,
    // which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The plain field bindings below run in the order they are listed. If an earlier id fails,
    // none of these fields are set.
    target.tvHisNum = Utils.findRequiredViewAsType(source, R.id.tv_his_num, "field 'tvHisNum'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.caAdS = Utils.findRequiredViewAsType(source, R.id.ca_ad_s, "field 'caAdS'", FrameLayout.class);
    target.caAdB = Utils.findRequiredViewAsType(source, R.id.ca_ad_b, "field 'caAdB'", FrameLayout.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tvTem'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.relyTooBar1 = Utils.findRequiredViewAsType(source, R.id.rely_tooBar1, "field 'relyTooBar1'", RelativeLayout.class);
    // The back-to-top view is both a field and a click source, so it follows the four-step
    // pattern.
    view = Utils.findRequiredView(source, R.id.tv_back_to_top, "field 'tvBackToTop' and method 'onViewClicked'");
    target.tvBackToTop = Utils.castView(view, R.id.tv_back_to_top, "field 'tvBackToTop'", TextView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relyTooBar2 = Utils.findRequiredViewAsType(source, R.id.rely_tooBar2, "field 'relyTooBar2'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The field name need not match the id. The lookup uses R.id.app_bar_layout, and the name only
    // serves the error text and the assignment.
    target.appBarLayout1 = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout1'", AppBarLayout.class);
    target.tvTodayHistory = Utils.findRequiredViewAsType(source, R.id.tv_today_history1, "field 'tvTodayHistory'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // A LinearLayout serves as a click target here. Any View accepts a listener, so a whole row
    // can be clickable.
    view = Utils.findRequiredView(source, R.id.cal_news_more, "field 'calNewsMore' and method 'onViewClicked'");
    target.calNewsMore = Utils.castView(view, R.id.cal_news_more, "field 'calNewsMore'", LinearLayout.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Bound by R.id.nestedScrollView11. Renaming the id in the layout must be mirrored here or the
    // lookup fails at runtime.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView11, "field 'nestedScrollView'", NestedScrollView.class);
    target.caViewpagerNews = Utils.findRequiredViewAsType(source, R.id.ca_viewpager_news, "field 'caViewpagerNews'", ViewPager.class);
    // The settings image is cast to ImageView before its listener is attached. Both calls use the
    // same found view, so the field and the click source are one object.
    view = Utils.findRequiredView(source, R.id.ca_setting, "field 'caSetting' and method 'onViewClicked'");
    target.caSetting = Utils.castView(view, R.id.ca_setting, "field 'caSetting'", ImageView.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_nongli, "field 'llyNongli' and method 'onViewClicked'");
    target.llyNongli = Utils.castView(view, R.id.lly_nongli, "field 'llyNongli'", LinearLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentCalendarJieri1 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_jieri1, "field 'fragmentCalendarJieri1'", TextView.class);
    target.imgFragmentCalendarJieri = Utils.findRequiredViewAsType(source, R.id.img_fragment_calendar_jieri, "field 'imgFragmentCalendarJieri'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_cal_imp_festival_more, "field 'llyCalImpFestivalMore' and method 'onViewClicked'");
    target.llyCalImpFestivalMore = Utils.castView(view, R.id.lly_cal_imp_festival_more, "field 'llyCalImpFestivalMore'", LinearLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cal_jiri_chaxun_more, "field 'calJiriChaxunMore' and method 'onViewClicked'");
    target.calJiriChaxunMore = Utils.castView(view, R.id.cal_jiri_chaxun_more, "field 'calJiriChaxunMore'", LinearLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // RecyclerView fields get the view only. Their adapters and layout managers are not set here.
    target.calJiriChaxunList = Utils.findRequiredViewAsType(source, R.id.cal_jiri_chaxun_list, "field 'calJiriChaxunList'", RecyclerView.class);
    target.caAdB1 = Utils.findRequiredViewAsType(source, R.id.ca_ad_b1, "field 'caAdB1'", FrameLayout.class);
    target.caAdB2 = Utils.findRequiredViewAsType(source, R.id.ca_ad_b2, "field 'caAdB2'", FrameLayout.class);
    target.relyCaWeatherNow = Utils.findRequiredViewAsType(source, R.id.rely_ca_weather_now, "field 'relyCaWeatherNow'", RelativeLayout.class);
    // The clickable weather container is distinct from relyCaWeatherNow just above, which is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.rely_ca_weather, "field 'relyCaWeather' and method 'onViewClicked'");
    target.relyCaWeather = Utils.castView(view, R.id.rely_ca_weather, "field 'relyCaWeather'", RelativeLayout.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relyJiRiChaXun = Utils.findRequiredViewAsType(source, R.id.rely_ji_ri_cha_xun, "field 'relyJiRiChaXun'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_mai_ling_banner, "field 'imgMaiLingBanner' and method 'onViewClicked'");
    target.imgMaiLingBanner = Utils.castView(view, R.id.img_mai_ling_banner, "field 'imgMaiLingBanner'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_xz_pic, "field 'imgXzPic' and method 'onViewClicked'");
    target.imgXzPic = Utils.castView(view, R.id.img_xz_pic, "field 'imgXzPic'", ImageView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXzDate = Utils.findRequiredViewAsType(source, R.id.tv_xz_date, "field 'tvXzDate'", TextView.class);
    target.xzSpxzContext = Utils.findRequiredViewAsType(source, R.id.xz_spxz_context, "field 'xzSpxzContext'", TextView.class);
    target.xzXyszContext = Utils.findRequiredViewAsType(source, R.id.xz_xysz_context, "field 'xzXyszContext'", TextView.class);
    target.xzXycolorContext = Utils.findRequiredViewAsType(source, R.id.xz_xycolor_context, "field 'xzXycolorContext'", TextView.class);
    target.imgXzIcon = Utils.findRequiredViewAsType(source, R.id.img_xz_icon, "field 'imgXzIcon'", ImageView.class);
    target.tvXzXzjd = Utils.findRequiredViewAsType(source, R.id.tv_xz_xzjd, "field 'tvXzXzjd'", TextView.class);
    target.llyXzTitle = Utils.findRequiredViewAsType(source, R.id.lly_xz_title, "field 'llyXzTitle'", LinearLayout.class);
    target.relyXzPic = Utils.findRequiredViewAsType(source, R.id.rely_xz_pic, "field 'relyXzPic'", RelativeLayout.class);
    // StarBar is a class from the app's own widget package, so the cast checks against that class
    // rather than a platform view.
    target.caZhysStarBar = Utils.findRequiredViewAsType(source, R.id.ca_zhys_starBar, "field 'caZhysStarBar'", StarBar.class);
    target.calCsnrList = Utils.findRequiredViewAsType(source, R.id.cal_csnr_list, "field 'calCsnrList'", RecyclerView.class);
    // Each remaining clickable view repeats the same steps, and each needs its own private field,
    // listed in the same order as the clears in unbind.
    view = Utils.findRequiredView(source, R.id.lly_gdjp, "field 'llyGdjp' and method 'onViewClicked'");
    target.llyGdjp = Utils.castView(view, R.id.lly_gdjp, "field 'llyGdjp'", LinearLayout.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cs_banner, "field 'imgCsBanner' and method 'onViewClicked'");
    target.imgCsBanner = Utils.castView(view, R.id.img_cs_banner, "field 'imgCsBanner'", ImageView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.caRelyCsnr = Utils.findRequiredViewAsType(source, R.id.ca_rely_csnr, "field 'caRelyCsnr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rely_xing_zuo, "field 'relyXingZuo' and method 'onViewClicked'");
    target.relyXingZuo = Utils.castView(view, R.id.rely_xing_zuo, "field 'relyXingZuo'", RelativeLayout.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The class passed to castView must match the layout element, here RelativeLayout, or binding
    // stops with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.lly_chinese_cs_name, "field 'llyChineseCsName' and method 'onViewClicked'");
    target.llyChineseCsName = Utils.castView(view, R.id.lly_chinese_cs_name, "field 'llyChineseCsName'", RelativeLayout.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This click target is cast to TextView, so the layout element must be a TextView or a
    // subclass.
    view = Utils.findRequiredView(source, R.id.lly_chinese_tjr, "field 'llyChineseTjr' and method 'onViewClicked'");
    target.llyChineseTjr = Utils.castView(view, R.id.lly_chinese_tjr, "field 'llyChineseTjr'", TextView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCsNameCk = Utils.findRequiredViewAsType(source, R.id.tv_cs_name_ck, "field 'tvCsNameCk'", TextView.class);
    target.tvCsName = Utils.findRequiredViewAsType(source, R.id.tv_cs_name, "field 'tvCsName'", TextView.class);
    target.llyXzYunShi = Utils.findRequiredViewAsType(source, R.id.lly_xz_yun_shi, "field 'llyXzYunShi'", LinearLayout.class);
    // The field keeps its underscore name, and the description string reuses it, so error messages
    // quote it exactly.
    view = Utils.findRequiredView(source, R.id.rely_newsss, "field 'rely_newsss' and method 'onViewClicked'");
    target.rely_newsss = Utils.castView(view, R.id.rely_newsss, "field 'rely_newsss'", RelativeLayout.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Two scroll containers are bound, this one and nestedScrollView above, each by its own id.
    target.nesVisiView = Utils.findRequiredViewAsType(source, R.id.nes_visi_view, "field 'nesVisiView'", NestedScrollView.class);
    target.coorVisiView = Utils.findRequiredViewAsType(source, R.id.coor_visi_view, "field 'coorVisiView'", CoordinatorLayout.class);
    // Two MonthCalendar views are required, one per id. A layout containing only one of them fails
    // binding.
    target.fragmentCalendarCalendar = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_Calendar, "field 'fragmentCalendarCalendar'", MonthCalendar.class);
    target.fragmentCalendarCalendar1 = Utils.findRequiredViewAsType(source, R.id.fragment_calendar_Calendar1, "field 'fragmentCalendarCalendar1'", MonthCalendar.class);
    // The four views from here on get listeners but no fragment field, so the description names
    // only the method. Their private fields are the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.img_ca_weather_bg, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second festival "more" entry that shares the same handler as llyCalImpFestivalMore.
    view = Utils.findRequiredView(source, R.id.lly_cal_imp_festival_more1, "method 'onViewClicked'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second weather container, click-only, separate from relyCaWeather.
    view = Utils.findRequiredView(source, R.id.rely_ca_weather1, "method 'onViewClicked'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last click-only view. Once it is bound, all 22 private view fields are non-null, which
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.img_ca_weather_bg1, "method 'onViewClicked'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must follow a constructor that completed, since it calls setOnClickListener on every stored
   * view without null checks. Calling it again throws instead of silently repeating.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clears use one value.
    T target = this.target;
    // A second call finds target null, because the first call ended by clearing it, and fails with
    // this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // itself lives on, and makes any later use of a field fail fast with a NullPointerException.
    target.layoutStatusHeight = null;
    target.fragmentCalendarTitle = null;
    target.fragmentCalendarJintian = null;
    target.fragmentCalenderNongli = null;
    target.fragmentCalendarJieri = null;
    target.fragmentCalendarInfor = null;
    target.fragmentCalendarYi = null;
    target.fragmentCalendarJi = null;
    target.viewLine = null;
    target.tvMore = null;
    target.tvHisNum = null;
    target.headLayout = null;
    target.caAdS = null;
    target.caAdB = null;
    target.imgWeather = null;
    target.tvTem = null;
    target.tvLocation = null;
    target.imgMore = null;
    target.relyTooBar1 = null;
    target.tvBackToTop = null;
    target.relyTooBar2 = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout1 = null;
    target.tvTodayHistory = null;
    target.tabLayout = null;
    target.calNewsMore = null;
    target.tvDate = null;
    target.nestedScrollView = null;
    target.caViewpagerNews = null;
    target.caSetting = null;
    target.llyNongli = null;
    target.fragmentCalendarJieri1 = null;
    target.imgFragmentCalendarJieri = null;
    target.llyCalImpFestivalMore = null;
    target.calJiriChaxunMore = null;
    target.calJiriChaxunList = null;
    target.caAdB1 = null;
    target.caAdB2 = null;
    target.relyCaWeatherNow = null;
    target.relyCaWeather = null;
    target.relyJiRiChaXun = null;
    target.imgMaiLingBanner = null;
    target.imgXzPic = null;
    target.tvXzDate = null;
    target.xzSpxzContext = null;
    target.xzXyszContext = null;
    target.xzXycolorContext = null;
    target.imgXzIcon = null;
    target.tvXzXzjd = null;
    target.llyXzTitle = null;
    target.relyXzPic = null;
    target.caZhysStarBar = null;
    target.calCsnrList = null;
    target.llyGdjp = null;
    target.imgCsBanner = null;
    target.caRelyCsnr = null;
    target.relyXingZuo = null;
    target.llyChineseCsName = null;
    target.llyChineseTjr = null;
    target.tvCsNameCk = null;
    target.tvCsName = null;
    target.llyXzYunShi = null;
    target.rely_newsss = null;
    target.nesVisiView = null;
    target.coorVisiView = null;
    target.fragmentCalendarCalendar = null;
    target.fragmentCalendarCalendar1 = null;

    // Each listener is removed before its field is dropped. The listeners capture the fragment, so
    // this breaks the link from the views back to it.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;

    // Cleared last, after all other work, so the guard at the top only trips once unbind has fully
    // run.
    this.target = null;
  }
}
