/*
 * Manages one overlay window on the application's WindowManager. The constructor prepares the
 * layout parameters once, setView inflates the content, and showWindow and hideWindow add and
 * remove that view. setView must be called before showWindow, which otherwise returns without
 * doing anything. The static isShow flag records whether the view is attached and guards against
 * adding it twice or removing it when absent.
 */
package com.example.yinleme.wannianli.manager;

import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.example.yinleme.wannianli.App;

/**
 * 悬浮窗口管理
 */

public class GoPhoneFloatingViewManager {


    public static boolean isShow;
    View view;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    LayoutInflater inflater;
    private static volatile GoPhoneFloatingViewManager mInstance;
    private GoPhoneFloatingViewManager() {
        if(inflater == null){
            inflater = LayoutInflater.from(App.getApp());
        }
        init();
    }

    public static GoPhoneFloatingViewManager getInstance() {
        if (mInstance == null) {
            synchronized (GoPhoneFloatingViewManager.class) {
                if (mInstance == null) {
                    mInstance = new GoPhoneFloatingViewManager();
                }
            }
        }
        return mInstance;
    }


    public  void setView(int layout){
        view = inflater.inflate(layout,null,false);
    }

    /**
     *  根据屏幕信息动态设置悬浮窗口的大小，也可使用固定大小
     */
    private  void init(){

        // "window" is the string value of Context.WINDOW_SERVICE.
        windowManager = (WindowManager) App.getApp().getSystemService("window");
        layoutParams = new WindowManager.LayoutParams();
        //窗口类型选择
        //8.0及以后使用 TYPE_APPLICATION_OVERLAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutParams.type =  WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }

        //动态获取屏幕分辨率
        Display defaultDisplay = ((WindowManager) App.getApp().getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        // The size is read once, at construction, so a later rotation does not change the window's
        // dimensions.
        defaultDisplay.getSize(point);
        int screenWidth = point.x; //屏幕宽
        int screenHeight = point.y; //屏幕高

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Touches outside the window pass to the windows behind it, and the window never takes key
        // focus, so the app underneath keeps its input.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = screenWidth;
        // The window takes full width and a little over half the height; on a 1080 by 1920 screen
        // this gives 1080 by 1060 pixels.
        layoutParams.height = screenHeight / 2 + 100;
    }

    public  void showWindow() {
        // When checkFloatingPermissionTwo returns false the method leaves before touching isShow.
        if(!new FloatingPermissionManager(App.getApp()).checkFloatingPermissionTwo()){
            return;
        }
        if( isShow || windowManager == null || view == null){
            return;
        }
        // Adding a view that is already attached throws, so it is added only while not shown, and
        // isShow is set only after a successful add.
        windowManager.addView(view, layoutParams);
        isShow = true;
    }
    public  void hideWindow() {
        // Only a view that showWindow added is removed; isShow reads false afterwards either way.
        if( !isShow || windowManager == null || view == null){
            return;
        }
        isShow = false;
        windowManager.removeView(view);
    }

}
