// Stand-in for the AMap map SDK's MyLocationStyle (map renderer not served): how the own-location
// dot would be drawn; kept as state.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int type;
    private long interval;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }
}
