/*
 * Lets the user pick a city, either from a fixed grid of hot cities or by typing into a search
 * over cities read from the bundled city.json, and adds it to the saved list. Both pickers follow
 * one flow: reject a duplicate or a full list, then save at once when the location permissions are
 * not all granted. Otherwise the pick is placed at the front of addressLastList and the device's
 * last known position is requested. getLocationData sends that position to a weather location
 * service, moves the reported city to the front, saves the list and finishes. Without network only
 * the offline panel shows, and its refresh button reruns initData.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.wannianli.R;
import com.example.yinleme.wannianli.adapter.kt.AddressSearchAdapter;
import com.example.yinleme.wannianli.adapter.kt.FlowRecyclerViewAdapter;
import com.example.yinleme.wannianli.base.BaseActivity;
import com.example.yinleme.wannianli.base.BasePresent;
import com.example.yinleme.wannianli.bean.AreasBean;
import com.example.yinleme.wannianli.bean.City;
import com.example.yinleme.wannianli.bean.CityPickerBean;
import com.example.yinleme.wannianli.bean.WeatherLocationBean;
import com.example.yinleme.wannianli.retrofitService.ApiManage;
import com.example.yinleme.wannianli.utils.GsonUtil;
import com.example.yinleme.wannianli.utils.MyLogUtils;
import com.example.yinleme.wannianli.utils.MyToastUtils;
import com.example.yinleme.wannianli.utils.MyUtils;
import com.example.yinleme.wannianli.utils.PinyinUtils;
import com.example.yinleme.wannianli.utils.ReadAssetsFileUtil;
import com.example.yinleme.wannianli.utils.UtilsStyle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds a city to the saved list, kept in SPUtils under "location" as space-separated names, newest
 * first, at most 10. Result code 1 carries "position" 0 when the city was saved directly, or the
 * picked city's place after a location lookup. Result code 2 carries "name"="nodata" on back.
 */
public class LocationSelectActivity extends BaseActivity<BasePresent> {


    @BindView(R.id.text_editText)
    EditText textEditText;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.layout_statusHeight)
    View layoutStatusHeight;

    private AddressSearchAdapter searchAdapter;
    /**
     * Backing list handed to searchAdapter; filterCity clears and refills this same list and then
     * notifies the adapter.
     */
    private ArrayList<City> searchResult = new ArrayList<>();
    /**
     * Empty until getCityData replaces it with the deduplicated, sorted city list; filterCity
     * searches it.
     */
    private ArrayList<City> cities = new ArrayList<>();
    @BindView(R.id.bt_back)
    Button btBack;
    private FlowRecyclerViewAdapter flowRecyclerViewAdapter;
    @BindView(R.id.flow_recyclerView)
    RecyclerView flowRecyclerView;
    @BindView(R.id.rely_hot)
    RelativeLayout relyHot;
    @BindView(R.id.lly_hot_list)
    LinearLayout llyHotList;
    @BindView(R.id.img_refresh)
    TextView imgRefresh;
    @BindView(R.id.lo_rely_net)
    LinearLayout loRelyNet;
    /**
     * The fine and coarse location permissions, checked together through
     * MyUtils.checkPermissionAllGranted to choose between saving directly and doing a location
     * lookup.
     */
    String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Working copy of the saved names with the new pick inserted at index 0; the click handlers
     * fill it and getLocationData reorders and saves it.
     */
    private List<String> addressLastList = new ArrayList<>();
    /**
     * Kept so a later getLocation or onDestroy can unregister the listener registered before.
     */
    private LocationListener locationListener;

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The hot list and search are set up only when the network is available; the permission result
     * only matters later, when a city is picked.
     */
    private void initData() {
        if (!MyUtils.isNetworkAvailable()) {
            loRelyNet.setVisibility(View.VISIBLE);
            llyHotList.setVisibility(View.GONE);
        } else {
            if (MyUtils.checkPermissionAllGranted(permissions)) {
                llyHotList.setVisibility(View.VISIBLE);
                loRelyNet.setVisibility(View.GONE);
                // Must run before any typing, since filterCity searches the list built here.
                getCityData();
                //热点初始化
                initPlace();
                //添加 监听 searchText输入
                initListener();
            } else{
                //有网 但是没有定位权限
                if (!MyUtils.isNetworkAvailable()) {
                    loRelyNet.setVisibility(View.VISIBLE);
                    llyHotList.setVisibility(View.GONE);
                } else {
                    loRelyNet.setVisibility(View.GONE);
                    llyHotList.setVisibility(View.VISIBLE);
                    getCityData();
                    initPlace();
                    initListener();
                }
            }
        }

    }

    private void initPlace() {
        UtilsStyle.statusBarLightMode(this);
        final List<String> list = new ArrayList<>();
        String[] arr = new String[]{"北京", "天津", "上海", "重庆", "沈阳", "大连", "长春", "哈尔滨", "郑州", "武汉", "长沙", "广州", "深圳", "南京", "杭州", "福州", "成都", "济南", "石家庄", "南昌", "昆明", "合肥", "西安", "南宁", "太原", "呼和浩特", "贵阳", "兰州"};
        for (int j = 0; j < arr.length; j++) {
            list.add(arr[j]);
        }
        // Three hot-city names per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        flowRecyclerViewAdapter = new FlowRecyclerViewAdapter(this, list);
        flowRecyclerView.setLayoutManager(gridLayoutManager);
        flowRecyclerView.setAdapter(flowRecyclerViewAdapter);
        flowRecyclerViewAdapter.setItemonListener(new FlowRecyclerViewAdapter.OnItemonListener() {
            @Override
            public void onItemonListener(int position) {
                // The stored value is names joined by single spaces, the same format the save
                // steps below write.
                List<String> addressSaveList = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                boolean isAdded = false;
                for (String address : addressSaveList) {
                    if (list.get(position).equals(address)) {
                        MyToastUtils.showToast("已添加");
                        isAdded = true;
                        break;
                    }
                }
                if (!isAdded) {
                    // A list that already holds more than 9 names is rejected, so a save leaves at
                    // most 10.
                    if (addressSaveList.size() > 9) {
                        MyToastUtils.showToast("添加数量不能超过10个");
                    } else {
                        // Without the location permissions the city is saved straight away and the
                        // caller is told it sits at position 0.
                        if (!MyUtils.checkPermissionAllGranted(permissions)) {
                            addressLastList.addAll(addressSaveList);
                            addressLastList.add(0, list.get(position));
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < addressLastList.size(); i++) {
                                // Each name is trimmed and followed by one space, and the trailing
                                // space is cut off below: ["上海", "北京"] gives "上海 北京 ", which is
                                // stored as "上海 北京".
                                buffer.append(addressLastList.get(i).toString().trim() + " ");
                            }
                            SPUtils.getInstance().put("location", buffer.substring(0, buffer.length() - 1));
                            Intent intent = new Intent();
                            intent.putExtra("position", 0);
                            setResult(1, intent);
                            finish();
                        } else {
                            // 当前有权限，进行定位操作
                            addressLastList.clear();
                            addressLastList.addAll(addressSaveList);
                            addressLastList.add(0, list.get(position));
                            // Nothing is saved here; getLocationData saves and finishes only when
                            // the lookup returns a result.
                            getLocation();
                        }

                    }
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvResult.setLayoutManager(manager);
        rvResult.setHasFixedSize(true);


        searchAdapter = new AddressSearchAdapter(this, searchResult);
        rvResult.setAdapter(searchAdapter);
        searchAdapter.setOnAddressItemListener(new AddressSearchAdapter.OnAddressItemListener() {
            @Override
            public void OnAddressItemListener(int position, String namer) {
                // Search picks are refused offline, while hot-grid picks skip this network check.
                if (!MyUtils.isNetworkAvailable()) {
                    MyToastUtils.showToast("请检查网络");
                } else {
                    List<String> addressSaveList = Arrays.asList(SPUtils.getInstance().getString("location").split(" "));
                    boolean isAdded = false;
                    for (String address : addressSaveList) {
                        if (namer.equals(address)) {
                            MyToastUtils.showToast("已添加");
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        if (addressSaveList.size() > 9) {
                            MyToastUtils.showToast("添加数量不能超过10个");
                        } else {
                            if (!MyUtils.checkPermissionAllGranted(permissions)) {
                                addressLastList.addAll(addressSaveList);
                                addressLastList.add(0, namer);
                                StringBuffer buffer = new StringBuffer();
                                for (int i = 0; i < addressLastList.size(); i++) {
                                    buffer.append(addressLastList.get(i).toString().trim() + " ");
                                }
                                SPUtils.getInstance().put("location", buffer.substring(0, buffer.length() - 1));
                                Intent intent = new Intent();
                                intent.putExtra("position", 0);
                                setResult(1, intent);
                                finish();
                            } else {
                                // 当前有权限，进行定位操作
                                addressLastList.clear();
                                addressLastList.addAll(addressSaveList);
                                addressLastList.add(0, namer);
                                getLocation();
                            }
                        }
                    }
                }
            }
        });


    }


    protected void initListener() {
        //添加滑动监听
        rvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the result list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    MyUtils.hideKeyboardActivity(LocationSelectActivity.this);
                }
            }
        });
        textEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text swaps the hot-city area for the result list; clearing the text restores
                // the panel that fits the current network state.
                if (s.length() > 0) {
                    relyHot.setVisibility(View.GONE);
                    rvResult.setVisibility(View.VISIBLE);
                } else {
                    if (!MyUtils.isNetworkAvailable()) {
                        rvResult.setVisibility(View.GONE);
                        loRelyNet.setVisibility(View.VISIBLE);
                        llyHotList.setVisibility(View.GONE);
                    } else {
                        llyHotList.setVisibility(View.VISIBLE);
                        relyHot.setVisibility(View.VISIBLE);
                        rvResult.setVisibility(View.GONE);
                        loRelyNet.setVisibility(View.GONE);
                    }
                    MyUtils.hideKeyboardActivity(LocationSelectActivity.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text does not refilter, so the result list keeps its last matches while it
                // is hidden.
                if (!TextUtils.isEmpty(s.toString())) {
                    filterCity(s);
                }
            }
        });
    }


    /**
     * Only exact matches count: the typed text must equal the full pinyin, the name, the
     * first-letter form or the head-char form. Because of the else-if chain, a city that matches
     * more than one form is still added once.
     */
    private void filterCity(Editable s) {
        searchResult.clear();
        String text = s.toString();
        for (City city : cities) {
            if (city.getPinyin().equals(text)) {
                // Results carry only id and name.
                searchResult.add(new City(city.getId(), city.getName()));
            } else if (city.getName().equals(text)) {
                searchResult.add(new City(city.getId(), city.getName()));
            } else if (city.getPinYinFirstLetter().equals(text)) {
                searchResult.add(new City(city.getId(), city.getName()));
            } else if (city.getPinYinHeadChar().equals(text)) {
                searchResult.add(new City(city.getId(), city.getName()));
            }
        }
        Log.d("size-->", searchResult.size() + "");
        searchAdapter.notifyDataSetChanged();

    }

    /**
     * Reads city.json, builds a City with its pinyin forms for each child area, and keeps them in
     * a HashSet. Duplicates are dropped by City's equality, so the list is sorted afterwards,
     * since the set has no order.
     */
    public void getCityData() {
        CityPickerBean cityPickerBean = GsonUtil.getBean(ReadAssetsFileUtil.getJson(this, "city.json"), CityPickerBean.class);
        Set<City> set = new HashSet<>();
        for (AreasBean ar : cityPickerBean.data.areas) {
            String name = ar.name.replace("　", "");
            for (AreasBean.ChildrenBeanX children : ar.children) {
                City city = null;
                // These three names are left out of the searchable list.
                if (!children.name.equals("澳门") && !children.name.equals("香港") && !children.name.equals("台湾")) {
                    city = new City(children.id, children.name, PinyinUtils.getPinYin(children.name), children.is_hot == 1, PinyinUtils.getPinYinHeadChar(children.name), PinyinUtils.getPinYinFirstLetter(children.name));
                    set.add(city);
                }
            }
        }
        cities = new ArrayList<>(set);
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                //按拼音升序
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
    }


    @OnClick({R.id.bt_back, R.id.img_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                Intent intent = new Intent();
                intent.putExtra("name", "nodata");
                setResult(2, intent);
                finish();
                break;
            // Reruns initData so the panels follow the current network state.
            case R.id.img_refresh:
                initData();
                break;
            default:
                break;
        }
    }


    /**
     * Registers a GPS listener and then reads the last known position, NETWORK first and then GPS,
     * passing it to locationUpdates. If no position is known, nothing further happens and the
     * activity stays open.
     */
    public void getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Returns silently only when neither location permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        //距离更新一下
        if (locationListener != null) {
            // The previous listener is removed so at most one stays registered.
            locationManager.removeUpdates(locationListener);
        }
        // Updates are limited to every 1000*60*30 ms (30 minutes) and every 50*1000 m (50 km). The
        // callbacks are empty, so the result comes only from getLastKnownLocation below.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60 * 30, 50 * 1000, locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

        });
        // May be null, for example when no provider has recorded a fix yet.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        locationUpdates(location);
    }


    public void locationUpdates(Location location) {
        if (location != null) {
            //确定经度
            double longitude = location.getLongitude();
            //确定纬度
            double latitude = location.getLatitude();
            // The lookup key is latitude then longitude joined by a colon, e.g. "30.25:120.16".
            getLocationData(latitude+":"+longitude);
        }
    }


   private void getLocationData(String location){
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the toasts, setResult and finish run.
        ApiManage.getApi3().getWeatherLocation("YOUR_API_KEY",location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> {
                    MyLogUtils.testLog("throwable===" + throwable.toString());
                    //这里进行错误的返回
                    return new WeatherLocationBean();
                })
                .doOnNext(new Consumer<WeatherLocationBean>() {
                    @Override
                    public void accept(WeatherLocationBean weatherLocationBean) throws Exception {
                        // Only the first result is used.
                        if (weatherLocationBean.getResults()!=null && weatherLocationBean.getResults().size()>0){
                            WeatherLocationBean.ResultsBean resultsBean = weatherLocationBean.getResults().get(0);
                            String name = resultsBean.getName();
                            // Where the picked city (held at 0 until now) ends up.
                            int position = 0;
                            for (int i = 0; i < addressLastList.size(); i++) {
                                // The located city is moved to the front when it is already in
                                // the list at a non-zero index.
                                if (resultsBean.getName().equals(addressLastList.get(i))) {
                                    // Example: addressLastList is ["杭州" (the pick), "北京", "上海"]
                                    // and the located city is "上海" at i=2. The swap gives ["上海",
                                    // "北京", "杭州"] and position 2. If the located city is not in
                                    // the list or is already at 0, the order stays and position
                                    // stays 0.
                                    if(i!=0){
                                        Collections.swap(addressLastList, i, 0);
                                        position = i;
                                    }

                                }
                            }
                            // The list is written to SPUtils whenever a result arrived.
                            StringBuffer buffer = new StringBuffer();
                            for (int j = 0; j < addressLastList.size(); j++) {
                                buffer.append(addressLastList.get(j).toString().trim() + " ");
                            }
                            SPUtils.getInstance().put("location", buffer.substring(0, buffer.length() - 1));
                            // Returns the picked city's position whenever a result arrived.
                            Intent intent = new Intent();
                            intent.putExtra("position", position);
                            setResult(1, intent);
                            finish();
                        }else{
                            MyToastUtils.showToast("服务异常!");
                        }

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MyToastUtils.showToast("服务异常!");
                    }
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the GPS listener set by getLocation, if one was ever registered.
        if (locationListener != null) {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
        }
    }

}
