/*
 * Intercepts every OkHttp call to add the app's version code as a header and, on HTTPS URLs, a
 * token as both header and query parameter. The token comes from the App singleton and falls back
 * to the device token when the user token is empty. After the call proceeds, the response body is
 * read without consuming it and parsed as a BaseSocketBean. Session messages in it are turned into
 * BaseEvent posts on the default EventBus. The original response is returned to the caller either
 * way.
 */
package com.example.yinleme.wannianli.request;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.bean.BaseSocketBean;
import com.example.yinleme.wannianli.event.BaseEvent;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public class MyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {


        PackageManager manager = App.getApp().getApplicationContext().getPackageManager();
        // Stays 0 when the package lookup throws, so the header then carries "0".
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(App.getApp().getApplicationContext().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //获取请求
        Request request = chain.request();
        HttpUrl url = request.url();
        String token = App.getApp().getToken();
        // A null or empty user token is replaced by the device token so a token is still sent.
        if (TextUtils.isEmpty(token)){
            token = App.getApp().getDeviceToken();
        }
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("version", ""+versionCode);
        // Plain HTTP URLs skip this block and carry only the version header.
        if (url.isHttps()) {
            HttpUrl httpUrl = url
                    .newBuilder()
                    .addQueryParameter("token", "" + token)
                    .build();
            requestBuilder
                    .addHeader("token", ""+token)
                    .url(httpUrl);
        }
        //请求处理
        Response response = chain.proceed(requestBuilder.build());

        BufferedSource source = response.body().source();
        // Asking for Long.MAX_VALUE bytes loads the whole body into the source's buffer.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        // Reading from a clone leaves the original buffer intact, so the caller can still read the
        // body.
        String content = buffer.clone().readString(charset);

        // Bodies that are not JSON, or that fail to parse, land in the empty catch, so the
        // response is still returned.
        try {
            BaseSocketBean socketBean = new Gson().fromJson(content, BaseSocketBean.class);
            if (socketBean != null && !TextUtils.isEmpty(socketBean.getMsg())){
                String msg = socketBean.getMsg();
                // A "token 失效" message posts "exit"; otherwise a "token 为空" message posts "exit2";
                // any other message posts nothing.
                if (msg.contains("token 失效")){
                    EventBus.getDefault().post(new BaseEvent("exit"));
                }else if (msg.contains("token 为空")){
                    EventBus.getDefault().post(new BaseEvent("exit2"));
                }
            }
        } catch (Exception e) {

        }

        return response;
    }
}
