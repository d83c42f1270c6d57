/*
 * Keeps a static list of live activities, filled by the lifecycle callbacks that initialize
 * registers, and treats its last entry as the top activity. getBindDialog and getLoginDialog each
 * cache one dialog. Each returns its cached dialog again only while the requesting context is that
 * top activity; otherwise it dismisses the old dialog and builds a new one for the context.
 * initialize must run first, or the list stays empty and every call builds a fresh dialog. Dialogs
 * are created here but never shown.
 */
package com.example.yinleme.wannianli.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定弹窗管理类
 */
public class BindDialogManager {

    /**
     * cleanData drops this reference without dismissing the dialog.
     */
    private static AlertDialog mBindDialog;
    private static AlertDialog mLoginDialog;
    // 当前的Activity集合
    private static final List<Activity> mActivities = new ArrayList<>();

    /**
     * 初始化
     */
    public static void initialize(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("Application is error.");
        }

        // 注册Activity生命周期监听
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                try {
                    // The list keeps creation order, so its last element is the most recently
                    // created activity still alive. A throwing add is swallowed.
                    mActivities.add(activity);
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    // Removal by equality takes a destroyed activity out wherever it sits, so
                    // finishing a lower screen leaves the top unchanged.
                    mActivities.remove(activity);
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }
        });
    }


    private static Application getApplication() {

        return null;

    }


    /**
     * 清除数据
     */
    public static void cleanData() {
        if (mActivities != null) {
            mActivities.clear();
            mBindDialog = null;
            mLoginDialog = null;
        }
    }

    /**
     * 获取栈顶的Activity
     *
     * @param contexts
     * @return
     */
    public static Activity getTopActivity(Context... contexts) {

        // Example: A is created, then B, then B is destroyed, leaving [A], so A is returned. With
        // no activity alive the result is null.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);

    }

    /**
     * 获取绑定dialog
     *
     * @param context
     * @return
     */
    public static AlertDialog getBindDialog(Context context) {
        try {
            // Identity comparison: with activities [A, B], a repeat call with B returns the cached
            // dialog, while a call with A dismisses it and builds a new one bound to A.
            if (mBindDialog != null) {
                // 没有Activity时关闭旧的dialog
                if (mActivities.isEmpty()) {
                    dismissBindDialog();
                } else {
                    // 如果 context 是栈顶的Activity，就返回上次创建的对象
                    if (context == getTopActivity()) {
                        return mBindDialog;
                    }
                    // 否则关闭旧的dialog
                    dismissBindDialog();
                }
            }
        } catch (Throwable ignored) {

            // Any failure in the checks still dismisses the cached dialog, and control falls
            // through to build a replacement.
            dismissBindDialog();
        }
        mBindDialog = create(context, 2);
        return mBindDialog;
    }

    /**
     * 获取登录dialog
     *
     * @param context
     * @return
     */
    public static AlertDialog getLoginDialog(Context context) {
        try {
            // The same reuse rule as getBindDialog applies to the separate login cache, so neither
            // dialog replaces the other.
            if (mLoginDialog != null) {
                // 如果 context 是栈顶的Activity，就返回上次创建的对象，否则关闭旧的dialog
                if (mActivities.isEmpty()) {
                    dismissLoginDialog();
                } else {
                    if (context == getTopActivity()) {
                        return mLoginDialog;
                    }
                    dismissLoginDialog();
                }
            }
        } catch (Throwable ignored) {
            dismissLoginDialog();
        }
        mLoginDialog = create(context, 1);
        return mLoginDialog;
    }

    /**
     * 销毁绑定dialog
     */
    public static void dismissBindDialog() {
        try {
            // Only a showing dialog is dismissed, and the field keeps its reference. A later get
            // call from the top activity can therefore return this dismissed dialog.
            if (mBindDialog != null && mBindDialog.isShowing()) {
                mBindDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 销毁登录dialog
     */
    public static void dismissLoginDialog() {
        try {
            if (mLoginDialog != null && mLoginDialog.isShowing()) {
                mLoginDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 销毁所有dialog
     */
    public static void dismissDialog() {
        // Login goes first, then bind. Each dismissal swallows its own errors, so one failing does
        // not stop the other.
        dismissLoginDialog();
        dismissBindDialog();
    }

    /**
     * 1：登录，2：绑定
     *
     * @param type
     * @return
     */
    private static AlertDialog create(Context context, Integer... type) {
        return new AlertDialog.Builder(context).create();
    }


}
