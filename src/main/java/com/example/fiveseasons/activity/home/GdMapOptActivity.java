/*
 * Lets the user pick a place on a map and return it to the caller. initData turns on the location
 * dot and calls goLocation, whose one-shot fix in onLocationChanged animates the camera. Whenever
 * the camera settles, onCameraChangeFinish reverse-geocodes the centre, and onRegeocodeSearched
 * shows the address and runs query for places within 10 km of it. Typing in the search box runs
 * query by keyword with no area bound instead, and clearing the box starts a fresh fix. Every path
 * fills the list through one callback, where searchSeq drops replies that are not from the newest
 * request; tapping a row returns it via setResult.
 */
package com.example.fiveseasons.activity.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.LocationInfo;
import com.example.fiveseasons.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GdMapOptActivity extends AppActivity implements View.OnClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Fetched from mMapView in initData, and every map call after that goes through it, so
     * initData must run before any camera callback or setMapCenter.
     */
    private AMap aMap = null;

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Cleared and refilled by each accepted POI reply before being passed to the adapter with
     * setNewData.
     */
    private List<LocationInfo> mLocationList = new ArrayList<>();

    private MapView mMapView;

    private RecyclerView rv;
    private LocationAdapter locationAdapter;

    private AppCompatImageView ivLocation;

    private TextView tvLocation;

    private ImageView backBtn;

    private EditText searchView;
    private ImageView delSearchView;

    @Override
    protected int getContentView() {
        return R.layout.activity_gd_map_opt;
    }

    /**
     * initView must run first, because it assigns mMapView and calls its onCreate, and initData
     * reads the map from it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
    }


    private void initView(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.map);
        // Passing the saved state here pairs with onSaveInstanceState below, which stores the
        // map's state into the same bundle.
        mMapView.onCreate(savedInstanceState);

        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setLayoutManager(new GridLayoutManager(mContext, 1));

        // Starts with no data; rows appear only when a POI reply is applied in query.
        locationAdapter = new LocationAdapter(R.layout.item_maplocation_msg, null);
        rv.setAdapter(locationAdapter);

        tvLocation = findViewById(R.id.tvLocation);
        tvLocation.setOnClickListener(this);

        backBtn = findView(R.id.back_btn);
        backBtn.setOnClickListener(this);

        searchView = findView(R.id.searchView);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Whitespace-only text is ignored,
                // but the action is still consumed by returning true; any other action returns
                // false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = searchView.getText().toString();
                    if (!trim.trim().isEmpty()) {
                        // A latitude of 0.0 is what query reads as no centre, so this is a plain
                        // keyword search.
                        query(trim,0.0,0.0);
                        Utils.goneForced(mContext, searchView);
                    }
                    return true;
                }
                return false;
            }
        });
        delSearchView = findView(R.id.del_search_view);


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, so typing one character at a time starts one search per
            // keystroke; the seq check in query keeps older, slower replies from overwriting newer
            // ones.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    delSearchView.setVisibility(View.VISIBLE);
                } else {
                    delSearchView.setVisibility(View.GONE);
                }

                // Empty text, as after the clear button, switches back to the device position
                // instead of searching; the resulting camera move then triggers a nearby search.
                if (TextUtils.isEmpty(s.toString())) {
                    goLocation();
                } else {

                    query(s.toString(),0.0,0.0);
                }
            }
        });

        delSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") already fires afterTextChanged, which calls goLocation, so the call
                // below runs a second time; goLocation tears down the first client before creating
                // the next.
                searchView.setText("");
                //切换定位到当前的位置
                goLocation();
                //隐藏键盘
                Utils.goneForced(mContext, searchView);
            }
        });

    }


    /**
     * Configures the location style and UI controls, starts the first fix, and hooks the camera
     * listener that drives the address and nearby-place lookups.
     */
    private void initData() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));// 设置圆形的边框颜色
        // Alpha 0 in both colours makes the accuracy circle around the location dot invisible.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        UiSettings uiSettings = aMap.getUiSettings();

        /*以下是缩放控制、定位按钮、比例尺的相关设置*/
        // 设置缩放控制按钮是否显示，默认显示
        uiSettings.setZoomControlsEnabled(false);
        // 设置定位按钮是否显示，默认显示
        uiSettings.setMyLocationButtonEnabled(true);
        // 启动显示定位蓝点
        aMap.setMyLocationEnabled(true);

        // 设置比例尺是否显示，默认不显示
        uiSettings.setScaleControlsEnabled(true);
        // 设置Logo位置
        uiSettings.setLogoPosition(0);


        // The first fix recentres the camera, and that move's finish callback runs the first
        // reverse geocode.
        goLocation();

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                animTranslate();
                // cameraPosition.target is the map centre at the moment movement stops, whether
                // the move came from a user drag or from setMapCenter.
                getGeocodeSearch(cameraPosition.target);

            }
        });

    }


    /**
     * 获取当前位置坐标
     */
    private void goLocation() {
        // Each call replaces any client still running, so at most one fix request is pending;
        // onLocationChanged also destroys and nulls the client once it reports.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(-1000);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // The single result arrives in onLocationChanged, because setOnceLocation(true) is set and
        // this activity is the listener.
        mlocationClient.startLocation();//启动定位
    }


    //设置常规Marker
    private Marker centerMarker;

    private void setMarker(LatLng latLng) {

        // Only one centre marker exists at a time: the previous one is removed before a new one is
        // added.
        if (null != centerMarker)
            centerMarker.remove();

        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        markerOptions.title("").snippet("");
        centerMarker = aMap.addMarker(markerOptions);

        // Spins the new marker half a turn, from 180 degrees behind its current angle up to that
        // angle, over 360 ms at a constant rate.
        Animation animation = new RotateAnimation(centerMarker.getRotateAngle() - 180
                , centerMarker.getRotateAngle(), 0, 0, 0);
        long duration = 360L;
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        centerMarker.setAnimation(animation);
        centerMarker.startAnimation();
    }

    private AnimatorSet animatorSet;

    /**
     * Builds the scale animation once and restarts the same set on each call: both axes of
     * ivLocation shrink to half size and return to full size within 300 ms.
     */
    public void animTranslate() {
        if (null == animatorSet) {
            animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ivLocation, "scaleX", 1, 0.5f, 1);
            objectAnimator1.setDuration(300);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivLocation, "scaleY", 1, 0.5f, 1);
            objectAnimator2.setDuration(300);
            animatorSet.playTogether(objectAnimator1, objectAnimator2);
        }
        animatorSet.start();
    }


    private GeocodeSearch geocoderSearch;

    /**
     * 根据经纬度调用逆地址编码查询
     */
    private void getGeocodeSearch(LatLng latLng) {
        // Created on first use and reused; the listener is set again on every call, but it is
        // always this activity.
        if (null == geocoderSearch)
            geocoderSearch = new GeocodeSearch(this);

        geocoderSearch.setOnGeocodeSearchListener(this);

        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);

        float radius = 1000.0f;
        final RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, radius, GeocodeSearch.AMAP);//第一个参数表示点，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //逆地址编码查询结果回调   转换:将经纬度转换为地址
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

        // Any code other than 1000 leaves the address label and the list unchanged.
        if (rCode != 1000) return;

        // Reads the point back from the query rather than from the camera, so the nearby search is
        // centred where the lookup was issued, with an empty keyword and a 10 km bound. For
        // example, a drag ending at 30.0, 120.0 leads to query("", 30.0, 120.0).
        query("",result.getRegeocodeQuery().getPoint().getLatitude() , result.getRegeocodeQuery().getPoint().getLongitude());
        tvLocation.setText("当前位置：" + result.getRegeocodeAddress().getFormatAddress());
    }

    /**
     * A non-static inner class, so a row tap can call setResult and finish on the enclosing
     * activity.
     */
    public class LocationAdapter extends BaseQuickAdapter<LocationInfo, BaseViewHolder> {
        public LocationAdapter(int layoutResId, List<LocationInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationInfo item) {
            helper.setText(R.id.tvTitle, item.getName());
            helper.setText(R.id.tvContent, item.getAddrss());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("address", item.getAddrss());
                    // Both coordinates are put as String extras, so the receiver must read them
                    // with getStringExtra.
                    intent.putExtra("latitude", item.getLatitude() + "");
                    intent.putExtra("longitude", item.getLongitude() + "");
                    // The caller gets result code 3 with the address, latitude and longitude
                    // extras.
                    setResult(3, intent);
                    finish();
                }
            });

        }
    }


    /**
     * tvLocation is also registered with this listener, but only back_btn has an action; other ids
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        }
    }

    /**
     * Only a report with error code 0 moves the camera. Either way the client is stopped,
     * destroyed and nulled, so the next goLocation skips its own teardown.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                setMapCenter(aMapLocation);
            }
        }

        mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        mlocationClient = null;

    }


    /**
     * Animates to the fix over 300 ms at zoom 15 with no tilt or rotation; when the move ends,
     * onCameraChangeFinish looks up the address of this point.
     */
    private void setMapCenter(AMapLocation aMapLocation) {

        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15f, 0, 0));
        aMap.animateCamera(update, 300, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Counts query calls. Each search remembers its own number, and only the reply whose number
     * equals the latest count may touch the list.
     */
    private int searchSeq;

    private void query(final String name, double lat, double lng) {
        final int seq = ++searchSeq;

        PoiSearch.Query query = new PoiSearch.Query(name, "", "");
        // keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，二者选填其一，选用POI搜索类型时建议填写类型代码，
        // 查询所有POI，该参数传入null
        // cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        query.setPageSize(50);// 设置每页最多返回多少条poiItem

        PoiSearch poiSearch = new PoiSearch(this, query);

        // A latitude of exactly 0 is the signal for no centre. Callers pass 0.0 for keyword
        // searches, and a real point on the equator would also search without a bound; otherwise
        // the radius is 10000 m.
        if (lat != 0) {//如果纬度信息存在，则进行经纬度查询
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 10000));//设置周边搜索的中心点以及半径
        }

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // For example, typing "ab" sends seq 1 and then seq 2; if reply 1 arrives after
                // the second call, searchSeq is 2 and reply 1 is dropped. Failed codes and null
                // results are ignored as well, keeping the previous rows.
                if (seq != searchSeq || rCode != 1000 || poiResult == null) return;

                poiResult.getQuery();

                ArrayList<PoiItem> items = poiResult.getPois();

                mLocationList.clear();
                for (PoiItem poiItem : items) {
                    String title = poiItem.toString();
                    String province = poiItem.getProvinceName();
                    String city = poiItem.getCityName();
                    String area = poiItem.getAdName();
                    String address = poiItem.getSnippet();
                    LatLonPoint point = poiItem.getLatLonPoint();
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setName(title);
                    // The address joins province, city, area and snippet with no separators.
                    locationInfo.setAddrss(province + city + area + address);
                    locationInfo.setLatitude(point.getLatitude() + "");
                    locationInfo.setLongitude(point.getLongitude() + "");
                    mLocationList.add(locationInfo);
                }
                // An empty reply still clears the rows, since the list was emptied above.
                locationAdapter.setNewData(mLocationList);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();


    }
}
