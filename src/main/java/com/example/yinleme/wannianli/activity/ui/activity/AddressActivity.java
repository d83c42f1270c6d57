/*
 * Shows the user's saved weather cities, optionally headed by the city found from the device's
 * last known position, and lets the user pick one, delete one, choose the default or add a city.
 * The city names live in one space-separated preference string under "location". Either initData
 * or getLocationData loads that string into addressList. getWeatherDay then fetches one city at a
 * time and appends a row to addressWeatherBeans, so both lists stay index-aligned. Only after the
 * last city answers is the adapter built and its listeners attached.
 */
package com.example.yinleme.wannianli.activity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.WeatherPositionAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.AddressWeatherBean;
import com.example.yinleme.wannianli.bean.WeatherDayBean;
import com.example.yinleme.wannianli.bean.WeatherLocationBean;
import com.example.yinleme.wannianli.event.ChangeActionEvent;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseActivity<BasePresent> {

    /**
     * These view fields carry no annotations here; ButterKnife.bind in onCreate fills them through
     * AddressActivity_ViewBinding, so they stay null until that call has run.
     */
    View layoutStatusHeight;
    Button addressBack;
    TextView tvEdit;
    TextView currentLocation;
    TextView reposition;
    RecyclerView locationRecyclerView;
    Button locationAdd;
    LinearLayout llyList;
    /**
     * City names in display order, parsed from the space-separated "location" preference; index 0
     * becomes the row flagged as default when the weather list is built.
     */
    private List<String > addressList = new ArrayList<>();
    private  WeatherPositionAdapter weatherPositionAdapter;
    /**
     * One weather row per fetched city, appended in addressList order, so an adapter position is
     * also an addressList position when rows are deleted.
     */
    private List<AddressWeatherBean> addressWeatherBeans = new ArrayList<>();
    /**
     * Position in addressList of the city being requested; getWeatherDay advances it after each
     * answer and getLocationData resets it to 0 before a new pass.
     */
    private int index = 0;
    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Kept so getLocation can unregister the previous listener before registering another, and
     * onDestroy can unregister the last one.
     */
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Must run before initData, which reads layoutStatusHeight and the other bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // Sizes the spacer view to the status bar height so the content starts below it.
        ViewGroup.LayoutParams layoutParams = layoutStatusHeight.getLayoutParams();
        layoutParams.height = MyUtils.getStatusBarHeight(this);
        layoutStatusHeight.setLayoutParams(layoutParams);

        // With permission, the list is loaded inside getLocation's chain, and only if a last known
        // position exists; without it, the saved cities are shown unchanged.
        if (MyUtils.checkPermissionAllGranted(permissions)) {
            getLocation();
        } else {
            currentLocation.setText("当前定位：暂无");
            reposition.setText("开启定位");
            // An empty preference is skipped because splitting an empty string yields one empty
            // name, which would then be requested as a city.
            if (!SPUtils.getInstance().getString("location").isEmpty()) {
                tvEdit.setClickable(true);
                addressList=new ArrayList<>(Arrays.asList(SPUtils.getInstance().getString("location").split(" ")));
                getWeatherDay();
            }

        }

    }
    /**
     * Fetches the daily forecast for addressList.get(index) and, by recursion, for each later
     * city, so requests never overlap and rows arrive in list order. addressList must be non-empty
     * and index in range. With three cities, index 0 adds the default row, index 1 and 2 add
     * ordinary rows, and only the answer for index 2 builds the adapter.
     */
    private void getWeatherDay() {
        ApiManage.getApi3().getWeatherDay("YOUR_WEATHER_API_KEY", addressList.get(index), "0", "1").
               subscribeOn(Schedulers.io()).
               observeOn(AndroidSchedulers.mainThread()).
                onErrorReturn(throwable -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherDayBean();
                }).
                doOnNext(new Consumer<WeatherDayBean>() {
                    @Override
                    public void accept(WeatherDayBean bean) throws Exception {
                        // An empty result stops the chain: no later city is fetched and the
                        // adapter is not built in this pass.
                        if (bean.getResults() != null && bean.getResults().size() > 0) {
                            WeatherDayBean.ResultsBean resultsBean = bean.getResults().get(0);
                            List<WeatherDayBean.ResultsBean.DailyBean> daily = resultsBean.getDaily();
                            AddressWeatherBean addressWeatherBean = new AddressWeatherBean();
                            addressWeatherBean.setAddress(resultsBean.getLocation().getName());
                            addressWeatherBean.setTemCondition(daily.get(0).getText_day());
                            // Temperature text is low/high, e.g. a low of 3 and a high of 12 gives
                            // "3/12°C".
                            addressWeatherBean.setTem(daily.get(0).getLow()+"/"+daily.get(0).getHigh()+"°C");
                            // 0 marks the default row and 1 any other, the same flags
                            // onSelectDefaultLocation writes.
                            if (index==0){
                                addressWeatherBean.setDefaultLocation(0);
                            }else{
                                addressWeatherBean.setDefaultLocation(1);
                            }
                            addressWeatherBeans.add(addressWeatherBean);
                            // The next request starts only after this answer is stored, which
                            // keeps the row order equal to the list order.
                            if (index<addressList.size()-1){
                                index++;
                                getWeatherDay();
                            }else   if (index==addressList.size()-1){
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddressActivity.this);
                                weatherPositionAdapter = new WeatherPositionAdapter(AddressActivity.this, addressWeatherBeans);
                                /*搭载Recyclerview*/
                                locationRecyclerView.setLayoutManager(linearLayoutManager);
                                locationRecyclerView.setAdapter(weatherPositionAdapter);
                                weatherPositionAdapter.setRecyclerItemClickListener(new WeatherPositionAdapter.OnRecyclerItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Returns the tapped row's position to the caller with
                                        // result code 1, reusing the launching intent to carry it.
                                        Intent intent=getIntent();
                                        intent.putExtra("position",position);
                                        setResult(1,intent);
                                        finish();
                                    }
                                });
                                weatherPositionAdapter.setDeleteItemClickListener(new WeatherPositionAdapter.OnDeleteItemClickListener() {
                                    @Override
                                    public void onDeleteItemClick(int position) {
                                        // The default row and the last remaining row cannot be
                                        // deleted; this keeps addressList non-empty, so the string
                                        // built below always ends in one space that substring can
                                        // drop.
                                        if (addressWeatherBeans.get(position).getDefaultLocation()==0||addressWeatherBeans.size()==1){
                                            return;
                                        }
                                        // Both lists drop the same position to stay aligned.
                                        addressList.remove(position);
                                        addressWeatherBeans.remove(position);
                                        // The saved default follows its city when one before it goes.
                                        int defaultPosition = SPUtils.getInstance().getInt("weatherLocationDefault");
                                        // For example, with the default saved at 3, deleting
                                        // position 1 stores 2, while deleting position 4 leaves 3.
                                        if (position < defaultPosition) {
                                            SPUtils.getInstance().put("weatherLocationDefault", defaultPosition - 1);
                                        }
                                        // Rejoins the remaining names with single spaces and
                                        // strips the trailing one, e.g. [A, B] becomes "A B", then
                                        // stores it under "location".
                                        StringBuffer sb = new StringBuffer();
                                        for (int i = 0; i < addressList.size(); i++) {
                                            sb.append(addressList.get(i).toString().trim() + " ");
                                        }
                                        SPUtils.getInstance().put("location", sb.substring(0, sb.length() - 1));
                                        weatherPositionAdapter.notifyDataSetChanged();
                                    }
                                });
                               weatherPositionAdapter.setSelectDefaultLocationListener(new WeatherPositionAdapter.OnSelectDefaultLocation() {
                                   @Override
                                   public void onSelectDefaultLocation(int position) {
                                       // The chosen row is flagged 0 and its position saved as the
                                       // default; every other row is set to 1.
                                       for (int i = 0; i < addressWeatherBeans.size(); i++) {
                                           if (i==position){
                                               addressWeatherBeans.get(i).setDefaultLocation(0);
                                               SPUtils.getInstance().put("weatherLocationDefault",position);
                                           }else{
                                               addressWeatherBeans.get(i).setDefaultLocation(1);
                                           }

                                       }
                                       weatherPositionAdapter.notifyDataSetChanged();

                                   }
                               });


                            }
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
        }).subscribe();
    }


    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    /**
     * Click handler that AddressActivity_ViewBinding wires to the back, edit, reposition and add
     * views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_back:
                // Offline, back posts ChangeActionEvent(0) and closes without setting a result;
                // online, it returns position 0 with result code 1.
                if (!MyUtils.isNetworkAvailable()) {
                    EventBus.getDefault().post(new ChangeActionEvent(0));
                    finish();
                }else{
                    Intent intent1=new Intent();
                    intent1.putExtra("position",0);
                    setResult(1,intent1);
                    finish();
                }

                break;
            case R.id.location_add:
                // More than 9 saved cities means 10 or more, so the add button is disabled and no
                // picker opens; otherwise the city picker starts with request code 1003, handled
                // in onActivityResult.
                if (addressList.size()>9){
                    locationAdd.setEnabled(false);
                    MyToastUtils.showToast("添加数量不能超过10个");
                    return;
                }else {
                    MobclickAgent.onEvent(this, "click_weather_city_add");
                    Intent intent1 = new Intent(this, LocationSelectActivity.class);
                    startActivityForResult(intent1, 1003);
                }

                break;
            case R.id.reposition:
                // Only the enable-location label starts the permission flow in checkQx.
                if (reposition.getText().toString().equals("开启定位")){
                    checkQx();
                }

                if (reposition.getText().toString().equals("重新定位")){

                }
                break;
            case R.id.tv_edit:
                if (MyUtils.isNetworkAvailable()){
                    // The adapter exists only after a full weather pass, so edit taps before that
                    // do nothing.
                    if (weatherPositionAdapter == null) {
                        break;
                    }
                    // Toggles the adapter's edit mode, swaps the button label and redraws every
                    // row.
                    if (!weatherPositionAdapter.isVisible()){
                        tvEdit.setText("完成");
                        weatherPositionAdapter.setVisible(true);
                        weatherPositionAdapter.notifyDataSetChanged();
                    }else{
                        tvEdit.setText("编辑");
                        weatherPositionAdapter.setVisible(false);
                        weatherPositionAdapter.notifyDataSetChanged();
                    }
                }else{
                    // Without a network the edit control is made unclickable and the list is
                    // hidden.
                    tvEdit.setClickable(false);
                    llyList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the city picker, result 2 while offline posts ChangeActionEvent(0) and closes.
        // Result 1 forwards the picker's "position" extra to this screen's caller and expects a
        // non-null data intent.
        if (requestCode==1003){
            if (resultCode==2){
                if (!MyUtils.isNetworkAvailable()) {
                    EventBus.getDefault().post(new ChangeActionEvent(0));
                    finish();
                }

            }else if (resultCode==1){
                int position = data.getIntExtra("position", 0);
                Intent intent=new Intent();
                intent.putExtra("position",position);
                setResult(1,intent);
                finish();
            }
        }else if (requestCode==1315||requestCode==1316){
            finish();
        }

    }
    /**
     * Reads the device position once and hands it to locationUpdates; without fine or coarse
     * permission it returns silently.
     */
    public void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        //判断是否授权
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Unregistering first keeps repeated calls, such as the two grants from getQuanXian, from
        // stacking listeners.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // GPS updates are limited to one per 1800000 ms (30 minutes) or 50000 m (50 km); the
        // callbacks are empty, so only the last known position read below feeds the city list.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1800000, 50000, locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {


            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        });
        //获取最后一次定位信息，网络定位为null时改用GPS
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        }
        locationUpdates(location);
    }


    /**
     * 定位刷新获取经纬度
     *
     * @param location
     */
    public void locationUpdates(Location location) {

        // With no fix from either provider nothing is requested, and the current-location label
        // keeps its earlier text.
        if (location != null) {
            Double longitude = location.getLongitude();
            Double latitude = location.getLatitude();
            // Formats the query as latitude:longitude, e.g. 39.9 and 116.4 become "39.9:116.4".
            getLocationData(latitude + ":" + longitude);
        }
    }
    /**
     * Resolves a coordinate to a place name, moves or inserts that name at the front of the saved
     * city list, saves the list, and restarts the weather pass from index 0.
     */
    private void getLocationData(String location) {
        ApiManage.getApi3().getWeatherLocation("YOUR_WEATHER_API_KEY", location).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                onErrorReturn(throwable -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    return new WeatherLocationBean();
                }).
                doOnNext(new Consumer<WeatherLocationBean>() {
                    @Override
                    public void accept(WeatherLocationBean bean) throws Exception {
                        if (bean.getResults() != null && bean.getResults().size() > 0) {
                            WeatherLocationBean.ResultsBean resultsBean = bean.getResults().get(0);
                            currentLocation.setText("当前位置："+resultsBean.getName());
                            // The saved list is reloaded from the preference on each lookup,
                            // replacing whatever addressList held.
                            List list = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                            if (addressList.size()>0){
                                addressList.clear();
                            }
                            // Same empty-string guard as initData: an empty preference would
                            // otherwise add one empty name.
                            if (!SPUtils.getInstance().getString("location").isEmpty()) {
                                addressList.addAll(list);
                            }
                            // A known city is moved to the front by swapping it with the first
                            // entry, not by shifting: [A, B, C] with C located becomes [C, B, A].
                            // The i != 0 check skips a city that is already first.
                            if (addressList.contains(resultsBean.getName())){
                                for (int i = 0; i < addressList.size(); i++) {
                                    if (resultsBean.getName().equals(addressList.get(i))&&i!=0) {
                                        //交换两个位置，然后保存
                                        Collections.swap(addressList, i, 0);
                                        StringBuffer sb = new StringBuffer();
                                        for (int j = 0; j < addressList.size(); j++) {
                                                sb.append(addressList.get(j).toString().trim() + " ");
                                        }
                                        SPUtils.getInstance().put("location", sb.substring(0, sb.length() - 1));
                                    }
                                }
                            }else{
                                // A new city is inserted at position 0, pushing the others down,
                                // and the joined list is saved.
                                addressList.add(0,resultsBean.getName());
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < addressList.size(); i++) {
                                    sb.append(addressList.get(i).toString().trim() + " ");
                                }
                                SPUtils.getInstance().put("location", sb.substring(0, sb.length() - 1));
                            }

                            // Old rows are cleared and index is reset so getWeatherDay rebuilds
                            // the whole list from the first city.
                            if (addressWeatherBeans.size()>0){
                                addressWeatherBeans.clear();
                            }
                            index=0;
                            // After a successful lookup the label changes, so later taps on it no
                            // longer start the permission flow.
                            reposition.setText("重新定位");
                            getWeatherDay();


                        } else {
                            MyToastUtils.showToast("服务异常!");
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                MyToastUtils.showToast("服务异常!");
            }
        }).subscribe();

    }

    /**
     * 手动触发定位保存地址
     */
    public void checkQx() {
        // Acts only when MyUtils.isOPen() returns true. If fine-location permission is missing, a
        // stored isPositioning of 1 sends the user to settings by toast; otherwise the permission
        // is requested. With permission already granted it locates directly.
        if (MyUtils.isOPen()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (SPUtils.getInstance().getInt("isPositioning") == 1) {
                    MyToastUtils.showToast("请前往设置中开启定位服务！");
                } else {
                getQuanXian();
                }
            } else {
               getLocation();
            }
        }
    }

    private void getQuanXian() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits once per permission, so this subscriber can run twice, once for each
        // of the two location permissions.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (!MyUtils.isNetworkAvailable()) {
                            MyToastUtils.showToast("请检查网络");
                        } else {
                            // Rows are cleared before locating; getLocationData clears them again
                            // before its own pass.
                            if (addressWeatherBeans != null) {
                                addressWeatherBeans.clear();
                            }
                            getLocation();
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        SPUtils.getInstance().put("isPositioning", 0);

                    } else {
                        SPUtils.getInstance().put("isPositioning", 1);

                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Starts and ends the analytics page session with the activity's visible lifetime.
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
        // Unregistering here keeps the location service from holding the listener, and through it
        // this activity, after destruction.
        if (locationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }
}
