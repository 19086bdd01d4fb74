// Stand-in for the AMap search SDK's GeocodeSearch (the search service is a remote server):
// reverse geocoding from the stand-in's place list (res/raw/stub_amap_places.json). A point gets
// the province, city and district of the nearest listed place, and its street when that place
// lies within the query's radius; answered on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context mContext;
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
        mContext = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        PoiItem place = Places.nearest(mContext, query.getPoint());
        String address = "";
        if (place != null) {
            address = Places.adminArea(place);
            if (Places.distance(query.getPoint(), place.getLatLonPoint()) <= query.getRadius()) {
                address += place.getSnippet();
            }
        }
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
