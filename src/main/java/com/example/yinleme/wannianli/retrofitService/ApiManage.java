/*
 * Lazily builds and caches three MyApi services through RetrofitManager. Two target the calendar
 * backend: one on the default client builder and one on createOkHttpClientBuilderNoTime. The third
 * targets the weather base URL. Each getter returns its cached field when set; otherwise it builds
 * a client and service inside a block synchronized on MyApi.class and stores the result.
 */
package com.example.yinleme.wannianli.retrofitService;

import com.example.yinleme.wannianli.base.RetrofitManager;

import okhttp3.OkHttpClient;

public class ApiManage {

    private static MyApi mApi;
    private static MyApi mWeatherApi;
    private static MyApi upFileApi;

    public static MyApi getApi(){
        if (mApi != null){
            return mApi;
        }
        synchronized (MyApi.class){
            OkHttpClient okHttpClient = RetrofitManager.createOkHttpClientBuilder().build();
            mApi = RetrofitManager.createApiService(MyApi.class, MyApi.BASE_URL,okHttpClient);
        }
        return mApi;
    }

    /**
     * Cached in upFileApi, apart from mApi, so its client settings never mix with the default
     * service.
     */
    public static MyApi getApi2(){
        if (upFileApi != null){
            return upFileApi;
        }
        synchronized (MyApi.class){
            OkHttpClient okHttpClient = RetrofitManager.createOkHttpClientBuilderNoTime().build();
            upFileApi = RetrofitManager.createApiService(MyApi.class, MyApi.BASE_URL,okHttpClient);
        }
        return upFileApi;
    }

    /**
     * Uses Weather_BASE_URL, so relative paths such as weather/now.json resolve against the
     * weather host.
     */
    public static MyApi getApi3(){
        if (mWeatherApi != null){
            return mWeatherApi;
        }
        synchronized (MyApi.class){
            OkHttpClient okHttpClient = RetrofitManager.createOkHttpClientBuilder().build();
            mWeatherApi = RetrofitManager.createApiService(MyApi.class, MyApi.Weather_BASE_URL,okHttpClient);
        }
        return mWeatherApi;
    }



}
