/*
 * Builds and shows confirm/cancel alert dialogs and remembers the last one per context in an
 * ArrayMap, so each context has at most one tracked dialog. remove dismisses and forgets one
 * context's dialog, and dissmissAll dismisses every tracked dialog and empties the map.
 * creatDialog2 differs only in taking custom button labels and raising the dialog to a system
 * overlay window type. One shared instance is reached through getInstance.
 */
package com.example.yinleme.wannianli.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.ArrayMap;
import android.view.WindowManager;

import java.util.Map;

/**
 * Dialog管理
 */
public class MyAlertDialogManager {
    private static volatile MyAlertDialogManager mInstance;
    /**
     * 集合 保存opendialog
     */
    Map<Context, AlertDialog> map = new ArrayMap<>();
    /**
     * Each create call overwrites this builder; only the dialog it produced is kept.
     */
    AlertDialog.Builder builder;

    private MyAlertDialogManager() {

    }

    public static MyAlertDialogManager getInstance() {
        if (mInstance == null) {
            synchronized (MyAlertDialogManager.class) {
                if (mInstance == null) {
                    mInstance = new MyAlertDialogManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 创建dialog
     *
     * @param context
     * @param title           title
     * @param message         message
     * @param positiveButton  确定监听
     * @param negativeButton  未使用，取消按钮只关闭dialog
     */
    public void creatDialog(Context context, String title, String message,
                            DialogInterface.OnClickListener positiveButton,
                            DialogInterface.OnClickListener negativeButton
                            ) {

        builder = new AlertDialog.Builder(context);

        builder.setTitle(title);

        builder.setMessage(message);

        builder.setPositiveButton("确定", positiveButton);

        // Cancel only dismisses the dialog, which stays in the map until remove or dissmissAll
        // runs.
        builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // One entry per context; a second dialog for the same context dismisses the earlier one
        // before it takes the entry.
        remove(context);
        map.put(context, alertDialog);
    }

    /**
     * 创建悬浮在其他应用之上的dialog
     *
     * @param context
     * @param title           title
     * @param message         message
     * @param positiveButton  确定监听
     * @param negativeButton  未使用，取消按钮只关闭dialog
     */
    public void creatDialog2(Context context, String title, String message,
                             DialogInterface.OnClickListener positiveButton,
                             DialogInterface.OnClickListener negativeButton,
                             String positiveName, String naName
                             ) {

        builder = new AlertDialog.Builder(context);

        builder.setTitle(title);

        builder.setMessage(message);

        builder.setPositiveButton(positiveName, positiveButton);

        builder.setNegativeButton(naName,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // The type must be set before show, which adds the window. O and later need
        // TYPE_APPLICATION_OVERLAY to draw over other apps; older releases use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
        alertDialog.show();
        remove(context);
        map.put(context, alertDialog);
    }

    /**
     * 根据context移除指定dialog
     *
     * @param context
     */
    public void remove(Context context) {
        if (map == null) {
            return;
        }
        if (map.get(context) == null) {
            return;
        }
        // A dialog already closed by its buttons is not dismissed again; its entry is just
        // dropped.
        if (map.get(context).isShowing()) {
            map.get(context).dismiss();
        }
        // The entry goes too, so the map keeps no context of a finished screen.
        map.remove(context);
    }

    /**
     * 移除所有dialog
     */
    public void dissmissAll() {
        if (map == null) {
            return;
        }
        if (map != null && map.size() > 0) {
            for (Map.Entry<Context, AlertDialog> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().isShowing()) {
                    entry.getValue().dismiss();
                }
            }
            // Clearing after the loop keeps the entry set unchanged while it is being iterated.
            map.clear();
        }
    }

}
