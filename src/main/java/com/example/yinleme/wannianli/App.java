/*
 * Process-wide application object: on creation it stores itself in a static field reachable
 * through getApp(), turns on debug logging and sets up the file downloader, while
 * attachBaseContext, which Android calls before onCreate, initializes the bind dialog manager.
 * Instance fields hold the token, device token, user id, IMEI, channel and an OkHttp client, all
 * set from outside through setters. Public static fields hold login and VIP state that every
 * caller in the process reads and writes directly.
 */
package com.example.yinleme.wannianli;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SDCardUtils;
import com.example.yinleme.wannianli.manager.BindDialogManager;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.liulishuo.filedownloader.FileDownloader;

import okhttp3.OkHttpClient;

public class App extends Application {
    private static App app;
    OkHttpClient client;

    private String Token = "";
    private String deviceToken = "";
    private String userId = "0";
    private String Imei = "";
    private String appChannel="";

    /**
     * Computed once when the class loads, from the SD card path, so it stays fixed for the life of
     * the process.
     */
    public static final String APK_DOWN_PATH =(SDCardUtils.getSDCardPathByEnvironment())+"/dajiwannianli/sjhf/apk/";

    public static int MY_PERMISSION_REQUEST_CODE=10023;//权限请求码

    /**
     * Login and VIP state kept as strings, with "0" as the default for the numeric-looking ones
     * and a not-a-member message as the default VIP text.
     */
    public static String isVip="0";
    public static String vip_type="0";
    public static String vip_times="0";
    public static String free_times="0";
    public static String name="";//用户名
    public static String vipTime="";//用户vip时间
    public static String vipTimeText="您尚不是会员";
    public static String head="";//用户头像
    public static String mobile="";//用户手机号
    public static int wechat=0;
    public static String wxCode="";//微信code
    public static Boolean isExit=false;//退出标识
    public static Boolean isMain=false;//回到主页刷新标识
    public static Boolean isShouQuan=false;//是否已经授权
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that code run later can reach the instance through getApp(); until this
        // line runs, getApp() returns null.
        app = this;
        MyLogUtils.isDebug= true;
        FileDownloader.setup(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the manager receives this instance directly,
        // because getApp() would still return null at this point.
        BindDialogManager.initialize(this);
    }

    /**
     * Returns the same field as getClient(); it stays null until setClient is called.
     */
    public OkHttpClient getOkhttp() {
        return client;
    }

    public static App getApp() {
        return app;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    /**
     * @return app渠道
     */
    public String getAppChannel() {
        // TextUtils.isEmpty treats null and "" alike, so a channel that was never set, or was set
        // to empty, falls back to MyUtils.getQuDao().
        if(TextUtils.isEmpty(appChannel)){
            return MyUtils.getQuDao();
        }else {
            return appChannel;
        }
    }

    /**
     * 设置app渠道
     */
    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    /**
     * Returns "0" until setUserId replaces it.
     */
    public String getUserId_2() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }
}
