package com.example.yinleme.wannianli.retrofitService;

import com.example.yinleme.wannianli.base.RetrofitManager;

import okhttp3.OkHttpClient;

public class ApiManage {

    private static MyApi mLoginApi;
    private static MyApi mLoginApi1;
    private static MyApi upFileApi;

    public static MyApi getApi(){
        if (mLoginApi != null){
            return mLoginApi;
        }
        synchronized (MyApi.class){
            OkHttpClient okHttpClient = RetrofitManager.createOkHttpClientBuilder().build();
            mLoginApi = RetrofitManager.createApiService(MyApi.class, MyApi.BASE_URL,okHttpClient);
        }
        return mLoginApi;
    }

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

    public static MyApi getApi3(){
        if (mLoginApi1 != null){
            return mLoginApi1;
        }
        synchronized (MyApi.class){
            OkHttpClient okHttpClient = RetrofitManager.createOkHttpClientBuilder().build();
            mLoginApi1 = RetrofitManager.createApiService(MyApi.class, MyApi.Weather_BASE_URL,okHttpClient);
        }
        return mLoginApi1;
    }



}
