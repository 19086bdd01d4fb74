// Stand-in for the AMap map SDK's BitmapDescriptorFactory (map renderer not served).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
