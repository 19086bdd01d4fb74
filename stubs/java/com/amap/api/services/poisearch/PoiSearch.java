// Stand-in for the AMap search SDK's PoiSearch (the search service is a remote server): searches
// the stand-in's place list (res/raw/stub_amap_places.json) by keyword, city and distance from a
// centre, nearest first when bounded, one page of results, answered on the main thread with
// code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;

        /** The type is not used: the place list has no categories. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Context mContext;
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context;
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the SDK, which asks a remote server, this runs synchronously over the local place
     * list; only the listener call is posted to the main thread.
     */
    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all(mContext)) {
            boolean keyword = place.getTitle().contains(mQuery.keyword) || place.getSnippet().contains(mQuery.keyword);
            boolean city = mQuery.city.isEmpty() || place.getCityName().contains(mQuery.city)
                    || place.getProvinceName().contains(mQuery.city);
            boolean near = mBound == null || Places.distance(mBound.center, place.getLatLonPoint()) <= mBound.radius;
            if (keyword && city && near) {
                found.add(place);
            }
        }
        if (mBound != null) {
            Collections.sort(found, Comparator.comparingDouble(p -> Places.distance(mBound.center, p.getLatLonPoint())));
        }
        // Only the first page is kept; unlike the SDK's query, this one has no page number.
        while (found.size() > mQuery.pageSize) {
            found.remove(found.size() - 1);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(new PoiResult(mQuery, found), 1000);
            }
        });
    }
}
