/*
 * Shows one place received through the intent on a map and offers to open it in an external map
 * app. init reads x, y and address from the extras and puts a marker at LatLng(x, y), so x is used
 * as latitude and y as longitude. It then shows the marker's info window and points the camera at
 * it. The @BindView fields are assigned by ImGdMapActivity_ViewBinding. The map button opens a
 * three-choice dialog whose callback passes the same coordinates to ThirdPartyMapsGuide.
 */
package com.example.fiveseasons.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.SelectType3Dialog;
import com.example.fiveseasons.utils.ThirdPartyMapsGuide;

public class ImGdMapActivity extends AppActivity {
    private MapView mMapView = null;
    private String x;
    private String y;
    private String address;
    private String headurl;
    private String userName;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.address_view)
    TextView addressView;

    @BindView(R.id.go_map_view)
    ImageView goMapView;

    @Override
    protected int getContentView() {
        return R.layout.activity_im_gd_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // The extras must exist, and "x" and "y" must hold decimal strings. A missing bundle
        // throws NullPointerException here, and a missing or non-numeric value throws in
        // parseDouble below.
        x = bundle.getString("x");
        y = bundle.getString("y");
        address = bundle.getString("address");
        headurl = bundle.getString("userUrl");
        userName = bundle.getString("userName");
        //获取地图控件引用
        mMapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

        mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));

        LatLng cenpt = new LatLng(Double.parseDouble(x), Double.parseDouble(y));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(true);//设置Marker可拖动
        markerOption.position(cenpt);// 正常能看见的那个点
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.datz));
        // 将Marker添加到地图上
        Marker marker = mMapView.getMap().addMarker(markerOption);
        marker.showInfoWindow();

        // Replaces the zoom-only move above with one centred on the marker, at zoom 12 with no
        // tilt and a bearing of 30 degrees.
        mMapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(cenpt, 12, 0, 30)));

        mMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each tap toggles the info window; returning false leaves the event unconsumed,
                // so the map's own marker-click handling still runs.
                if (!marker.isInfoWindowShown()) {
                    marker.showInfoWindow();
                } else {
                    marker.hideInfoWindow();
                }
                return false;
            }
        });


        markerOption.anchor(0.5f, 0.5f);

        addressView.setText(address);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        goMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                SelectType3Dialog selectType3Dialog = new SelectType3Dialog(mContext,
                        "高德地图",
                        "百度地图",
                        "腾讯地图",
                        new SelectType3Dialog.SelectInterface() {
                            @Override
                            public void backDate(int type) {
                                // Each case parses x and y again from the strings read in init;
                                // values other than 1 to 3 do nothing.
                                switch (type) {
                                    case 1:
                                        //高德
                                        ThirdPartyMapsGuide.goToGaoDeMap(mContext, Double.parseDouble(x), Double.parseDouble(y));
                                        break;
                                    case 2:
                                        //百度
                                        ThirdPartyMapsGuide.baiduMap(mContext, Double.parseDouble(y), Double.parseDouble(x));
                                        break;
                                    case 3:
                                        //腾讯
                                        ThirdPartyMapsGuide.goToTencentMap(mContext, address, Double.parseDouble(x), Double.parseDouble(y));
                                        break;
                                    default:
                                        break;
                                }
                            }


                        });
                selectType3Dialog.show();

            }
        });

    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the activity's own teardown; onResume, onPause and
        // onSaveInstanceState below forward to the MapView in the same way.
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

}
