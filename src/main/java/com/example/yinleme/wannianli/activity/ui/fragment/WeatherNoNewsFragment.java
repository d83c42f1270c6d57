/*
 * Shows current weather for a list of places, one ViewPager page each, and handles the location
 * permission flow that runs before the first page exists. The place list lives in preferences
 * under "location" as one space-separated string. If that string is empty, a single
 * "latitude:longitude" entry from the device's last known position is used instead. getview turns
 * cityList into WeatherViewFragment pages plus dot indicators, and getWeatherNow fetches the shown
 * place's conditions, updates the title and swaps the background video. Activity results,
 * onHiddenChanged and WeatherEvent all rebuild the pages by clearing cityList, flist and both view
 * groups before calling getview again. The noData flag records which source the list came from and
 * changes how the title is set.
 */
package com.example.yinleme.wannianli.activity.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.activity.ui.activity.AddressActivity;
import com.example.yinleme.wannianli.activity.ui.activity.LocationSelectActivity;
import com.example.yinleme.wannianli.activity.ui.activity.MainActivity;
import com.example.yinleme.wannianli.base.BaseFragment;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.bean.WeatherDayQuality;
import com.example.yinleme.wannianli.bean.WeatherNowBean;
import com.example.yinleme.wannianli.event.ChangeActionEvent;
import com.example.yinleme.wannianli.event.WeatherEvent;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.example.yinleme.wannianli.widget.ContentViewPager;
import com.example.yinleme.wannianli.widget.weatherHour.AcaChes;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherNoNewsFragment extends BaseFragment {
    /**
     * Both location permissions. onResume, onViewClicked and onMessageEvent pass them to
     * MyUtils.checkPermissionAllGranted.
     */
    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Returns early when the offset equals the previous one. lastOffset starts at -1, so the first
     * callback is never skipped.
     */
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        int lastOffset = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (lastOffset == verticalOffset) {
                return;
            }
            lastOffset = verticalOffset;
            Math.abs(verticalOffset);
            appBarLayout.getTotalScrollRange();
        }
    };
    /**
     * Last condition text received by getWeatherNow, which onResume replays as a video. The
     * initial "阴天" matches no case label in setWeatherBackground1, so it takes the default branch
     * and gives day_fog.
     */
    String weatherText = "阴天";
    public static final String TAG = CalendarFragment.class.getSimpleName();
    private final int Five = 5;
    private String fileNames = "weatherjson.json";
    @BindView(R.id.view_group)
    LinearLayout viewGroup;
    @BindView(R.id.viewpager)
    ContentViewPager viewpager;
    @BindView(R.id.weather_location_title)
    RelativeLayout weatherLocationTitle;
    @BindView(R.id.lly_title)
    LinearLayout llyTitle;
    /**
     * Holds the inflated layout across calls, so a repeated onCreateView returns the same view and
     * ButterKnife binds only once.
     */
    private View contentView = null;
    private Boolean mHasShowDownloadActive = false;
    private int mChannelId = 1022; //频道ID
    private int mPageIndex = 1;
    int loading = 1;
    /**
     * Place identifiers in page order: entry i belongs to flist entry i and to indicator dot i.
     * Rebuild paths swap in a new ArrayList rather than reusing the old one.
     */
    private List<String> cityList = new ArrayList<>();
    /**
     * getview only appends to this list, so every rebuild path clears it first; otherwise the old
     * pages would stay ahead of the new ones.
     */
    private List<Fragment> flist = new ArrayList<>();
    /**
     * Recreated on each getview call; callers then call notifyDataSetChanged on the new instance.
     */
    private FragmentStatePagerAdapter adapterWeather;
    /**
     * Set to 1 when the places come from the stored string and 0 when they come from the device
     * position. getview sets the title only when it is 1. getWeatherNow replaces cityList with the
     * resolved place name only when it is 0.
     */
    private int noData = 0;

    //穿山甲广告
    private TTNativeExpressAd mTTAd;
    private boolean isTop = false;
    /**
     * Set by locationUpdates after building a page from coordinates. getWeatherNow then stores the
     * resolved name under "location" once and clears the flag, so later launches take the
     * stored-list path.
     */
    private boolean isFirst = false;
    /**
     * Both prompt dialogs are created lazily and reused on later shows. getQuanXian dismisses
     * whichever ones exist once a permission answer arrives.
     */
    private AlertDialog weatherDialog = null;
    private AlertDialog weatherAgainDialog = null;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set in onViewCreated. checkQx and getLocation use it as the Context for permission checks
     * and the location service.
     */
    private MainActivity mActivit;
    /** The GPS listener of getLocation, removed once a fix arrives or when the view goes. */
    private LocationListener gpsListener;
    //抖音
    private IDPWidget mIDPWidget;

    private AcaChes acaChes;
    /**
     * Created on the first showProgressDialog call. onDestroy sets it back to null.
     */
    private ProgressDialog progressDialog;
    //天气更新数据对象
    private WeatherNowBean.ResultsBean.NowBean now;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    private String place;
    @BindView(R.id.img_weather_add)
    ImageView imgWeatherAdd;
    @BindView(R.id.layout_status_height)
    View layoutStatusHeight;
    @BindView(R.id.img_imgWeatherUnkonw)
    ImageView imgWeatherUnkonw;
    /**
     * Reassigned for every dot in getview, so afterwards it holds only the last dot created.
     */
    private ImageView imageView;
    private List<WeatherDayBean.ResultsBean.DailyBean> daily;
    private List<WeatherDayQuality.ResultsBean.DailyBean> dailyQuality;
    /**
     * videoView1 plays the loading clip and videoView plays the weather clip. playVideo(String)
     * hides the first and shows the second.
     */
    @BindView(R.id.videoView1)
    VideoView videoView1;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.rl_bg)
    RelativeLayout llyBg;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds only on the first call, so the bound view fields stay tied to a
        // single layout instance.
        if (contentView == null){
            contentView = inflater.inflate(R.layout.fragment_weather_no_news,container,false);
            ButterKnife.bind(this,contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            // The host is assumed to be MainActivity; the cast fails for any other activity. It is
            // kept in this instance's field.
            mActivit = (MainActivity) getContext();
            // Registers for WeatherEvent. onDestroyView unregisters, so registration follows the
            // view's lifetime.
            EventBus.getDefault().register(this);
           initIsLocalData();
            // Raises the title row above its siblings in drawing order so the videos and pager do
            // not cover it.
            llyTitle.bringToFront();
        }
    }

    /**
     * Chooses the startup path. With a stored list and network, pages are built. With a stored
     * list but no network, the "unknown weather" image shows and LocationSelectActivity opens for
     * request 1005. With no stored list, checkQx decides.
     */
    private void initIsLocalData() {
        if (!SPUtils.getInstance().getString("location").isEmpty()) {
            if (MyUtils.isNetworkAvailable()) {
                imgWeatherUnkonw.setVisibility(View.GONE);
                initData1();
            } else {
                imgWeatherUnkonw.setVisibility(View.VISIBLE);
                Intent intent = new Intent(getContext(), LocationSelectActivity.class);
                startActivityForResult(intent, 1005);
            }
        } else {
            checkQx();
        }
    }


    /**
     * Checks only the fine-location permission. If it is missing, the start prompt shows unless
     * the isPositioning or isRefuseLocation flag is 1, in which case manual selection opens
     * instead. A flag never stored does not read as 1. When MyUtils.isOPen() returns false, the
     * prompt shows regardless of the flags.
     */
    public void checkQx() {
        if (MyUtils.isOPen()) {
            if (ActivityCompat.checkSelfPermission(mActivit, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                imgWeatherUnkonw.setVisibility(View.VISIBLE);
                int isPositioning = SPUtils.getInstance().getInt("isPositioning");
                int  isRefuseLocation = SPUtils.getInstance().getInt("isRefuseLocation");
                if (isPositioning != 1&&isRefuseLocation!=1){
                    weatherStartDialog();
                }else {
                    Intent lacationIntent = new Intent(getContext(), LocationSelectActivity.class);
                    startActivityForResult(lacationIntent, 1005);
                }

            } else {
                if (MyUtils.isNetworkAvailable()) {
                    imgWeatherUnkonw.setVisibility(View.GONE);
                    initData1();
                } else {
                    imgWeatherUnkonw.setVisibility(View.VISIBLE);
                    Intent mNettIntent = new Intent(getContext(), LocationSelectActivity.class);
                    startActivityForResult(mNettIntent, 1005);
                }
            }
        } else {
            imgWeatherUnkonw.setVisibility(View.VISIBLE);
            weatherStartDialog();
        }
    }

    //获取权限
    private void getQuanXian() {
        // requestEach emits one result per requested permission, so this callback can run once for
        // fine and once for coarse.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(permission -> {
            // Granted: both prompts close, then pages are built if the network is up; otherwise
            // manual selection opens for request 1005.
            if (permission.granted) {
                if (weatherDialog != null) {
                    weatherDialog.dismiss();
                }
                if (weatherAgainDialog != null) {
                    weatherAgainDialog.dismiss();
                }
                if (MyUtils.isNetworkAvailable()) {
                    imgWeatherUnkonw.setVisibility(View.GONE);
                    initData1();
                } else {
                    Intent intent = new Intent(getContext(), LocationSelectActivity.class);
                    startActivityForResult(intent, 1005);
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                if (weatherDialog != null) {
                    weatherDialog.dismiss();

                }
                weatherAgainDialog(0);
            } else {
                if (weatherDialog != null) {
                    weatherDialog.dismiss();

                }
                if (weatherAgainDialog != null) {
                    weatherAgainDialog.dismiss();

                }
                // Denied with no further asking allowed: isPositioning is stored as 1, so checkQx
                // skips the prompt later and goes straight to manual selection.
                SPUtils.getInstance().put("isPositioning", 1);
                MyToastUtils.showToast("");
                Intent intent = new Intent(getContext(), LocationSelectActivity.class);
                startActivityForResult(intent, 1005);
            }
        });
    }

    /**
     * Starts the loading clip and sizes the spacer view to the status bar height. It then shows
     * the spinner and loads from the stored list or the device position. The spinner closes at the
     * end of getview, or in getLocation or locationUpdates when no position is available.
     */
    private void initData1() {
        playVideo();
        ViewGroup.LayoutParams layoutParams = layoutStatusHeight.getLayoutParams();
        layoutParams.height = MyUtils.getStatusBarHeight(getContext());
        layoutStatusHeight.setLayoutParams(layoutParams);
        showProgressDialog(getContext(), "正在加载...");
        if (!SPUtils.getInstance().getString("location").isEmpty()) {
            noData = 1;
            // Split on single spaces: "A B" gives ["A","B"]. The result is wrapped in an ArrayList
            // because Arrays.asList is fixed-size, while getWeatherNow later clears and adds to
            // cityList.
            List<String> list = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
            cityList = new ArrayList<>(list);
            getview(0);
        } else {
            noData = 0;
            getLocation();
        }

    }

    /**
     * Precondition: cityList must hold more than index entries, since cityLists.get(index) runs at
     * least when noData is 1 or index is 0. Example: ["A","B","C"] with index 1 appends three
     * pages and three 20-by-20 dots, marks dot 1 red and sets the title to "B" when noData is 1.
     * Weather is requested here only for index 0; for any other index, only the page listener
     * requests it.
     */
    private void getview(int index) {
        List<String> cityLists = new ArrayList<>();
        cityLists.clear();
        // The page listener reads this copy, so later changes to cityList, such as getWeatherNow
        // swapping in a resolved name, do not shift what a page index maps to.
        cityLists.addAll(cityList);
        int size = cityList.size();
        ImageView[] imgs = new ImageView[size];
        for (int i = 0; i < size; i++) {
            flist.add(WeatherViewFragment.newInstance(cityList.get(i)));
            imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            imageView.setLayoutParams(layoutParams);
            // Changes the params object already set on the view, leaving a 10-pixel right margin
            // between dots.
            layoutParams.setMargins(0, 0, 10, 0);
            imageView.setPadding(50, 0, 50, 0);
            // Dots are created only for two or more places; with one place imgs[0] stays null and
            // no indicator is added.
            if (size > 1) {
                imgs[i] = imageView;
                if (i == index) {
                    imgs[i].setBackgroundResource(R.drawable.red_point);
                } else {
                    imgs[i].setBackgroundResource(R.drawable.white_point);
                }
                viewGroup.addView(imgs[i]);
            }

        }
        if (noData == 1) {
            tvLocation.setText(cityLists.get(index));
        }
        if (index == 0) {
            getWeatherNow(cityLists.get(index));
        }

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each page change fetches that place's weather and moves the red dot, painting
                // every other dot white.
                getWeatherNow(cityLists.get(position));

                tvLocation.setText(cityLists.get(position));

                imgs[position].setBackgroundResource(R.drawable.red_point);
                for (int i = 0; i < imgs.length; i++) {

                    if (position != i) {

                        imgs[i].setBackgroundResource(R.drawable.white_point);

                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapterWeather = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return flist.get(i);
            }

            @Override
            public int getCount() {
                return flist.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from cityList rather than the copy, so they follow any replacement
                // getWeatherNow makes.
                return cityList.get(position);
            }

            @Override
            public Parcelable saveState() {
                // Returning null means the adapter keeps no saved fragment state when the pager's
                // state is restored.
                return null;
            }
        };

        viewpager.setAdapter(adapterWeather);
        // Selects the requested page before the spinner closes.
        viewpager.setCurrentItem(index);
        dismissProgressDialog();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from manual selection must carry an intent, since the "position" extra is read
        // from it. If no pages exist yet, the full load runs; otherwise the pages are rebuilt from
        // the stored string at that position.
        if (requestCode == 1005 && resultCode == 1) {
            int position = data.getIntExtra("position", 0);

            if (!SPUtils.getInstance().getString("location").isEmpty()) {
                imgWeatherUnkonw.setVisibility(View.GONE);
                if (flist.size() == 0) {
                    initData1();
                } else {
                    cityList.clear();
                    flist.clear();
                    viewpager.removeAllViews();
                    viewGroup.removeAllViews();
                    noData = 1;
                    List<String> list = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                    cityList = new ArrayList<>(list);
                    getview(position);
                    adapterWeather.notifyDataSetChanged();
                }
            }
        }
        // Result 2 from manual selection. Without network, or with no stored places, a
        // ChangeActionEvent(0) is posted. Otherwise the pages are rebuilt at page 0.
        if (requestCode == 1005 && resultCode == 2) {
            if (!MyUtils.isNetworkAvailable()) {
                EventBus.getDefault().post(new ChangeActionEvent(0));
            } else {
                if (!SPUtils.getInstance().getString("location").isEmpty()) {
                    imgWeatherUnkonw.setVisibility(View.GONE);
                    if (flist.size() == 0) {
                        initData1();
                    } else {
                        cityList.clear();
                        flist.clear();
                        viewpager.removeAllViews();
                        viewGroup.removeAllViews();
                        noData = 1;
                        List<String> list = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                        cityList = new ArrayList<>(list);
                        getview(0);
                        adapterWeather.notifyDataSetChanged();

                    }
                } else {
                    EventBus.getDefault().post(new ChangeActionEvent(0));
                }
            }
        }
        // Result 1 from AddressActivity rebuilds the pages at the returned position from the
        // stored string, without checking that it is non-empty.
        if (requestCode == 1002 && resultCode == 1) {
            imgWeatherUnkonw.setVisibility(View.GONE);
            int position = data.getIntExtra("position", 0);
            cityList.clear();
            flist.clear();
            viewpager.removeAllViews();
            viewGroup.removeAllViews();
            noData = 1;
            List<String> list = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
            cityList = new ArrayList<>(list);
            getview(position);
            adapterWeather.notifyDataSetChanged();
        }

    }

    /**
     * 弹框提示打开GPS 操作
     *
     * @param title
     */
    private void tishi(String title, int tag) {
        // Tag 1 opens location source settings (request 1315) and tag 2 opens airplane mode
        // settings (request 1316); any other tag makes the confirm button do nothing. The dialog
        // cannot be cancelled, and the neutral button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示信息");
        builder.setMessage(title);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
                // 跳到系统设置中打开GPS
                if (tag == 1) {
                    Intent mLocationIntent = new Intent();
                    mLocationIntent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                    startActivityForResult(mLocationIntent, 1315);
                } else if (tag == 2) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    startActivityForResult(intent, 1316);
                }


            }

        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {
            }

        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        dialog.show();
    }

    //开启定位提示
    private void weatherStartDialog() {
        // The full-screen start prompt is created once and reused. The window layout is set after
        // show(), once the dialog has installed its own content, so the custom layout replaces it.
        if (weatherDialog == null) {
            weatherDialog = new AlertDialog.Builder(getContext()).create();
        }
        weatherDialog.show();
        Window window = weatherDialog.getWindow();
        window.setContentView(R.layout.dialog_weather_start_loc);
        //去除padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparencyw);
        // Clearing the focus flags lets the dialog window take input. Drawing system bar
        // backgrounds lets the transparent full-screen window paint under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TextView textView = window.findViewById(R.id.tv_we_start_location);
        TextView textView1 = window.findViewById(R.id.tv_we_cancel_location);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getQuanXian();
            }
        });
        AlertDialog finalWeatherDialog = weatherDialog;
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining the first prompt leads to the retry prompt rather than straight to
                // manual selection.
                finalWeatherDialog.dismiss();
                weatherAgainDialog(0);
            }
        });
        // Consumes every key, back included, so only the two buttons can close the prompt.
        weatherDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

    }

    //第二次点击提示
    private void weatherAgainDialog(int tag) {
        // Because the layout is re-inflated on each show, text set by mode 1 does not carry over
        // to a later mode 0 show.
        if (weatherAgainDialog == null) {
            weatherAgainDialog = new AlertDialog.Builder(getContext()).create();
        }
        weatherAgainDialog.show();
        Window window = weatherAgainDialog.getWindow();
        window.setContentView(R.layout.dialog_weather_again_loc);
        //去除padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparencyw);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TextView textView = window.findViewById(R.id.tv_we_astart_location);
        TextView textView1 = window.findViewById(R.id.tv_we_acancel_location);
        TextView tv_title = window.findViewById(R.id.tv_title);
        TextView tv_content = window.findViewById(R.id.tv_content);

        AlertDialog finalWeatherDialog = weatherAgainDialog;
        // Mode 0: confirm asks for permission again. Cancel stores isRefuseLocation as 1, which
        // makes checkQx and onHiddenChanged skip prompting, then opens manual selection.
        if (tag == 0) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQuanXian();

                }
            });
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.getInstance().put("isRefuseLocation", 1);
                    Intent intent = new Intent(getContext(), LocationSelectActivity.class);
                    startActivityForResult(intent, 1005);
                    finalWeatherDialog.dismiss();

                }
            });

        } else if (tag == 1) {
            tv_title.setText("请前往开启应用定位权限");
            tv_content.setText("");
            textView.setText("确认");
            textView1.setText("取消");

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalWeatherDialog.dismiss();
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(localIntent, 1316);
                }
            });
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPUtils.getInstance().put("isRefuseLocation", 1);
                    finalWeatherDialog.dismiss();
                    EventBus.getDefault().post(new ChangeActionEvent(0));
                }
            });
        }
        weatherAgainDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

    }

    /**
     * Gets the system location service and, when either permission is held, registers a GPS
     * listener. It then takes the last known network position, falling back to GPS, and passes it
     * to locationUpdates, which builds the page or closes the spinner on null.
     */
    public void getLocation() {
        LocationManager locationManager = (LocationManager) mActivit.getSystemService(Context.LOCATION_SERVICE);
        // Returns when neither location permission is held, so no page is built; the loading
        // dialog closes.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            dismissProgressDialog();
            return;
        } else {
            // Minimum interval is 1800000 ms (30 minutes) and minimum distance is 50000 m (50 km).
            // Each call replaces the listener before, which removes itself once a fix arrives, or
            // onDestroyView removes it. The position used comes only from the last known fix below.
            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
            }
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    1800000, 50000, gpsListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            locationManager.removeUpdates(this);
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }
                    });
        }
        //先尝试获取NETWORK位置,没有再获取GPS位置
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) != null ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) :
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        locationUpdates(location);
    }

    /**
     * Example: latitude 39.9 and longitude 116.4 append "39.9:116.4" and build page 0. With noData
     * at 0, the title stays empty until getWeatherNow swaps in the resolved place name. A null
     * position only closes the spinner, leaving no pages.
     */
    public void locationUpdates(Location location) {
        if (location != null) {
            double longitude = location.getLongitude();//获取经度
            double latitude = location.getLatitude();//获取纬度
            isFirst = true;
            cityList.add(latitude + ":" + longitude);
            getview(0);
        } else {
            dismissProgressDialog();
        }
    }

    private void getWeatherNow(String city) {
        // Requests current conditions for the given place with language tag "zh-Hans". The network
        // call runs on the io scheduler and the result is handled on the main thread, so the
        // callbacks can touch views.
        ApiManage.getApi3().getWeatherNow("YOUR_WEATHER_API_KEY", city, "zh-Hans", "c")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, WeatherNowBean>() {
                    @Override
                    public WeatherNowBean apply(Throwable throwable) throws Exception {
                        MyLogUtils.testLog("throwable===" + throwable.toString());
                        return new WeatherNowBean();
                    }

                })
                .doOnNext(new Consumer<WeatherNowBean>() {
                    @Override
                    public void accept(WeatherNowBean weatherNowBean) throws Exception {
                        // Only the first result is used. Example with noData at 0: a coordinate
                        // query that resolves to "X" replaces cityList with ["X"], sets the title,
                        // and on the first call stores "X" as the saved list.
                        if (weatherNowBean.getResults() != null && weatherNowBean.getResults().size() > 0) {
                            WeatherNowBean.ResultsBean resultsBean = weatherNowBean.getResults().get(0);
                            now = resultsBean.getNow();
                            if (noData == 0) {
                                if (isFirst) {
                                    SPUtils.getInstance().put("location", resultsBean.getLocation().getName());
                                    isFirst = false;
                                }
                                cityList.clear();
                                cityList.add(resultsBean.getLocation().getName());
                                tvLocation.setText(resultsBean.getLocation().getName());
                            }
                            // The background video changes before weatherText is updated. onResume
                            // replays whatever weatherText holds last.
                            playVideo(now.getText());
                            weatherText = now.getText();
                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }

                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                MyToastUtils.showToast("服务异常!");
            }
        }).subscribe(weatherNowBean -> {
        }, throwable -> {
            // Shown by doOnError above; taken here so it does not end the app.
        });
    }

    private static void log(String msg) {
        // String.valueOf turns a null message into the text "null" rather than passing null to the
        // logger.
        Log.d(TAG, String.valueOf(msg));
    }


    /**
     * On being shown again, a stored list with network rebuilds all pages at page 0. No network
     * opens manual selection. With no stored list, a stored refusal opens manual selection;
     * otherwise checkQx runs the permission flow.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!SPUtils.getInstance().getString("location").isEmpty()) {
                if (MyUtils.isNetworkAvailable()) {
                    imgWeatherUnkonw.setVisibility(View.GONE);
                    noData = 1;
                    cityList.clear();
                    flist.clear();
                    viewpager.removeAllViews();
                    viewGroup.removeAllViews();
                    List<String> list = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                    cityList = new ArrayList<>(list);
                    isTop = true;
                    getview(0);
                    adapterWeather.notifyDataSetChanged();

                } else {
                    imgWeatherUnkonw.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getContext(), LocationSelectActivity.class);
                    startActivityForResult(intent, 1005);
                }
            } else {
                if (SPUtils.getInstance().getInt("isRefuseLocation")==1){
                    Intent mNettIntent = new Intent(getContext(), LocationSelectActivity.class);
                    startActivityForResult(mNettIntent, 1005);
                }else{
                    checkQx();

                }

            }

        }

    }

    /**
     * The first call's Context creates the dialog; later calls reuse it and only change the
     * message. It cannot be cancelled by the user.
     */
    public void showProgressDialog(Context ctx, String msg) {

        if (null == progressDialog) {

            progressDialog = new ProgressDialog(ctx);

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        }

        progressDialog.setMessage(msg);

        progressDialog.setCancelable(false);

        progressDialog.show();

    }

    /**
     * Returns true only when a showing dialog was dismissed. Callers in this class ignore the
     * result.
     */
    public Boolean dismissProgressDialog() {

        if (null != progressDialog && progressDialog.isShowing()) {

            progressDialog.dismiss();

            return true;

        }

        return false;

    }

    /**
     * Unregisters from EventBus and removes the GPS listener so no updates arrive for a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (gpsListener != null) {
            ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
        }
    }

    /**
     * With network, AddressActivity opens for request 1002; otherwise LocationSelectActivity opens
     * for request 1005.
     */
    @OnClick(R.id.weather_location_title)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.weather_location_title){
            if (MyUtils.isNetworkAvailable()){
                Intent intent = new Intent(getContext(), AddressActivity.class);
                    startActivityForResult(intent, 1002);
            }else if(MyUtils.isNetworkAvailable()&&MyUtils.checkPermissionAllGranted(permissions)){
                Intent intent = new Intent(getContext(), AddressActivity.class);
                startActivityForResult(intent, 1002);

            }else{
                Intent intent = new Intent(getContext(), LocationSelectActivity.class);
                startActivityForResult(intent, 1005);
            }
        }
    }


    /**
     * Setting the dialog to null makes a later showProgressDialog build a new one with a current
     * Context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }

    //更新天气
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherEvent event) {
        if (MyUtils.isNetworkAvailable()) {
            cityList.clear();
            flist.clear();
            viewpager.removeAllViews();
            viewGroup.removeAllViews();
            cityList.addAll(event.getWeatherList());
            if (event.getClickWhere() == 0) {
                getview(0);
            } else {
                getview(event.getCurrentLocation());
            }
            adapterWeather.notifyDataSetChanged();


        } else {
            // In this branch the network check is already false, so the post depends on the
            // permission check alone.
            if (MyUtils.checkPermissionAllGranted(permissions) || MyUtils.isNetworkAvailable()) {
                EventBus.getDefault().post(new ChangeActionEvent(0));
            }
        }

    }


    private void playVideo() {
        String videoUri = "android.resource://" + getContext().getPackageName() + "/" + R.raw.loading_video;
        videoView1.setVideoURI(Uri.parse(videoUri));
        videoView1.start();
    }

    /**
     * Example: "小雨" maps to day_rain, which plays on videoView while the loading view is hidden.
     */
    private void playVideo(String weatherText) throws IOException {
        int video = setWeatherBackground1(weatherText);
        String videoUri = "android.resource://" + getContext().getPackageName() + "/" + video;
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.start();
        videoView1.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);

    }



    /**
     * Maps a condition text to a raw video resource, with any unlisted text falling back to
     * day_fog. For example, "多云" gives day_sun and "冰雹" gives day_snow. A null argument throws,
     * because a switch on a String dereferences it.
     */
    public static  int  setWeatherBackground1(String weatherText) {
        switch (weatherText) {
            case "晴":
            case "多云":
                // 晴天的天气图标和背景图片
                return R.raw.day_sun;
            case "雷阵雨":
                return R.raw.day_rain;
            case "雨夹雪":
                return R.raw.day_snow;
            case "小雨":
            case "中雨":
            case "大雨":
            case "暴雨":
                // 雨天的天气图标和背景图片
                return R.raw.day_rain;
            case "阴":

                return R.raw.day_fog;
            case "小雪":
            case "大雪":
            case "中雪":
            case "冰雹":
                // 雪天的天气图标和背景图片
                return R.raw.day_snow;
            default:
                // 默认的天气图标和背景图片
                return R.raw.day_fog;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Replays the last condition's video only when both location permissions are held and the
        // network is up.
        if (MyUtils.checkPermissionAllGranted(permissions)&&MyUtils.isNetworkAvailable()){
            try {
                playVideo(weatherText);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
