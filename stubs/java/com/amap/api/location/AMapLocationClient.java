// Stand-in for the AMap location SDK's AMapLocationClient (the location fix is a device): fixes
// come from Android's LocationManager (GPS for Device_Sensors, the network provider for
// Battery_Saving, both for Hight_Accuracy). The freshest last known fix is reported at once,
// otherwise the first update; with once-location the client then stops. The address is that of
// the nearest place in the stand-in's place list. Without an enabled provider or the location
// permission, an error location is reported (codes 13 and 12).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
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
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = mOption.locationMode;
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving
                && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors
                && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            post(new AMapLocation("lbs", 13));
            return;
        }
        try {
            Location best = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
            mStarted = true;
            if (best != null) {
                final Location fix = best;
                mHandler.post(() -> report(fix));
                if (mOption.onceLocation) {
                    return;
                }
            }
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, Math.max(mOption.interval, 0), 0, mUpdates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            mStarted = false;
            post(new AMapLocation("lbs", 12));
        }
    }

    private void report(Location fix) {
        if (!mStarted) {
            return;
        }
        if (mOption.onceLocation) {
            stopLocation();
        }
        PoiItem place = Places.nearest(mContext, new LatLonPoint(fix.getLatitude(), fix.getLongitude()));
        String address = place == null ? "" : Places.adminArea(place) + place.getSnippet();
        if (mListener != null) {
            // The fix is Android's own WGS-84 position, passed on unconverted, whereas the SDK
            // reports GCJ-02 coordinates inside China, which lie hundreds of metres away.
            mListener.onLocationChanged(new AMapLocation(fix, address));
        }
    }

    private void post(final AMapLocation error) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onLocationChanged(error);
            }
        });
    }

    public void stopLocation() {
        mStarted = false;
        ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mUpdates);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
