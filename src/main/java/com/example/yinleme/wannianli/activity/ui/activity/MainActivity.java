/*
 * Hosts five tab fragments behind a radio group and switches among them by hiding the current one
 * and adding or showing the chosen one. onCreate builds the calendar fragment at once and the
 * other four after a 100 ms post. A second 100 ms post sets tab visibility from the ad flag,
 * restores a saved token, wires the tab listener, requests network permissions and starts ad SDK
 * setup. A permission result with the app's request code runs a version check; if the server
 * reports a newer version code, an update dialog installs a cached APK that passes its MD5 check,
 * or downloads it first with progress. EventBus position events select tabs, and the back key is
 * forwarded to listeners that fragments register.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.yinleme.wannianli.App;
import com.example.yinleme.wannianli.CPCategoryDao;
import com.example.yinleme.wannianli.DataBaseUtil;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.fragment.AlmanacFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.CalendarFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.NewsFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.NovelFragment;
import com.example.yinleme.wannianli.activity.ui.fragment.WeatherNoNewsFragment;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.UpDataBean;
import com.example.yinleme.wannianli.config.DPHolder;
import com.example.yinleme.wannianli.config.TTAdManagerHolder;
import com.example.yinleme.wannianli.event.ChangeActionEvent;
import com.example.yinleme.wannianli.manager.BindDialogManager;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.ConfigUtils;
import com.example.yinleme.wannianli.utils.Files;
import com.example.yinleme.wannianli.utils.FragmentBackListener;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<BasePresent> {

    /**
     * Filled inside the delayed startup runnable with the same two network permissions on every
     * API level, then passed to MyUtils.requestPermissions.
     */
    public String[] permissions;
    public DataBaseUtil dataBaseUtil; // 数据库工具类
    public CPCategoryDao cpCategoryDao;
    /**
     * Radio view id of the tab last chosen, starting at the calendar tab.
     */
    int oldId;
    FrameLayout fragmentContent;
    RadioButton mainShouye;
    RadioButton mainHuangLi;
    RadioButton mainTianQi;
    RadioButton mainXiaoShuo;
    RadioGroup mainRadiogroupR;
    RadioButton mainNews;
    View layoutStatusHeight;

    /**
     * Key into fragments of the tab on screen; the tab listener compares against it so
     * re-reporting the same tab does not switch again. Starts at 0 to match the calendar fragment
     * initFrag shows.
     */
    int oldCheckNumber = 0;
    /**
     * Keys 0 to 4 map to the calendar, almanac, weather, novel and news fragments. Keys 1 to 4
     * exist only after initFrag's 100 ms post has run; before that get returns null for them.
     */
    private HashMap<Integer, Fragment> fragments;
    /**
     * Placeholder so the first switchFragment has a non-null fragment to hide.
     */
    private Fragment currentFragment = new Fragment();
    private RadioGroup mainRadiogroup;
    long touchTime = 0;
    /**
     * Set by fragments through the setters below and called by onKeyDown when back is pressed.
     */
    private FragmentBackListener backListener;
    private FragmentBackListener alBackListener;

    private TTNativeExpressAd mTTAd;


    private boolean mHasShowDownloadActive = false;

    /**
     * Both dialogs are created on first use and then reused for every later show.
     */
    AlertDialog upDataDlg;
    AlertDialog dlg;
    AlertDialog hintDialog;
    /**
     * Set from the READ_EXTERNAL_STORAGE check in onRequestPermissionsResult; false until then, so
     * checkVersion offers no download before a permission result arrives.
     */
    boolean isQuanXian;
    boolean isFirst = true;

    /**
     * Shared preferences store holding the "token" string and the "isQuanXuanUp" flag.
     */
    SPUtils spUtils = SPUtils.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView so the generated MainActivity_ViewBinding can find the views
        // and fill the view fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; onMessageEvent receives tab changes from here on.
        EventBus.getDefault().register(this);
        fragments = new HashMap<>();
        oldId = R.id.main_shouye;


        initFrag();//初始化fragment
        Drawable drawable = getResources().getDrawable(R.drawable.selector_tab_hao_kan);
        // setCompoundDrawables uses these bounds as given, so the icon is drawn 113 by 63 px,
        // offset 15 px to the right.
        drawable.setBounds(15, 0, 128, 63);
        mainXiaoShuo.setCompoundDrawables(null, drawable, null, null);
        MyUtils.getTestDeviceInfo(this);


        // Posted after initFrag's own 100 ms post on the same main looper, so when this runs the
        // other tab fragments are normally already in the map.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // The novel tab is always hidden; the almanac, news and weather tabs show only
                // when isShowAdvertisement is 1, and the calendar tab stays as laid out.
                mainXiaoShuo.setVisibility(View.GONE);
                if (ConfigUtils.isShowAdvertisement == 1) {
                    mainHuangLi.setVisibility(View.VISIBLE);
                    mainNews.setVisibility(View.VISIBLE);
                    mainTianQi.setVisibility(View.VISIBLE);
                } else {
                    mainHuangLi.setVisibility(View.GONE);
                    mainNews.setVisibility(View.GONE);
                    mainTianQi.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(spUtils.getString("token"))) {
                    mApp.setToken(spUtils.getString("token"));
                }

                // Same view as the bound mainRadiogroupR field.
                mainRadiogroup = findViewById(R.id.main_radiogroup_r);
                //给每一个按钮设置监听事件
                mainRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
                        switch (checkID) {
                            case R.id.main_huang_li:
                                MobclickAgent.onEvent(MainActivity.this, "enter_yellow_calendar_page");
                                oldId = R.id.main_huang_li;
                                //检查过后选中的项，是否与之前选中的是一样的。不一样的时候再负责调用
                                if (oldCheckNumber != 1) {
                                    checkNumber(1);
                                }

                                break;
                            case R.id.main_news:
                                MobclickAgent.onEvent(MainActivity.this, "enter_haokan_page");
                                oldId = R.id.main_news;
                                if (oldCheckNumber != 4) {
                                    checkNumber(4);
                                }
                                break;
                            case R.id.main_shouye:
                                MobclickAgent.onEvent(MainActivity.this, "enter_calendar_page");
                                oldId = R.id.main_shouye;
                                if (oldCheckNumber != 0) {
                                    checkNumber(0);
                                }
                                break;
                            case R.id.main_tian_qi:
                                MobclickAgent.onEvent(MainActivity.this, "enter_weather_page");
                                oldId = R.id.main_tian_qi;
                                if (oldCheckNumber != 2) {
                                    checkNumber(2);
                                }
                                break;
                            case R.id.main_xiao_shuo:
                                MobclickAgent.onEvent(MainActivity.this, "enter_novel_page");
                                oldId = R.id.main_xiao_shuo;
                                if (oldCheckNumber != 3) {
                                    checkNumber(3);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    permissions = new String[]{
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE
                    };
                } else {
                    permissions = new String[]{
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE
                    };
                }
                // Runtime permission requests exist only from API 23; the "isQuanXuanUp" flag is
                // written once and then left true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MyUtils.requestPermissions(MainActivity.this, permissions);

                    if (!spUtils.getBoolean("isQuanXuanUp", false)) {
                        spUtils.put("isQuanXuanUp", true);
                    }
                }
                initTTAd();
            }
        }, 100);


    }

    /**
     * Runs doInit only when ads are enabled and initTTAdSdkSuccess is 1. Resetting sInit lets
     * doInit actually call the SDK; after a success callback sets the flag to 0, later calls do
     * nothing, while a fail callback sets it back to 1 so the next tab switch retries.
     */
    private void initTTAd() {
        if (ConfigUtils.isShowAdvertisement == 1) {
            if (ConfigUtils.initTTAdSdkSuccess == 1) {
                TTAdManagerHolder.sInit = false;
                doInit();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Retries ad setup, swaps the fragment, then records the key. A key not yet in the map gives
     * switchFragment a null, and its isAdded call throws NullPointerException.
     */
    private void checkNumber(int number) {
        initTTAd();
        switchFragment(fragments.get(number));
        this.oldCheckNumber = number;
    }

    /**
     * Hides currentFragment, then adds the target into fragment_content on its first use or shows
     * it on later uses. Example: calendar to weather hides calendar and adds weather; weather back
     * to calendar hides weather and shows the already-added calendar. commitAllowingStateLoss lets
     * the swap commit even after the activity's state has been saved, where commit would throw.
     */
    private void switchFragment(Fragment fragment) {
        //得到FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        //创建事务对象
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (!fragment.isAdded()) {//这是没有被添加的，也就是第一次
            fragmentTransaction.hide(currentFragment).add(R.id.fragment_content, fragment).commitAllowingStateLoss();
        } else {//第2次到N次切换的就是显示
            fragmentTransaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }


    /**
     * The calendar fragment is created and shown at once so the first screen does not wait. After
     * 100 ms the rest are created, and switching to the novel fragment and then back to calendar
     * adds the novel fragment to the container, hidden, while calendar stays on screen.
     */
    private void initFrag() {//添加所有Fragment
        fragments.put(0, new CalendarFragment());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragments.put(1, new AlmanacFragment());
                fragments.put(2, new WeatherNoNewsFragment());
                fragments.put(3, new NovelFragment());
                fragments.put(4, new NewsFragment());
                switchFragment(fragments.get(3));
                switchFragment(fragments.get(0));
            }
        }, 100);


        // Runs before the posted runnable, so calendar is already current when the runnable's two
        // switches execute.
        switchFragment(fragments.get(0));

    }


    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the bind-dialog manager's data when the activity is destroyed.
        BindDialogManager.cleanData();
    }


    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions parameter hides the field of the same name inside this method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //检测是否拥有权限
        if (requestCode == App.MY_PERMISSION_REQUEST_CODE) {
            // Reads the grant through PackageManager rather than from grantResults, then checks
            // the version on every result carrying the app's request code.
            isQuanXian = getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
            checkVersion();
        }
    }


    /**
     * Shows a loading dialog, calls the version API on an IO thread and handles the reply on the
     * main thread. onErrorReturn turns a failed request into a fresh UpDataBean that goes through
     * doOnNext, so doOnError only sees exceptions thrown inside the doOnNext consumer. Both
     * subscribe callbacks are empty because the work happens in the doOn steps.
     */
    public void checkVersion() {
        String appChannel = mApp.getAppChannel();
        showDialog();
        ApiManage.getApi().checkVersion(appChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> new UpDataBean())
                .doOnNext(new Consumer<UpDataBean>() {
                    @Override
                    public void accept(UpDataBean upDataBean) throws Exception {
                        dismissDialog();
                        if (upDataBean != null) {
                            if (upDataBean.getCode() == 1) {
                                if (upDataBean.getData() != null) {
                                    if (upDataBean.getData().getVersion_code() > AppUtils.getAppVersionCode()) {
                                        // One file name per version, so a cached download is
                                        // reused only for the same version; version code 25 gives
                                        // APK_DOWN_PATH + "zzds25.apk".
                                        String path = App.APK_DOWN_PATH + "zzds" + upDataBean.getData().getVersion_code() + ".apk";
                                        File file = new File(path);
                                        if (file.exists()) {
                                            // A cached file that matches the server MD5 is offered
                                            // for install; one that does not is deleted and
                                            // handled as if absent.
                                            if (Files.VerifyFile(file, upDataBean.getData().getMd5(), Files.VerifierType.md5)) {
                                                showUpDataDialog("install", upDataBean, path);
                                            } else {
                                                file.delete();

                                                // A download is offered only with a non-empty URL
                                                // and the storage grant; with the grant but an empty
                                                // URL nothing is shown.
                                                if (!TextUtils.isEmpty(upDataBean.getData().getDownloadurl()) && isQuanXian) {
                                                    showUpDataDialog("down", upDataBean, path);
                                                } else if (!isQuanXian) {
                                                    MyToastUtils.showToast("请开启存储权限!");
                                                }
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(upDataBean.getData().getDownloadurl()) && isQuanXian) {
                                                showUpDataDialog("down", upDataBean, path);
                                            } else if (!isQuanXian) {
                                                MyToastUtils.showToast("请开启存储权限!");
                                            }
                                        }
                                    } else {
                                        MyToastUtils.showToast("当前已经是最新版本!");
                                    }
                                } else {
                                    MyToastUtils.showToast("未获取到版本信息!");
                                }
                            } else {
                                MyToastUtils.showToast(upDataBean.getMsg());
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    }
                })
                .subscribe(bean -> { }, e -> { });
    }

    /**
     * Builds the update dialog on the reused upDataDlg. The custom layout is set after show(),
     * because the dialog installs its own layout when first shown and would replace one set
     * earlier.
     */
    public void showUpDataDialog(String type, UpDataBean upDataBean, String path) {
        if (upDataDlg == null) {
            upDataDlg = new AlertDialog.Builder(this).create();
        }
        upDataDlg.show();
        // Neither outside touches nor back close it, so the cancel image with its confirmation is
        // the only way out.
        upDataDlg.setCanceledOnTouchOutside(false);//点击屏幕不消失 点击返回键不消失
        upDataDlg.setCancelable(false);
        Window window = upDataDlg.getWindow();
        //设置窗体内容
        window.setContentView(R.layout.dialog_updata);
        // 设置背景透明
        window.setBackgroundDrawableResource(R.color.transparency);
        // Clearing these flags lets views in the custom window take focus and the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView dialog_updata_ok = window.findViewById(R.id.dialog_updata_ok);
        ImageView cancelView = window.findViewById(R.id.dialog_updata_cancel);
        LinearLayout dialog_updata_progressbar_layout = window.findViewById(R.id.dialog_updata_progressbar_layout);
        ProgressBar dialog_updata_progressbar = window.findViewById(R.id.dialog_updata_progressbar);
        TextView dialog_updata_progressbar_txt = window.findViewById(R.id.dialog_updata_progressbar_txt);
        TextView versionView = window.findViewById(R.id.dialog_updata_version);
        TextView contentView = window.findViewById(R.id.dialog_updata_content);
        // The button label decides the click path below, so "install" mode only needs to change
        // this text.
        if ("install".equals(type)) {
            dialog_updata_ok.setText("开始安装");
        }
        versionView.setText("V" + upDataBean.getData().getVersion_name());
        // The content string is parsed as HTML before display.
        contentView.setText(Html.fromHtml(upDataBean.getData().getContent()));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitHint("是否确定取消更新?", upDataDlg);
            }
        });
        dialog_updata_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the same label completed() sets, so after a finished download
                // this button installs instead of downloading again.
                if ("开始安装".equals(dialog_updata_ok.getText().toString())) {
                    installApk(new File(path), upDataBean.getData().getMd5(), upDataDlg);
                } else {
                    // Swaps the button for the progress bar and disables it so a second tap cannot
                    // start another download.
                    dialog_updata_progressbar_layout.setVisibility(View.VISIBLE);
                    dialog_updata_ok.setVisibility(View.GONE);

                    dialog_updata_ok.setEnabled(false);

                    // setForceReDownload fetches again even if a file already sits at path.
                    FileDownloader.getImpl().create(upDataBean.getData().getDownloadurl() + "").setPath(path)
                            .setForceReDownload(true).setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                            // Max is the byte total, so progress below is set in bytes.
                            dialog_updata_progressbar.setMax(totalBytes);
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            dialog_updata_progressbar.setProgress(soFarBytes);
                            upDataJinDu(dialog_updata_progressbar_txt, soFarBytes, totalBytes);
                        }

                        @Override
                        protected void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // Fills the bar, restores the button as an install button, then starts
                            // the install straight away.
                            dialog_updata_progressbar.setMax(100);
                            dialog_updata_progressbar.setProgress(100);
                            dialog_updata_ok.setText("开始安装");
                            dialog_updata_ok.setEnabled(true);
                            dialog_updata_progressbar_layout.setVisibility(View.GONE);
                            dialog_updata_ok.setVisibility(View.VISIBLE);
                            installApk(new File(path), upDataBean.getData().getMd5(), upDataDlg);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // On a download error the user is told, the error is logged and the
                            // dialog closes.
                            MyToastUtils.showToast("下载出错!");
                            MyLogUtils.d("下载APK错误", e + "");
                            upDataDlg.dismiss();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();

                }
            }
        });
    }

    /**
     * Does nothing if the file is missing. A file that matches the MD5 is installed; from API 26
     * the unknown-sources permission is checked first, and without it the settings screen opens
     * and the method returns, so the user taps install again afterwards. A mismatch closes the
     * dialog and deletes the file.
     */
    private void installApk(File file, String md5, AlertDialog dialog) {
        if (file.exists()) {
            if (Files.VerifyFile(file, md5, Files.VerifierType.md5)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!MyUtils.isHasInstallPermissionWithO()) {
                        MyToastUtils.showToast("请打开允许安装未知来源应用权限!");
                        MyUtils.startInstallPermissionSettingActivity();
                        return;
                    }
                }
                AppUtils.installApp(file);
            } else {
                MyToastUtils.showToast("APK文件MD5校验失败!");
                dialog.dismiss();
                file.delete();

            }
        }
    }

    /**
     * Shows a truncated percentage: 512000 of 2048000 bytes gives 0.25 * 100 = 25, shown as "25%",
     * and 99.9 shows as 99. It skips the update when either count is 0, so no x/0 or 0/0 value is
     * shown.
     */
    private void upDataJinDu(TextView textView, int finished, int finished_total) {
        if (finished != 0 && finished_total != 0) {
            int percent = (int) (((float) finished / (float) finished_total) * 100);
            textView.setText(percent + "%");
        }

    }

    /**
     * Confirmation over the update dialog. Cancel closes only this hint; OK also clears all
     * FileDownloader task data and closes the dialog passed in, which hides the field of the same
     * name.
     */
    private void showExitHint(String msg, AlertDialog dlg) {
        if (hintDialog == null) {
            hintDialog = new AlertDialog.Builder(this).create();
        }
        hintDialog.show();
        // Unlike the update dialog, this hint may be closed by an outside touch or back.
        hintDialog.setCanceledOnTouchOutside(true);
        hintDialog.setCancelable(true);

        Window window = hintDialog.getWindow();
        //设置窗体内容
        window.setContentView(R.layout.dialog_caozuo_hint);
        // 设置背景透明
        window.setBackgroundDrawableResource(R.color.transparency);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView hintTv = window.findViewById(R.id.dialog_caozuo_hint_text);
        TextView okTv = window.findViewById(R.id.dialog_caozuo_hint_ok);
        TextView cancelTv = window.findViewById(R.id.dialog_caozuo_hint_cancel);
        hintTv.setText(msg);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                FileDownloader.getImpl().clearAllTaskData();
                dlg.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * sInit is set right after init is called, before any callback, so repeated calls while the
     * SDK is starting do not init it twice. Success marks the SDK as ready and starts DPHolder;
     * failure marks it for a retry through initTTAd.
     */
    private void doInit() {
        if (!TTAdManagerHolder.sInit) {
            TTAdSdk.init(this, TTAdManagerHolder.buildConfig(this), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    ConfigUtils.initTTAdSdkSuccess = 0;
                    DPHolder.getInstance().init(getApplication(), new DPHolder.InitListener() {
                        @Override
                        public void onInitComplete(boolean isSuccess) {

                        }
                    });
                }

                @Override
                public void fail(int code, String msg) {
                    ConfigUtils.initTTAdSdkSuccess = 1;
                }
            });
            TTAdManagerHolder.sInit = true;
        }
    }

    /**
     * Runs on the main thread and checks the radio button for positions 0 to 4, which lets the
     * group listener do the tab switch; any other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeActionEvent event) {
        if (event.getPosition() == 0) {
            mainShouye.setChecked(true);
        } else if (event.getPosition() == 1) {
            mainHuangLi.setChecked(true);
        } else if (event.getPosition() == 2) {
            mainTianQi.setChecked(true);
        } else if (event.getPosition() == 3) {
            mainXiaoShuo.setChecked(true);
        } else if (event.getPosition() == 4) {
            mainNews.setChecked(true);
        }


    }


    public FragmentBackListener getBackListener() {
        return backListener;
    }

    public void setBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }

    public void setAlBackListener(FragmentBackListener alBackListener) {
        this.alBackListener = alBackListener;
    }

    /**
     * Set to true by onKeyDown once a registered back listener has been called.
     */
    private boolean isInterception = false;
    private boolean isAlInterception = false;

    public boolean isInterception() {
        return isInterception;
    }

    public void setInterception(boolean interception) {
        isInterception = interception;
    }

    public void setAlInterception(boolean alInterception) {
        isAlInterception = alInterception;
    }

    /**
     * For back, each registered listener is called and its flag set, and the method returns false
     * without reaching super.onKeyDown; all other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理fragment返回键事件
            if (backListener != null) {
                backListener.onBackForward();
                setInterception(true);
            }
            if (alBackListener != null) {
                alBackListener.onAlBackForward();
                setAlInterception(true);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
