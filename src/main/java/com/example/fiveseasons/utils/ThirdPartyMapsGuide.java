package com.example.fiveseasons.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands a destination to an installed map app (Amap, Baidu or Tencent) for navigation; tells the
 * user when that app is not installed.
 */
public class ThirdPartyMapsGuide {

    /** Amap, with the destination in GCJ-02. */
    public static void goToGaoDeMap(Context context, double lat, double lon) {
        open(context, "amapuri://route/plan/?sourceApplication=fiveseasons&dlat=" + lat + "&dlon=" + lon + "&dev=0&t=0", "高德地图");
    }

    /** Baidu, with the GCJ-02 destination converted to Baidu's BD-09. */
    public static void baiduMap(Context context, double lon, double lat) {
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        open(context, "baidumap://map/direction?destination=latlng:" + bdLat + "," + bdLon + "|name:目的地&mode=driving", "百度地图");
    }

    /** Tencent, with the destination in GCJ-02 and its address as the name. */
    public static void goToTencentMap(Context context, String address, double lat, double lon) {
        open(context, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address == null ? "" : address)
                + "&tocoord=" + lat + "," + lon + "&referer=fiveseasons", "腾讯地图");
    }

    private static void open(Context context, String uri, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }
}
