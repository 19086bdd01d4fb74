// Stand-in for the AMap location SDK's AMapLocationListener (the location fix is a device).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
