/*
 * Hosts the settings screen: links to feedback, about, and two text pages opened in
 * LookTextActivity with a title extra. A notification icon mirrors whether the app may post
 * notifications. isOpenPush reads that state into isCheck and the icon, in onCreate and again when
 * the system settings screen opened by onNotification returns. Tapping the icon opens settings
 * directly when notifications are on; when they are off, it first shows startDialog, whose confirm
 * button leads to the same settings screen.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.present.MainPresent;
import com.example.yinleme.wannianli.activity.ui.activity.kt.LookTextActivity;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.utils.MyUtils;

public class SettingActivity extends BaseActivity<BasePresent> {
    /**
     * Bound by ButterKnife.bind in onCreate, so isOpenPush must be called after binding because it
     * sets imgMessage.
     */
    View layoutStatusHeight;
    Button btBack;
    RelativeLayout relyFeedback;
    RelativeLayout relyAbout;
    RelativeLayout relyYonghu;
    RelativeLayout relyYinsi;
    ImageView imgMessage;
    /**
     * Created on first use and reused after that. Its content, size, flags and listeners are
     * applied again on every show.
     */
    private AlertDialog startDialog = null;
    /**
     * Set by isOpenPush to whether notifications are enabled. It chooses between opening settings
     * directly and showing the dialog.
     */
    private boolean isCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        isOpenPush();


        // Set here rather than through the binding, so taps on this icon never reach
        // onViewClicked.
        imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    onNotification();
                } else {
                    startDialog();
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code used by onNotification triggers a recheck. The result code is not
        // used; the permission state is read again instead.
        if (requestCode == 7777) {
            isOpenPush();
        }
    }

    /**
     * 跳转到系统设置界面
     **/
    private void onNotification() {


        Intent intent = new Intent();
        //2.3及以上跳转
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName()));

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        //跳转
        startActivityForResult(intent, 7777);
    }

    private void startDialog() {

        // AlertDialog installs its own content when first shown, so show() comes before the
        // window's content, size and flags are replaced.
        if (startDialog == null) {
            startDialog = new AlertDialog.Builder(this).create();
        }
        startDialog.show();
        Window window = startDialog.getWindow();
        window.setContentView(R.layout.dialog_weather_start_loc);
        // Zero padding with MATCH_PARENT width and height lets the custom layout fill the screen
        // over a transparent background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparencyw);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        // These views exist only after the window's content is set above, so the lookups must
        // follow it.
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvWeStartLocation = window.findViewById(R.id.tv_we_start_location);
        TextView tvWeCancelLocation = window.findViewById(R.id.tv_we_cancel_location);

        tvTitle.setText("个性化资讯推送");
        TextView tv_content = window.findViewById(R.id.tv_content);
        tv_content.setText("获取以上服务，需要开启通知权限");

        ImageView imgWeatherPic = window.findViewById(R.id.img_weather_pic);
        imgWeatherPic.setImageResource(R.drawable.icon_permission_phone);


        //点击开启通知
        tvWeStartLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启通知
                onNotification();
                startDialog.dismiss();
            }
        });
        //点击关闭
        tvWeCancelLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancelling re-applies the icon for the current isCheck and leaves the permission
                // unchanged.
                if (isCheck) {
                    imgMessage.setImageResource(R.drawable.mine_message_open);
                } else {
                    imgMessage.setImageResource(R.drawable.mine_message_close);
                }

                startDialog.dismiss();
            }
        });
        //屏蔽返回键
        startDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

    }

    /**
     * 判断是不是有开启通知栏
     **/
    private void isOpenPush() {
        // API 19 and up read the permission through NotificationManagerCompat with the
        // application's base context; older levels use MyUtils.isNotificationEnable. Each branch
        // sets isCheck and the icon together, so they always agree.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            //检查通知栏权限是否开启
            if (NotificationManagerCompat.from(App.getApp().getBaseContext()).areNotificationsEnabled()) {
                isCheck = true;
                imgMessage.setImageResource(R.drawable.mine_message_open);
            } else {
                isCheck = false;
                imgMessage.setImageResource(R.drawable.mine_message_close);
            }
        } else {//4.4以下
            //是否开启通知栏
            if (MyUtils.isNotificationEnable(this)) {
                isCheck = true;
                imgMessage.setImageResource(R.drawable.mine_message_open);
            } else {
                isCheck = false;
                imgMessage.setImageResource(R.drawable.mine_message_close);
            }
        }
    }


    /**
     * Only views the binding wires to this method arrive here. imgMessage uses its own listener
     * set in onCreate.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.bt_back:
                finish();
                break;
            //意见反馈
            case R.id.rely_feedback:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            //关于我们
            case R.id.rely_about:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            //用户协议
            case R.id.rely_yonghu:
                Intent intent_1 = new Intent(SettingActivity.this, LookTextActivity.class);
                intent_1.putExtra("title", "用户协议");
                startActivity(intent_1);
                break;
            //隐私政策
            case R.id.rely_yinsi:
                Intent intent = new Intent(SettingActivity.this, LookTextActivity.class);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected MainPresent createPresenter() {
        return null;
    }
}
