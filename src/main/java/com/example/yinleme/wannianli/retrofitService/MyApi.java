/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable typed to the
 * bean the response is read into. Backend calls cover version check, SMS code, mobile and
 * third-party login, phone binding, logout, account removal, startup image, profile page, feedback
 * and click logging. Their relative paths are meant for BASE_URL. Weather calls cover location
 * lookup, current weather, sun and moon data, daily and hourly forecasts, life suggestions and air
 * quality, and their paths are meant for Weather_BASE_URL. ApiManage builds this same interface
 * against either base, so where a relative path lands depends on which getter produced the
 * service.
 */
package com.example.yinleme.wannianli.retrofitService;

import com.example.yinleme.wannianli.bean.BannerBean;
import com.example.yinleme.wannianli.bean.BaseSocketBean;
import com.example.yinleme.wannianli.bean.ConstellationYearBean;
import com.example.yinleme.wannianli.bean.HistoryBean;
import com.example.yinleme.wannianli.bean.LoginBean;
import com.example.yinleme.wannianli.bean.MyBean;
import com.example.yinleme.wannianli.bean.UpDataBean;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.bean.WeatherDayQuality;
import com.example.yinleme.wannianli.bean.WeatherHourBean;
import com.example.yinleme.wannianli.bean.WeatherLifeBean;
import com.example.yinleme.wannianli.bean.WeatherLocationBean;
import com.example.yinleme.wannianli.bean.WeatherNowBean;
import com.example.yinleme.wannianli.bean.WeatherQualityBean;
import com.example.yinleme.wannianli.bean.WeatherSunBean;
import com.example.yinleme.wannianli.bean.XingZuoDateBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * POST methods are form-encoded, so each Field value is sent in the request body, while Query
 * values are appended to the URL. The constellation methods take a full address through Url at
 * call time, and getHistory names an absolute URL in its GET annotation, so these three ignore the
 * service's base URL. getHistory's address is plain HTTP, so MyInterceptor adds no token to it.
 * Every weather method needs the caller to pass the key parameter on each call.
 */
public interface MyApi {

    /**
     * Same value as Api.Base_Uri; Retrofit requires a base URL ending in a slash so that paths
     * like index/version are appended to it.
     */
    String BASE_URL = "https://api.calendar-service.example/api/";
    /**
     * In the code shown, ApiManage.getApi3 alone builds a service on this base, so weather calls
     * must go through that getter to reach the right host.
     */
    String Weather_BASE_URL = "https://api.seniverse.com/v3/";


    //版本升级
    @GET("index/version")
    Observable<UpDataBean> checkVersion(@Query("channel") String channel);

    //获取手机验证码
    @FormUrlEncoded
    @POST("index/sendsms")
    Observable<BaseSocketBean> getCode(@Field("mobile") String mobile, @Field("type") String type);

    //手机登录
    @FormUrlEncoded
    @POST("user/mobilelogin")
    Observable<LoginBean> getLoginInfor(@Field("mobile") String mobile,
                                                     @Field("captcha") String captcha);

    //绑定手机号
    @FormUrlEncoded
    @POST("user/bind")
    Observable<BaseSocketBean> bindPhone(@Field("mobile") String mobile,
                                         @Field("code") String code);

    //微信登录
    @FormUrlEncoded
    @POST("user/third")
    Observable<LoginBean> getWxLoginInfor(@Field("code") String code,
                                     @Field("platform") String platform);


    //登出
    @FormUrlEncoded
    @POST("user/logout")
    Observable<BaseSocketBean> logOut(@Field("token") String token);


    //获取闪屏图
    @GET("index/startup")
    Observable<BannerBean> getStartImage();


    //我的页面
    @FormUrlEncoded
    @POST("my")
    Observable<MyBean> getMy(@Field("token") String token);

    //注销操作
    @FormUrlEncoded
    @POST("user/logoff")
    Observable<BaseSocketBean> logOff(@Field("token") String token,
                                      @Field("remark") String remark);

    //用户反馈
    @FormUrlEncoded
    @POST("feedback/create")
    Observable<BaseSocketBean> feedback(@Field("content") String content);


    //点击统计
    @FormUrlEncoded
    @POST("index/actionlog")
    Observable<BaseSocketBean> actionlog(@Field("channel") String channel,
                                         @Field("page") String page);



//  星座每日运势
    @GET
    Observable<XingZuoDateBean> getConstellationDay(@Url String url);

//  星座每年运势
    @GET
    Observable<ConstellationYearBean> getConstellationYear(@Url String url);

//  历史上的今天
    @GET("http://api.juheapi.com/japi/toh")
    Observable<HistoryBean> getHistory(@Query("key") String key,
                                       @Query("v") String v,
                                       @Query("month") int month,
                                       @Query("day") int day);


//  查询城市ID
    @GET("location/search.json")
    Observable<WeatherLocationBean> getWeatherLocation(@Query("key") String key,
                                                     @Query("q") String q);



//  查询实时天气
    @GET("weather/now.json")
    Observable<WeatherNowBean> getWeatherNow(@Query("key") String key,
                                          @Query("location") String q,
                                          @Query("language") String language,
                                          @Query("unit") String unit);


//根据地点和日期查询日出日落、月升月落和月相的信息。
    @GET("geo/sun.json")
    Observable<WeatherSunBean> getWeatherSun(@Query("key") String key,
                                             @Query("location") String q,
                                             @Query("days") int days,
                                             @Query("start") String start);



//  天气预报按天
    @GET("weather/daily.json")
    Observable<WeatherDayBean> getWeatherDay(@Query("key") String key,
                                             @Query("location") String q,
                                             @Query("start") String start,
                                             @Query("days") String days);


//  天气预报按小时
    @GET("weather/hourly.json")
    Observable<WeatherHourBean> getWeatherHour(@Query("key") String key,
                                             @Query("location") String q);



//  获取生活指数
    @GET("life/suggestion.json")
    Observable<WeatherLifeBean> getWeatherLife(@Query("key") String key,
                                             @Query("location") String q);


//  获取实时空气质量
    @GET("air/now.json")
    Observable<WeatherQualityBean> getWeatherQualityNow(@Query("key") String key,
                                               @Query("location") String q);


//  获取每日空气质量预报
    @GET("air/daily.json")
    Observable<WeatherDayQuality> getWeatherDayQuality(@Query("key") String key,
                                               @Query("location") String q);

}
