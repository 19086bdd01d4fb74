// Part of the AMap stand-ins (search service and location are remote/device services): the small
// place list in res/raw/stub_amap_places.json that POI search, reverse geocoding and the location
// address are answered from, with distances on the sphere.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Places {
    private static List<PoiItem> sPlaces;

    public static synchronized List<PoiItem> all(Context context) {
        if (sPlaces == null) {
            List<PoiItem> places = new ArrayList<>();
            try {
                Context app = context.getApplicationContext();
                int id = app.getResources().getIdentifier("stub_amap_places", "raw", app.getPackageName());
                InputStream in = app.getResources().openRawResource(id);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject p = array.getJSONObject(i);
                    places.add(new PoiItem(p.getString("name"), p.getString("province"), p.getString("city"),
                            p.getString("district"), p.getString("address"),
                            new LatLonPoint(p.getDouble("lat"), p.getDouble("lng"))));
                }
            } catch (Exception e) {
                throw new IllegalStateException("place list unreadable", e);
            }
            sPlaces = places;
        }
        return sPlaces;
    }

    /** Metres between two points. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Province, city (unless the same, as for Beijing) and district of a place. */
    public static String adminArea(PoiItem place) {
        String city = place.getCityName().equals(place.getProvinceName()) ? "" : place.getCityName();
        return place.getProvinceName() + city + place.getAdName();
    }

    /** The listed place closest to the point, or null when the list is empty. */
    public static PoiItem nearest(Context context, LatLonPoint point) {
        PoiItem best = null;
        for (PoiItem place : all(context)) {
            if (best == null || distance(point, place.getLatLonPoint()) < distance(point, best.getLatLonPoint())) {
                best = place;
            }
        }
        return best;
    }
}
