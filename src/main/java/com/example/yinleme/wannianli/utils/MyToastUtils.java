package com.example.yinleme.wannianli.utils;

import android.widget.Toast;

import com.example.yinleme.wannianli.App;

/**
 * Short toasts through the application context, so callers need no Context.
 */
public class MyToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
