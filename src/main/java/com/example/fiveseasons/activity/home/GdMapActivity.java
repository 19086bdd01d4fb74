/*
 * Shows a user's location on an AMap map with a marker, plus a card with the user's head image,
 * name and address, and offers to open the same point in one of three external map apps. init
 * reads the coordinates and card data from the intent extras, sets up the MapView, adds the marker
 * and wires the buttons. The lifecycle overrides forward each activity event to the MapView, which
 * needs them to draw and release its map.
 */
package com.example.fiveseasons.activity.home;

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
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.SelectType3Dialog;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.utils.ThirdPartyMapsGuide;

/**
 * 高德地图显示用户位置，可选择第三方地图导航
 */
public class GdMapActivity extends AppActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;//返回键
    @BindView(R.id.head_view)
    ImageView headView;//用户头像-数据
    @BindView(R.id.user_name_view)
    TextView userNameView;//用户名称-数据
    @BindView(R.id.address_view)
    TextView addressView;//地址-数据
    @BindView(R.id.go_map_view)
    ImageView goMapView;//选地图-数据
    /**
     * Found by id in init rather than bound, so it stays null until init runs, and the lifecycle
     * overrides assume init has assigned it.
     */
    private MapView mMapView = null;
    /**
     * x and y hold the coordinates as strings; x is used as latitude and y as longitude, since
     * LatLng takes latitude first.
     */
    private String x;
    private String y;
    private String address;//地址中文
    private String headurl;
    private String userName;

    @Override
    protected int getContentView() {
        return R.layout.activity_gd_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The intent must carry extras with x and y as decimal strings; a missing bundle, or an
        // absent or unparsable coordinate, throws here or at the LatLng below.
        Bundle bundle = this.getIntent().getExtras();
        x = bundle.getString("x");
        y = bundle.getString("y");
        address = bundle.getString("address");
        headurl = bundle.getString("userUrl");
        userName = bundle.getString("userName");
        mMapView = findViewById(R.id.map);
        // MapView needs onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));

        LatLng latLng = new LatLng(Double.parseDouble(x), Double.parseDouble(y));//地图开始的位置
        final MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(true);//设置Marker可拖动
        markerOption.position(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.datz));
        Marker marker = mMapView.getMap().addMarker(markerOption);
        marker.showInfoWindow();// 设置默认显示一个infowinfow

        // Replaces the earlier zoom-only move by centring on the marker at zoom 12, tilt 0 and
        // bearing 30.
        mMapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 12f, 0f, 30f)));
        mMapView.getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker clickedMarker) {
                // Each tap toggles the marker's info window, so the one opened by default above is
                // hidden on the first tap.
                if (clickedMarker.isInfoWindowShown()) {
                    clickedMarker.hideInfoWindow();
                } else {
                    clickedMarker.showInfoWindow();
                }
                return false;
            }
        });

        markerOption.anchor(0.5f, 0.5f);
        Glide.with(mContext).load(headurl).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);
        userNameView.setText(userName);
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
                new SelectType3Dialog(mContext, "高德地图", "百度地图", "腾讯地图", new SelectType3Dialog.SelectInterface() {
                    @Override
                    public void backDate(int position) {
                        // Cases 1 to 3 follow the order of the three labels given to the dialog;
                        // any other position does nothing.
                        switch (position) {
                            case 1: {
                                //高德打开地图
                                ThirdPartyMapsGuide.goToGaoDeMap(mContext, Double.parseDouble(x), Double.parseDouble(y));
                                break;
                            }
                            case 2: {
                                //百度打开地图
                                ThirdPartyMapsGuide.baiduMap(mContext, Double.parseDouble(y), Double.parseDouble(x));
                                break;
                            }
                            case 3: {
                                //腾讯打开地图
                                ThirdPartyMapsGuide.goToTencentMap(mContext, address, Double.parseDouble(x), Double.parseDouble(y));
                                break;
                            }
                            default:break;
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
