/*
 * Shows a day-by-day weather pager with a tab strip above a separate nine-tab news pager. initData
 * attaches the app-bar offset listener, starts the weather request for the "city" extra, and
 * builds the news pager at once. When the weather response arrives on the main thread, the daily
 * list feeds initWeatherViewPager, which creates one WeatherDayDetailFragment and one tab title
 * per day. The offset listener hides the nested scroll view whenever the app bar is fully
 * collapsed and shows it otherwise. Both adapters read fragment lists held as fields, so entries
 * must be added before an adapter is set.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.fragment.NewsViewFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherDayDetailFragment;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.widget.ContentViewPager;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class WeatherDayDetailActivity extends BaseActivity {

    View layoutStatusHeight;
    TabLayout wdDayTabLayout;
    ContentViewPager wdDayViewpager;
    AppBarLayout wdAppbar;
    TabLayout wdTabLayout;
    RelativeLayout wdRelyNewsss;

    NestedScrollView wdNestedScrollView;
    ViewPager wdViewpagerNews;
    RelativeLayout llyBg;


    private List<Fragment> fragmentNewsList = new ArrayList<>();
    private List<Fragment> fragmentWeatherList = new ArrayList<>();
    /**
     * fragmentWeatherList1 is not read or written anywhere in this class.
     */
    private List<Fragment> fragmentWeatherList1 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Created as a field initializer, so it exists before initData registers it with the app bar.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        // Starts at -1 so that the first reported offset, usually 0, always gets handled.
        int lastOffset = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The app bar repeats the same offset often during a layout pass, so unchanged values
            // are skipped.
            if (lastOffset == verticalOffset) {
                return;
            }
            lastOffset = verticalOffset;
            // Offsets are zero or negative. With a total scroll range of 300, an offset of -300
            // hides the scroll view and -120 shows it.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                wdNestedScrollView.setVisibility(View.GONE);
            } else {
                wdNestedScrollView.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initData() {
        // bringToFront draws the nested scroll view above its siblings in the same parent.
        wdNestedScrollView.bringToFront();
        wdAppbar.addOnOffsetChangedListener(onOffsetChangedListener);

        String city = getIntent().getStringExtra("city");
        // The request runs asynchronously, so the news pager below is built before any weather
        // data arrives.
        getWeatherDay(city);
        initNewsViewPager();
    }

    private void initWeatherViewPager(final List<WeatherDayBean.ResultsBean.DailyBean> newList) {
        final List<String> titles = new ArrayList<>();
        try {
            for (int i = 0; i < newList.size(); i++) {
                // Assumes dates shaped like yyyy-MM-dd: characters 5..7 give the month and 8..10
                // the day, so the tab reads MM/dd. A shorter string throws
                // StringIndexOutOfBoundsException, which the catch below does not handle.
                String time = newList.get(i).getDate().substring(5, 7)
                        + "/" + newList.get(i).getDate().substring(8, 10);
                String title = "";
                // Index 0 is labelled as yesterday and index 1 as today. Every later index gets
                // the weekday from PicUtil.getWeek.
                if (i == 0) {
                    title = "昨天" + "\n" + time;
                } else if (i == 1) {
                    title = "今天" + "\n" + time;
                } else {
                    title = PicUtil.getWeek(newList.get(i).getDate()) + "\n" + time;
                }
                titles.add(title);

                // A title is always added before its fragment. If getWeek throws, neither is added
                // for that day, so titles and fragments stay the same length.
                fragmentWeatherList.add(WeatherDayDetailFragment.newInstance(newList.get(i)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        PagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentWeatherList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentWeatherList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // Returning null means the pager saves no fragment state for this adapter.
            public Parcelable saveState() {
                return null;
            }
        };

        wdDayViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        wdDayTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                wdDayViewpager.setCurrentItem(tab.getPosition());

                // Only a TextView custom view is resized, to 25 when selected and 14 when
                // unselected. Tabs without a custom view keep their size.
                View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        ((TextView) customView).setTextSize(25);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    if (customView instanceof TextView) {
                        ((TextView) customView).setTextSize(14);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter must be set before setupWithViewPager, which builds the tabs from getCount
        // and getPageTitle.
        wdDayViewpager.setAdapter(pagerAdapter);
        wdDayTabLayout.setupWithViewPager(wdDayViewpager);
    }

    private void initNewsViewPager() {
        final String[] tabNames = {"热点", "健康", "军事", "生活", "体育", "财经", "科技", "文化", "本地"};
        // The loop bound 9 matches the length of tabNames.
        for (int i = 0; i < 9; i++) {
            String name = tabNames[i];
            if (!name.equals("短视频")) {
                // Fragments are added to the field list one per pass, and the adapter built below
                // reads that list live.
                fragmentNewsList.add(NewsViewFragment.newInstance(name));
            }

            // A new adapter and new listeners are created and attached on every pass. After the
            // ninth pass the news pager shows all nine fragments, titled from tabNames by index.
            PagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentNewsList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentNewsList.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabNames[position];
                }

                public Parcelable saveState() {
                    return null;
                }
            };

            wdViewpagerNews.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            wdTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            wdViewpagerNews.setAdapter(pagerAdapter);
            // Each call re-links the news tab strip to the pager, rebuilding the tabs from the
            // adapter set just before it.
            wdTabLayout.setupWithViewPager(wdViewpagerNews);
        }
    }


    private void getWeatherDay(String city) {


        ApiManage.getApi3()
                .getWeatherDay("YOUR_API_KEY", city, "-1", "15")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherDayBean();
                })
                .doOnNext(new Consumer<WeatherDayBean>() {
                    @Override
                    public void accept(WeatherDayBean weatherDayBean) throws Exception {

                        // Only the first result's daily list is used. Missing or empty results
                        // show the service-error toast instead.
                        if (weatherDayBean.getResults() != null
                                && weatherDayBean.getResults().size() > 0) {

                            List<WeatherDayBean.ResultsBean.DailyBean> newList =
                                    weatherDayBean.getResults().get(0).getDaily();

                            // This runs on the main thread because of observeOn, so views and
                            // fragments can be created here.
                            initWeatherViewPager(newList);
                        } else {
                            //请求的天气有异常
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


    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }
}
