/*
 * Shows one location on an AMap map from the "x", "y" and "address" intent extras, with a marker
 * and the address text, and offers to hand the point to one of three external map apps. onCreate
 * reads the extras, forwards the saved state to the MapView, places the camera and marker, then
 * wires the back button and the picker dialog. The later lifecycle methods each forward their
 * event to the MapView. x is used as latitude and y as longitude when the map point is built.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.SelectType3Dialog;
import com.example.fiveseasons.utils.ThirdPartyMapsGuide;

public class ImGdMapActivity extends Activity {


    private ImageView backBtn;
    private MapView mMapView = null;
    /**
     * Kept as strings and parsed with Double.parseDouble at each use, so a missing or non-numeric
     * extra makes onCreate throw before the screen is usable.
     */
    private String x;
    private String y;
    private String address;

    private TextView addressView;
    private ImageView goMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_gd_map);


        x = getIntent().getStringExtra("x");
        y = getIntent().getStringExtra("y");
        address = getIntent().getStringExtra("address");
        backBtn = findViewById(R.id.back_btn);
        addressView = findViewById(R.id.address_view);
        goMapView = findViewById(R.id.go_map_view);

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);


        // This first zoomTo(12) is replaced by the full camera position set after the marker is
        // added, which also uses zoom 12, with tilt 0 and bearing 30.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(12f);
        mMapView.getMap().moveCamera(cu);

        // LatLng takes latitude first, so x must hold the latitude and y the longitude; the same
        // point is reused for the marker and the camera.
        LatLng latLng = new LatLng(Double.parseDouble(x), Double.parseDouble(y));//必传 第三方获取的经纬度
        //定义Maker坐标点

        final MarkerOptions markerOptions = new MarkerOptions();

        //可拖拽
        markerOptions.draggable(true);
        markerOptions.position(latLng);

        //用图片作为覆盖物
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.datz));

        //将marker添加在地图上.
        Marker marker = mMapView.getMap().addMarker(markerOptions);
        // The info window is opened right away, so the first tap on the marker hides it instead of
        // showing it.
        marker.showInfoWindow();
        //移到某个坐标点
        mMapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 12f, 0f, 30f)));

        mMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!marker.isInfoWindowShown()) {
                    marker.showInfoWindow();
                } else {
                    marker.hideInfoWindow();
                }
                // Returning false does not consume the tap, so the map's own marker handling still
                // runs after the toggle.
                return false;
            }
        });
        //设置Marker覆盖物的锚点比例，默认（0.5, 1）水平居中，垂直下对齐
        markerOptions.anchor(0.5f, 0.5f);

        addressView.setText(address);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        goMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectType3Dialog(
                        ImGdMapActivity.this, "高德地图",
                        "百度地图",
                        "腾讯地图", new SelectType3Dialog.SelectInterface() {
                    @Override
                    public void backDate(int pos) {

                        // pos is the 1-based index of the three titles passed above; any other
                        // value falls to default and does nothing.
                        switch (pos) {

                            case 1:

                                ThirdPartyMapsGuide.goToGaoDeMap(ImGdMapActivity.this, Double.parseDouble(x), Double.parseDouble(y));

                                break;

                            case 2:

                                // Unlike the other two branches, this call receives y before x.
                                ThirdPartyMapsGuide.baiduMap(ImGdMapActivity.this, Double.parseDouble(y), Double.parseDouble(x));

                                break;

                            case 3:

                                // Only this branch also passes the address text.
                                ThirdPartyMapsGuide.goToTencentMap(ImGdMapActivity.this, address, Double.parseDouble(x), Double.parseDouble(y));

                                break;

                            default:

                                break;

                        }

                    }
                }).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }


}
