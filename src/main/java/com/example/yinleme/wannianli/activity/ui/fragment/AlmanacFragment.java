/*
 * Shows the almanac details for one chosen Gregorian date and lets the user step a day, pick a
 * date, or jump back to today. It also hosts a paged news feed, a reading grid, and banner and
 * pop-up ads under a collapsible app bar. mCalendar holds the chosen date, and each later change
 * goes through lunarCalender.setDate and then upDataYiJi. That call fills the text views and the
 * hour list adapter, and copies the same values into modernBean, which detail screens receive
 * through intents. The app bar offset listener swaps toolbars and hides the header once fully
 * collapsed, and isCover then pauses or resumes the draw widget fragment from the news pager's
 * visibility. The fragment registers with MainActivity in onAttach to handle back presses, and
 * with EventBus between view creation and destruction to accept dates from sticky events.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity;
import com.example.yinleme.wannianli.activity.ui.activity.ShiChenXianDaiWenActivity;
import com.example.yinleme.wannianli.activity.ui.activity.WebViewC;
import com.example.yinleme.wannianli.activity.ui.activity.XianDaiWenActivity;
import com.example.yinleme.wannianli.adapter.kt.QiFuTitleAdapter;
import com.example.yinleme.wannianli.adapter.kt.ZhouGongJieMengAdapter;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.ModernBean1;
import com.example.yinleme.wannianli.bean.ZhouGongBean;
import com.example.yinleme.wannianli.config.DPHolder;
import com.example.yinleme.wannianli.config.TTAdManagerHolder;
import com.example.yinleme.wannianli.event.ChangeActionEvent;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.utils.CalendarUtils;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.example.yinleme.wannianli.utils.DislikeDialog;
import com.example.yinleme.wannianli.utils.FragmentBackListener;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar;
import com.example.yinleme.wannianli.widget.LunarCalendarView.GregorianLunarCalendarView;
import com.example.yinleme.wannianli.widget.MyRecyclerViewDivider;
import com.example.yinleme.wannianli.widget.dateSelectionView.ActionListener;
import com.example.yinleme.wannianli.widget.dateSelectionView.BaseDialogFragment;
import com.example.yinleme.wannianli.widget.dateSelectionView.DatePickerDialog;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;
import com.hjq.shape.view.ShapeTextView;
import com.necer.entity.CalendarDate;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Implements FragmentBackListener so MainActivity can forward back presses to onAlBackForward. The
 * link is made in onAttach, before the superclass call, and cleared in onDetach.
 */
public class AlmanacFragment extends BaseFragment implements FragmentBackListener {

    /**
     * Host activity, read from getContext in onViewCreated and used here only to install the
     * toolbar as the support action bar.
     */
    private MainActivity mActivit;

    /**
     * Views bound by ButterKnife.bind in onCreateView. Because binding happens only on the first
     * inflation, these references stay tied to the cached contentView.
     */
    @BindView(R.id.fragment_almanac_wuxing)
    TextView fragmentAlmanacWuxing;

    @BindView(R.id.fragment_almanac_jianchu)
    TextView fragmentAlmanacJianchu;

    @BindView(R.id.al_tv_date)
    TextView alTvDate;

    @BindView(R.id.al_viewpager_news)
    ViewPager alViewpagerNews;

    @BindView(R.id.al_tablayout)
    TabLayout alTabLayout;

    @BindView(R.id.qf_toolbar)
    Toolbar toolbar;

    @BindView(R.id.title_qifu)
    TextView titleQifu;

    @BindView(R.id.title_huangli)
    TextView titleHuangli;

    @BindView(R.id.title_huangli_view)
    View titleHuangliView;

    @BindView(R.id.title_qifu_view)
    View titleQifuView;

    @BindView(R.id.al_relymtb1)
    RelativeLayout relyAlmTooBar1;

    @BindView(R.id.al_relymtb2)
    RelativeLayout relyAlmTooBar2;

    @BindView(R.id.al_adb)
    FrameLayout alADB;

    @BindView(R.id.al_lly_gdjp)
    LinearLayout alLlyGdjp;
    @BindView(R.id.al_img_cs_banner)
    ImageView alImgCsBanner;
    @BindView(R.id.al_csnr_list)
    RecyclerView alCsnrList;

    @BindView(R.id.al_appbarlayout)
    AppBarLayout appBarAlmLayout;
    @BindView(R.id.al_collapas)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.al_rely_newsss)
    RelativeLayout al_rely_newsss;

    @BindView(R.id.al_rely_cs)
    RelativeLayout alRelyCs;

    @BindView(R.id.al_coordinatorLayout)
    CoordinatorLayout alCoordinatorLayout;


    @BindView(R.id.fragment_almanac_title)
    TextView fragmentAlmanacTitle;
    @BindView(R.id.fragment_almanac_jinitan)
    TextView fragmentAlmanacJintian;
    @BindView(R.id.fragment_almanac_nongli)
    TextView fragmentAlmanacNongli;
    @BindView(R.id.fragment_almanac_week)
    TextView fragmentAlmanacWeek;

    @BindView(R.id.al_tv_back_top)
    TextView tvAlmBackToTop;
    @BindView(R.id.al_nested_scrollview)
    NestedScrollView alNestedScrollView;

    @BindView(R.id.rv_qf_title)
    RecyclerView qfRecyclerView;

    @BindView(R.id.nested_qifu_scrollview)
    NestedScrollView qfNestedScrollView;

    @BindView(R.id.qf_view_pager)
    ViewPager qfViewPager;

    @BindView(R.id.qf_tab_layout)
    TabLayout qfTabLayout;

    @BindView(R.id.fragment_almanac_yi_text)
    TextView fragmentAlmanacYiText;
    @BindView(R.id.fragment_almanac_ji_text)
    TextView fragmentAlmanacJiText;
    @BindView(R.id.fragment_almanac_infor)
    TextView fragmentAlmanacInfor;
    @BindView(R.id.lly_tiao_ji_ri)
    LinearLayout llyTiaoJiRi;
    @BindView(R.id.lly_query_modern_literature)
    LinearLayout llyQueryModernLiterature;
    @BindView(R.id.stv_jiri_query)
    ShapeTextView stvJiRiQuery;

    RelativeLayout alLoading;
    LinearLayout headLayout;

    /**
     * Root view, inflated once. Later onCreateView calls return this same instance, so bindings,
     * listeners and widget state persist while the fragment object lives.
     */
    private View contentView = null;
    /**
     * Today's date text, built once in onListener. The steppers, the picker and the event handler
     * compare freshly built strings against it to decide whether the today button shows.
     */
    private String todayDate = "";
    /**
     * The selected Gregorian date. The steppers, the today button, the picker's OK button and
     * incoming events all write into this one instance, and the hour list adapter reads it when
     * binding.
     */
    private Calendar mCalendar;
    //头条
    private TTNativeExpressAd mTTAd, mTTAdTop;
    /**
     * Shared by the download listeners of both ads, so the downloading log line fires only once
     * across them for the fragment object's life.
     */
    private Boolean mHasShowDownloadActive = false;

    /**
     * Pages of the news ViewPager. The rebuild paths in onHiddenChanged and onActivityResult run
     * only when this list is empty, which keeps its size equal to the nine titles that
     * getPageTitle indexes.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Hour list adapter, created on the first upDataYiJi call and given new data on later calls
     * instead of being recreated.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    @BindView(R.id.status_bar_height)
    View layoutStatusHeight;
    /**
     * Draw widget built by initDrawWidget. isCover and onHiddenChanged call getFragment on it, so
     * it must be built before either runs.
     */
    private IDPWidget mIDPWidget;
    /**
     * Share dialog, created on first use by shareViewDialog and reused on later calls.
     */
    private AlertDialog shareDialog;
    /**
     * True until the news pager is next seen on screen. It gates the one-shot slide analytics
     * event in isCover, and is set back to true by the back-to-top button and when the pager
     * leaves the screen.
     */
    private boolean isFirstEnter = true;

    /**
     * Mirrors the header state set by the offset listener. onAlBackForward reads it to choose
     * between expanding the bar and the exit countdown.
     */
    private boolean appALBarIsExpand = true;
    public static final String TAG = "AlmanacFragment1";
    LinearLayout fragmentAlmanacYi;//宜
    ImageView fragmentAlmanacJian;//减按钮
    @BindView(R.id.fragment_almanac_jieri)
    ImageView fragmentAlmanacJieri;
    ImageView fragmentAlmanacJia;//加按钮
    @BindView(R.id.rely_fragment_almanac_jian)
    RelativeLayout relyFragmentAlmanacJian;//减按钮
    @BindView(R.id.rely_fragment_almanac_jia)
    RelativeLayout relyFragmentAlmanacJia;//加按钮
    LinearLayout llyPengzu;//彭祖
    LinearLayout llyJianchu;//建除十二神
    LinearLayout llyChongsha;//冲煞
    LinearLayout llyXiongshen;//凶神
    LinearLayout llyJishen;//吉神
    LinearLayout llyWuxing;//五行
    LinearLayout llyTaishen;//胎神
    LinearLayout llyZhishen;//值神
    LinearLayout llyXingxiu;//星宿
    @BindView(R.id.fragment_almanac_pengzu)
    TextView fragmentAlmanacPengzu;//彭祖
    @BindView(R.id.fragment_almanac_zhishen)
    TextView fragmentAlmanacZhishen;//值神
    @BindView(R.id.fragment_almanac_xingxiu)
    TextView fragmentAlmanacXingxiu;//星宿
    @BindView(R.id.fragment_almanac_sha)
    TextView fragmentAlmanacSha;//冲煞
    @BindView(R.id.fragment_almanac_taishen)
    TextView fragmentAlmanacTaishen;//胎神
    @BindView(R.id.fragment_almanac_xingzuo)
    TextView fragmentAlmanacXingzuo;//星座
    @BindView(R.id.fragment_almanac_xiongshen)
    TextView fragmentAlmanacXiongshen;//凶神
    @BindView(R.id.fragment_almanac_jishen)
    TextView fragmentAlmanacJishen;//吉神
    @BindView(R.id.fragment_almanac_rv)
    RecyclerView fragmentAlmanacRv;//时辰宜忌Recyclerview
    /**
     * Hour entries for the shown date, passed as a string array list to the hour detail screen.
     * The adapter reads each entry's second character, so every entry needs at least two
     * characters.
     */
    private ArrayList<String> shichengList;

    //其他变量
    private LunarCalender lunarCalender;
    /**
     * Lunar day label with a leading space. It is trimmed and cut to its first two characters
     * before being sent to the hour detail screen.
     */
    private String nongliri;//农历日
    private String nonglitime;//当前时辰
    /**
     * Current hour marker from lunarCalender.getShiChen. The adapter highlights the entry whose
     * second character equals it.
     */
    private String timeNongli;


    /**
     * Collects the shown day's almanac terms in upDataYiJi. onViewClicked passes it whole to
     * XianDaiWenActivity, with a dataItem index choosing the section.
     */
    private ModernBean1 modernBean;
    /**
     * Titles for the horizontal title list in the second tab. initQF shows them with index 0
     * selected.
     */
    private String[] qFTitleStr = {"平安", "姻缘", "家庭", "健康", "事业", "财富", "学业"};

    /**
     * Drives the two-state header. Full collapse shows the white toolbar and leaves only the news
     * pager; any other offset restores the themed toolbar and the almanac content.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {

        // Starts at -1, a value no real offset equals in practice, so the first callback (usually
        // offset 0, fully expanded) is always processed.
        int lastOffset = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
            if (lastOffset == offset) return; //如果没有偏移量的变化, 则不处理
            lastOffset = offset;

            //appBarLayout.getTotalScrollRange() 函数中可以拿到AppBar的最大偏移量  1) 偏移量为0表示完全展开, 2)当偏移量达到最大偏移量时, CollapsingToolbarLayout达到最小高度

            //达到最大偏移量, 即完全折叠
            if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {

                // AppBarLayout offsets run from 0 down to minus the scroll range, so collapse is
                // tested on the magnitude. With a range of 600 px, offset -600 lands here while
                // -599 takes the expanded branch. Hiding the app bar and the almanac scroll view
                // leaves the news pager alone on screen.
                relyAlmTooBar1.setVisibility(View.GONE);
                relyAlmTooBar2.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));

                // Logged each time a changed offset reaches the collapsed branch. The lastOffset
                // check above keeps repeated identical offsets from logging again.
                MobclickAgent.onEvent(getContext(), "enter_yellow_calendar_newslist");

                appBarAlmLayout.setVisibility(View.GONE);
                alNestedScrollView.setVisibility(View.GONE);
                // Re-checks the pager's on-screen state after the visibility changes, so the draw
                // widget fragment is told to show or hide to match.
                isCover(alViewpagerNews);

                appALBarIsExpand = false;
            } else {
                // Any offset short of full collapse restores the first toolbar and the almanac
                // views, and marks the header expanded for back handling.
                relyAlmTooBar1.setVisibility(View.VISIBLE);
                relyAlmTooBar2.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.theme_colors));

                appBarAlmLayout.setVisibility(View.VISIBLE);
                alNestedScrollView.setVisibility(View.VISIBLE);
                isCover(alViewpagerNews);

                appALBarIsExpand = true;
            }
        }
    };


    public AlmanacFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and binds only when no view is cached. Returning the cached view skips a second
        // ButterKnife.bind, so field references never point at a discarded layout.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_almanac1, container, false);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != view) {

            // The host must be MainActivity or this cast throws. The field is overwritten on every
            // view creation.
            mActivit = (MainActivity) getContext();
            mActivit.setSupportActionBar(toolbar);
            // mCalendar must exist before initData, because onListener reads it to build todayDate
            // and the first almanac page.
            mCalendar = Calendar.getInstance();

            // Prepares date views, pager and ads before EventBus registration. A sticky date event
            // delivered on registration then replaces today's date on views that are already set
            // up.
            initData();
            initQF();
            // Raises the almanac scroll view above its siblings in the parent's drawing and touch
            // order.
            alNestedScrollView.bringToFront();

            //注册事件总线
            EventBus.getDefault().register(this);

        }
    }

    private void initQF() {
        // Arrays.asList gives a fixed-size list view over qFTitleStr, which the adapter then
        // holds.
        List<String> strList = Arrays.asList(qFTitleStr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        QiFuTitleAdapter adapter = new QiFuTitleAdapter(getContext(), strList);
        qfRecyclerView.setLayoutManager(layoutManager);
        qfRecyclerView.setAdapter(adapter);
        // Starts with the first title selected.
        adapter.setmPosition(0);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Glide loads the reading banner image from a local drawable.
        Glide.with(this).load(R.drawable.al_cs).into(alImgCsBanner);

        modernBean = new ModernBean1();

        //初始化状态栏高度
        ViewGroup.LayoutParams layoutParams = layoutStatusHeight.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the content below starts under
        // the status bar.
        layoutParams.height = MyUtils.getStatusBarHeight(getContext());
        layoutStatusHeight.setLayoutParams(layoutParams);

        //允许拖动AppBarLayout
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarAlmLayout.getLayoutParams()).getBehavior();
        // The cast expects the app bar's layout params to carry an AppBarLayout.Behavior. With
        // canDrag returning true, the user can drag the bar itself to collapse or expand it, not
        // only scroll the content.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });

        // Order matters. Listeners and today's page come first, then the draw widget, then the
        // pager, so mIDPWidget is built before initViewPager or isCover can reach it.
        onListener();
        initDrawWidget();

        initViewPager();

        //测算内容
        if (ConfigUtils.isShowCS == 1) {
            // A config value of 1 hides the reading banner and grid. Any other value shows them
            // and builds the grid.
            alImgCsBanner.setVisibility(View.GONE);
            alRelyCs.setVisibility(View.GONE);
        } else {
            alImgCsBanner.setVisibility(View.VISIBLE);
            alRelyCs.setVisibility(View.VISIBLE);
            initCeSuanNeiRong();
        }

        // Offline, both ad requests are skipped. onHiddenChanged and onActivityResult call getAd
        // again later, once the network check passes.
        if (!MyUtils.isNetworkAvailable()) {
            return;
        }

        //根据isFirstIn决定是否加载弹窗广告
        if (!SPUtils.getInstance().getBoolean("isFirstIn", false)) {
            // The pop-up ad loads only while the isFirstIn preference is false, which is also the
            // default read when the key was never written.
            getHLAdTop();
        }

        // The banner ad loads whenever the network check passed, independent of the preference.
        getAd();
    }

    /**
     * 测算内容
     */
    private void initCeSuanNeiRong() {

        // The four arrays are parallel: index i pairs a title, an icon and a link. The loop below
        // reads indexes 0 to 3, so each array needs at least four entries.
        String[] titles = {"八字精批", "事业运程", "紫薇命格", "一生财运"};
        int[] drawables = {R.drawable.al_bzjp_icon, R.drawable.al_syxp_icon, R.drawable.al_zwmg_icon, R.drawable.al_yscy_icon};
        String[] urls = {
                "http://ads.partner.example/sc/qudao93/baziyuncheng4/",
                "http://ads.partner.example/sc/qudao93/shiyemingpan/",
                "http://ads.partner.example/sc/qudao93/ziweiming/",
                "http://ads.partner.example/sc/qudao93/cecaiyun/",
        };

        List<ZhouGongBean> zhouGongBeans = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            ZhouGongBean zhouGongBean = new ZhouGongBean();
            zhouGongBean.setTitle(titles[i]);
            zhouGongBean.setDrawable(drawables[i]);
            zhouGongBean.setUrl(urls[i]);

            zhouGongBeans.add(zhouGongBean);
        }

        alCsnrList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Replaces the linear manager set just above. With four columns, the four items form a
        // single row.
        alCsnrList.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));

        ZhouGongJieMengAdapter zhouGongJieMengAdapter = new ZhouGongJieMengAdapter(getContext(), zhouGongBeans);
        alCsnrList.setAdapter(zhouGongJieMengAdapter);


        // The click position indexes zhouGongBeans, so the web page gets the tapped cell's title
        // and link. Positions 0 to 3 each log their own analytics event.
        zhouGongJieMengAdapter.setItemListener(new ZhouGongJieMengAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int postion) {

                Intent intent = new Intent(getContext(), WebViewC.class);
                intent.putExtra("title", zhouGongBeans.get(postion).getTitle());
                intent.putExtra("url", zhouGongBeans.get(postion).getUrl());
                startActivity(intent);

                if (postion == 0) {
                    MobclickAgent.onEvent(getActivity(), "yellow_calendar_cs_one");
                } else if (postion == 1) {
                    MobclickAgent.onEvent(getActivity(), "yellow_calendar_cs_two");
                } else if (postion == 2) {
                    MobclickAgent.onEvent(getActivity(), "yellow_calendar_cs_three");
                } else if (postion == 3) {
                    MobclickAgent.onEvent(getActivity(), "yellow_calendar_cs_four");
                }
            }
        });
    }

    private void onListener() {

        // Registers the offset listener first, so header state follows every later offset change
        // of the app bar.
        appBarAlmLayout.addOnOffsetChangedListener(onOffsetChangedListener);

        // todayDate is today's date with no zero padding. Month 3 and day 5 give "3月5日" after the
        // year. Every "is this today" check builds its string the same unpadded way.
        todayDate = mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日";
        fragmentAlmanacTitle.setText(todayDate);

        // Built for today's date. Later date changes reuse this instance through setDate instead
        // of constructing a new one.
        lunarCalender = new LunarCalender(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
        alTvDate.setText(todayDate);

        fragmentAlmanacNongli.setText(lunarCalender.getNongLiData());
        timeNongli = lunarCalender.getShiChen();
        // Fills every almanac field for today and creates the hour list adapter on this first
        // call.
        upDataYiJi(mCalendar.get(Calendar.YEAR), (mCalendar.get(Calendar.MONTH) + 1), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Horizontal layout manager for the row of hour entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                //如果你需要横向滑动can 返回true
                return true;
            }
        };
        fragmentAlmanacRv.setLayoutManager(layoutManager);
        // Adds 6 dp of white spacing between hour entries.
        fragmentAlmanacRv.addItemDecoration(new MyRecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(6), ContextCompat.getColor(getContext(), R.color.white)));
        // Nested scrolling is off so swiping the hour row does not drive the app bar or the parent
        // scroll view.
        fragmentAlmanacRv.setNestedScrollingEnabled(false);
        fragmentAlmanacTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an unpadded y-m-d string; month 3 and day 5 give "-3-5" after the year.
                // The picker's SimpleDateFormat still parses single-digit fields.
                String str = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
                dateViewDialog(str);
            }
        });

        relyFragmentAlmanacJian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The title holds the unpadded form written by upDataYiJi, so this literal match
                // stops stepping at the lower bound instead of moving mCalendar below it.
                if (fragmentAlmanacTitle.getText().toString().equals("1901年1月1日")) {
                    MyToastUtils.showToast("已达最小日期!");
                } else {
                    // Argument 1 moves the date one day back.
                    upDataNongLi(1);
                }
            }
        });

        relyFragmentAlmanacJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same literal match as the lower bound, against the upper bound string.
                if (fragmentAlmanacTitle.getText().toString().equals("2099年12月31日")) {
                    MyToastUtils.showToast("已达最大日期!");
                } else {
                    // Argument 2 moves the date one day forward.
                    upDataNongLi(2);
                }
            }
        });

        fragmentAlmanacJintian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself at once, since the date is about to become today.
                fragmentAlmanacJintian.setVisibility(View.GONE);
                // When parsing, SimpleDateFormat also accepts single-digit fields, so the unpadded
                // todayDate is read back as today. If parsing fails, mCalendar stays as it was and
                // the view is only refreshed.
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    java.util.Date date = dateFormat.parse(todayDate);
                    mCalendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Argument 0 re-renders the reset date without shifting it.
                upDataNongLi(0);
            }
        });

        stvJiRiQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), QueryHuangJiRiActivity.class);
                startActivity(intent);
            }
        });

        tvAlmBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding the bar lets the offset listener restore the header. The bar is also
                // made visible directly, because the collapsed branch had set it GONE. Resetting
                // isFirstEnter lets the slide event log again on the next visit to the pager.
                appBarAlmLayout.setExpanded(true);
                MobclickAgent.onEvent(getContext(), "back_yellow_caledar");
                appBarAlmLayout.setVisibility(View.VISIBLE);
                isFirstEnter = true;
            }
        });

    }


    /**
     * 更新宜忌选项数据.
     */
    private void upDataYiJi(int y, int m, int d) {
        // The title uses unpadded month and day, the same form todayDate and the stepper bounds
        // checks compare against.
        fragmentAlmanacTitle.setText(y + "年" + m + "月" + d + "日");
        // Appends " >" to the yi and ji texts, which are tappable and open the hour detail screen.
        fragmentAlmanacYiText.setText(lunarCalender.getYi() + " >");
        fragmentAlmanacJiText.setText(lunarCalender.getJi() + " >");
        // dayFortune is the unpadded "y-m-d" key that several lunarCalender lookups below take.
        String dayFortune = y + "-" + m + "-" + d;
        String xingZuo = lunarCalender.getXingZuo(); //星座
        // Joins the first two characters of the lunar year text and the second character of the
        // zodiac text, then adds "年". Both strings need at least two characters or substring
        // throws.
        String nongLiYear = lunarCalender.getNongLiYear().substring(0, 2) + lunarCalender.getShengXiao().substring(1, 2) + "年";//农历 年
        // A leading space separates the day label in the info line. It is trimmed away again
        // before the label goes into intents.
        nongliri = " " + lunarCalender.getRitg();//农历 日
        String week = lunarCalender.getWeekInFor(dayFortune);//星期
        fragmentAlmanacWeek.setText(" " + week);


        fragmentAlmanacWuxing.setText(lunarCalender.getWuXing());//五行
        fragmentAlmanacXingzuo.setText(xingZuo + " ");//星座

        fragmentAlmanacZhishen.setText(lunarCalender.getZhiShen());//值神
        fragmentAlmanacXingxiu.setText(lunarCalender.getXingSiu(dayFortune));//星宿

        fragmentAlmanacPengzu.setText(lunarCalender.getPengzu());//彭祖
        fragmentAlmanacSha.setText(lunarCalender.getRishengxiao());//冲煞

        fragmentAlmanacTaishen.setText(lunarCalender.getTaishen());//胎神
        fragmentAlmanacJishen.setText(lunarCalender.getJiShen(dayFortune));//吉神
        fragmentAlmanacXiongshen.setText(lunarCalender.getXiongShen(dayFortune));//凶神

        // The cast expects getShiChenList to return an ArrayList, which putStringArrayListExtra
        // later needs.
        shichengList = (ArrayList<String>) lunarCalender.getShiChenList(dayFortune);
        // Refreshed before the adapter rebinds, because convert compares each entry against it.
        timeNongli = lunarCalender.getShiChen();

        // The adapter is created once. Later dates swap in the new list with setNewData, which
        // rebinds the rows.
        if (mAdapter == null) {
            mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shicheng_list, shichengList) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, String item) {

                    TextView tv = baseViewHolder.getView(R.id.item_shicheng_list_text);
                    tv.setText(item);


                    // The entry's second character is compared with timeNongli. The match turns
                    // red and is remembered in nonglitime; all other entries use dark gray.
                    String s = item.substring(1, 2);
                    String str = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);

                    if (s.equals(timeNongli)) {
                        nonglitime = item;
                        tv.setTextColor(Color.parseColor("#D45555"));
                    } else {
                        tv.setTextColor(Color.parseColor("#393939"));
                    }
                }
            };
            fragmentAlmanacRv.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(shichengList);
        }

        // Set again on every call, replacing the previous listener. It reads the fields at click
        // time, so it sends the latest date's hour data.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MobclickAgent.onEvent(getActivity(), "yellow_calendar_scyiji_xdw");

                // nongliri begins with a space, so it is trimmed before its first two characters
                // are taken. A label shorter than two characters after trimming would make
                // substring throw.
                String s = nongliri.trim();
                Intent intent = new Intent(getContext(), ShiChenXianDaiWenActivity.class);
                intent.putExtra("time", timeNongli);
                intent.putStringArrayListExtra("list", shichengList);
                intent.putExtra("nongliri", s.substring(0, 2));
                intent.putExtra("position", position);

                startActivity(intent);
            }
        });

        // Lunar month label with a leading space, joined with the year and day labels in the info
        // line.
        String month = " " + lunarCalender.getNongLiMonth(dayFortune);//农历 月

        fragmentAlmanacJianchu.setText(lunarCalender.getShiErShen(dayFortune));//建除
        fragmentAlmanacInfor.setText(" " + nongLiYear + " " + month + " " + nongliri);

        // Copies the same values shown on screen into modernBean, so a detail screen opened from
        // onViewClicked describes the currently selected date.
        modernBean.setYi(lunarCalender.getYi());
        modernBean.setJi(lunarCalender.getJi());
        modernBean.setChongSha(lunarCalender.getRishengxiao());
        modernBean.setZhiShen(lunarCalender.getZhiShen());
        modernBean.setWuXing(lunarCalender.getWuXing());
        modernBean.setJiShen(lunarCalender.getJiShen(dayFortune));
        modernBean.setXiongShen(lunarCalender.getXiongShen(dayFortune));
        modernBean.setTaiShen(lunarCalender.getTaishen());
        modernBean.setPengZu(lunarCalender.getPengzu());
        modernBean.setJianChu(lunarCalender.getShiErShen(dayFortune));
        modernBean.setXingXiu(lunarCalender.getXingSiu(dayFortune));

        // Converts the date to a Joda LocalDate for the calendar library's lookup, which supplies
        // the solar term for this day.
        LocalDate date = LocalDate.parse(y + "-" + m + "-" + d);
        CalendarDate calendarDate = CalendarUtils.getCalendarDate(date);

        //节气

        if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
            // A non-empty solar term shows that term's image; an empty one hides the icon.
            fragmentAlmanacJieri.setVisibility(View.VISIBLE);
            fragmentAlmanacJieri.setImageResource(PicUtil.setFragmentAlmanacJieRi(calendarDate.solarTerm));

        } else {
            fragmentAlmanacJieri.setVisibility(View.GONE);
        }

    }

    /**
     * 更新农历.
     */
    private void upDataNongLi(int i) {

        // i chooses the shift: 1 is one day back, 2 one day forward, anything else keeps the date.
        // Calendar.add rolls over months and years, so stepping back from day 1 of month 3 lands
        // on the last day of month 2.
        if (i == 1) {
            mCalendar.add(Calendar.DATE, -1);
        } else if (i == 2) {
            mCalendar.add(Calendar.DATE, 1);
        }

        // tt is built unpadded, so it can match todayDate exactly.
        String tt = mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1) + "月" + mCalendar.get(Calendar.DAY_OF_MONTH) + "日";

        // Moves the shared lunarCalender to the new date before any field is read from it.
        lunarCalender.setDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));


        // The today button shows only while the shown date differs from today, and each branch
        // touches visibility only when it actually changes.
        if (!tt.equals(todayDate)) {
            if (fragmentAlmanacJintian.getVisibility() == View.GONE) {
                fragmentAlmanacJintian.setVisibility(View.VISIBLE);
            }
        } else {
            if (fragmentAlmanacJintian.getVisibility() == View.VISIBLE) {
                fragmentAlmanacJintian.setVisibility(View.GONE);
            }
        }


        fragmentAlmanacNongli.setText(lunarCalender.getNongLiData());

        // mt and st are zero-padded to two digits, so month 3 and day 5 become "03" and "05".
        String mt = mCalendar.get(Calendar.MONTH) + 1 + "";
        String st = mCalendar.get(Calendar.DAY_OF_MONTH) + "";
        if (((mCalendar.get(Calendar.MONTH) + 1) < 10)) {
            mt = "0" + (mCalendar.get(Calendar.MONTH) + 1);
        }

        if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
            st = "0" + mCalendar.get(Calendar.DAY_OF_MONTH);
        }

        // This padded title is replaced at once by upDataYiJi's unpadded one, and the stepper
        // bounds checks read that unpadded form.
        fragmentAlmanacTitle.setText(mCalendar.get(Calendar.YEAR) + "年" + mt + "月" + st + "日");
        // Refreshes every almanac field and the hour list for the moved date.
        upDataYiJi(mCalendar.get(Calendar.YEAR), (mCalendar.get(Calendar.MONTH) + 1), mCalendar.get(Calendar.DAY_OF_MONTH));
    }


    private void shareViewDialog() {
        // Builds the dialog only once, so repeated calls reshow the same instance.
        if (shareDialog == null) {
            shareDialog = new AlertDialog.Builder(getContext()).create();
        }
        // show runs before setContentView: showing first makes AlertDialog install its own layout,
        // which the next call then replaces with dialog_share.
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setContentView(R.layout.dialog_share);
        shareDialog.setCanceledOnTouchOutside(true);

        //去掉Dialog四周的空隙
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        // A full-window size lets the transparent layout cover the whole screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        //透明背景、沉浸式状态栏
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clears the translucent-status and focus-blocking flags and lays content behind the
        // status bar. The second setSystemUiVisibility call ORs in the light-status-bar flag, so
        // both flags stay set, and the system bar background is drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The cancel text only dismisses the dialog, which stays available for the next call.
        TextView tvCancel = window.findViewById(R.id.tv_cancel_share);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

    }

    private void dateViewDialog(String str) {
        // Builds a new dialog on every call, unlike the reused share dialog, and shows it before
        // replacing its content for the same reason as the share dialog.
        AlertDialog finalDateDialog = new AlertDialog.Builder(getContext()).create();

        finalDateDialog.show();

        Window window = finalDateDialog.getWindow();
        window.setContentView(R.layout.dialog_glc);

        //点击外侧也可以取消
        finalDateDialog.setCanceledOnTouchOutside(true);

        //去掉Dialog四周的空隙
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.horizontalMargin = 0f;
        window.setAttributes(windowParams);

        //透明背景、沉浸式状态栏
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        GregorianLunarCalendarView calendarView = window.findViewById(R.id.calendar_view);
        // Parses the unpadded y-m-d text passed from the title click. SimpleDateFormat's default
        // lenient parsing accepts single-digit month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Wheel changes edit the picker's own Calendar; only the OK button copies it into
        // mCalendar, so cancelling keeps the date shown.
        Calendar picked = calendarView.getCalendarData().getCalendar();
        picked.setTime(date);
        // Initializes the wheels with the parsed date.
        calendarView.init(picked);

        calendarView.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {

            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData calendarData) {

                Calendar mCalendar = calendarData.getCalendar();

                int y = mCalendar.get(Calendar.YEAR);
                int m = mCalendar.get(Calendar.MONTH) + 1;
                int d = mCalendar.get(Calendar.DAY_OF_MONTH);

                //农历年、月、日字段
                int yg = mCalendar.get(ChineseCalendar.CHINESE_YEAR);
                int mg = mCalendar.get(ChineseCalendar.CHINESE_MONTH);
                int dg = mCalendar.get(ChineseCalendar.CHINESE_DATE);

                mCalendar.toString();

            }
        });

        // Views from dialog_glc: the Gregorian and lunar mode switches and the cancel and OK
        // buttons.
        TextView tv_gongli = window.findViewById(R.id.tv_gongli);
        TextView tv_nongli = window.findViewById(R.id.tv_nongli);
        TextView tv_select_cancle = window.findViewById(R.id.tv_select_cancle);
        TextView tv_select_ok = window.findViewById(R.id.tv_select_ok);

        // Each mode button swaps the two buttons' colours and backgrounds and switches the wheels
        // to Gregorian or lunar display.
        tv_gongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gongli.setTextColor(Color.parseColor("#ffffff"));
                tv_nongli.setTextColor(Color.parseColor("#D34145"));

                tv_gongli.setBackgroundResource(R.drawable.bg_e74546_25_left);
                tv_nongli.setBackgroundResource(R.drawable.bg_ffffff_25_right);

                calendarView.toGregorianMode();
            }
        });

        tv_nongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gongli.setTextColor(Color.parseColor("#D34145"));
                tv_nongli.setTextColor(Color.parseColor("#ffffff"));

                tv_gongli.setBackgroundResource(R.drawable.bg_ffffff_25_left);
                tv_nongli.setBackgroundResource(R.drawable.bg_e74546_25_right);

                calendarView.toLunarMode();
            }
        });

        // Cancel only dismisses, leaving mCalendar and the screen unchanged.
        tv_select_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDateDialog.dismiss();
            }
        });

        // OK copies the picker's date into mCalendar, then runs the same refresh as upDataNongLi:
        // lunar date, title, almanac fields, and then the today button visibility.
        tv_select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mCalendar.setTime(picked.getTime());
                int y = mCalendar.get(Calendar.YEAR);
                int m = mCalendar.get(Calendar.MONTH) + 1;
                int d = mCalendar.get(Calendar.DAY_OF_MONTH);

                lunarCalender.setDate(y, m, d);

                fragmentAlmanacTitle.setText(y + "年" + m + "月" + d + "日");
                fragmentAlmanacNongli.setText(lunarCalender.getNongLiData());

                upDataYiJi(y, m, d);

                // Built unpadded to match todayDate.
                String s = y + "年" + m + "月" + d + "日";
                if (!s.equals(todayDate)) {
                    if (fragmentAlmanacJintian.getVisibility() == View.GONE) {
                        fragmentAlmanacJintian.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fragmentAlmanacJintian.getVisibility() == View.VISIBLE) {
                        fragmentAlmanacJintian.setVisibility(View.GONE);
                    }
                }
                finalDateDialog.dismiss();
            }
        });

    }

    //日期选择弹窗
    private BaseDialogFragment choosePicker(int pickerMode) {
        // Builds a date picker dialog whose done action sends the selected date through a padded
        // "yyyy年MM月dd日" string into mCalendar and shows it. Cancel does nothing.
        return DatePickerDialog.newInstance(pickerMode, new ActionListener() {
            @Override
            public void onDoneClick(BaseDialogFragment baseFragment) throws ParseException {

                // A parse failure leaves onDoneClick as a ParseException, since the listener
                // method declares it.
                DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                java.util.Date date = dateFormat.parse(getDateString(((DatePickerDialog) baseFragment).getSelectedDate()));
                mCalendar.setTime(date);

                showDate(mCalendar);
            }

            @Override
            public void onCancelClick(BaseDialogFragment baseFragment) {

            }
        });
    }

    /**
     * Zero-pads month and day: month index 2 and day 5 give "03月05日". Calendar.MONTH is 0-based,
     * hence month + 1.
     */
    private String getDateString(Calendar mCalendar) {
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day);
    }

    /**
     * Expects a Calendar whose MONTH field is 0-based and adds 1 for lunarCalender, the title and
     * the today comparison. Otherwise it runs the same refresh sequence as the picker's OK button.
     */
    private void showDate(Calendar mCalendar) {
        int y = mCalendar.get(Calendar.YEAR);
        int m = mCalendar.get(Calendar.MONTH);
        int d = mCalendar.get(Calendar.DAY_OF_MONTH);

        lunarCalender.setDate(y, m + 1, d);

        fragmentAlmanacTitle.setText(y + "年" + (m + 1) + "月" + d + "日");
        fragmentAlmanacNongli.setText(lunarCalender.getNongLiData());

        upDataYiJi(y, m + 1, d);

        String s = y + "年" + (m + 1) + "月" + d + "日";
        if (!s.equals(todayDate)) {
            if (fragmentAlmanacJintian.getVisibility() == View.GONE) {
                fragmentAlmanacJintian.setVisibility(View.VISIBLE);
            }
        } else {
            if (fragmentAlmanacJintian.getVisibility() == View.VISIBLE) {
                fragmentAlmanacJintian.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 加载广告
     */
    private void getAd() {

        // Requests one express ad for the banner slot with real-time loading and deep-link
        // support, through a loader created for the host activity.
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative adNativeLoader = adManager.createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.chaPingBAAdvertisement) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setAdLoadType(TTAdLoadType.LOAD)   //实时加载
                .setDownloadType(1)
                .build();
        adNativeLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                MyLogUtils.testLog("banner广告请求失败回调");
                // On failure, any earlier banner view is removed from the container.
                alADB.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the current banner untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                MyLogUtils.testLog("banner广告请求成功");
                // Only the first returned ad is used, and it replaces whatever mTTAd held.
                mTTAd = ads.get(0);

                if (mTTAd != null) {
                    // The rendered view reaches the container only through onRenderSuccess of the
                    // listener bound next.
                    mTTAd.render();
                    bindAdListener(mTTAd, alADB);
                }
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad, FrameLayout adb) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MyLogUtils.testLog("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                MyLogUtils.testLog("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyLogUtils.testLog("MSG:" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLogUtils.testLog("渲染成功");
                // Shows the container and replaces its previous content with the newly rendered
                // view.
                adb.setVisibility(View.VISIBLE);
                //返回view的宽高 单位 dp
                adb.removeAllViews();
                adb.addView(view);
            }
        });

        // false selects the SDK's dislike callback path rather than the custom dialog.
        bindDislike(ad, false, adb);

        // Only download-type ads get a download listener; every other ad returns here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLogUtils.testLog("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The active-download log line is written once, then the shared flag suppresses
                // it.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLogUtils.testLog("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.testLog("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.testLog("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLogUtils.testLog("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLogUtils.testLog("安装完成，点击图片打开");
            }
        });
    }

    private void bindDislike(TTNativeExpressAd ad, Boolean customStyle, FrameLayout adb) {
        // The custom style builds a DislikeDialog from the ad's filter words and returns early
        // when there are none. The default path uses the SDK callback. On either path, choosing a
        // reason clears and hides the banner container.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLogUtils.testLog("点击 " + filterWord.getName());
                    adb.removeAllViews();
                    adb.setVisibility(View.GONE);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    MyLogUtils.testLog("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The banner container is emptied and hidden whether or not the SDK forced the
                // close.
                adb.removeAllViews();
                adb.setVisibility(View.GONE);
                if (enforce) {
                    MyLogUtils.testLog("InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了 ");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * 打开提示
     *
     * @param tishi_text 文本
     */
    private void tishi(String tishi_text) {
        // Builds a prompt whose confirm button opens airplane mode settings. setCancelable(false)
        // means only the two buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示信息");
        builder.setMessage(tishi_text);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //打开飞行模式设置
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                // The settings screen returns to onActivityResult, which retries loading once the
                // network is available.
                startActivityForResult(intent, 1316);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code. When online, it reloads the banner and builds the pager only
        // if it has never been built.
        if (!MyUtils.isNetworkAvailable()) {
            return;
        }
        getAd();

        if (fragmentList.size() == 0) {
            initDrawWidget();
            initViewPager();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again retries the banner and the pager under the same network check as
        // onActivityResult.
        if (!hidden) {

            if (!MyUtils.isNetworkAvailable()) {
                return;
            }

            getAd();

            if (fragmentList.size() == 0) {
                initDrawWidget();
                initViewPager();
            }

        } else {
            // When hidden, the header is reset to expanded and visible, and the draw widget
            // fragment is told it is hidden.
            appBarAlmLayout.setExpanded(true, true);
            appBarAlmLayout.setVisibility(View.VISIBLE);
            mIDPWidget.getFragment().onHiddenChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Balances the EventBus registration made in onViewCreated.
        EventBus.getDefault().unregister(this);

        // Destroys each ad object that was loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mTTAdTop != null) {
            mTTAdTop.destroy();
        }
    }

    private static void log(String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.d.
        Log.d(TAG, String.valueOf(msg));
    }

    private void initDrawWidget() {
        // Builds the draw widget through DPHolder with ad offset 0 and the close button hidden.
        // Its draw and ad listeners only write debug logs.
        mIDPWidget = DPHolder.getInstance().buildDrawWidget(
                DPWidgetDrawParams.obtain()
                        .adOffset(0)
                        .hideClose(true, null)
                        .listener(new IDPDrawListener() {
                            @Override
                            public void onDPRefreshFinish() {
                                log("onDPRefreshFinish");
                            }

                            @Override
                            public void onDPPageChange(int position) {
                                log("onDPPageChange: " + position);
                            }

                            @Override
                            public void onDPVideoPlay(Map<String, Object> map) {
                                log("onDPVideoPlay");
                            }

                            @Override
                            public void onDPVideoCompletion(Map<String, Object> map) {
                                log("onDPVideoCompletion: ");
                            }

                            @Override
                            public void onDPVideoOver(Map<String, Object> map) {
                                log("onDPVideoOver");
                            }

                            @Override
                            public void onDPClose() {
                                log("onDPClose");
                            }

                            @Override
                            public void onDPRequestStart(Map<String, Object> map) {
                                log("onDPRequestStart");
                            }

                            @Override
                            public void onDPRequestSuccess(List<Map<String, Object>> mapList) {
                                log("onDPRequestSuccess");
                            }

                            @Override
                            public void onDPRequestFail(int code, String msg, Map<String, Object> extraInfo) {
                                log("onDPRequestFail");
                            }

                            @Override
                            public void onDPClickAuthorName(Map<String, Object> map) {
                                log("onDPClickAuthorName");
                            }

                            @Override
                            public void onDPClickAvatar(Map<String, Object> map) {
                                log("onDPClickAvatar");
                            }

                            @Override
                            public void onDPClickComment(Map<String, Object> map) {
                                log("onDPClickComment");
                            }

                            @Override
                            public void onDPClickLike(boolean like, Map<String, Object> map) {
                                log("onDPClickLike");
                            }

                            @Override
                            public void onDPVideoPause(Map<String, Object> map) {
                                log("onDPVideoPause");
                            }

                            @Override
                            public void onDPVideoContinue(Map<String, Object> map) {
                                log("onDPVideoContinue");
                            }
                        }).adListener(new IDPAdListener() {
                            @Override
                            public void onDPAdRequest(Map<String, Object> map) {
                                // Each ad callback logs the map's toString, so a null map would
                                // throw here.
                                log("onDPAdRequest map = " + map.toString());
                            }

                            @Override
                            public void onDPAdRequestSuccess(Map<String, Object> map) {
                                log("onDPAdRequestSuccess map = " + map.toString());
                            }

                            @Override
                            public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
                                log("onDPAdRequestFail map = " + map.toString());
                            }

                            @Override
                            public void onDPAdFillFail(Map<String, Object> map) {
                                log("onDPAdFillFail map = " + map.toString());
                            }

                            @Override
                            public void onDPAdShow(Map<String, Object> map) {
                                log("onDPAdShow map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayStart(Map<String, Object> map) {
                                log("onDPAdPlayStart map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayPause(Map<String, Object> map) {
                                log("onDPAdPlayPause map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayContinue(Map<String, Object> map) {
                                log("onDPAdPlayContinue map = " + map.toString());
                            }

                            @Override
                            public void onDPAdPlayComplete(Map<String, Object> map) {
                                log("onDPAdPlayComplete map = " + map.toString());
                            }

                            @Override
                            public void onDPAdClicked(Map<String, Object> map) {
                                log("onDPAdClicked map = " + map.toString());
                            }
                        })
        );
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        // Each of the nine titles becomes a NewsViewFragment page, unless it equals the
        // short-video title, which would take the draw widget's fragment instead.
        String[] titlec = {"热点", "健康", "军事", "生活", "体育", "财经", "科技", "文化", "本地"};
        for (int i = 0; i < titlec.length; i++) {
            String s = titlec[i];
            if (s.equals("短视频")) {
                fragmentList.add(mIDPWidget.getFragment());
            } else {
                fragmentList.add(NewsViewFragment.newInstance(s));
            }
        }

        // saveState returns null, so the adapter keeps no page state. Pages come straight from
        // fragmentList by index.
        FragmentStatePagerAdapter fragmentAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Nullable
            @Override
            public Parcelable saveState() {
                return null;
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are read in step with fragmentList, so the two must stay the same length.
                return titlec[position];
            }
        };


        alViewpagerNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 logs a short-video event, and every other page logs a news event.
                if (position == 0) {
                    MobclickAgent.onEvent(getActivity(), "yellow_calendar_click_short_video");
                } else {
                    MobclickAgent.onEvent(getActivity(), "yellow_calendar_click_news");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        alTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting any tab except the first collapses the app bar, which puts the screen
                // into news-only mode.
                if (tab.getPosition() != 0) {
                    appBarAlmLayout.setExpanded(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager runs after setAdapter, so the tabs are created from the adapter's
        // page titles.
        alViewpagerNews.setAdapter(fragmentAdapter);
        alTabLayout.setupWithViewPager(alViewpagerNews);
    }

    /**
     * 控件被覆盖？
     *
     * @param view
     */
    protected void isCover(View view) {

        //获取屏幕宽高
        Point point = new Point();
        // The screen size seeds the rect, which getLocalVisibleRect then overwrites with the
        // view's visible part.
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);

        int[] location = new int[2];
        // The window location is only printed.
        view.getLocationInWindow(location);  //控件在窗口中的X、Y坐标
        System.out.println(Arrays.toString(location));

        // True when any part of the view is visible.
        if (view.getLocalVisibleRect(rect)) {
            //控件在屏幕可见区域---（显现）
            mIDPWidget.getFragment().onHiddenChanged(false);

            // The slide event logs only once per visit, until the pager leaves the screen again.
            if (isFirstEnter) {
                MobclickAgent.onEvent(getActivity(), "yellow_calendar_slide_short_video");
                isFirstEnter = false;
            }
            System.out.println("---------控件在屏幕可见区域-----显现-----------------");
        } else {
            //控件已不在屏幕可见区域（已滑出屏幕）---（隐去）
            isFirstEnter = true;
            // When off screen, the first-entry event is rearmed, the pager returns to page 0, and
            // the draw widget fragment is told it is hidden.
            alViewpagerNews.setCurrentItem(0);
            mIDPWidget.getFragment().onHiddenChanged(true);
            System.out.println("--------- 控件已不在屏幕可见区域（已滑出屏幕）-----隐去-----------------");
        }
    }

    /**
     * A sticky subscription on the main thread, so the latest posted ChangeActionEvent is also
     * delivered at registration. Only position 1 changes the date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(ChangeActionEvent event) throws ParseException {

        if (event.getPosition() == 1) {

            DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

            String smj;
            // Day 5 becomes "05" and day 12 stays "12". The month is left unpadded, which the
            // parser accepts.
            if (event.getDay() < 10) {
                //日小于10时补零
                smj = "0" + event.getDay();

            } else {
                smj = event.getDay() + "";
            }
            // An unparseable string throws ParseException out of the subscriber.
            java.util.Date date = dateFormat.parse(event.getYear() + "年" + event.getMonth() + "月" + smj + "日");
            mCalendar.setTime(date);

            // showDate adds 1 back to Calendar.MONTH, so the event's 1-based month is shown
            // unchanged.
            showDate(mCalendar);
        }

    }

    /**
     * One handler for all these taps. Every click logs the modern-text event and prepares an
     * XianDaiWenActivity intent carrying modernBean, which only the dataItem cases start.
     */
    @OnClick({R.id.title_qifu, R.id.title_huangli, R.id.al_rely_newsss, R.id.al_img_cs_banner, R.id.al_lly_gdjp,
            R.id.fragment_almanac_ji_text, R.id.lly_chongsha, R.id.lly_pengzu, R.id.lly_taishen, R.id.lly_zhishen,
            R.id.lly_wuxing, R.id.lly_xingxiu, R.id.lly_jishen, R.id.lly_xiongshen, R.id.fragment_almanac_yi_text, R.id.lly_jianchu,
            R.id.lly_tiao_ji_ri, R.id.lly_query_modern_literature})
    public void onViewClicked(View view) {

        MobclickAgent.onEvent(getContext(), "click_yellow_calendar_modern");
        Intent intent = new Intent(getContext(), XianDaiWenActivity.class);//现代文
        intent.putExtra("modernBean", modernBean);

        switch (view.getId()) {
            case R.id.al_lly_gdjp:
                MobclickAgent.onEvent(getActivity(), "yellow_calendar_cs_more");

                // Opens the in-app web page for the full reading list.
                Intent intent1 = new Intent(getContext(), WebViewC.class);
                intent1.putExtra("title", "更多精品测算");
                intent1.putExtra("url", "https://shop.partner2.example/cesuandaquan/shopsite?channel=sw_vujg_00001");
                startActivity(intent1);
                break;
            case R.id.al_img_cs_banner:
                MobclickAgent.onEvent(getActivity(), "yellow_calendar_cesuan_big_pic");

                Intent intent2 = new Intent(getContext(), WebViewC.class);
                intent2.putExtra("title", "王子安2022紫微流年运程");
                intent2.putExtra("url", "http://ads.partner.example/sc/qudao93/2022liunian4/");
                startActivity(intent2);
                break;
            // The two title buttons switch between the second tab's scroll view and the almanac
            // coordinator layout, enlarging the active title and showing its underline.
            case R.id.title_qifu:
                titleQifu.setTextSize(18);
                titleHuangli.setTextSize(16);
                titleQifuView.setVisibility(View.VISIBLE);
                titleHuangliView.setVisibility(View.GONE);
                qfNestedScrollView.setVisibility(View.VISIBLE);
                alCoordinatorLayout.setVisibility(View.GONE);

                break;
            case R.id.title_huangli:
                titleHuangli.setTextSize(18);
                titleQifu.setTextSize(16);
                titleQifuView.setVisibility(View.GONE);
                titleHuangliView.setVisibility(View.VISIBLE);

                qfNestedScrollView.setVisibility(View.GONE);
                alCoordinatorLayout.setVisibility(View.VISIBLE);
                break;
            // Tapping the news header collapses the app bar, which the offset listener turns into
            // news-only mode.
            case R.id.al_rely_newsss:
                appBarAlmLayout.setExpanded(false);
                break;
            case R.id.fragment_almanac_ji_text:
            // The yi and ji texts open the hour detail screen at position 0, with the same extras
            // as an hour list click.
            case R.id.fragment_almanac_yi_text:

                MobclickAgent.onEvent(getActivity(), "yellow_calendar_yiji_xdw");

                Intent intent4 = new Intent(getContext(), ShiChenXianDaiWenActivity.class);
                intent4.putExtra("time", timeNongli);
                intent4.putStringArrayListExtra("list", shichengList);
                intent4.putExtra("nongliri", nongliri.trim().substring(0, 2));
                intent4.putExtra("position", 0);
                startActivity(intent4);
                break;
            // dataItem picks the section of the detail screen: 1 chongsha, 2 zhishen, 3 wuxing, 4
            // jishen, 5 xiongshen, 6 taishen, 7 pengzu, 8 jianchu, 9 xingxiu. The entry below
            // sends 0.
            case R.id.lly_pengzu:
                intent.putExtra("dataItem", 7);
                startActivity(intent);
                break;
            case R.id.lly_chongsha:
                intent.putExtra("dataItem", 1);
                startActivity(intent);
                break;

            case R.id.lly_xiongshen:
                intent.putExtra("dataItem", 5);
                startActivity(intent);
                break;

            case R.id.lly_jishen:
                intent.putExtra("dataItem", 4);
                startActivity(intent);
                break;

            case R.id.lly_zhishen:
                intent.putExtra("dataItem", 2);
                startActivity(intent);
                break;

            case R.id.lly_wuxing:
                intent.putExtra("dataItem", 3);
                startActivity(intent);
                break;

            case R.id.lly_taishen:
                intent.putExtra("dataItem", 6);
                startActivity(intent);
                break;

            case R.id.lly_jianchu:
                intent.putExtra("dataItem", 8);
                startActivity(intent);
                break;

            case R.id.lly_xingxiu:
                intent.putExtra("dataItem", 9);
                startActivity(intent);
                break;

            case R.id.lly_tiao_ji_ri:
                MobclickAgent.onEvent(getActivity(), "yellow_calendar_tjr");

                startActivity(new Intent(getContext(), QueryHuangJiRiActivity.class));
                break;
            case R.id.lly_query_modern_literature:
                MobclickAgent.onEvent(getContext(), "click_yellow_calendar_modern");
                MobclickAgent.onEvent(getContext(), "yellow_calendar_xdw");

                // Builds its own intent with dataItem 0 rather than reusing the shared one.
                Intent intent5 = new Intent(getContext(), XianDaiWenActivity.class);//现代文
                intent5.putExtra("dataItem", 0);
                intent5.putExtra("modernBean", modernBean);
                startActivity(intent5);
                break;
        }
    }


    /**
     * 加载广告
     */
    private void getHLAdTop() {

        // Loads one interstitial express ad for the pop-up slot, asking for a 300 by 450 dp view.
        TTAdManager adManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = adManager.createAdNative(getActivity());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.tanChuangHLAdvertisement) // 模板广告位ID
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(300, 450) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)   //实时加载
                .setDownloadType(1)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLogUtils.testLog("banner广告请求失败回调");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                MyLogUtils.testLog("banner广告请求成功");
                // Stores the first returned ad so onDestroyView can destroy it.
                mTTAdTop = ads.get(0);
                if (mTTAdTop != null) {
                    mTTAdTop.render();
                    bindAdListenerTop(mTTAdTop);
                }
            }
        });
    }

    private void bindAdListenerTop(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MyLogUtils.testLog("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                MyLogUtils.testLog("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyLogUtils.testLog(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLogUtils.testLog("渲染成功");
                // The pop-up is shown over the activity only after it has rendered.
                mTTAdTop.showInteractionExpressAd(getActivity());
            }
        });
        // Uses the SDK dislike callback, and adds a download listener only for download-type ads,
        // as bindAdListener does.
        bindDislikeTop(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLogUtils.testLog("点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLogUtils.testLog("下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.testLog("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLogUtils.testLog("下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLogUtils.testLog("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLogUtils.testLog("安装完成，点击图片打开");
            }
        });
    }

    private void bindDislikeTop(TTNativeExpressAd ad, Boolean customStyle) {
        // Same dislike wiring as bindDislike, but with no container to clear, so a chosen reason
        // is only logged.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLogUtils.testLog("点击 " + filterWord.getName());
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    MyLogUtils.testLog("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLogUtils.testLog("点击 " + value);
                if (enforce) {
                    MyLogUtils.testLog("模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    long touchTime = 0;

    @Override
    public void onAlBackForward() {
        // While the header is expanded, a second press within 2000 ms exits. A press at t shows
        // the toast and records t, one at t+1500 finishes the activity, and one at t+2500 shows
        // the toast again. While collapsed, back only expands the header.
        if (appALBarIsExpand) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= 2000) {
                MyToastUtils.showToast("再按一次退出软件!");
                touchTime = currentTime;
            } else {
                // Clears TTAdManagerHolder.sInit and reports the process end to analytics before
                // finishing the host activity.
                TTAdManagerHolder.sInit = false;
                MobclickAgent.onKillProcess(getActivity());
                getActivity().finish();
            }
        } else {
            appBarAlmLayout.setExpanded(true, true);
            appBarAlmLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Registers before super.onAttach. With any host other than MainActivity, back presses are
        // not routed here.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setAlBackListener(this);
            ((MainActivity) context).setAlInterception(true);
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Clears the back listener and the interception flag on MainActivity so it stops
        // forwarding back presses.
        super.onDetach();
        Activity mActivity = getActivity();
        if (mActivity instanceof MainActivity) {
            ((MainActivity) getActivity()).setAlBackListener(null);
            ((MainActivity) getActivity()).setAlInterception(false);
        }
    }

    @Override
    public void onBackForward() {
    }

}
