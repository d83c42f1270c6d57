/*
 * Builds and posts one custom notification showing two text values, a date and optional weather
 * data, all held in static fields. initNotificationManager must run first, because it stores the
 * Context and the NotificationManager that every other method uses. Each public entry point writes
 * some of the static fields and then calls showNotification. showNotification rebuilds both the
 * collapsed and the expanded RemoteViews from the current field values and posts them under the
 * fixed id 2, replacing any earlier one. Fields that a call does not pass keep their previous
 * values, so later calls combine with earlier ones.
 */
package com.example.yinleme.wannianli.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;

public class NotificationUtil {

    private static Notification notificationGet;
    private static NotificationManager notificationManager;
    private static Context contexts;
    /**
     * These hold the last values passed in and feed every rebuild; a null or empty tems is what
     * hides the weather views.
     */
    private static String yis,jis,dates,tems,cons,locals;
    /**
     * A drawable resource id for the weather image, used only when tems is non-empty.
     */
    private static int pics;

    /**
     * 初始化NotificationManager.
     */
    public static void initNotificationManager(Context context) {

        // The context is replaced on every call, while the manager is fetched only once.
        contexts = context;

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Channels exist only from API 26. The id "subscribe" must match CHANNEL_ONE_ID in
        // showNotification. Creating it again with the same id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, "subscribe", "天气通知栏", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context,String channelIds, String channelNames, int importance){
        NotificationChannel channel = new NotificationChannel(channelIds, channelNames, importance);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 构建并显示自定义通知.
     */
    private static void showNotification() {

        // Tapping opens MainActivity; every build uses request code 0 with the same intent, so
        // each rebuild gets the same PendingIntent.
        Intent intent = new Intent(contexts, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(contexts, 0, intent, 0);
        RemoteViews bigViews = new RemoteViews(contexts.getPackageName(),R.layout.notification_view);
        bigViews.setTextViewText(R.id.text_yi,yis);
        bigViews.setTextViewText(R.id.text_ji,jis);
        bigViews.setTextViewText(R.id.tv_date,dates);
        // Weather views show only when tems has text: tems null or "" hides the image and three
        // texts, while tems "25" shows "25°" with the pics image, cons and locals.
        if (tems==null||tems.equals("")){
            bigViews.setViewVisibility(R.id.img_weather,View.GONE);
            bigViews.setViewVisibility(R.id.tv_weather_tem,View.GONE);
            bigViews.setViewVisibility(R.id.tv_weather_con,View.GONE);
            bigViews.setViewVisibility(R.id.tv_weather_local,View.GONE);
        }else {
            bigViews.setViewVisibility(R.id.img_weather,View.VISIBLE);
            bigViews.setViewVisibility(R.id.tv_weather_tem,View.VISIBLE);
            bigViews.setViewVisibility(R.id.tv_weather_con,View.VISIBLE);
            bigViews.setViewVisibility(R.id.tv_weather_local,View.VISIBLE);
            bigViews.setImageViewResource(R.id.img_weather, pics);
            bigViews.setTextViewText(R.id.tv_weather_tem,tems+"°");
            bigViews.setTextViewText(R.id.tv_weather_con,cons);
            bigViews.setTextViewText(R.id.tv_weather_local,locals);
        }

        // The collapsed layout mirrors the expanded one but has no location view, so locals
        // appears only in the expanded form.
        RemoteViews smallViews = new RemoteViews(contexts.getPackageName(), R.layout.notification_view_small);
        smallViews.setTextViewText(R.id.text_yi,yis);
        smallViews.setTextViewText(R.id.text_ji,jis);
        smallViews.setTextViewText(R.id.tv_date,dates);
        if (tems==null||tems.equals("")){
            smallViews.setViewVisibility(R.id.img_weather,View.GONE);
            smallViews.setViewVisibility(R.id.tv_weather_tem,View.GONE);
            smallViews.setViewVisibility(R.id.tv_weather_con,View.GONE);
        }else {
            smallViews.setViewVisibility(R.id.img_weather,View.VISIBLE);
            smallViews.setViewVisibility(R.id.tv_weather_tem,View.VISIBLE);
            smallViews.setViewVisibility(R.id.tv_weather_con,View.VISIBLE);
            smallViews.setImageViewResource(R.id.img_weather, pics);
            smallViews.setTextViewText(R.id.tv_weather_tem,tems+"°");
            smallViews.setTextViewText(R.id.tv_weather_con,cons);
        }

        String CHANNEL_ONE_ID = "subscribe";
        // PRIORITY_MIN affects versions before channels; from API 26 the "subscribe" channel's
        // IMPORTANCE_DEFAULT applies instead.
        Notification notification = new NotificationCompat.Builder(contexts,CHANNEL_ONE_ID)
                .setAutoCancel(false)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setWhen(System.currentTimeMillis())//设置显示通知时间
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MIN)
                .setCustomContentView(smallViews)
                .setCustomBigContentView(bigViews)// 设置在下拉状态栏中的样式
                .setContentIntent(contentIntent)//设置点击最上方通知后的intent
                .build();

        notificationGet = notification;
        // 点击通知后自动取消
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Id 2 is fixed, so each call replaces the notification in place and cancelNotification
        // removes it.
        notificationManager.notify(2, notification);
    }


    /**
     * Sets only the two texts and the date; the weather fields keep their earlier values, so
     * weather stays hidden only if no earlier call set tems.
     */
    public static void NotificationUtil(String yk,String jk,String datek){
        yis = yk;    jis = jk;     dates = datek;
        showNotification();
    }

    /**
     * Sets every displayed field at once, so the result does not depend on earlier calls.
     */
    public static void yijiNotificationUtil(String yk,String jk,String datek,int picsk,String temsk,String consk,String localsk){
        yis = yk;    jis = jk;     dates = datek; pics = picsk;

        tems = temsk;   cons = consk;   locals = localsk;

        showNotification();
    }

    public static void cancelNotification(){
        // Relies on initNotificationManager having run, since notificationManager is assigned only
        // there.
        notificationManager.cancel(2);
    }

    /**
     * Changes only the weather values and reuses the last yis, jis and dates.
     */
    public static void updateNotification(int picsk,String temsk,String consk,String localsk){
        pics = picsk;   tems = temsk;   cons = consk;   locals = localsk;

        showNotification();
    }
}
