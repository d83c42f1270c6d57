/*
 * Fills one city page of the weather tab from six weather-service requests and two optional ad
 * slots. onViewCreated reads the city from the arguments and asks for the current weather. Only a
 * reply with results starts the daily, hourly, daily-air, current-air and life-index requests.
 * These run side by side, and each writes its own views on the main thread. The daily forecast and
 * the daily air quality meet in the multi-day curve through the fields daily and dailyQuality.
 * Loaded ads are kept in mTTAds until onDestroy releases them.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.WeatherDayDetailActivity;
import com.example.yinleme.wannianli.adapter.kt.WeatherLifeAdapter;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.bean.WeatherDayQuality;
import com.example.yinleme.wannianli.bean.WeatherHourBean;
import com.example.yinleme.wannianli.bean.WeatherLifeBean;
import com.example.yinleme.wannianli.bean.WeatherNowBean;
import com.example.yinleme.wannianli.bean.WeatherQualityBean;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.widget.CircularProgressView;
import com.example.yinleme.wannianli.widget.weatherHour.IndexHorizontalScrollView;
import com.example.yinleme.wannianli.widget.weatherHour.TodayHourView;
import com.example.yinleme.wannianli.widget.weatherday.PicUtil;
import com.example.yinleme.wannianli.widget.weatherday.WeatherItemView;
import com.example.yinleme.wannianli.widget.weatherday.ZzWeatherView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One city page of the weather tab. The city is a saved name or a device fix "lat:lon", both of
 * which the weather service takes as its location. The current weather is asked first; the other
 * requests follow only when the service knows the location, so an unknown city toasts once.
 */
public class WeatherViewFragment extends BaseFragment {

    /**
     * These views are set through ButterKnife.bind(this, view) in onCreateView; nothing else in
     * this class assigns them, and every request callback writes to them.
     */
    TextView tvTemperature;
    ImageView imgWeatherCondition;
    TextView tvWeatherCondition;
    ImageView imgWeatherState;
    TextView tvWeatherState;
    LinearLayout linearLayout1;
    TextView tvWeatherSomatosensory;
    TextView tvWeatherHumidity;
    TextView tvWeatherWind;
    LinearLayout linearLayout2;
    TextView tvDataTime;
    LinearLayout linearLayout3;
    TextView tvTemToday;
    TextView tvWeatherToday;
    TextView tvQualityToday;
    View viewLine;
    TextView tvTemTom;
    TextView tvWeatherTom;
    TextView tvQualityTom;
    RelativeLayout relyBg;
    FrameLayout weAdB;
    TextView tvDayMaxTem;
    TextView tvDayMinTem;
    IndexHorizontalScrollView indexHorizontalScrollView;
    ZzWeatherView weatherView;
    CircularProgressView circularProgressView;
    RelativeLayout relyColor;
    RecyclerView weatherLifeList;
    FrameLayout weAdB1;

    /**
     * Read from the arguments in onViewCreated and passed to every request and to the day-detail
     * screen.
     */
    private String city;
    /**
     * Null until the daily forecast arrives; getWeatherDayQuality tests it to know whether the
     * curve can already be drawn.
     */
    private List<WeatherDayBean.ResultsBean.DailyBean> daily;
    /**
     * Null until the daily air reply arrives; while it is null, getDayQualityList returns null and
     * the curve is drawn without air levels.
     */
    private List<WeatherDayQuality.ResultsBean.DailyBean> dailyQuality;
    //穿山甲广告
    private List<TTNativeExpressAd> mTTAds = new ArrayList<>();
    //生活指数图标，顺序与 WeatherLifeAdapter 的标题相同：穿衣、感冒、运动、洗车、紫外线、心情、雨伞、旅游
    private int[] lifePic = {R.drawable.wv_life_dressing, R.drawable.wv_life_flu, R.drawable.wv_life_sport,
            R.drawable.wv_life_car_washing, R.drawable.wv_life_uv, R.drawable.wv_life_mood,
            R.drawable.wv_life_umbrella, R.drawable.wv_life_travel};

    /**
     * The city goes into the arguments, so a page the pager builds again still knows it.
     */
    public static WeatherViewFragment newInstance(String city) {
        Bundle args = new Bundle();
        args.putString("city", city);
        WeatherViewFragment fragment = new WeatherViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather_view, container, false);
        // Must come before onViewCreated, which uses the bound views right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance always sets the arguments, so getArguments is non-null for pages built
        // through it.
        city = getArguments().getString("city");
        // Any day of the multi-day curve opens the day-by-day detail of this city.
        weatherView.setOnWeatherItemClickListener(new ZzWeatherView.OnWeatherItemClickListener() {
            @Override
            public void onItemClick(WeatherItemView itemView, int position) {
                Intent intent = new Intent(getContext(), WeatherDayDetailActivity.class);
                // Only the city is passed, so the detail screen does not learn which day was
                // tapped.
                intent.putExtra("city", city);
                startActivity(intent);
            }
        });
        // Only this request starts here; the other five are started from its reply.
        getWeatherNow(city);
        // Ads load only when the flag is 1. Each slot gets its own request, and the two can fill
        // in either order or not at all.
        if (ConfigUtils.isShowAdvertisement == 1) {
            getAdChaPingBig(ConfigUtils.weatherChaPingOneAdvertisement, weAdB);
            getAdChaPingBig(ConfigUtils.weatherChaPingTwoAdvertisement, weAdB1);
        }
    }

    //获取实时天气
    private void getWeatherNow(String city) {
        ApiManage.getApi3().getWeatherNow("YOUR_WEATHER_API_KEY", city, "zh-Hans", "c")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    // Any failure, whether network or parsing, becomes an empty WeatherNowBean,
                    // which then goes through doOnNext like any other reply.
                    return new WeatherNowBean();
                })
                .doOnNext(new Consumer<WeatherNowBean>() {
                    @Override
                    public void accept(WeatherNowBean body) throws Exception {
                        // Without results the page stops here: no follow-up request is sent, so
                        // only this one toast appears.
                        if (body.getResults() != null && body.getResults().size() > 0) {
                            WeatherNowBean.ResultsBean bean = body.getResults().get(0);
                            WeatherNowBean.ResultsBean.NowBean now = bean.getNow();
                            tvTemperature.setText(now.getTemperature() + "°");
                            tvWeatherCondition.setText(now.getText());
                            // The icon is picked from the condition text, not from a numeric code.
                            imgWeatherCondition.setImageResource(PicUtil.getWeatherPicS(now.getText()));
                            // "2022-03-05T14:30:00+08:00" gives "14:30".
                            tvDataTime.setText("更新于：" + bean.getLast_update().substring(11, 16));
                            // The five follow-ups run in parallel, so their replies can arrive in
                            // any order. Of these, only the day forecast and the day air quality
                            // depend on each other, through daily and dailyQuality.
                            getWeatherDay(city);
                            getWeatherHour(city);
                            getWeatherDayQuality(city);
                            getWeatherQualityNow(city);
                            getWeatherLife(city);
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
        // The -1 start shifts every index below by one day, and it is also why getDayQualityList
        // pads the air list with an entry for yesterday.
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
                            // Stored so that the air reply and later redraws of the curve can
                            // reuse this list.
                            daily = body.getResults().get(0).getDaily();
                            // With start -1, index 0 is yesterday, 1 today and 2 tomorrow.
                            WeatherDayBean.ResultsBean.DailyBean today = daily.get(1);
                            // Low comes first: a low of 3 and a high of 12 show as 3/12°C.
                            tvTemToday.setText(today.getLow() + "/" + today.getHigh() + "°C");
                            tvWeatherToday.setText(today.getText_day());
                            tvTemTom.setText(daily.get(2).getLow() + "/" + daily.get(2).getHigh() + "°C");
                            tvWeatherTom.setText(daily.get(2).getText_day());

                            tvWeatherHumidity.setText(today.getHumidity() + "%");
                            // The value 无持续风向 becomes 无风向 with no 风 suffix, and an empty scale
                            // shows 0级. For example, direction 东北 with scale 3 gives 东北风 3级.
                            tvWeatherWind.setText((today.getWind_direction().equals("无持续风向") ? "无风向" : today.getWind_direction() + "风")
                                    + " " + (today.getWind_scale().equals("") ? 0 + "级" : today.getWind_scale() + "级"));

                            // If the air reply has not come yet, getDayQualityList is null, so the
                            // curve is drawn without air levels now and redrawn once they arrive.
                            weatherView.setList(daily, getDayQualityList());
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
                        // Both the results list and its daily list must be non-empty; either gap
                        // leads to the toast.
                        if (body.getResults() != null && body.getResults().size() > 0) {
                            WeatherDayQuality.ResultsBean bean = body.getResults().get(0);
                            if (bean.getDaily() != null && bean.getDaily().size() > 0) {
                                // Entry 0 is today and entry 1 tomorrow.
                                dailyQuality = bean.getDaily();
                                // setAirLevel gives the level text and setQualityToDayBg its
                                // background, both from the same quality value.
                                tvQualityToday.setText(PicUtil.setAirLevel(dailyQuality.get(0).getQuality()));
                                tvQualityToday.setBackgroundResource(PicUtil.setQualityToDayBg(dailyQuality.get(0).getQuality()));
                                tvQualityTom.setText(PicUtil.setAirLevel(dailyQuality.get(1).getQuality()));
                                tvQualityTom.setBackgroundResource(PicUtil.setQualityToDayBg(dailyQuality.get(1).getQuality()));
                                // If the day forecast came first, the curve is redrawn with air
                                // levels now; otherwise getWeatherDay adds them when its reply
                                // arrives.
                                if (daily != null) {
                                    weatherView.setList(daily, getDayQualityList());
                                }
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
     * The air quality of each day of the multi-day curve, or null before it has come. The curve
     * starts with yesterday and the air forecast with today, so yesterday gets an empty entry
     * (no air level shown).
     */
    private List<WeatherDayQuality.ResultsBean.DailyBean> getDayQualityList() {
        // Null here tells the curve to draw no air levels at all.
        if (dailyQuality == null) {
            return null;
        }
        List<WeatherDayQuality.ResultsBean.DailyBean> list = new ArrayList<>();
        // With five air days from today onward, the result has six entries, so entry 1 (today)
        // lines up with curve day 1.
        list.add(new WeatherDayQuality.ResultsBean.DailyBean());
        list.addAll(dailyQuality);
        return list;
    }

    //逐小时天气预报
    private void getWeatherHour(String city) {
        ApiManage.getApi3().getWeatherHour("YOUR_WEATHER_API_KEY", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherHourBean();
                })
                .doOnNext(new Consumer<WeatherHourBean>() {
                    @Override
                    public void accept(WeatherHourBean body) throws Exception {
                        if (body.getResults() != null && body.getResults().size() > 0) {
                            // Only the first result's hourly list is used.
                            List<WeatherHourBean.ResultsBean.HourlyBean> hourly = body.getResults().get(0).getHourly();
                            // Starting at the int extremes lets the first hour set both bounds;
                            // for hours of 8, 12 and 10 the loop ends with a max of 12 and a min
                            // of 8.
                            int maxTemp = Integer.MIN_VALUE;
                            int minTemp = Integer.MAX_VALUE;
                            for (WeatherHourBean.ResultsBean.HourlyBean hour : hourly) {
                                // Temperatures arrive as strings and are parsed as whole numbers.
                                maxTemp = Math.max(maxTemp, Integer.parseInt(hour.getTemperature()));
                                minTemp = Math.min(minTemp, Integer.parseInt(hour.getTemperature()));
                            }
                            // The day's range on this page comes from the hourly forecast, not
                            // from the daily one.
                            tvDayMaxTem.setText(maxTemp + "°");
                            tvDayMinTem.setText(minTemp + "°");
                            // TodayHourView takes its hours in the constructor, so it is built here
                            // and put into the scroll view, which tells it the scroll offset.
                            TodayHourView todayHourView = new TodayHourView(indexHorizontalScrollView.getContext(), hourly, maxTemp, minTemp);
                            // All views are removed first, so a later reply replaces the hour view
                            // rather than adding a second one.
                            indexHorizontalScrollView.removeAllViews();
                            indexHorizontalScrollView.addView(todayHourView);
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

    //实时空气质量
    private void getWeatherQualityNow(String city) {
        ApiManage.getApi3().getWeatherQualityNow("YOUR_WEATHER_API_KEY", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherQualityBean();
                })
                .doOnNext(new Consumer<WeatherQualityBean>() {
                    @Override
                    public void accept(WeatherQualityBean body) throws Exception {
                        if (body.getResults() != null && body.getResults().size() > 0) {
                            // Only the city-level reading of the first result is used.
                            WeatherQualityBean.ResultsBean.AirBean.CityBean air = body.getResults().get(0).getAir().getCity();
                            // The icon, text and colour all key on the same quality text.
                            imgWeatherState.setImageResource(PicUtil.setWeatherQuality(air.getQuality()));
                            tvWeatherState.setText(air.getQuality() + " " + air.getAqi());
                            tvWeatherState.setTextColor(PicUtil.setWeatherQualityColor(air.getQuality()));
                            // The AQI scale ends at 500, the full ring.
                            circularProgressView.setProgress(Integer.parseInt(air.getAqi()) * 100 / 500);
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

    //获取生活指数
    private void getWeatherLife(String city) {
        ApiManage.getApi3().getWeatherLife("YOUR_WEATHER_API_KEY", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherLifeBean();
                })
                .doOnNext(new Consumer<WeatherLifeBean>() {
                    @Override
                    public void accept(WeatherLifeBean body) throws Exception {
                        if (body.getResults() != null && body.getResults().size() > 0) {
                            // The dressing index tells how the weather feels.
                            tvWeatherSomatosensory.setText(body.getResults().get(0).getSuggestion().getDressing().getBrief());
                            // Four items per row; the layout manager is set again on every reply,
                            // along with a new adapter.
                            weatherLifeList.setLayoutManager(new GridLayoutManager(weatherLifeList.getContext(), 4));
                            // The adapter gets the whole results list together with lifePic.
                            weatherLifeList.setAdapter(new WeatherLifeAdapter(weatherLifeList.getContext(), body.getResults(), lifePic));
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
     * 加载banner展示广告
     */
    private void getAdChaPingBig(String codeId, FrameLayout viewAd) {
        // A new ad loader is created for each slot, tied to the hosting activity.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        // Asks for one ad per request, with autoplay off.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setDownloadType(1)
                .setIsAutoPlay(false)
                .build();
        // The listener answers later, with success or error, after this method has returned.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                MyLogUtils.testLog("banner广告请求失败回调");
                // On a failed load the slot is emptied, so no earlier ad stays in it.
                viewAd.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result leaves the slot as it was.
                if (list == null || list.size() == 0) {
                    return;
                }
                MyLogUtils.testLog("banner广告请求成功");
                TTNativeExpressAd ad = list.get(0);
                // Stored before rendering, so onDestroy releases the ad even if rendering never
                // finishes.
                mTTAds.add(ad);
                bindAdListener(ad, viewAd);
                // The slot is filled only from onRenderSuccess, once render has produced a view.
                ad.render();
            }
        });
    }

    /**
     * 处理广告的事件: the slot shows once the ad has rendered, and is emptied when the user
     * dislikes it.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout viewAd) {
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
                // The slot is made visible and cleared before the rendered view goes in, so it
                // never holds two ads.
                viewAd.setVisibility(View.VISIBLE);
                viewAd.removeAllViews();
                viewAd.addView(view);
            }
        });
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // A disliked ad's slot is emptied and set to GONE, so it takes no space in the
                // layout.
                viewAd.removeAllViews();
                viewAd.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each ad loaded during this fragment's life is destroyed here, including ads that never
        // rendered.
        for (TTNativeExpressAd ad : mTTAds) {
            ad.destroy();
        }
    }
}
