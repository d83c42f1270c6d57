/*
 * Shows horoscope readings for one zodiac sign passed in by the launching intent, with five tabs
 * for today, tomorrow, this week, this month and this year, plus two express ads from the ad SDK.
 * onCreate binds the views, starts both ad requests, then initData reads the sign, sets the title,
 * builds the tabs and loads today's reading. Tab selection and the sign-picker dialog both use the
 * tabText and xingZuo fields. Each sends the current pair to getXingZuoDay or, for the year tab,
 * to getXingZuoYear, whose main-thread consumers fill one shared set of text views and star bars.
 * Both ad objects are kept in fields so onDestroy can release them.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.XingZuoListAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.ConstellationYearBean;
import com.example.yinleme.wannianli.bean.XingZuoDateBean;
import com.example.yinleme.wannianli.bean.XingZuoSelectListBean;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.example.yinleme.wannianli.utils.DataUtils;
import com.example.yinleme.wannianli.utils.DislikeDialog;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.widget.StarBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XingZuoActivity extends BaseActivity {
    @BindView(R.id.layout_status_height)
    View layoutStatusHeight;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.img_cs_one)
    ImageView imgCsOne;
    @BindView(R.id.img_cs_two)
    ImageView imgCsTwo;
    @BindView(R.id.img_cs_three)
    ImageView imgCsThree;
    @BindView(R.id.img_cs_four)
    ImageView imgCsFour;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zi_wei)
    TextView tvZiWei;
    @BindView(R.id.xz_tab_layout)
    TabLayout xzTabLayout;
    @BindView(R.id.lct_tz_star_bar)
    StarBar lctzStarBar;
    @BindView(R.id.tv_cy_content)
    TextView tvCyContent;
    @BindView(R.id.gzzk_star_bar)
    StarBar gzzkStarBar;
    @BindView(R.id.tv_syy_content)
    TextView tvSyyContent;
    @BindView(R.id.aiys_star_bar)
    StarBar aiysStarBar;
    @BindView(R.id.tv_aqy_content)
    TextView tvAqyContent;
    @BindView(R.id.zhys_star_bar)
    StarBar zhysStarBar;
    @BindView(R.id.tv_xyjd_content)
    TextView tvXyjdContent;
    @BindView(R.id.tv_zhys_title)
    TextView tvZhysTitle;
    @BindView(R.id.tv_zhys_num)
    TextView tvZhysNum;
    @BindView(R.id.lly_luck_year)
    LinearLayout llyLuckYear;
    @BindView(R.id.tv_xyys_content_year)
    TextView tvXyysContentYear;
    @BindView(R.id.tv_xyyf_content_year)
    TextView tvXyyfContentYear;
    @BindView(R.id.tv_xyys_content)
    TextView tvXyysContent;
    @BindView(R.id.tv_xysz_content)
    TextView tvXyszContent;
    @BindView(R.id.tv_spxz_content)
    TextView tvSpxzContent;
    @BindView(R.id.tv_kyfw_content_day)
    TextView tvKyfwContentDay;
    @BindView(R.id.lly_luck_day)
    LinearLayout llyLuckDay;
    @BindView(R.id.lly_aqys)
    LinearLayout llyAqys;
    @BindView(R.id.lly_lctz)
    LinearLayout llyLctz;
    @BindView(R.id.tv_kyfw_content_month)
    TextView tvKyfwContentMonth;
    @BindView(R.id.tv_byys_content_month)
    TextView tvByysContentMonth;
    @BindView(R.id.tv_bys_content_month)
    TextView tvBylsContentMonth;
    @BindView(R.id.lly_luck_month)
    LinearLayout llyLuckMonth;
    /**
     * Holds the inline express ad from getAdChaPingBig. It is filled and made visible only after a
     * successful render, emptied when the load fails, and emptied and hidden when the user
     * dislikes the ad.
     */
    @BindView(R.id.xz_ad)
    FrameLayout xzAd;

    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private FragmentStatePagerAdapter adapter;
    /**
     * The tab handlers and both request methods compare these labels as strings, not by tab
     * position, so any label change must be made in the same way in getXingZuoDay's branches.
     */
    private String[] tabNames = {"今天", "明天", "本周", "本月", "本年"};
    private List<String> list = new ArrayList<>();
    /**
     * Label of the selected tab. It starts as the first label so the first load matches the first
     * tab, and the sign dialog reads it to refetch the same period for a newly chosen sign.
     */
    private String tabText = "今天";
    /**
     * xingZuo is the sign name produced by DataUtils.getXingZuo, and xingZuoNum is the numeric
     * string from the intent. The request methods turn the name back into a number with
     * DataUtils.getXingZuoNum.
     */
    private String xingZuo, xingZuoNum;
    /**
     * Shared by the download listeners of both ads, so the "downloading" log is written once per
     * activity, whichever ad starts downloading first.
     */
    private Boolean mHasShowDownloadActive = false;
    /**
     * Pop-up ad from getAdTop. It is kept in a field so its render callback can show it and
     * onDestroy can destroy it.
     */
    private TTNativeExpressAd xzTTAdTop;
    /**
     * Inline ad from getAdChaPingBig, kept so onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTAdChaPing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_zuo);
        // Binding must come before initData, because initData writes the title and tabs straight
        // into bound views.
        ButterKnife.bind(this);
        getAdTop();
        getAdChaPingBig();
        initData();
    }

    private void initData() {
        // The sign arrives as a numeric string under the "xingzuo" extra. This is the only place
        // xingZuoNum is set, and it is later handed to the picker's list adapter.
        xingZuoNum = getIntent().getStringExtra("xingzuo");
        tvTitle.setText(DataUtils.getXingZuo(xingZuoNum));
        xingZuo = DataUtils.getXingZuo(xingZuoNum);
        initViewPager();
        // The listener is attached only after the tabs are added, so the automatic selection of
        // the first tab does not reach it. This explicit call loads the initial "今天" reading.
        getXingZuoDay(tabText, xingZuo);
    }

    private void initViewPager() {
        for (int i = 0; i < tabNames.length; i++) {
            TabLayout.Tab tab = xzTabLayout.newTab();
            tab.setText(tabNames[i]);
            xzTabLayout.addTab(tab, i);
        }
        // Each selection stores the tab label in tabText before fetching, so a later sign change
        // in the dialog refetches the same period.
        xzTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabText = tab.getText().toString();
                // All labels except "本年" go to the combined day/week/month endpoint. The year uses
                // its own endpoint and response type.
                if (!tabText.equals("本年")) {
                    getXingZuoDay(tabText, xingZuo);
                } else if (tabText.equals("本年")) {
                    getXingZuoYear(xingZuo);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so tapping it again does not send a new
            // request.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    /**
     * Requests one native express ad for the inline frame xzAd. On success the first ad is
     * rendered and its listeners are bound, and bindAdListenerChaPing inserts the view into the
     * frame after rendering succeeds. A load error empties the frame.
     */
    private void getAdChaPingBig() {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.XZChaPingOneAdvertisement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .build();
        //step5:请求广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
                xzAd.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                //获取到广告表示加载成功
                if (list == null || list.size() == 0) {
                    return;
                }
                MyLogUtils.testLog("banner广告请求成功");
                // The slot asks for one ad, so only the first element is used.
                mTTAdChaPing = list.get(0);
                if (mTTAdChaPing != null) {
                    mTTAdChaPing.render();
                    bindAdListenerChaPing(mTTAdChaPing, xzAd);
                }
            }
        });
    }

    /**
     * Wires render, dislike and download callbacks for the inline ad. The view is placed into the
     * frame only in onRenderSuccess. Dislike handling removes it again, and download callbacks are
     * bound only for download-type ads.
     */
    private void bindAdListenerChaPing(TTNativeExpressAd ad, FrameLayout frameLayout) {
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
                //将EXpressView添加到FrameLayout中
                frameLayout.setVisibility(View.VISIBLE);
                // Clearing first keeps a repeated render success from stacking a second ad view in
                // the frame.
                frameLayout.removeAllViews();
                frameLayout.addView(view);

            }
        });
        // Both callers here pass false, so the SDK's default dislike dialog path is the one that
        // runs.
        bindDislikeChaPing(ad, false, frameLayout);
        //下载类广告才监听下载状态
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
                // The active callback fires repeatedly while bytes arrive. The shared flag limits
                // the log to the first call.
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
     * With customStyle set, a DislikeDialog is attached only when the ad offers at least one
     * filter word; otherwise nothing is attached. Without customStyle, the default callback is
     * used. In both paths, choosing a reason removes the ad view and hides the frame.
     */
    private void bindDislikeChaPing(TTNativeExpressAd ad, Boolean customStyle, FrameLayout frameLayout) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // No dislike info, or no filter words, leaves nothing to show in the custom dialog, so
            // the method returns without setting a dislike handler.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    MyLogUtils.testLog("点击 " + filterword.getName());
                    frameLayout.removeAllViews();
                    frameLayout.setVisibility(View.GONE);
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
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                // enforce signals that the SDK itself closed the view. The frame has already been
                // cleared just above either way, so this flag only adds a log line.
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
     * The intent is built for every click, but only the web-entry cases use it. Back finishes the
     * activity, and the title opens the sign picker. Each of the other cases passes a "title" and
     * "url" extra to WebViewC.
     */
    @OnClick({R.id.bt_back, R.id.tv_title, R.id.tv_zi_wei, R.id.img_cs_one, R.id.img_cs_two, R.id.img_cs_three,
            R.id.img_cs_four})
    public void onViewClicked(View view) {
        Intent intent = new Intent(XingZuoActivity.this, WebViewC.class);
        switch (view.getId()) {
            case R.id.bt_back:
                finish();
                break;
            case R.id.tv_title:
                xingZuoViewDialog1();
                break;
            case R.id.tv_zi_wei:
                intent.putExtra("title", "紫微黄历");
                intent.putExtra("url", "https://m.ibazi.cn/");
                startActivity(intent);
                break;
            case R.id.img_cs_one:

                intent.putExtra("title", "八字测一生大运");
                intent.putExtra("url", "http://ad.shengxiao9.cn/sc/qudao93/yishengdayun1/");
                startActivity(intent);
                break;
            case R.id.img_cs_two:

                intent.putExtra("title", "塔罗-你该继续等下去吗？");
                intent.putExtra("url", "http://ad.shengxiao9.cn/sc/qudao93/tarot_yetwait1/");
                startActivity(intent);
                break;
            case R.id.img_cs_three:

                intent.putExtra("title", "2022岁运流年");
                intent.putExtra("url", "http://ad.shengxiao9.cn/sc/qudao93/2022suiyun/");
                startActivity(intent);
                break;
            case R.id.img_cs_four:

                intent.putExtra("title", "财神灵签");
                intent.putExtra("url", "http://ad.shengxiao9.cn/sc/qudao93/caishen/");
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds and shows a two-column picker of all twelve signs. Tapping an item switches xingZuo,
     * updates the title, refetches the current tab's period and closes the dialog.
     */
    private void xingZuoViewDialog1() {
        final AlertDialog finalXingZuoDialog = new AlertDialog.Builder(XingZuoActivity.this).create();
        // The custom layout is set on the window after show(), because AlertDialog installs its
        // own content when first shown and would otherwise replace this layout.
        finalXingZuoDialog.show();
        final Window window = finalXingZuoDialog.getWindow();
        window.setContentView(R.layout.dialog_xing_zuo);
        finalXingZuoDialog.setCanceledOnTouchOutside(true);//点击空白出可关闭对话框
        // Zero decor padding, WRAP_CONTENT size and a transparent background let the dialog's
        // layout decide its own size and look.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//对话框高度自适应文字高度
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.color.transparency);//设置背景透明
        //沉浸式状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Parallel arrays: index i holds the image and date-range text for sign number i + 1. The
        // loop below reads the first 12 entries of each, so both must keep exactly this order and
        // length.
        int[] pic = {R.drawable.home_img_aries, R.drawable.home_img_taurus, R.drawable.home_img_gemini, R.drawable.home_img_cancer,
                R.drawable.home_img_leo, R.drawable.home_img_virgo, R.drawable.home_img_libra, R.drawable.home_img_scorpio,
                R.drawable.home_img_sagittarius, R.drawable.home_img_capricorn, R.drawable.home_img_aquarius, R.drawable.home_img_pisces};

        String[] text = {"3.21-4.19  火象星座", "4.20-5.20 土象星座", "5.21-6.21 风象星座", "6.22-7.22 水象星座",
                "7.23-8.22 火象星座", "8.23-9.22 土象星座", "9.23-10.23 风象星座", "10.24-11.22 水象星座",
                "11.23-12.21 火象星座", "12.22-1.19 土象星座", "1.20-2.18 风象星座", "2.19-3.20 水象星座"};
        List<XingZuoSelectListBean> xingZuoList = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            XingZuoSelectListBean bean = new XingZuoSelectListBean();
            bean.setPic(pic[i]);
            bean.setText(text[i]);
            xingZuoList.add(bean);
        }

        RecyclerView recyclerView = window.findViewById(R.id.recy_xing_zuo);
        //星座列表按两列网格显示
        recyclerView.setLayoutManager(new LinearLayoutManager(XingZuoActivity.this));
        // The two-column grid replaces the linear manager set on the line above, so the grid is
        // the layout that is used.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        XingZuoListAdapter xingZuoListAdapter = new XingZuoListAdapter(XingZuoActivity.this, xingZuoList, xingZuoNum);
        recyclerView.setAdapter(xingZuoListAdapter);
        xingZuoListAdapter.setItemListener(new XingZuoListAdapter.onItemonListener() {
            @Override
            public void onItemonListener(int position) {
                // Adapter positions are zero-based while sign numbers start at 1. For example,
                // tapping the third cell gives position 2, so num is 3 and
                // DataUtils.getXingZuo("3") supplies the new name.
                int num = position + 1;
                xingZuo = DataUtils.getXingZuo(String.valueOf(num));
                tvTitle.setText(xingZuo);
                // The same period test as in the tab listener, so the reading stays on whichever
                // tab was selected.
                if (!tabText.equals("本年")) {
                    getXingZuoDay(tabText, xingZuo);
                } else if (tabText.equals("本年")) {
                    getXingZuoYear(xingZuo);
                }
                // The dialog closes right after the request starts; the views update later, when
                // the response arrives.
                finalXingZuoDialog.dismiss();
            }
        });


    }

    /**
     * Loads "今天", "明天", "本周" or "本月" for a sign name. One response holds day, week and month
     * sections, and period picks which one is shown.
     */
    private void getXingZuoDay(String period, String xingZuo) {
        // The date comes from the current device calendar.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to send a month from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        String num = DataUtils.getXingZuoNum(xingZuo);
        String url = "http://api.ibazi.cn/djwnl/json/astro_everyday/day,week,month/Horoscope:";
        // Today, week and month all send today's date, because one response carries all three
        // sections and the consumer below picks one.
        if (period.equals("今天") || period.equals("本周") || period.equals("本月")) {
            url = "http://api.ibazi.cn/djwnl/json/astro_everyday/day,week,month/Horoscope:" + num + "/Date:+"
                    + year + "-" + month + "-" + today;
        } else if (period.equals("明天")) {
            // Adding a day through Calendar rolls over month and year. For example, 31 December
            // becomes 1 January of the next year, and the year, month and day are then read again
            // from the shifted calendar.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            url = "http://api.ibazi.cn/djwnl/json/astro_everyday/day,week,month/Horoscope:" + num + "/Date:"
                    + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
                    + calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The request runs on the io scheduler and is observed on the main thread, so doOnNext may
        // touch views. The final subscribe has empty handlers because all work happens in the doOn
        // steps, and its error consumer keeps RxJava from raising an unhandled-error exception.
        ApiManage.getApi().getConstellationDay(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    MyLogUtils.testLog("throwable===" + e.toString());
                    return new XingZuoDateBean();
                })
                .doOnNext(new Consumer<XingZuoDateBean>() {
                    @Override
                    public void accept(XingZuoDateBean bean) throws Exception {
                        if (bean == null) {
                            return;
                        }
                        // Today and tomorrow both read the day section; only the date in the URL
                        // differs. The week also uses the day layout but reads the week section,
                        // and the month switches to the month layout.
                        if (period.equals("今天") || period.equals("明天")) {
                            llyLuckDay.setVisibility(View.VISIBLE);
                            llyLuckMonth.setVisibility(View.GONE);
                            llyLuckYear.setVisibility(View.GONE);
                            XingZuoDateBean.DayBean dayBean = bean.getDay();
                            XingZuoDateBean.DayBean.PointsBeanXX points = dayBean.getPoints();
                            XingZuoDateBean.DayBean.ContentsBeanXX contents = dayBean.getContents();
                            // Direction, colour, friends and numbers share the day layout's text
                            // views for both the day and week branches.
                            tvKyfwContentDay.setText(dayBean.getDirection());
                            tvXyysContent.setText(dayBean.getLuckly_color());
                            tvSpxzContent.setText(dayBean.getFriends());
                            tvXyszContent.setText(dayBean.getNumbers());
                            tvXyjdContent.setText(contents.getAll());
                            tvAqyContent.setText(contents.getLove());
                            tvSyyContent.setText(contents.getCareer());
                            tvCyContent.setText(contents.getFortune());
                            tvZhysNum.setText(points.getAll());
                            // Float.valueOf parses the point strings. A non-numeric value throws
                            // NumberFormatException, which ends this step and passes the error on
                            // to the doOnError consumer below.
                            aiysStarBar.setStarMark(Float.valueOf(points.getLove()));
                            zhysStarBar.setStarMark(Float.valueOf(points.getAll()));
                            lctzStarBar.setStarMark(Float.valueOf(points.getFortune()));
                            gzzkStarBar.setStarMark(Float.valueOf(points.getCareer()));
                        } else if (period.equals("本周")) {
                            llyLuckDay.setVisibility(View.VISIBLE);
                            llyLuckMonth.setVisibility(View.GONE);
                            llyLuckYear.setVisibility(View.GONE);
                            XingZuoDateBean.WeekBean weekBean = bean.getWeek();
                            XingZuoDateBean.WeekBean.PointsBeanX points = weekBean.getPoints();
                            XingZuoDateBean.WeekBean.ContentsBeanX contents = weekBean.getContents();
                            XingZuoDateBean.WeekBean.ContentsBeanX.LoveBeanX love = contents.getLove();
                            tvKyfwContentDay.setText(weekBean.getDirection());
                            tvXyysContent.setText(weekBean.getColors());
                            tvSpxzContent.setText(weekBean.getFriends());
                            tvXyszContent.setText(weekBean.getNumbers());
                            tvXyjdContent.setText(contents.getAll());
                            // Unlike the day branch, the week's love content is an object, and
                            // only its description text is shown.
                            tvAqyContent.setText(love.getDesc());
                            tvSyyContent.setText(contents.getCareer());
                            tvCyContent.setText(contents.getFortune());
                            tvZhysNum.setText(points.getAll());
                            aiysStarBar.setStarMark(Float.valueOf(points.getLove()));
                            zhysStarBar.setStarMark(Float.valueOf(points.getAll()));
                            lctzStarBar.setStarMark(Float.valueOf(points.getFortune()));
                            gzzkStarBar.setStarMark(Float.valueOf(points.getCareer()));
                        } else if (period.equals("本月")) {
                            llyLuckDay.setVisibility(View.GONE);
                            llyLuckMonth.setVisibility(View.VISIBLE);
                            llyLuckYear.setVisibility(View.GONE);
                            XingZuoDateBean.MonthBean monthBean = bean.getMonth();
                            XingZuoDateBean.MonthBean.PointsBean points = monthBean.getPoints();
                            XingZuoDateBean.MonthBean.ContentsBean contents = monthBean.getContents();
                            XingZuoDateBean.MonthBean.ContentsBean.LoveBean love = contents.getLove();
                            XingZuoDateBean.MonthBean.ContentsBean.CareerBean career = contents.getCareer();
                            tvXyjdContent.setText(contents.getAll());
                            // Month love and career each join two texts (with and without a
                            // partner, employee and student) into one view with no separator
                            // between them.
                            tvAqyContent.setText(love.getHas_lover() + love.getNo_lover());
                            tvSyyContent.setText(career.getEmployee() + career.getStudent());
                            // Only the fortune text is trimmed before display.
                            tvCyContent.setText(contents.getFortune().trim());
                            tvZhysNum.setText(points.getAll());
                            tvKyfwContentMonth.setText(monthBean.getDirection());
                            tvByysContentMonth.setText(monthBean.getAdvantage());
                            tvBylsContentMonth.setText(monthBean.getFaults());
                            aiysStarBar.setStarMark(Float.valueOf(points.getLove()));
                            zhysStarBar.setStarMark(Float.valueOf(points.getAll()));
                            lctzStarBar.setStarMark(Float.valueOf(points.getFortune()));
                            gzzkStarBar.setStarMark(Float.valueOf(points.getCareer()));
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // This runs for exceptions thrown in the doOnNext step, such as a missing
                        // section or a non-numeric point. Request failures upstream have already
                        // been turned into a bean by onErrorReturn.
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe(bean -> { }, e -> { });
    }

    /**
     * Fetches the yearly reading, keyed only by the sign number with no date, and shows it in the
     * year layout. It uses the same subscribe pattern and error handling as getXingZuoDay.
     */
    private void getXingZuoYear(String xingZuo) {
        String num = DataUtils.getXingZuoNum(xingZuo);
        // The sign number is appended straight to the fixed year endpoint path.
        String url = "http://api.ibazi.cn/djwnl/json/market_astro_2022/*/Horoscope:" + num;
        ApiManage.getApi().getConstellationYear(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    MyLogUtils.testLog("throwable===" + e.toString());
                    return new ConstellationYearBean();
                })
                .doOnNext(new Consumer<ConstellationYearBean>() {
                    @Override
                    public void accept(ConstellationYearBean bean) throws Exception {
                        // Only the year layout stays visible. The shared overall, love, work and
                        // money text views and the star bars are reused.
                        llyLuckDay.setVisibility(View.GONE);
                        llyLuckMonth.setVisibility(View.GONE);
                        llyLuckYear.setVisibility(View.VISIBLE);
                        ConstellationYearBean.LuckBean luck = bean.getLuck();
                        ConstellationYearBean.LuckBean.ContentBean content = luck.getContent();
                        ConstellationYearBean.LuckBean.AdviceBean advice = luck.getAdvice();
                        ConstellationYearBean.PointBean point = bean.getPoint();
                        bean.getIndex();
                        bean.getAstro();
                        tvXyjdContent.setText(content.getAll());
                        tvAqyContent.setText(content.getLove());
                        tvSyyContent.setText(content.getWork());
                        tvCyContent.setText(content.getMoney());
                        tvZhysNum.setText(point.getAll());
                        tvXyyfContentYear.setText(advice.getMonth());
                        tvXyysContentYear.setText(advice.getColor());
                        aiysStarBar.setStarMark(Float.valueOf(point.getLove()));
                        zhysStarBar.setStarMark(Float.valueOf(point.getAll()));
                        // The year data calls the categories money and work. They fill the same
                        // fortune and career star bars that the day, week and month readings use.
                        lctzStarBar.setStarMark(Float.valueOf(point.getMoney()));
                        gzzkStarBar.setStarMark(Float.valueOf(point.getWork()));
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // As in getXingZuoDay, this runs for exceptions thrown while filling
                        // views, not for request failures already converted by onErrorReturn.
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe(bean -> { }, e -> { });
    }

    /**
     * Requests one pop-up express ad with an expected size of 280 by 300 dp. Once it renders,
     * bindAdListenerTop shows it over this activity instead of placing it in a layout.
     */
    private void getAdTop() {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ConfigUtils.tanChuangXZAdvertisement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(280f, 300f)//期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .build();
        //step5:请求广告
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                //获取到广告表示加载成功
                if (list == null || list.size() == 0) {
                    // An empty or null result returns with nothing shown.
                    return;
                }
                MyLogUtils.testLog("banner广告请求成功");
                // Stored in the field before render() so the render-success callback and onDestroy
                // can reach the same object.
                xzTTAdTop = list.get(0);
                if (xzTTAdTop != null) {
                    xzTTAdTop.render();
                    bindAdListenerTop(xzTTAdTop);
                }
            }
        });
    }

    /**
     * Same callback wiring as the inline ad, except that a successful render shows the ad as a
     * pop-up over the activity rather than adding it to a frame.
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

                // The only caller passes xzTTAdTop, so the field and the listener's ad are the
                // same object here.
                xzTTAdTop.showInteractionExpressAd(XingZuoActivity.this);
            }
        });
        // As with the inline ad, false selects the SDK's default dislike dialog.
        bindDislikeTop(ad, false);
        //下载类广告才监听下载状态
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
                // Shares mHasShowDownloadActive with the inline ad's listener, so only the first
                // active download of either ad is logged.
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
     * Same structure as bindDislikeChaPing, but a dislike choice only logs, because the pop-up is
     * not inside a layout this activity clears.
     */
    private void bindDislikeTop(TTNativeExpressAd ad, Boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words there is nothing for the custom dialog to list, so no dislike
            // handler is attached.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    MyLogUtils.testLog("点击 " + filterword.getName());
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
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLogUtils.testLog("点击 " + value);
                // enforce marks a close done by the SDK itself, and this activity only logs it.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either ad may still be null if its load failed or had not returned yet, so each is
        // checked before being destroyed.
        if (xzTTAdTop != null) {
            xzTTAdTop.destroy();
        }
        if (mTTAdChaPing != null) {
            mTTAdChaPing.destroy();
        }
    }


}
