package com.example.yinleme.wannianli.base;

import com.example.yinleme.wannianli.request.MyInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the OkHttp clients and Retrofit services of ApiManage. Every client carries MyInterceptor
 * (version header, token on https requests) and, after it, the server setting: when the system
 * property {@code wannianli.server} holds an address such as http://127.0.0.1:34567, every request
 * goes to that scheme, host and port with its path and query kept. Unset, URLs stay as they are.
 */
public class RetrofitManager {

    public static final String SERVER_PROPERTY = "wannianli.server";
    private static final int TIME_OUT = 30;

    public static OkHttpClient.Builder createOkHttpClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new MyInterceptor())
                .addInterceptor(new ServerInterceptor());
    }

    /**
     * Same as createOkHttpClientBuilder but without time limits (for long uploads).
     */
    public static OkHttpClient.Builder createOkHttpClientBuilderNoTime() {
        return new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .addInterceptor(new MyInterceptor())
                .addInterceptor(new ServerInterceptor());
    }

    public static <T> T createApiService(Class<T> cls, String baseUrl, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(cls);
    }

    /**
     * Sends the request to the server of the {@code wannianli.server} property, read on every
     * request; runs after MyInterceptor, so that one still sees the original URL.
     */
    static class ServerInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            HttpUrl target = server == null ? null : HttpUrl.parse(server.trim());
            if (target == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
