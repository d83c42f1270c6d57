/*
 * Drives the home calendar screen: a month view whose selected day fills the festival, lunar, yi
 * and ji texts, plus cards for weather, horoscope, history of the day, important festivals, a news
 * pager and ad slots. onViewCreated picks one of two layouts by ConfigUtils.isShowAdvertisement
 * and points shared view fields at that layout's views. initData then builds the calendar and news
 * pager at once, and one second later the grids, the festival list and the network loads. Each
 * calendar change rewrites the shared calendar, years, months, day and lunarCalender fields, which
 * the click handlers, the notification and mainEvent read later. Location comes from a saved
 * location string or the last known fix and is turned into weather requests, and getWeatherNow1
 * also posts the daily notification. Ads are loaded through the ad SDK into FrameLayouts, and
 * onDestroyView releases them together with the GPS listener.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.blankj.utilcode.util.SPUtils;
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
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.CPCategoryDao;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.WnlBean;
import com.example.yinleme.wannianli.activity.ui.activity.HistoryActivity;
import com.example.yinleme.wannianli.activity.ui.activity.ImportantFestivalActivity;
import com.example.yinleme.wannianli.activity.ui.activity.ImportantFestivalDetailActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.activity.ui.activity.QueryHuangJiRiActivity;
import com.example.yinleme.wannianli.activity.ui.activity.SettingActivity;
import com.example.yinleme.wannianli.activity.ui.activity.WebViewC;
import com.example.yinleme.wannianli.activity.ui.activity.XingZuoActivity;
import com.example.yinleme.wannianli.adapter.kt.CalQueryJiRiAdapter;
import com.example.yinleme.wannianli.adapter.kt.ImportantFestivalAdapter;
import com.example.yinleme.wannianli.adapter.kt.XingZuoListAdapter;
import com.example.yinleme.wannianli.adapter.kt.ZhouGongJieMengAdapter;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.HistoryBean;
import com.example.yinleme.wannianli.bean.ImportantFestivalBean;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.bean.WeatherDayQuality;
import com.example.yinleme.wannianli.bean.WeatherLocationBean;
import com.example.yinleme.wannianli.bean.WeatherNowBean;
import com.example.yinleme.wannianli.bean.XingZuoDateBean;
import com.example.yinleme.wannianli.bean.XingZuoSelectListBean;
import com.example.yinleme.wannianli.bean.ZhouGongBean;
import com.example.yinleme.wannianli.config.TTAdManagerHolder;
import com.example.yinleme.wannianli.event.CalendarEvent;
import com.example.yinleme.wannianli.event.ChangeActionEvent;
import com.example.yinleme.wannianli.manager.LunarCalender;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.CalendarUtils;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.example.yinleme.wannianli.utils.DataUtils;
import com.example.yinleme.wannianli.utils.DislikeDialog;
import com.example.yinleme.wannianli.utils.FragmentBackListener;
import com.example.yinleme.wannianli.utils.LocalJsonResolutionUtils;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.example.yinleme.wannianli.utils.NotificationUtil;
import com.example.yinleme.wannianli.widget.FlowLayout;
import com.example.yinleme.wannianli.widget.LunarCalendarView.ChineseCalendar;
import com.example.yinleme.wannianli.widget.LunarCalendarView.GregorianLunarCalendarView;
import com.example.yinleme.wannianli.widget.StarBar;
import com.example.yinleme.wannianli.widget.calendarView.InnerPainter;
import com.example.yinleme.wannianli.widget.dateSelectionView.ActionListener;
import com.example.yinleme.wannianli.widget.dateSelectionView.BaseDialogFragment;
import com.example.yinleme.wannianli.widget.dateSelectionView.DatePickerDialog;
import com.example.yinleme.wannianli.widget.weatherHour.DisplayUtil;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.entity.CalendarDate;
import com.necer.listener.OnCalendarChangedListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;

public class CalendarFragment extends BaseFragment implements FragmentBackListener {
    /**
     * Log tag used by log(); it is the simple class name, CalendarFragment.
     */
    public static final String TAG = CalendarFragment.class.getSimpleName();
    /**
     * Month view of the ad-mode layout; fragmentCalendarCalendar1 below is its counterpart in the
     * other layout. initCalendar, the date dialog, the title picker and the today button each
     * choose between the two with the same ConfigUtils.isShowAdvertisement == 1 test, so a new use
     * must follow that test too.
     */
    MonthCalendar fragmentCalendarCalendar;
    MonthCalendar fragmentCalendarCalendar1;
    @BindView(R.id.img_fragment_calendar_jieri)
    ImageView imgFragmentCalendarJieri;
    @BindView(R.id.fragment_calendar_jieri)
    TextView fragmentCalendarJieri;
    @BindView(R.id.fragment_calendar_jieri1)
    TextView fragmentCalendarJieri1;
    @BindView(R.id.fragment_calenderNongli)
    TextView fragmentCalenderNongli;
    @BindView(R.id.fragment_calendar_yi)
    TextView fragmentCalendarYi;
    @BindView(R.id.fragment_calendar_ji)
    TextView fragmentCalendarJi;
    @BindView(R.id.fragment_calendar_jintian)
    TextView fragmentCalendarJintian;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.fragment_calendar_title)
    TextView fragmentCalendarTitle;
    @BindView(R.id.fragment_calendar_infor)
    TextView fragmentCalendarInfor;
    /**
     * Date of the day on show. It starts as now in onViewCreated, is set to the chosen day by
     * every calendar change and by the date dialog's OK button, and goes back to now on the today
     * button. mainEvent, the date dialog and getWeatherNow1 read it, so they follow the selection
     * rather than the real today.
     */
    private Calendar calendar;
    /**
     * The MainActivity this fragment's view was created in. getLocation, getLocation1 and
     * mainEvent all reach the activity through it.
     */
    private MainActivity mActivit;
    /**
     * Today as yyyy-MM-dd, fixed once in initCalendar. A calendar change whose day equals it hides
     * the today button, and any other day shows it.
     */
    private String todayDate = "";
    /**
     * Chosen day as year年month月day日 with unpadded numbers, rewritten on each calendar change.
     */
    private String selectDate = "";
    /**
     * Year, month (1 to 12) and day of the chosen date. initCalendar seeds months and day from
     * today, so the delayed getHistory call has values before any change fires; the lunar-detail
     * and history-more clicks send them on.
     */
    private int years, months, day;
    private InnerPainter innerPainter;
    /**
     * Lunar data for the chosen day. It is created on the first calendar change, or for today on
     * initData's notification path, and is moved with setDate after that, so one instance serves
     * every later change.
     */
    private LunarCalender lunarCalender;
    @BindView(R.id.tv_today_history)
    TextView tvTodayHistory;
    @BindView(R.id.tv_hisNum)
    TextView tvHisNum;
    List<String> listTitles = new ArrayList<>();
    /**
     * News pages built by initViewPager. Only initViewPager adds to it and nothing removes from
     * it, so an empty list means the pager was never built; onHiddenChanged and onActivityResult
     * use that test.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private FragmentStatePagerAdapter adapter;
    private List<Fragment> fragments;
    @BindView(R.id.cal_jiri_chaxun_list)
    RecyclerView calJiriChaxunList;
    @BindView(R.id.cal_csnr_list)
    RecyclerView calCsnrList;
    @BindView(R.id.lly_xz_title)
    LinearLayout llyXzTitle;
    @BindView(R.id.tv_xz_date)
    TextView tvXzDate;
    @BindView(R.id.cal_news_more)
    LinearLayout calNewsMore;
    @BindView(R.id.rely_newsss)
    RelativeLayout rely_newsss;
    @BindView(R.id.lly_gdjp)
    LinearLayout llyGdjp;
    @BindView(R.id.rely_jiriChaxun)
    RelativeLayout relyJiRiChaXun;
    @BindView(R.id.cal_jiri_chaxun_more)
    LinearLayout calJiriChaxunMore;
    @BindView(R.id.xz_spxz_context)
    TextView xzSpxzContext;
    @BindView(R.id.xz_xysz_context)
    TextView xzXyszContext;
    @BindView(R.id.xz_xycolor_context)
    TextView xzXycolorContext;
    @BindView(R.id.tv_xz_xzjd)
    TextView tvXzXzjd;
    @BindView(R.id.img_mai_ling_banner)
    ImageView imgMaiLingBanner;
    @BindView(R.id.lly_nongli)
    LinearLayout llyNongli;
    /**
     * Inflated root kept across view re-creation; onCreateView inflates and binds only while it is
     * null.
     */
    private View contentView = null;
    @BindView(R.id.img_cs_banner)
    ImageView imgCsBanner;
    @BindView(R.id.tv_cs_name)
    TextView tvCsName;
    @BindView(R.id.tv_cs_name_ck)
    TextView tvCsNameCk;
    @BindView(R.id.lly_chinese_tjr)
    TextView llyChineseTjr;
    @BindView(R.id.rely_xing_zuo)
    RelativeLayout relyXingZuo;
    @BindView(R.id.img_xz_pic)
    ImageView imgXzPic;
    @BindView(R.id.img_xz_icon)
    ImageView imgXzIcon;
    @BindView(R.id.rely_xz_pic)
    RelativeLayout relyXzPic;
    @BindView(R.id.ll_xz_yun_shi)
    LinearLayout llyXzYunShi;
    @BindView(R.id.caZhysStarBar)
    StarBar caZhysStarBar;
    @BindView(R.id.lly_cal_imp_festival_more)
    LinearLayout llyCalImpFestivalMore;
    @BindView(R.id.lly_chinese_cs_name)
    RelativeLayout llyChineseCsName;
    /**
     * Dialog of moreViewDialog, created on first use and shown again later with its content set
     * afresh each time.
     */
    private AlertDialog moreDialog;
    /**
     * True while the news pager has not yet been counted as seen. isCover logs its visibility
     * event once and clears it; the pager leaving the screen or the back-to-top button sets it
     * again.
     */
    private boolean isFirstEnter = true;
    /**
     * Whether the app bar was last found expanded, written by onOffsetChangedListener.
     * onBackForward reads it: expanded means the double-press exit applies, collapsed means back
     * only expands the bar.
     */
    private boolean appBarIsExpand = true;
    @BindView(R.id.ca_setting)
    ImageView caSetting;
    /**
     * Weather placeholder. It is shown when there is no network or no location permission and
     * hidden once location data arrives; onViewCreated chooses which layout's view it is.
     */
    private ImageView imgCaWeatherBg;
    @BindView(R.id.ca_rely_csnr)
    RelativeLayout caRelyCsnr;
    @BindView(R.id.ca_viewpager_news)
    ViewPager caViewpagerNews;
    @BindView(R.id.tv_back_to_top)
    TextView tvBackToTop;

    Toolbar toolbar;
    @BindView(R.id.rely_tooBar1)
    RelativeLayout relyTooBar1;
    @BindView(R.id.rely_tooBar2)
    RelativeLayout relyTooBar2;
    TabLayout tabLayout;
    @BindView(R.id.ca_ad_s)
    FrameLayout caAdS;
    @BindView(R.id.ca_ad_b)
    FrameLayout caAdB;

    AppBarLayout appBarLayout1;
    @BindView(R.id.img_more)
    ImageView imgMore;

    LinearLayout headLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    NestedScrollView nestedScrollView;
    View layoutStatusHeight;

    ImageView imgWeather;
    RelativeLayout relyCaWeather;
    RelativeLayout relyCaWeatherNow;
    TextView tvLocation;
    TextView tvMore;
    TextView tvTem;

    /**
     * The weather fields below are set by findView in onViewCreated from the active layout, so the
     * weather requests write to one set of fields in either mode and must not run before
     * onViewCreated.
     */
    private ImageView imgCaWeatherNow;
    private TextView textCaWeatherNow;
    private TextView tvCaWeatherTime;
    private TextView tvCaWeatherLocation;
    private TextView tvCaTemToday;
    private TextView tvCaWeatherToday;
    private TextView tvCaQualityToday;
    private TextView tvCaTemTom;
    private TextView tvCaWeatherTom;
    private TextView tvCaQualityTom;
    /**
     * Daily forecast from the last getWeatherDay reply; index 1 fills today and index 2 tomorrow.
     */
    private List<WeatherDayBean.ResultsBean.DailyBean> daily;
    /**
     * Daily air quality from the last getWeatherDayQuality reply; index 0 is today and index 1
     * tomorrow.
     */
    private List<WeatherDayQuality.ResultsBean.DailyBean> dailyQuality;
    private RecyclerView recyImpFestival;
    /**
     * Full festival and solar-term list built by initImportantFestival. The card shows only the
     * first three, while the card click and both more buttons pass the whole list on.
     */
    private List<ImportantFestivalBean> importantFestivalBeans;

    @BindView(R.id.ad_b1)
    FrameLayout caAdB1;
    /**
     * Ad object of getAdChaPingBig1, shown in caAdB1 and released in onDestroyView.
     */
    private TTNativeExpressAd mTTAdChaPing1;
    @BindView(R.id.ad_b2)
    FrameLayout caAdB2;
    /**
     * Ad object of getAdChaPingBig2, shown in caAdB2 and released in onDestroyView.
     */
    private TTNativeExpressAd mTTAdChaPing2;

    /**
     * nesVisiView and coorVisiView are the two layout variants; onViewCreated makes exactly one of
     * them visible by ConfigUtils.isShowAdvertisement.
     */
    @BindView(R.id.nes_visi_view)
    NestedScrollView nesVisiView;
    @BindView(R.id.coor_visi_view)
    CoordinatorLayout coorVisiView;
    /**
     * Returns the cached root when the fragment's view is created again, so the bound fields keep
     * pointing at the same views and ButterKnife binds only once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_calendar1, container, false);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null) {
            // The cast needs the host to be MainActivity; any other host throws ClassCastException
            // here.
            mActivit = (MainActivity) getContext();
            calendar = Calendar.getInstance();
            // initData runs before the layout-specific lookups below, which is possible because
            // only its one-second delayed part touches those weather and festival fields.
            initData();


            nestedScrollView.bringToFront();


            // Ad mode: the coordinator layout with the collapsing app bar is shown, the
            // notification manager is set up, and the weather and festival fields point at the
            // views without a suffix.
            if (ConfigUtils.isShowAdvertisement == 1){
                nesVisiView.setVisibility(View.GONE);
                coorVisiView.setVisibility(View.VISIBLE);

                NotificationUtil.initNotificationManager(getContext());
                imgCaWeatherBg = findView(R.id.img_ca_weather_bg);
                recyImpFestival = findView(R.id.recy_imp_festival);
                imgCaWeatherNow = findView(R.id.img_ca_weather_now);
                textCaWeatherNow = findView(R.id.text_ca_weather_now);
                tvCaWeatherTime = findView(R.id.tv_ca_weather_time);
                tvCaWeatherLocation = findView(R.id.tv_ca_weather_location);

                tvCaTemToday = findView(R.id.tv_ca_tem_today);
                tvCaWeatherToday = findView(R.id.tv_ca_weather_today);
                tvCaQualityToday = findView(R.id.tv_ca_quality_today);
                tvCaTemTom = findView(R.id.tv_ca_tem_tom);
                tvCaWeatherTom = findView(R.id.tv_ca_weather_tom);
                tvCaQualityTom = findView(R.id.tv_ca_quality_tom);
            }else {
                // Other mode: the nested scroll layout is shown, the toolbar takes the theme
                // colour, and the same fields point at the views whose ids end in 1.
                nesVisiView.setVisibility(View.VISIBLE);
                coorVisiView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.theme_colors));

                imgCaWeatherBg = findView(R.id.img_ca_weather_bg1);
                recyImpFestival = findView(R.id.recy_imp_festival1);
                imgCaWeatherNow = findView(R.id.img_ca_weather_now1);
                textCaWeatherNow = findView(R.id.text_ca_weather_now1);
                tvCaWeatherTime = findView(R.id.tv_ca_weather_time1);
                tvCaWeatherLocation = findView(R.id.tv_ca_weather_location1);

                tvCaTemToday = findView(R.id.tv_ca_tem_today1);
                tvCaWeatherToday = findView(R.id.tv_ca_weather_today1);
                tvCaQualityToday = findView(R.id.tv_ca_quality_today1);
                tvCaTemTom = findView(R.id.tv_ca_tem_tom1);
                tvCaWeatherTom = findView(R.id.tv_ca_weather_tom1);
                tvCaQualityTom = findView(R.id.tv_ca_quality_tom1);
            }
        }
    }

    //初始化数据
    private void initData() {
        // The calendar, its header and the news pager are built at once; everything else waits one
        // second in the runnable below.
        initView();
        //初始化日历
        initCalendar();
        initViewPager();

        // Runs one second after initData on a Handler made on the calling main thread: first the
        // two grids, then the ad-mode labels, then the festival list, and network work only when a
        // connection is available.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                initZhouGongJieMeng();
                initFlowJiRi();

                if (ConfigUtils.isShowAdvertisement == 1){
                    // ConfigUtils.isShowCS chooses what the cs entry offers: 1 shows the novel
                    // text in a new colour and hides the caRelyCsnr section, any other value shows
                    // the bazi question and the section.
                    if (ConfigUtils.isShowCS == 1){
                        tvCsName.setText("免费小说");
                        tvCsName.setTextColor(Color.parseColor("#D34145"));
                        caRelyCsnr.setVisibility(View.GONE);

                    }else {
                        tvCsName.setText("你的八字旺不旺？");
                        caRelyCsnr.setVisibility(View.VISIBLE);
                    }
                    // In ad mode the lunar-detail entry is shown. In the other mode it is hidden.
                    llyNongli.setVisibility(View.VISIBLE);                }else {
                    llyNongli.setVisibility(View.GONE);
                    caRelyCsnr.setVisibility(View.GONE);
                }
                initImportantFestival();

                // With no network only the weather placeholder is shown; ads, horoscope, history
                // and weather are not requested in this pass.
                if (!MyUtils.isNetworkAvailable()) {
                    imgCaWeatherBg.setVisibility(View.VISIBLE);
                    //没有网络
                } else {

                    // The three ad loads happen only in ad mode; the horoscope, history and
                    // weather loads below run in both modes.
                    if (ConfigUtils.isShowAdvertisement == 1){
                        getAdTop();
                        getAdSmall();
                        getAdChaPingBig();
                    }
                    // -1 makes getXingZuoDay work out today's sign from the current month and day.
                    getXingZuoDay(-1);
                    // months and day are today's here, seeded at the end of initCalendar, unless a
                    // calendar change has already replaced them.
                    getHistory(months, day);

                    // A saved location wins over the device location. Its first space-separated
                    // token, e.g. "A B" gives "A", goes both to getLocationData for the weather
                    // card and to getWeatherNow1 for the notification. With nothing saved,
                    // getString returns an empty string and this branch is skipped.
                    if (!SPUtils.getInstance().getString("location").isEmpty()){
                        imgCaWeatherBg.setVisibility(View.GONE);
                        List<String> myList = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                        getLocationData(myList.get(0));
                        getWeatherNow1(myList.get(0));
                    }else {

                        // Without a saved location the device location is used only when
                        // MyUtils.checkPermissionAllGranted accepts the permissions array;
                        // otherwise the placeholder stays visible.
                        if (MyUtils.checkPermissionAllGranted(permissions)) {          //判断是否获取权限
                            imgCaWeatherBg.setVisibility(View.GONE);
                            getLocation();
                        } else {
                            imgCaWeatherBg.setVisibility(View.VISIBLE);
                        }

                        // On this path in ad mode, lunarCalender is replaced by one for the real
                        // today and the first notification gets its yi, ji and unpadded month and
                        // day, e.g. month index 2 and day 5 give 3月5日. getWeatherNow1 may later
                        // post the version with weather.
                        if (ConfigUtils.isShowAdvertisement == 1){
                            //初始化今日农历
                            lunarCalender = new LunarCalender(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                            NotificationUtil.NotificationUtil(lunarCalender.getYi(),lunarCalender.getJi(),(calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");
                        }
                    }

                }
            }
        }, 1000);

        // Set at once rather than in the delayed block, since it depends on nothing loaded later.
        tvCsNameCk.setText(">>> " + "立即查看" +" <<<");

    }

    //初始化周公解梦
    private void initZhouGongJieMeng() {
        // The title, icon and URL arrays are read by the same index, so a new tile needs an entry
        // in all three. Two tiles have an empty URL; the click handler catches their titles before
        // the web view branch.
        String[] srtTitle = new String[]{"八字详批", "2022运势", "近期财运", "周公解梦", "每日一签", "免费小说", "吉日查询", "恋爱分析"};
        int[] srtIcon = new int[]{R.drawable.bzxp_icon, R.drawable.yc_icon, R.drawable.jqcy_icon, R.drawable.zgjm_icon, R.drawable.mryq_icon, R.drawable.icon_novel, R.drawable.jrcx_icon, R.drawable.nafx_icon};
        String[] srtUrl = new String[]{"http://ad.shengxiao9.cn/sc/qudao93/baziyuncheng4/", "http://ad.shengxiao9.cn/sc/qudao93/2022liunian4/", "http://ad.shengxiao9.cn/sc/qudao93/cecaiyun/", "http://ad.shengxiao9.cn/sc/qudao93/zhougongjiemeng/", "http://ad.shengxiao6.cn/sc/qudao93/huangdaxian/", "", "", "http://ad.shengxiao9.cn/sc/qudao93/jiuxingsupei2/"};
        List<ZhouGongBean> zhouGongBeans = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ZhouGongBean bean = new ZhouGongBean();
            bean.setTitle(srtTitle[i]);
            bean.setDrawable(srtIcon[i]);
            bean.setUrl(srtUrl[i]);
            zhouGongBeans.add(bean);
        }

        calCsnrList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Four columns give two rows for the eight tiles; this manager replaces the linear one set
        // just before.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        calCsnrList.setLayoutManager(layoutManager);

        ZhouGongJieMengAdapter adapter = new ZhouGongJieMengAdapter(getContext(), zhouGongBeans);
        calCsnrList.setAdapter(adapter);

        // Clicks route by title rather than by position: the date-query title opens
        // QueryHuangJiRiActivity, the novel title posts ChangeActionEvent(3), and any other title
        // opens WebViewC with that tile's title and URL.
        adapter.setItemListener(new ZhouGongJieMengAdapter.OnItemListener() {
            @Override
            public void OnItemListener(int postion) {
                if (zhouGongBeans.get(postion).getTitle().equals("吉日查询")) {
                    Intent intent = new Intent(getContext(), QueryHuangJiRiActivity.class);
                    startActivity(intent);
                } else if (zhouGongBeans.get(postion).getTitle().equals("免费小说")) {
                    EventBus.getDefault().post(new ChangeActionEvent(3));
                } else {
                    Intent intent = new Intent(getContext(), WebViewC.class);
                    intent.putExtra("title", zhouGongBeans.get(postion).getTitle());
                    intent.putExtra("url", zhouGongBeans.get(postion).getUrl());
                    startActivity(intent);
                }

                // The position then picks one analytics event name in order, e.g. position 2 logs
                // calendar_cesuan_three; a position above 7 logs nothing.
                if (postion == 0) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_one");
                } else if (postion == 1) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_two");
                } else if (postion == 2) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_three");
                }else if (postion == 3) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_four");
                }else if (postion == 4) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_five");
                }else if (postion == 5) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_six");
                }else if (postion == 6) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_seven");
                }else if (postion == 7) {
                    MobclickAgent.onEvent(getActivity(), "calendar_cesuan_eight");
                }
            }
        });
    }

    //初始化流式布局的吉日查询
    private void initFlowJiRi() {
        // Eight fixed labels in two columns, so four rows; CalQueryJiRiAdapter owns what happens
        // when one is tapped.
        List<String> list = new ArrayList<>();
        String[] srtTitle = new String[]{"结婚", "搬新房", "买房", "开业", "装修", "祈福", "求医", "求职入学"};
        for (int i = 0; i < 8; i++) {
            list.add(srtTitle[i]);
        }

        calJiriChaxunList.setLayoutManager(new LinearLayoutManager(getContext()));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        calJiriChaxunList.setLayoutManager(layoutManager);

        CalQueryJiRiAdapter adapter = new CalQueryJiRiAdapter(getContext(), list);
        calJiriChaxunList.setAdapter(adapter);
    }

    private void initView() {

        //设置沉浸式导航栏数据
        ViewGroup.LayoutParams statusParams = layoutStatusHeight.getLayoutParams();
        statusParams.height = MyUtils.getStatusBarHeight(getContext());
        layoutStatusHeight.setLayoutParams(statusParams);

        //允许拖动AppBarLayout
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout1.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // A DragCallback that always returns true lets the user drag the app bar itself, not only
        // scroll it through the scrolling child.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    private void initCalendar() {
        // Registers the app bar offset listener, fixes todayDate and the header date, then wires
        // the month view of the active layout. Both listener bodies below do the same work; a
        // change to one needs the same change in the other.
        appBarLayout1.addOnOffsetChangedListener(onOffsetChangedListener);

        String sMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String sDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // Zero-pads day and month so todayDate matches LocalDate.toString(). For example 2022, 3, 5
        // gives "2022-03-05", not "2022-3-5".
        if (sDay.length() == 1) {
            sDay = "0" + sDay;
        }
        if (sMonth.length() == 1) {
            sMonth = "0" + sMonth;
        }
        todayDate = calendar.get(Calendar.YEAR) + "-" + sMonth + "-" + sDay;
        // Header date with the month unpadded and the day padded, e.g. month 3 and day 5 show
        // 3月05日.
        tvDate.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + sDay + "日");


        if (ConfigUtils.isShowAdvertisement == 1){
            // Limits the selectable range and installs InnerPainter, which is built for this
            // calendar, to draw its cells.
            fragmentCalendarCalendar.setDateInterval("1901-01-01", "2099-12-31");
            fragmentCalendarCalendar.setDefaultSelectFitst(false);
            innerPainter = new InnerPainter(fragmentCalendarCalendar);
            fragmentCalendarCalendar.setCalendarPainter(innerPainter);
            fragmentCalendarCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                @Override
                public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                    // isFirst swallows one analytics event: the first change after start, or after
                    // locationUpdates sets it again, does not count as a user selection.
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        MobclickAgent.onEvent(getActivity(), "calendar_date_select");
                    }
                    // Stores the selection for the lunar-detail click, the history-more click and
                    // anything else reading years, months and day.
                    years = year;
                    months = month;
                    day = localDate.getDayOfMonth();
                    fragmentCalendarTitle.setText(year + "年" + month + "月");

                    // Rebuilds the calendar field from year-month-day text. SimpleDateFormat
                    // accepts single digits for MM and dd here, so 3 and 5 parse like 03 and 05.
                    Date date = null;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date = sdf.parse(year + "-" + month + "-" + localDate.getDayOfMonth());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar.setTime(date);
                    selectDate = year + "年" + month + "月" + localDate.getDayOfMonth() + "日";
                    // The LunarCalender is created on the first change only and moved with setDate
                    // on later ones.
                    if (lunarCalender == null) {
                        lunarCalender = new LunarCalender(year, month, localDate.getDayOfMonth());

                    } else {
                        lunarCalender.setDate(year, month, localDate.getDayOfMonth());
                    }
                    // Joda's LocalDate.toString() gives ISO yyyy-MM-dd, the same form as todayDate.
                    String string = localDate.toString();
                    //今日按钮
                    if (!string.equals(todayDate)) {
                        if (fragmentCalendarJintian.getVisibility() == View.GONE) {
                            fragmentCalendarJintian.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (fragmentCalendarJintian.getVisibility() == View.VISIBLE) {
                            fragmentCalendarJintian.setVisibility(View.GONE);

                        }
                    }


                    MyLogUtils.testLog("data==" + lunarCalender.toString());
                    // 公历节日
                    // 农历节日，二十四节气
                    CalendarDate calendarDate = CalendarUtils.getCalendarDate(localDate);

                    if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
                        fragmentCalendarJieri.setText(calendarDate.lunarHoliday);
                        fragmentCalendarJieri1.setText(" · " + calendarDate.lunarHoliday);
                        imgFragmentCalendarJieri.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
                        fragmentCalendarJieri.setText(calendarDate.solarTerm);
                        fragmentCalendarJieri1.setText(" · " + calendarDate.solarTerm);
                        imgFragmentCalendarJieri.setVisibility(View.VISIBLE);
                        imgFragmentCalendarJieri.setImageResource(PicUtil.setFragmentAlmanacJieRi(calendarDate.solarTerm));
                    } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
                        imgFragmentCalendarJieri.setVisibility(View.GONE);
                        fragmentCalendarJieri.setText(calendarDate.solarHoliday);
                        fragmentCalendarJieri1.setText(" · " + calendarDate.solarHoliday);
                    } else {
                        imgFragmentCalendarJieri.setVisibility(View.GONE);
                        fragmentCalendarJieri.setText("无节日");
                        fragmentCalendarJieri1.setText("");
                    }
                    fragmentCalenderNongli.setText(lunarCalender.getNongLiData());
                    lunarCalender.getXingZuo();
                    // Lunar year label: the first two characters of getNongLiYear plus the second
                    // character of getShengXiao, then 年. Both strings must be at least two
                    // characters long or substring throws.
                    final String lunarYear = " " + lunarCalender.getNongLiYear().substring(0, 2) + lunarCalender.getShengXiao().substring(1, 2) + "年";
                    final String lunarMonth = " " + lunarCalender.getNongLiMonth(string);
                    final String lunarDay = " " + lunarCalender.getRitg();

                    //获取周
                    String week = lunarCalender.getWeekInFor(year + "-" + month + "-" + localDate.getDayOfMonth()).substring(0, 4);
                    //设置年月日周
                    fragmentCalendarInfor.setText(week + lunarYear + lunarMonth + lunarDay);


                    // Yi shows at most two entries of the space-separated list: "A B C" shows "A
                    // B", "A" shows "A", and an empty string splits to one empty entry and shows
                    // 无.
                    String yi = lunarCalender.getYi();
                    String ji = lunarCalender.getJi();
                    String[] split = yi.split(" ");
                    String[] split1 = ji.split(" ");
                    if (split.length >= 2) {
                        fragmentCalendarYi.setText(split[0] + " " + split[1]);
                    } else if (split != null && split.length > 0 && !TextUtils.isEmpty(split[0])) {
                        fragmentCalendarYi.setText(split[0]);
                    } else {
                        fragmentCalendarYi.setText("无");
                    }

                    if (split1 != null && split1.length > 2) {
                        fragmentCalendarJi.setText(split1[0] + " " + split1[1]);
                    } else if (split1 != null && split1.length > 0 && !TextUtils.isEmpty(split1[0])) {
                        fragmentCalendarJi.setText(split1[0]);
                    } else {
                        fragmentCalendarJi.setText("无");
                    }

                }
            });
        }else {
            fragmentCalendarCalendar1.setDateInterval("1901-01-01", "2099-12-31");
            fragmentCalendarCalendar1.setDefaultSelectFitst(false);
            innerPainter = new InnerPainter(fragmentCalendarCalendar1);
            fragmentCalendarCalendar1.setCalendarPainter(innerPainter);
            // Same handling as the listener above, for the month view of the other layout.
            fragmentCalendarCalendar1.setOnCalendarChangedListener(new OnCalendarChangedListener() {
                @Override
                public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        MobclickAgent.onEvent(getActivity(), "calendar_date_select");
                    }
                    years = year;
                    months = month;
                    day = localDate.getDayOfMonth();
                    fragmentCalendarTitle.setText(year + "年" + month + "月");

                    Date date = null;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date = sdf.parse(year + "-" + month + "-" + localDate.getDayOfMonth());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar.setTime(date);
                    selectDate = year + "年" + month + "月" + localDate.getDayOfMonth() + "日";
                    if (lunarCalender == null) {
                        lunarCalender = new LunarCalender(year, month, localDate.getDayOfMonth());

                    } else {
                        lunarCalender.setDate(year, month, localDate.getDayOfMonth());
                    }
                    String string = localDate.toString();
                    //今日按钮
                    if (!string.equals(todayDate)) {
                        if (fragmentCalendarJintian.getVisibility() == View.GONE) {
                            fragmentCalendarJintian.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (fragmentCalendarJintian.getVisibility() == View.VISIBLE) {
                            fragmentCalendarJintian.setVisibility(View.GONE);

                        }
                    }


                    MyLogUtils.testLog("data==" + lunarCalender.toString());
                    // 公历节日
                    // 农历节日，二十四节气
                    CalendarDate calendarDate = CalendarUtils.getCalendarDate(localDate);

                    if (!TextUtils.isEmpty(calendarDate.lunarHoliday)) {
                        fragmentCalendarJieri.setText(calendarDate.lunarHoliday);
                        fragmentCalendarJieri1.setText(" · " + calendarDate.lunarHoliday);
                        imgFragmentCalendarJieri.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(calendarDate.solarTerm)) {
                        fragmentCalendarJieri.setText(calendarDate.solarTerm);
                        fragmentCalendarJieri1.setText(" · " + calendarDate.solarTerm);
                        imgFragmentCalendarJieri.setVisibility(View.VISIBLE);
                        imgFragmentCalendarJieri.setImageResource(PicUtil.setFragmentAlmanacJieRi(calendarDate.solarTerm));
                    } else if (!TextUtils.isEmpty(calendarDate.solarHoliday)) {
                        imgFragmentCalendarJieri.setVisibility(View.GONE);
                        fragmentCalendarJieri.setText(calendarDate.solarHoliday);
                        fragmentCalendarJieri1.setText(" · " + calendarDate.solarHoliday);
                    } else {
                        imgFragmentCalendarJieri.setVisibility(View.GONE);
                        fragmentCalendarJieri.setText("无节日");
                        fragmentCalendarJieri1.setText("");
                    }
                    fragmentCalenderNongli.setText(lunarCalender.getNongLiData());
                    lunarCalender.getXingZuo();
                    final String lunarYear = " " + lunarCalender.getNongLiYear().substring(0, 2) + lunarCalender.getShengXiao().substring(1, 2) + "年";
                    final String lunarMonth = " " + lunarCalender.getNongLiMonth(string);
                    final String lunarDay = " " + lunarCalender.getRitg();

                    //获取周
                    String week = lunarCalender.getWeekInFor(year + "-" + month + "-" + localDate.getDayOfMonth()).substring(0, 4);
                    //设置年月日周
                    fragmentCalendarInfor.setText(week + lunarYear + lunarMonth + lunarDay);


                    String yi = lunarCalender.getYi();
                    String ji = lunarCalender.getJi();
                    String[] split = yi.split(" ");
                    String[] split1 = ji.split(" ");
                    if (split.length >= 2) {
                        fragmentCalendarYi.setText(split[0] + " " + split[1]);
                    } else if (split != null && split.length > 0 && !TextUtils.isEmpty(split[0])) {
                        fragmentCalendarYi.setText(split[0]);
                    } else {
                        fragmentCalendarYi.setText("无");
                    }

                    if (split1.length > 2 && split1 != null) {
                        fragmentCalendarJi.setText(split1[0] + " " + split1[1]);
                    } else if (split1 != null && split1.length > 0 && !TextUtils.isEmpty(split1[0])) {
                        fragmentCalendarJi.setText(split1[0]);
                    } else {
                        fragmentCalendarJi.setText("无");
                    }

                }
            });
        }

        // Seeds months and day with today's values, so the delayed getHistory call has a date even
        // when no calendar change has fired yet.
        months = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initImportantFestival() {

        // The list is built relative to the real today from a local Calendar, not from the
        // calendar field, so it does not move with the chosen day.
        Calendar calendar = Calendar.getInstance();
        List<String> termDates;
        List<String> termNames;

        String[] list2 = new String[]{"立春", "惊蛰", "清明", "立夏", "芒种", "小暑", "立秋", "白露", "寒露", "立冬", "大雪", "小寒", "雨水", "春分", "谷雨", "小满", "夏至", "大暑", "处暑", "秋分", "霜降", "小雪", "冬至", "大寒"};
        // Next year's term days, for the terms already passed this year (a term's day can differ).
        List<String> nextYearTermDates = new ArrayList<>(CalendarUtils.mSolarData(calendar.get(Calendar.YEAR) + 1));
        termDates = CalendarUtils.mSolarData(calendar.get(Calendar.YEAR));
        termNames = CalendarUtils.mSolarName(calendar.get(Calendar.YEAR));

        String festival = LocalJsonResolutionUtils.getJson(App.getApp().getApplicationContext(), "festivals.json");
        String json = LocalJsonResolutionUtils.getJson(App.getApp().getApplicationContext(), "jieqi.json");


        try {
            importantFestivalBeans = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(festival);

            for (int i = 0; i < jsonArray.length(); i++) {
                ImportantFestivalBean importantFestivalBean = new ImportantFestivalBean();
                int year = calendar.get(Calendar.YEAR);
                // dateKey is read as MMdd: characters 0 and 1 give the month and 2 and 3 the day,
                // so "0907" gives 9 and 7.
                int month = Integer.parseInt(jsonArray.getJSONObject(i).get("dateKey").toString().substring(0, 2));
                int day = Integer.parseInt(jsonArray.getJSONObject(i).get("dateKey").toString().substring(2, 4));
                String festivalMeaning = jsonArray.getJSONObject(i).get("meaning").toString();
                String festivalSource1 = jsonArray.getJSONObject(i).get("source").toString();
                String festivalCustom = jsonArray.getJSONObject(i).get("custom").toString();
                String festivalSourceTitle1 = jsonArray.getJSONObject(i).get("sourceTitle").toString();
                String festivalCustomTitle1 = jsonArray.getJSONObject(i).get("customTitle").toString();
                // sort 4 entries keep the full transLunarCalendar1 text as date and its first ten
                // characters as riqi, and get no meaning, source or custom texts.
                if (4 == Integer.parseInt(jsonArray.getJSONObject(i).get("sort").toString())) {
                    importantFestivalBean.setDate(DataUtils.transLunarCalendar1(year, month, day));
                    importantFestivalBean.setRiqi(DataUtils.transLunarCalendar1(year, month, day).substring(0, 10));
                    String calDay = DataUtils.calDay(DataUtils.transLunarCalendar1(year, month, day).substring(0, 10));

                    importantFestivalBean.setHowDay(calDay);
                    importantFestivalBean.setFestival(jsonArray.getJSONObject(i).get("holidayName").toString());
                    importantFestivalBeans.add(importantFestivalBean);
                } else if (5 == Integer.parseInt(jsonArray.getJSONObject(i).get("sort").toString())) {
                    int nCurYear, nCurMon, nCurDay;
                    nCurYear = Integer.parseInt(DataUtils.transLunarCalendar1(year, month, day).substring(0, 4));
                    nCurMon = Integer.parseInt(DataUtils.transLunarCalendar1(year, month, day).substring(5, 7));
                    nCurDay = Integer.parseInt(DataUtils.transLunarCalendar1(year, month, day).substring(8, 10));
                    String calDay = DataUtils.calDay(DataUtils.JudgmentDate(nCurYear, nCurMon, nCurDay, 2));
                    int cts = Integer.parseInt(DataUtils.calDay(DataUtils.transLunarCalendar1(year, month, day).substring(0, 10)));
                    // A negative day count means this year's date has passed. Date, riqi and the
                    // day count then come from next year's conversion.
                    if (cts < 0) {
                        calDay = DataUtils.calDay(DataUtils.transLunarCalendar1(year + 1, month, day).substring(0, 10));
                        importantFestivalBean.setDate(DataUtils.transLunarCalendar1(year + 1, month, day).substring(10));
                        importantFestivalBean.setRiqi(DataUtils.transLunarCalendar1(year + 1, month, day).substring(0, 10));
                    } else {
                        importantFestivalBean.setDate(DataUtils.transLunarCalendar1(year, month, day).substring(10));
                        importantFestivalBean.setRiqi(DataUtils.transLunarCalendar1(year, month, day).substring(0, 10));
                    }
                    importantFestivalBean.setHowDay(calDay);

                    importantFestivalBean.setFestival(jsonArray.getJSONObject(i).get("holidayName").toString());
                    importantFestivalBean.setFestivalMeaning(festivalMeaning);
                    importantFestivalBean.setFestivalSource(festivalSource1);
                    importantFestivalBean.setFestivalCustom(festivalCustom);
                    importantFestivalBean.setFestivalSourceTitle(festivalSourceTitle1);
                    importantFestivalBean.setFestivalCustomTitle(festivalCustomTitle1);
                    importantFestivalBeans.add(importantFestivalBean);

                } else {
                    // Any other sort: dateKey is used as this year's month and day directly,
                    // JudgmentDate with mode 1 gives the date text, and mode 2 gives the riqi text
                    // that calDay counts from.
                    int nCurYear, nCurMon, nCurDay;
                    nCurYear = calendar.get(Calendar.YEAR);

                    nCurMon = Integer.parseInt(jsonArray.getJSONObject(i).get("dateKey").toString().substring(0, 2));

                    nCurDay = Integer.parseInt(jsonArray.getJSONObject(i).get("dateKey").toString().substring(2, 4));
                    String date = DataUtils.JudgmentDate(nCurYear, nCurMon, nCurDay, 1);
                    String nameData = DataUtils.JudgmentDate(nCurYear, nCurMon, nCurDay, 2);
                    String calDay = DataUtils.calDay(DataUtils.JudgmentDate(nCurYear, nCurMon, nCurDay, 2));

                    importantFestivalBean.setDate(date);

                    importantFestivalBean.setRiqi(nameData);

                    importantFestivalBean.setHowDay(calDay);

                    importantFestivalBean.setFestival(jsonArray.getJSONObject(i).get("holidayName").toString());
                    importantFestivalBean.setFestivalMeaning(festivalMeaning);
                    importantFestivalBean.setFestivalSource(festivalSource1);
                    importantFestivalBean.setFestivalCustom(festivalCustom);
                    importantFestivalBean.setFestivalSourceTitle(festivalSourceTitle1);
                    importantFestivalBean.setFestivalCustomTitle(festivalCustomTitle1);
                    importantFestivalBeans.add(importantFestivalBean);
                }
            }
            //节气
            JSONArray jsonArray1 = new JSONArray(json);

            for (int i = 0; i < jsonArray1.length(); i++) {
                // Each jieqi.json entry carries the name used for matching plus the texts shown on
                // the detail page.
                String jieqi = jsonArray1.getJSONObject(i).get("name").toString();
                String titleContext = jsonArray1.getJSONObject(i).get("sourceTitle").toString();
                String titleCustom = jsonArray1.getJSONObject(i).get("customTitle").toString();
                String meaning = jsonArray1.getJSONObject(i).get("meaning").toString();
                String source = jsonArray1.getJSONObject(i).get("source").toString();
                String custom = jsonArray1.getJSONObject(i).get("custom").toString();
                // termNames and termDates (their MMdd dates) are read by the same index b, so
                // the lists must stay aligned. A term in jieqi.json that is missing from termNames
                // is skipped.
                for (int b = 0; b < termNames.size(); b++) {
                    if (jieqi.equals(termNames.get(b))) {
                        int year = calendar.get(Calendar.YEAR);
                        int month = Integer.parseInt(termDates.get(b).substring(0, 2));
                        int day = Integer.parseInt(termDates.get(b).substring(2));
                        // calDay of this year's term below zero means the term is past, so the
                        // next year and that year's day for the same term are used; the month
                        // stays from this year's list.
                        if (Integer.parseInt(DataUtils.calDay(year + "-" + month + "-" + day)) < 0) {
                            year = year + 1;
                            day = Integer.parseInt(nextYearTermDates.get(b).substring(2));
                        }
                        ImportantFestivalBean importantFestivalBean = new ImportantFestivalBean();
                        importantFestivalBean.setFestival(termNames.get(b));
                        importantFestivalBean.setDate(DataUtils.JudgmentDate(year, month, day, 1));
                        importantFestivalBean.setRiqi(DataUtils.JudgmentDate(year, month, day, 2));
                        importantFestivalBean.setHowDay(DataUtils.calDay(DataUtils.JudgmentDate(year, month, day, 2)));
                        importantFestivalBean.setFestivalMeaning(meaning);
                        importantFestivalBean.setFestivalSource(source);
                        importantFestivalBean.setFestivalCustom(custom);
                        importantFestivalBean.setFestivalSourceTitle(titleContext);
                        importantFestivalBean.setFestivalCustomTitle(titleCustom);
                        importantFestivalBeans.add(importantFestivalBean);
                    }
                }
            }

            // invertOrderList reorders the whole combined list before the first three are taken
            // for the card.
            importantFestivalBeans = DataUtils.invertOrderList(importantFestivalBeans);

            LinearLayoutManager managercs = new LinearLayoutManager(getContext());
            // subList(0, 3) needs at least three entries; with fewer it throws
            // IndexOutOfBoundsException, which the JSONException handler does not catch.
            ImportantFestivalAdapter adapteres = new ImportantFestivalAdapter(getContext(), importantFestivalBeans.subList(0, 3), 1);
            recyImpFestival.setLayoutManager(managercs);
            recyImpFestival.setAdapter(adapteres);
            // A click opens the detail activity with the clicked name and the whole list, not only
            // the three shown.
            adapteres.setItemListener(new ImportantFestivalAdapter.OnItemListener() {
                @Override
                public void OnItemListener(int postion, String name) {
                    Intent intent = new Intent(getContext(), ImportantFestivalDetailActivity.class);
                    intent.putExtra("festival", name);
                    intent.putExtra("data", (Serializable) importantFestivalBeans);
                    startActivity(intent);
                }
            });
        } catch (JSONException e) {
            // A malformed JSON file ends the method here: the list keeps the entries added so far
            // and the RecyclerView gets no adapter.
            e.printStackTrace();
        }
    }

    private void dateViewDialog(String data) {
        // Shows a full-screen solar and lunar wheel picker that starts at data, a year-month-day
        // text with single digits allowed. Only OK moves the month view; Cancel and a touch
        // outside change nothing.
        final AlertDialog dateDialog = new AlertDialog.Builder(getContext()).create();
        dateDialog.show();
        final Window window = dateDialog.getWindow();
        window.setContentView(R.layout.dialog_glc);
        dateDialog.setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The second call reads the flags back and ORs in the light status bar, so both flags stay
        // set.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        final GregorianLunarCalendarView view = window.findViewById(R.id.calendar_view);

        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The wheels edit the picker's own Calendar; only the OK handler copies it into the
        // fragment's calendar field, so Cancel keeps the date.
        Calendar picked = view.getCalendarData().getCalendar();
        picked.setTime(date);
        view.init(picked);
        view.setOnDateChangedListener(new GregorianLunarCalendarView.OnDateChangedListener() {
            @Override
            public void onDateChanged(GregorianLunarCalendarView.CalendarData calendarData) {
                Calendar calendar = calendarData.getCalendar();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                //农历年、月、日字段
                int lunarYear = calendar.get(ChineseCalendar.CHINESE_YEAR);
                int lunarMonth = calendar.get(ChineseCalendar.CHINESE_MONTH);
                int lunarDay = calendar.get(ChineseCalendar.CHINESE_DATE);
                String string = calendar.toString();
            }
        });

        TextView tv_gongli = window.findViewById(R.id.tv_gongli);
        TextView tv_nongli = window.findViewById(R.id.tv_nongli);
        TextView tv_select_cancle = window.findViewById(R.id.tv_select_cancle);
        TextView tv_select_ok = window.findViewById(R.id.tv_select_ok);

        // The solar and lunar buttons swap text colours and backgrounds between them and switch
        // the wheels to solar or lunar mode; the picked Calendar keeps its date across the switch.
        tv_gongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gongli.setTextColor(Color.parseColor("#ffffff"));
                tv_nongli.setTextColor(Color.parseColor("#D34145"));
                tv_gongli.setBackgroundResource(R.drawable.bg_e74546_25_left);
                tv_nongli.setBackgroundResource(R.drawable.bg_ffffff_25_right);

                view.toGregorianMode();
            }
        });

        tv_nongli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gongli.setTextColor(Color.parseColor("#D34145"));
                tv_nongli.setTextColor(Color.parseColor("#ffffff"));

                tv_gongli.setBackgroundResource(R.drawable.bg_ffffff_25_left);
                tv_nongli.setBackgroundResource(R.drawable.bg_e74546_25_right);

                view.toLunarMode();
            }
        });

        tv_select_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateDialog.dismiss();
            }
        });

        tv_select_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK copies the picked time into calendar, writes the title from it and jumps the
                // active month view to year-month-day without padding, e.g. month index 2 and day
                // 5 give a text ending in -3-5.
                calendar.setTime(picked.getTime());
                fragmentCalendarTitle.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
                if (ConfigUtils.isShowAdvertisement == 1){
                    fragmentCalendarCalendar.jumpDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                }else {
                    fragmentCalendarCalendar1.jumpDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                }

                dateDialog.dismiss();
            }
        });


    }

    //标题时间选择
    private BaseDialogFragment choosePicker(int type) {
        // Builds a DatePickerDialog of the given type. Done writes the picked month into the title
        // through getDateString and jumps the active month view through getDateString1; Cancel
        // does nothing.
        return DatePickerDialog.newInstance(type, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {
            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                fragmentCalendarTitle.setText(getDateString(((DatePickerDialog) dialog).getSelectedDate()));
                if (ConfigUtils.isShowAdvertisement == 1){

                    fragmentCalendarCalendar.jumpDate(getDateString1(((DatePickerDialog) dialog).getSelectedDate()));
                }else {

                    fragmentCalendarCalendar1.jumpDate(getDateString1(((DatePickerDialog) dialog).getSelectedDate()));
                }
            }
        });
    }

    private String getDateString(Calendar calendar) {
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so month index 2 becomes 03 and the title reads year年03月.
        return String.format(Locale.getDefault(), "%d年%02d月", year, month + 1);
    }

    /**
     * For example, 5 March 2022 gives "2022-03-05", the same form as todayDate.
     */
    private String getDateString1(Calendar calendar) {
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
    }

    //eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    void mainEvent(CalendarEvent event) {

        // Runs on the main thread for each CalendarEvent. When MainActivity's database check
        // passes, it reads yi and ji for the date in calendar, creating the activity's
        // CPCategoryDao on first use, and overwrites the texts written by the calendar listener.
        if (mActivit.dataBaseUtil.checkDataBase()) {
            if (mActivit.cpCategoryDao == null) {
                mActivit.cpCategoryDao = new CPCategoryDao(getActivity());
            }
            WnlBean bean = mActivit.cpCategoryDao.getData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            // Database entries are separated by the full-width comma ，. Yi shows up to three
            // entries, e.g. "A，B，C，D" shows "A B C", and a single empty entry shows 无.
            String[] split = bean.getYi().trim().split("，");
            String[] split1 = bean.getJi().trim().split("，");

            if (split.length >= 3) {
                fragmentCalendarYi.setText(split[0] + " " + split[1] + " " + split[2]);
            } else if (split.length >= 2) {
                fragmentCalendarYi.setText(split[0] + " " + split[1]);
            } else if (split != null && split.length > 0 && !TextUtils.isEmpty(split[0])) {
                fragmentCalendarYi.setText(split[0]);
            } else {
                fragmentCalendarYi.setText("无");
            }

            if (split1 != null && split1.length > 2) {
                fragmentCalendarJi.setText(split1[0] + " " + split1[1]);
            } else if (split1 != null && split1.length > 0 && !TextUtils.isEmpty(split1[0])) {
                fragmentCalendarJi.setText(split1[0]);
            } else {
                fragmentCalendarJi.setText("无");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each ad field that holds an object is released below, and the GPS listener last
        // registered by getLocation or getLocation1 is taken off the LocationManager.
        EventBus.getDefault().unregister(getContext());

        if (mTTAdChaPing != null) {
            mTTAdChaPing.destroy();
        }

        if (mTTAdChaPing1 != null) {
            mTTAdChaPing1.destroy();
        }

        if (mTTAdChaPing2 != null) {
            mTTAdChaPing2.destroy();
        }

        if (mTTAdTop != null) {
            mTTAdTop.destroy();
        }

        if (mTTAds != null) {
            mTTAds.destroy();
        }

        if (mCpuView != null) {
            mCpuView.onDestroy();
        }

        if (gpsListener != null) {
            ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
        }
    }

    protected void isCover(View mTargetView) {
        // getLocalVisibleRect returns true when any part of the view is on screen and overwrites
        // rect with the visible part. The event is logged once per stretch of visibility; when the
        // pager is off screen the flag is set again and the pager goes back to its first page.
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        int[] location = new int[2];
        mTargetView.getLocationInWindow(location);
        System.out.println(Arrays.toString(location));
        if (mTargetView.getLocalVisibleRect(rect)) {
            if (isFirstEnter) {
                MobclickAgent.onEvent(getActivity(), "calendar_slide_short_video");
                isFirstEnter = false;
            }
            System.out.println("---------控件在屏幕可见区域-----显现-----------------");

        } else {
            isFirstEnter = true;
            caViewpagerNews.setCurrentItem(0);
            System.out.println("--------- 控件已不在屏幕可见区域（已滑出屏幕）-----隐去-----------------");
        }
    }

    /**
     * Follows the app bar offset; an offset equal to the last one is ignored through lastOffset,
     * which starts at -1.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        int lastOffset = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (this.lastOffset == verticalOffset) {
                return;
            }
            this.lastOffset = verticalOffset;
            // Collapsed once the offset reaches the full scroll range: with a range of 600, -600
            // collapses and -300 counts as expanded. Collapsed swaps to the second toolbar on
            // white, hides the app bar and scroll view and clears appBarIsExpand; expanded does
            // the reverse. Both call isCover on the news pager.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                //折叠状态
                MobclickAgent.onEvent(getActivity(), "calendar_newslist");
                relyTooBar1.setVisibility(View.GONE);
                relyTooBar2.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                appBarLayout1.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.GONE);
                isCover(caViewpagerNews);
                appBarIsExpand = false;
            } else {
                //展开状态
                relyTooBar1.setVisibility(View.VISIBLE);
                relyTooBar2.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.theme_colors));
                appBarLayout1.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.VISIBLE);
                isCover(caViewpagerNews);
                appBarIsExpand = true;
            }
        }
    };

    /**
     * One ButterKnife handler for every listed id, split by view id; the ids of both layout
     * variants are listed, so either layout's views reach the same case.
     */
    @OnClick({R.id.lly_chinese_cs_name, R.id.fragment_calendar_title, R.id.lly_nongli, R.id.rely_ca_weather, R.id.rely_ca_weather1, R.id.img_xz_pic, R.id.img_ca_weather_bg, R.id.img_ca_weather_bg1
            , R.id.img_mai_ling_banner, R.id.img_cs_banner, R.id.fragment_calendar_jintian, R.id.tv_more
            , R.id.cal_jiri_chaxun_more, R.id.cal_news_more, R.id.tv_back_to_top, R.id.lly_chinese_tjr, R.id.rely_xing_zuo
            , R.id.lly_cal_imp_festival_more, R.id.lly_cal_imp_festival_more1, R.id.lly_gdjp, R.id.ca_setting
            , R.id.rely_newsss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_calendar_title:

                MobclickAgent.onEvent(getActivity(), "calendar_date_popup");
                // The dialog starts at the date in calendar, written year-month-day without
                // padding.
                dateViewDialog(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.fragment_calendar_jintian:
                // Resets calendar to now before moving the active month view to today, then hides
                // the today button itself.
                calendar = Calendar.getInstance();
                if (ConfigUtils.isShowAdvertisement == 1){

                    fragmentCalendarCalendar.toToday();
                }else {

                    fragmentCalendarCalendar1.toToday();
                }

                fragmentCalendarJintian.setVisibility(View.GONE);
                break;
            case R.id.img_ca_weather_bg:
            case R.id.img_ca_weather_bg1:
            case R.id.rely_ca_weather:
            case R.id.rely_ca_weather1:
                //天气详情
                MobclickAgent.onEvent(getActivity(), "calendar_weather");
                // Weather taps only log the event and post ChangeActionEvent with code 2.
                EventBus.getDefault().post(new ChangeActionEvent(2));
                break;
            case R.id.rely_xing_zuo:
                //星座
                if (!MyUtils.isNetworkAvailable()) {
                    //没有网络
                    MyToastUtils.showToast("网络信号差，请检查网络");
                } else {
                    // xingZuoNum comes from the last getXingZuoDay call; it stays null until one
                    // has run.
                    Intent intent = new Intent(getContext(), XingZuoActivity.class);
                    intent.putExtra("xingzuo", xingZuoNum);
                    startActivity(intent);
                }
                break;
            case R.id.rely_newsss:
                // Collapses the app bar; the offset listener then swaps the toolbars and hides the
                // calendar part.
                appBarLayout1.setExpanded(false);
                break;
            case R.id.lly_chinese_cs_name:
                MobclickAgent.onEvent(getActivity(), "calendar_nongli_cs");
                // isShowCS 1 posts ChangeActionEvent(3), the same code as the novel tile; any
                // other value opens the bazi page in WebViewC.
                if (ConfigUtils.isShowCS == 1){
                    EventBus.getDefault().post(new ChangeActionEvent(3));

                }else {
                    Intent intent = new Intent(getContext(), WebViewC.class);
                    intent.putExtra("title", "你的八字旺不旺");
                    intent.putExtra("url", "http://ad.shengxiao9.cn/sc/qudao93/baziyuncheng4/");
                    startActivity(intent);
                }

                break;

            case R.id.lly_cal_imp_festival_more:
            case R.id.lly_cal_imp_festival_more1:
                //重要节日更多
                MobclickAgent.onEvent(getActivity(), "calendar_important_festival");
                // Both more buttons send the same full list as a Serializable extra.
                Intent intent = new Intent(getContext(), ImportantFestivalActivity.class);
                intent.putExtra("importantFestivalBeans", (Serializable) importantFestivalBeans);
                startActivity(intent);
                break;
            case R.id.img_mai_ling_banner:
                //运程测算
                MobclickAgent.onEvent(getActivity(), "calendar_cesuan_big_pic");
                Intent mai_ling_intent = new Intent(getContext(), WebViewC.class);
                mai_ling_intent.putExtra("title", "麦玲玲虎年运程 ");
                mai_ling_intent.putExtra("url", "https://vfd.jhui100.cn/mllhunianyuncheng/index?channel=sw_vujg_00001");
                startActivity(mai_ling_intent);
                break;

            case R.id.img_cs_banner:
                Intent cs_intent = new Intent(getContext(), WebViewC.class);
                cs_intent.putExtra("title", "八字合婚");
                cs_intent.putExtra("url", "http://ad.shengxiao6.cn/sc/qudao93/bazihehun1/");
                startActivity(cs_intent);
                break;
            case R.id.lly_nongli:
                //农历详情
                MobclickAgent.onEvent(getActivity(), "calendar_nongli");
                // postSticky keeps the event on the bus, so a subscriber that registers later
                // still gets the chosen years, months and day.
                EventBus.getDefault().postSticky(new ChangeActionEvent(1, years, months, day));
                break;
            case R.id.lly_gdjp:
                //更多精品测算
                MobclickAgent.onEvent(getActivity(), "calendar_cesuan_more");
                Intent cesuan_intent = new Intent(getContext(), WebViewC.class);
                cesuan_intent.putExtra("title", "更多精品测算");
                cesuan_intent.putExtra("url", "https://vfd.jhui100.cn/cesuandaquan/shopsite?channel=sw_vujg_00001");
                startActivity(cesuan_intent);
                break;

            case R.id.cal_news_more:
                //新闻更多
                moreViewDialog();
                break;
            case R.id.lly_chinese_tjr:
                MobclickAgent.onEvent(getActivity(), "calendar_nongli_tjr");
                Intent jirichaxun_intent = new Intent(getContext(), QueryHuangJiRiActivity.class);
                startActivity(jirichaxun_intent);
                break;
            case R.id.cal_jiri_chaxun_more:
                //吉日查询更多
                MobclickAgent.onEvent(getActivity(), "calendar_nongli_tjr");
                Intent jirichaxun_intent1 = new Intent(getContext(), QueryHuangJiRiActivity.class);
                startActivity(jirichaxun_intent1);
                break;
            case R.id.tv_back_to_top:
                //回到顶部
                isFirstEnter = true;
                MobclickAgent.onEvent(getActivity(), "back_calendar");

                appBarLayout1.setExpanded(true, true);
                appBarLayout1.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_more:
                //历史上的今天
                Intent history_intent = new Intent(getContext(), HistoryActivity.class);
                // HistoryActivity gets the chosen month and day, the same fields getHistory read
                // at start.
                history_intent.putExtra("month", months);
                history_intent.putExtra("day", day);
                startActivity(history_intent);
                break;

            case R.id.ca_setting:
                //设置
                Intent setting_intent = new Intent(getContext(), SettingActivity.class);
                startActivity(setting_intent);
                break;

        }
    }


    /**
     * 加载banner展示广告
     */
    private void getAdChaPingBig() {
        // Loads one big express ad for caAdB; a failed load clears caAdB and a render success
        // fills it.
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();

        // Single express ad shown in caAdB. It is loaded again from onHiddenChanged and
        // onActivityResult, so the field holds only the latest one; the one before is destroyed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.chaPingBAAdvertisement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .setIsAutoPlay(false)
                .build();
        mTTAdManager.createAdNative(getActivity()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
                caAdB.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null reply leaves the current ad and caAdB as they are.
                if (list == null || list.size() == 0) {
                    return;
                }

                MyLogUtils.testLog("banner广告请求成功");
                if (mTTAdChaPing != null) {
                    mTTAdChaPing.destroy();
                }
                mTTAdChaPing = list.get(0);
                if (mTTAdChaPing != null) {
                    // render() starts drawing; the ad view reaches caAdB only in onRenderSuccess
                    // of the listener bound next.
                    mTTAdChaPing.render();
                    bindAdListener(mTTAdChaPing, caAdB);
                }
            }
        });
    }

    /**
     * Shared by the download listeners of all five bind methods; once any ad reports an active
     * download it stays true, so the downloading log line appears once per fragment.
     */
    private Boolean mHasShowDownloadActive = false;

    /**
     * 处理广告的事件
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout viewAd) {
        // A successful render shows viewAd and replaces its children with the ad view, so a reload
        // never stacks two ad views in one slot.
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

                viewAd.setVisibility(View.VISIBLE);

                viewAd.removeAllViews();
                viewAd.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false, viewAd);
        // Ads that do not download an app stop here without a download listener.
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


    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, Boolean customStyle, FrameLayout viewAd) {
        // Every caller in this class passes false, so the SDK's default dislike dialog is used.
        // The custom branch would also return early when the ad offers no filter words.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(word -> {
                MyLogUtils.testLog("点击 " + word.getName());
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);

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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);

                // enforce marks a close done by the SDK itself; viewAd is cleared and hidden
                // either way.
                if (enforce) {
                    MyLogUtils.testLog("InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了 ");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }
        });

    }

    /**
     * 加载banner展示广告
     */
    private void getAdChaPingBig1() {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();

        // Same request shape as getAdChaPingBig, with code id chaPingBAAdvertisement1 and
        // container caAdB1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.chaPingBAAdvertisement1)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .setIsAutoPlay(false)
                .build();
        mTTAdManager.createAdNative(getActivity()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
                caAdB1.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                MyLogUtils.testLog("banner广告请求成功");
                mTTAdChaPing1 = list.get(0);
                if (mTTAdChaPing1 != null) {
                    mTTAdChaPing1.render();
                    bindAdListenerChaPing1(mTTAdChaPing1, caAdB1);
                }
            }
        });
    }

    /**
     * 处理广告的事件
     */
    private void bindAdListenerChaPing1(TTNativeExpressAd ad, FrameLayout viewAd) {
        // Same wiring as bindAdListener, with bindDislikeChaPing1 for the dislike part.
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

                viewAd.setVisibility(View.VISIBLE);

                viewAd.removeAllViews();
                viewAd.addView(view);
            }
        });
        //dislike设置
        bindDislikeChaPing1(ad, false, viewAd);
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


    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislikeChaPing1(TTNativeExpressAd ad, Boolean customStyle, FrameLayout viewAd) {
        // Same logic as bindDislike; the lambda and the default callback both clear and hide
        // viewAd.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(word -> {
                MyLogUtils.testLog("点击 " + word.getName());
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);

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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);

                if (enforce) {
                    MyLogUtils.testLog("InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了 ");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }
        });

    }

    /**
     * 加载banner展示广告
     */
    private void getAdChaPingBig2() {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();

        // Request for caAdB2 with code id chaPingBAAdvertisement2; unlike the other two big slots
        // it sets no auto-play flag.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.chaPingBAAdvertisement2)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .build();
        mTTAdManager.createAdNative(getActivity()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
                caAdB2.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                MyLogUtils.testLog("banner广告请求成功");
                mTTAdChaPing2 = list.get(0);
                if (mTTAdChaPing2 != null) {
                    mTTAdChaPing2.render();
                    bindAdListenerChaPing2(mTTAdChaPing2, caAdB2);
                }
            }
        });
    }

    /**
     * 处理广告的事件
     */
    private void bindAdListenerChaPing2(TTNativeExpressAd ad, FrameLayout viewAd) {
        // Same wiring as bindAdListener, with bindDislikeChaPing2 for the dislike part.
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
                viewAd.setVisibility(View.VISIBLE);
                viewAd.removeAllViews();
                viewAd.addView(view);
            }
        });
        //dislike设置
        bindDislikeChaPing2(ad, false, viewAd);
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


    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislikeChaPing2(TTNativeExpressAd ad, Boolean customStyle, FrameLayout viewAd) {
        // Same logic as bindDislike for the caAdB2 slot.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(word -> {
                MyLogUtils.testLog("点击 " + word.getName());
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);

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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);

                if (enforce) {
                    MyLogUtils.testLog("InteractionExpressActivity 模版插屏，穿山甲sdk强制将view关闭了 ");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }
        });

    }


    private void getAdSmall() {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();

        // Banner express request for caAdS with an accepted size of 500 by 45; on success the
        // previous mTTAds is destroyed before the new one is stored.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.chaPingSAAdvertisement)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 45)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .build();
        mTTAdManager.createAdNative(getActivity()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
                caAdS.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                MyLogUtils.testLog("banner广告请求成功");
                if (mTTAds != null) {
                    mTTAds.destroy();
                }
                mTTAds = list.get(0);
                if (mTTAds != null) {
                    mTTAds.render();
                    bindAdListenerSmall(mTTAds);
                }
            }
        });
    }

    /**
     * 处理广告的事件
     */
    private void bindAdListenerSmall(TTNativeExpressAd ad) {
        // Same wiring as bindAdListener, but it writes to the caAdS field directly instead of a
        // passed container.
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
                caAdS.setVisibility(View.VISIBLE);

                MyLogUtils.testLog("渲染成功");

                caAdS.removeAllViews();
                caAdS.addView(view);
            }
        });
        //dislike设置
        bindDislikeSmall(ad, false);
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


    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislikeSmall(TTNativeExpressAd ad, Boolean customStyle) {
        // The custom branch uses an anonymous OnDislikeItemClick instead of a lambda; the default
        // branch logs the chosen reason and clears and hides caAdS.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLogUtils.testLog("点击 " + filterWord.getName());
                    caAdS.removeAllViews();
                    caAdS.setVisibility(View.GONE);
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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLogUtils.testLog("点击 " + value);

                caAdS.removeAllViews();
                caAdS.setVisibility(View.GONE);

                if (enforce) {
                    MyLogUtils.testLog("模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                MyLogUtils.testLog("点击取消 ");
            }
        });
    }

    // 加载广告
    private void getAdTop() {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        // Interaction express ad with an accepted size of 300 by 450. It goes into no container:
        // once rendered, bindAdListenerTop shows it over the activity.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.tanChuangAdvertisement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .build();
        mTTAdManager.createAdNative(getActivity()).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                MyLogUtils.testLog("banner广告请求成功");
                mTTAdTop = list.get(0);
                if (mTTAdTop != null) {
                    mTTAdTop.render();

                    bindAdListenerTop(mTTAdTop);
                }
            }
        });
    }

    /**
     * 处理广告的事件
     */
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
                // Shows the ad stored in mTTAdTop over the current activity once rendering
                // succeeds.
                mTTAdTop.showInteractionExpressAd(getActivity());
            }

        });
        //dislike设置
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


    /**
     * 设置广告的不喜欢
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislikeTop(TTNativeExpressAd ad, Boolean customStyle) {
        // The custom branch only logs, and the default callback below only logs, since this ad
        // sits in no container of the fragment that could be cleared.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null
                    || dislikeInfo.getFilterWords().isEmpty()) {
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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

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
        });
    }

    /**
     * Banner ad of getAdSmall.
     */
    private TTNativeExpressAd mTTAds;
    /**
     * Interaction ad of getAdTop.
     */
    private TTNativeExpressAd mTTAdTop;
    /**
     * Big ad of getAdChaPingBig.
     */
    private TTNativeExpressAd mTTAdChaPing;
    /**
     * Released in onDestroyView when set.
     */
    private CpuAdView mCpuView;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again: registers the offset listener, reloads the big and small ads, relabels
        // the cs entry and refreshes location-based weather, all in ad mode only.
        if (!hidden) {
            appBarLayout1.addOnOffsetChangedListener(onOffsetChangedListener);

            if (!MyUtils.isNetworkAvailable()) {
                imgCaWeatherBg.setVisibility(View.VISIBLE);
                //没有网络
            } else {
                if (ConfigUtils.isShowAdvertisement == 1){
                    getAdChaPingBig();
                    getAdSmall();
                    llyNongli.setVisibility(View.VISIBLE);
                    if (ConfigUtils.isShowCS == 1){
                        tvCsName.setText("免费小说");
                        caRelyCsnr.setVisibility(View.GONE);

                    }else {
                        tvCsName.setText("你的八字旺不旺？");
                        caRelyCsnr.setVisibility(View.VISIBLE);
                    }
                    // notificationNum 0 means getWeatherNow1 has not yet posted the weather
                    // notification: with permission the device location is read again, else the
                    // saved location's first token is used. Once it is 1, only the permission path
                    // refreshes.
                    if (notificationNum == 0) {
                        imgCaWeatherBg.setVisibility(View.GONE);
                        if (MyUtils.checkPermissionAllGranted(permissions)) {          //判断是否获取权限
                            getLocation1();
                        } else {
                            if (!SPUtils.getInstance().getString("location").isEmpty()){
                                List<String> myList = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                                getWeatherNow1(myList.get(0));
                            }
                        }

                    }
                    if (notificationNum == 1) {
                        if (MyUtils.checkPermissionAllGranted(permissions)) {          //判断是否获取权限
                            getLocation1();
                        }
                    }
                }else {
                    llyNongli.setVisibility(View.GONE);
                    caRelyCsnr.setVisibility(View.GONE);

                }


            }

            // Builds the news pager if it was never built.
            if (fragmentList.size() == 0) {
                initViewPager();
            }
        } else {
            // On hide the app bar is expanded and shown, so the fragment comes back in the
            // calendar state.
            appBarLayout1.setExpanded(true, true);
            appBarLayout1.setVisibility(View.VISIBLE);
        }
    }

    private void tishi(String s, int code) {
        // Non-cancelable prompt. Confirming opens system settings for a result: code 1 the
        // location settings with request 1315, code 2 the airplane mode settings with request
        // 1316. The cancel button only closes.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("提示信息");
        dialog.setMessage(s);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (code == 1) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1315);
                } else if (code == 2) {

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    startActivityForResult(intent, 1316);
                }

            }
        });
        dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = dialog.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Looks at neither requestCode nor resultCode: after any result, with network and
        // permission it reads the location again and reloads the top, small and big ads; otherwise
        // the weather placeholder stays.
        super.onActivityResult(requestCode, resultCode, data);
        if (MyUtils.isNetworkAvailable()) {
            //有网络
            if (MyUtils.checkPermissionAllGranted(permissions)) {          //判断是否获取权限
                imgCaWeatherBg.setVisibility(View.GONE);
                getLocation();
                getAdTop();
                getAdSmall();
                getAdChaPingBig();
            } else {
                imgCaWeatherBg.setVisibility(View.VISIBLE);
                //没有权限
            }
        } else {
            imgCaWeatherBg.setVisibility(View.VISIBLE);
            //没有网络
        }

        if (fragmentList.size() == 0) {
            initViewPager();
        }
    }


    private void getHistory(int month, int day) {
        // Asks for history entries of the given month and day. onErrorReturn turns a failed
        // request into a new empty HistoryBean, which then goes through doOnNext like a reply.
        ApiManage.getApi3().getHistory("YOUR_HISTORY_API_KEY", "1.0", month, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new HistoryBean();
                })
                .doOnNext(new Consumer<HistoryBean>() {
                    @Override
                    public void accept(HistoryBean body) throws Exception {
                        // Error code 0 with entries shows the first entry's description; with no
                        // entries the text stays; any other code shows a toast.
                        if (body.getError_code() == 0) {
                            if (body.getResult().size() > 0) {
                                tvTodayHistory.setText(body.getResult().get(0).getDes());
                            }
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }

    //设置新闻的Viewpager
    private void initViewPager() {
        // Adds one NewsViewFragment per title, nine in all, to fragmentList. Each call appends
        // nine more, which is why the later callers run it only while the list is empty.
        String[] titles = {"热点", "健康", "军事", "生活", "体育", "财经", "科技", "文化", "本地"};
        for (final String s : titles) {
            fragmentList.add(NewsViewFragment.newInstance(s));
        }
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Parcelable saveState() {
                return null;
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        caViewpagerNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 counts as the short-video page in analytics, every other page as news.
                if (i == 0) {
                    MobclickAgent.onEvent(getActivity(), "calendar_click_short_video");
                } else {
                    MobclickAgent.onEvent(getActivity(), "calendar_click_news");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Choosing any tab but the first collapses the app bar, switching the screen to
                // its news state.
                if (tab.getPosition() != 0) {
                    appBarLayout1.setExpanded(false);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter.notifyDataSetChanged();

        caViewpagerNews.setAdapter(adapter);
        // setupWithViewPager takes the tab texts from getPageTitle, that is, from the titles
        // array.
        tabLayout.setupWithViewPager(caViewpagerNews);
    }

    private static void log(String message) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(message));
    }

    //***********************************定位逻辑******************************************************

    String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /** The GPS listener of getLocation and getLocation1; each call replaces it, onDestroyView removes it. */
    private LocationListener gpsListener;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void getLocation() {
        // Returns early only when both location permissions are missing. Otherwise it swaps the
        // GPS listener, asks for GPS updates at most every 1000 * 60 * 30 ms, which is 30 minutes,
        // and 50000 metres, and reads the last known fix, network first and GPS second, for one
        // weather load.
        LocationManager locationManager = (LocationManager) mActivit.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //每30分钟更新一次
        if (gpsListener != null) {
            // Removing the old listener first keeps at most one registration alive, since each
            // call assigns a new listener to gpsListener.
            locationManager.removeUpdates(gpsListener);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60 * 30, 50000, gpsListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        });
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        locationUpdates(location);
    }

    public void locationUpdates(Location location) {
        // A null fix does nothing. Otherwise the coordinates go out as "lat:lng", e.g. 12.5 and
        // 45.25 give "12.5:45.25", and isFirst is set so the next calendar change logs no
        // selection event.
        if (location != null) {
            double lng = location.getLongitude();
            double lat = location.getLatitude();
            isFirst = true;
            getLocationData(lat + ":" + lng);

        }
    }

    //获取位置信息
    private void getLocationData(String location) {
        // Resolves a location text, coordinates or a saved name, to a place. The first result's
        // name labels the weather card and is passed to the quality, current and daily requests,
        // which run and finish independently.
        ApiManage.getApi3().getWeatherLocation("YOUR_WEATHER_API_KEY", location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherLocationBean();
                })
                .doOnNext(new Consumer<WeatherLocationBean>() {
                    @Override
                    public void accept(WeatherLocationBean body) throws Exception {

                        if (body.getResults() != null && body.getResults().size() > 0) {
                            imgCaWeatherBg.setVisibility(View.GONE);
                            WeatherLocationBean.ResultsBean bean = body.getResults().get(0);
                            tvCaWeatherLocation.setText(bean.getName());
                            getWeatherDayQuality(bean.getName());
                            getWeatherNow(bean.getName());
                            getWeatherDay(bean.getName());
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }

    //获取实时天气
    private void getWeatherNow(String city) {

        // Fills the current temperature, update time and weather icon. The time shown is
        // characters 11 to 15 of last_update, so that text must be at least 16 characters long.
        ApiManage.getApi3().getWeatherNow("YOUR_WEATHER_API_KEY", city, "zh-Hans", "c")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherNowBean();
                })
                .doOnNext(new Consumer<WeatherNowBean>() {
                    @Override
                    public void accept(WeatherNowBean body) throws Exception {

                        if (body.getResults() != null && body.getResults().size() > 0) {
                            WeatherNowBean.ResultsBean bean = body.getResults().get(0);
                            WeatherNowBean.ResultsBean.NowBean now = bean.getNow();
                            textCaWeatherNow.setText(now.getTemperature() + "°");
                            tvCaWeatherTime.setText("更新于：" + bean.getLast_update().substring(11, 16));
                            imgCaWeatherNow.setImageResource(PicUtil.getDayWeatherPic(now.getText()));
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }

    //逐日天气预报
    private void getWeatherDay(String city) {

        ApiManage.getApi3().getWeatherDay("YOUR_WEATHER_API_KEY", city, "-1", "15")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherDayBean();
                })
                .doOnNext(new Consumer<WeatherDayBean>() {
                    @Override
                    public void accept(WeatherDayBean body) throws Exception {

                        if (body.getResults() != null && body.getResults().size() > 0) {
                            WeatherDayBean.ResultsBean bean = body.getResults().get(0);

                            // The old list is cleared before the field takes the new reply's list.
                            // Today is index 1 and tomorrow index 2, so the reply needs at least
                            // three days.
                            if (daily != null) {
                                daily.clear();
                            }
                            daily = bean.getDaily();
                            tvCaTemToday.setText(daily.get(1).getLow() + "/" + daily.get(1).getHigh() + "°C");
                            tvCaWeatherToday.setText(daily.get(1).getText_day());

                            tvCaTemTom.setText(daily.get(2).getLow() + "/" + daily.get(2).getHigh() + "°C");
                            tvCaWeatherTom.setText(daily.get(2).getText_day());

                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }

    //逐日空气质量查询
    private void getWeatherDayQuality(String city) {

        ApiManage.getApi3().getWeatherDayQuality("YOUR_WEATHER_API_KEY", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherDayQuality();
                })
                .doOnNext(new Consumer<WeatherDayQuality>() {
                    @Override
                    public void accept(WeatherDayQuality body) throws Exception {

                        if (body.getResults() != null && body.getResults().size() > 0) {
                            WeatherDayQuality.ResultsBean bean = body.getResults().get(0);
                            // PicUtil maps each quality to a label and a background. Index 0 is
                            // today and index 1 tomorrow, so a non-empty list needs at least two
                            // entries.
                            if (bean.getDaily() != null && bean.getDaily().size() > 0) {
                                dailyQuality = bean.getDaily();
                                tvCaQualityToday.setText(PicUtil.setAirLevel(dailyQuality.get(0).getQuality()));
                                tvCaQualityToday.setBackgroundResource(PicUtil.setQualityToDayBg(dailyQuality.get(0).getQuality()));

                                tvCaQualityTom.setText(PicUtil.setAirLevel(dailyQuality.get(1).getQuality()));
                                tvCaQualityTom.setBackgroundResource(PicUtil.setQualityToDayBg(dailyQuality.get(1).getQuality()));
                            } else {
                                MyToastUtils.showToast("服务异常!");
                            }

                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }

    /**
     * Sign number of the horoscope last requested, as text; sent to XingZuoActivity and passed to
     * XingZuoListAdapter to mark the current sign.
     */
    private String xingZuoNum;

    //获取星座信息
    private void getXingZuoDay(int position) {

        // position -1 works out today's sign from month and day through DataUtils; any other value
        // is used as the sign number itself, as xingZuoViewDialog1 passes list index plus one. The
        // request always uses today's date, unpadded.
        Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH) + 1;
        final int day = c.get(Calendar.DAY_OF_MONTH);
        final String xingzuo;
        if (position == -1) {
            final String xingzuoDate = DataUtils.getConstellation(month, day);
            xingZuoNum = DataUtils.getXingZuoNum(xingzuoDate);
            xingzuo = xingzuoDate;
        } else {
            xingZuoNum = String.valueOf(position);
            xingzuo = DataUtils.getXingZuo(xingZuoNum);
        }
        String url = "http://api.ibazi.cn/djwnl/json/astro_everyday/day/Horoscope:" + xingZuoNum + "/Date:" + "+" + year + "-" + month + "-" + day;
        ApiManage.getApi().getConstellationDay(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new XingZuoDateBean();
                })
                .doOnNext(new Consumer<XingZuoDateBean>() {
                    @Override
                    public void accept(XingZuoDateBean body) throws Exception {
                        XingZuoDateBean.DayBean dayBean = body.getDay();
                        // A reply without a day block shows a toast and leaves the card as it was.
                        if (dayBean == null) {
                            MyToastUtils.showToast("服务异常!");
                            return;
                        }
                        XingZuoDateBean.DayBean.PointsBeanXX all = dayBean.getPoints();        //运势图标

                        imgXzPic.setImageResource(DataUtils.getXingZuoPicture(xingzuo));
                        tvXzDate.setText(DataUtils.getXingZuoDate(xingzuo));

                        xzSpxzContext.setText(dayBean.getFriends());
                        xzXyszContext.setText(dayBean.getNumbers());
                        xzXycolorContext.setText(dayBean.getLuckly_color());
                        XingZuoDateBean.DayBean.ContentsBeanXX contents = dayBean.getContents();
                        tvXzXzjd.setText(contents.getAll());                              //具体内容

                        imgXzIcon.setImageResource(DataUtils.getXingZuoIcon(xingzuo));           //显示星座
                        caZhysStarBar.setIntegerMark(true);//设置整数评分
                        // The overall score is the all field of points, parsed with Float.valueOf
                        // after integer marking is switched on.
                        caZhysStarBar.setStarMark(Float.valueOf(all.getAll()));             //设置星星

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }


    /**
     * 选择星座
     */
    private void xingZuoViewDialog1() {
        // Lists the twelve signs in two columns from two arrays read by the same index. Tapping
        // row i loads horoscope number i + 1, so the first row gives 1, and closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_xing_zuo);
        dialog.setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int[] img = {R.drawable.home_img_aries, R.drawable.home_img_taurus,
                R.drawable.home_img_gemini, R.drawable.home_img_cancer, R.drawable.home_img_leo,
                R.drawable.home_img_virgo, R.drawable.home_img_libra, R.drawable.home_img_scorpio,
                R.drawable.home_img_sagittarius, R.drawable.home_img_capricorn, R.drawable.home_img_aquarius,
                R.drawable.home_img_pisces};
        List<XingZuoSelectListBean> list = new ArrayList<>();

        String[] text = {"3.21-4.19  火象星座", "4.20-5.20 土象星座", "5.21-6.21 风象星座"
                , "6.22-7.22 水象星座", "7.23-8.22 火象星座", "8.23-9.22 土象星座", "9.23-10.23 风象星座",
                "10.24-11.22 水象星座", "11.23-12.21 火象星座", "12.22-1.19 土象星座", "1.20-2.18 风象星座",
                "2.19-3.20 水象星座"};

        for (int i = 0; i < 12; i++) {
            XingZuoSelectListBean bean = new XingZuoSelectListBean();
            bean.setPic(img[i]);
            bean.setText(text[i]);
            list.add(bean);
        }


        RecyclerView xzlist = window.findViewById(R.id.recy_xing_zuo);
        xzlist.setLayoutManager(new LinearLayoutManager(getContext()));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        xzlist.setLayoutManager(layoutManager);

        XingZuoListAdapter adapter = new XingZuoListAdapter(getContext(), list,xingZuoNum);
        xzlist.setAdapter(adapter);
        adapter.setItemListener(new XingZuoListAdapter.onItemonListener() {
            @Override
            public void onItemonListener(int postion) {
                getXingZuoDay(postion+1);
                dialog.dismiss();
            }
        });
    }


    /**
     * 更多diagl
     */
    private void moreViewDialog() {
        List<String> list = new ArrayList<>();
        // Reuses moreDialog but sets its content view again on every show, so the sixteen chips
        // are rebuilt each time; the close area dismisses it.
        if (moreDialog == null) {
            moreDialog = new AlertDialog.Builder(getContext()).create();
        }
        moreDialog.show();
        final Window window = moreDialog.getWindow();
        window.setContentView(R.layout.dialog_more);
        moreDialog.setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        RelativeLayout rely = window.findViewById(R.id.rely_more_close);
        FlowLayout layout = window.findViewById(R.id.flow);
        rely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreDialog.dismiss();
            }
        });
        //流失布局
        final String[] title = new String[]{"母婴", "图集", "女人", "萌萌哒-视频", "看点", "小品", "房产", "手机",
                "音乐", "搞笑-视频", "影视-视频", "游戏-视频", "生活-视频", "观天下-视频", "娱乐-视频", "社会-视频"};
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels while the padding below goes through dip2px; all sixteen
        // chips share this one params object.
        params.setMargins(15, 16, 10, 29);
        if (layout != null) {
            layout.removeAllViews();
        }
        for (int i = 0; i < 16; i++) {
            list.add(title[i]);
        }
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setPadding(DisplayUtil.dip2px(getContext(), 15), DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 15),
                    DisplayUtil.dip2px(this.getContext(), 9));
            tv.setText(list.get(i));
            tv.setMaxEms(10);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setTextSize(18);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.bg_ececec_fillet_17);
            TextPaint tp = tv.getPaint();
            tp.setFakeBoldText(true);
            tv.setLayoutParams(params);
            layout.addView(tv, params);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip tap only shows its own text in a short toast.
                    Toast.makeText(getContext(), tv.getText(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * True makes the next calendar change skip the selection event; set at start and by each
     * location update.
     */
    private Boolean isFirst = true;
    /**
     * 0 until getWeatherNow1 posts the weather notification, then 1; onHiddenChanged branches on
     * it.
     */
    private int notificationNum = 0;
    /**
     * City name last used for the notification; a reply for the same non-empty city posts nothing
     * new.
     */
    private String currentCity = "";
    @Override
    public void onAlBackForward() {

    }


    /**
     * Time of the last back press that showed the exit hint.
     */
    long touchTime = 0;

    @Override
    public void onBackForward() {
        //点击一次退出
        if (appBarIsExpand) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - touchTime) >= 2000) {
                MyToastUtils.showToast("再按一次退出软件!");
                touchTime = currentTime;
            } else {
                TTAdManagerHolder.sInit = false;
                MobclickAgent.onKillProcess(getActivity());
                getActivity().finish();
            }
        } else {
            appBarLayout1.setExpanded(true, true);
            appBarLayout1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Registers this fragment as MainActivity's back listener and turns interception on;
        // onDetach undoes both. Other hosts are left alone.
        super.onAttach(context);
        if (context instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.setBackListener(this);
            mainActivity.setInterception(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).setBackListener(null);
            ((MainActivity) getActivity()).setInterception(false);
        }

    }

    public void getLocation1() {
        // Same location read as getLocation, but the fix goes to locationUpdates1, which only
        // refreshes the notification through getWeatherNow1 and leaves the weather card alone.
        LocationManager locationManager = (LocationManager) mActivit.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //每30分钟更新一次
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60 * 30, 50000, gpsListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        });
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        locationUpdates1(location);
    }

    public void locationUpdates1(Location location) {
        // Same as locationUpdates, but the "lat:lng" text goes to getWeatherNow1.
        if (location != null) {
            double lng = location.getLongitude();
            double lat = location.getLatitude();
            isFirst = true;
            getWeatherNow1(lat + ":" + lng);
        }
    }

    //获取实时天气并更新通知栏
    private void getWeatherNow1(String city) {

        // Accepts a city name or coordinates. Only in ad mode does a reply change anything: a new
        // city name sends lunarCalender's yi and ji, the month and day of calendar (the chosen
        // day), the weather icon, temperature, text and city name with 市 to the notification, and
        // sets notificationNum to 1.
        ApiManage.getApi3().getWeatherNow("YOUR_WEATHER_API_KEY", city, "zh-Hans", "c")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherNowBean();
                })
                .doOnNext(new Consumer<WeatherNowBean>() {
                    @Override
                    public void accept(WeatherNowBean body) throws Exception {

                        // This path needs lunarCalender to exist; the first calendar change or
                        // initData's notification path creates it.
                        if (body.getResults() != null && body.getResults().size() > 0) {
                            WeatherNowBean.ResultsBean bean = body.getResults().get(0);
                            WeatherNowBean.ResultsBean.LocationBean location = bean.getLocation();
                            WeatherNowBean.ResultsBean.NowBean now = bean.getNow();
                            if (ConfigUtils.isShowAdvertisement == 1) {
                                if (!currentCity.equals(location.getName())) {
                                    currentCity = location.getName();
                                    NotificationUtil.yijiNotificationUtil(lunarCalender.getYi(), lunarCalender.getJi(),
                                            (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日",
                                            PicUtil.getDayWeatherPic(now.getText()), now.getTemperature(), now.getText(),
                                            location.getName() + "市");
                                    notificationNum = 1;
                                } else if (currentCity.equals("")) {
                                    currentCity = location.getName();
                                    NotificationUtil.yijiNotificationUtil(lunarCalender.getYi(), lunarCalender.getJi(),
                                            (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日",
                                            PicUtil.getDayWeatherPic(now.getText()), now.getTemperature(), now.getText(),
                                            location.getName() + "市");
                                    notificationNum = 1;
                                }
                            }
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe();
    }
}
