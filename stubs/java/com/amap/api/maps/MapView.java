// Stand-in for the AMap map SDK's MapView (the native map renderer is not served): a plain view
// that draws no map tiles, only a background with the markers placed by a Web Mercator
// projection of the camera. Dragging pans the camera; a tap on a marker goes to the marker click
// listener. The camera survives onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap mMap = new AMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E9E5DC"));
    }

    public AMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.lat")) {
            mMap.mCamera = new CameraPosition(new LatLng(savedInstanceState.getDouble("amap.lat"),
                    savedInstanceState.getDouble("amap.lng")), savedInstanceState.getFloat("amap.zoom"), 0, 0);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap.lat", mMap.mCamera.target.latitude);
        outState.putDouble("amap.lng", mMap.mCamera.target.longitude);
        outState.putFloat("amap.zoom", mMap.mCamera.zoom);
    }

    /**
     * Empty here; the SDK's MapView pauses and resumes its map rendering through these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.mMarkers.clear();
    }

    /** World size in pixels at the camera's zoom. */
    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, mMap.mCamera.zoom);
    }

    private static double worldX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double worldY(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * The camera's tilt and bearing are ignored here, and the info window is only the title text
     * drawn above the point, unlike the SDK, which renders a tilted, rotated map and an info
     * window bubble.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double size = worldSize();
        LatLng center = mMap.mCamera.target;
        for (Marker marker : mMap.mMarkers) {
            LatLng p = marker.options.position;
            if (p == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + (worldX(p) - worldX(center)) * size);
            float y = (float) (getHeight() / 2.0 + (worldY(p) - worldY(center)) * size);
            Bitmap icon = marker.options.icon == null ? null
                    : BitmapFactory.decodeResource(getResources(), marker.options.icon.getResId());
            canvas.save();
            canvas.rotate(marker.getRotateAngle(), x, y);
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() * marker.options.anchorU,
                        y - icon.getHeight() * marker.options.anchorV, mPaint);
            } else {
                mPaint.setColor(Color.RED);
                canvas.drawCircle(x, y, 12 * getResources().getDisplayMetrics().density, mPaint);
            }
            canvas.restore();
            if (marker.isInfoWindowShown() && marker.options.title != null && !marker.options.title.isEmpty()) {
                mPaint.setColor(Color.BLACK);
                mPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
                canvas.drawText(marker.options.title, x, y - 40 * getResources().getDisplayMetrics().density, mPaint);
            }
        }
    }

    /**
     * Only one-finger panning and taps are handled; the SDK's pinch zoom, rotation and tilt
     * gestures do nothing in this stub.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > 8) {
                    mDragged = true;
                }
                if (mDragged) {
                    pan(event.getX() - mLastX, event.getY() - mLastY, false);
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragged) {
                    pan(event.getX() - mLastX, event.getY() - mLastY, true);
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pan(float dx, float dy, boolean finished) {
        CameraPosition c = mMap.mCamera;
        double size = worldSize();
        double x = worldX(c.target) - dx / size;
        double y = worldY(c.target) - dy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        double lng = x * 360 - 180;
        mMap.setCamera(new CameraPosition(new LatLng(lat, lng), c.zoom, c.tilt, c.bearing), finished);
    }

    private void tap(float tx, float ty) {
        double size = worldSize();
        LatLng center = mMap.mCamera.target;
        float radius = 24 * getResources().getDisplayMetrics().density;
        for (int i = mMap.mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMap.mMarkers.get(i);
            LatLng p = marker.options.position;
            if (p == null) {
                continue;
            }
            double x = getWidth() / 2.0 + (worldX(p) - worldX(center)) * size;
            double y = getHeight() / 2.0 + (worldY(p) - worldY(center)) * size;
            if (Math.hypot(tx - x, ty - y) <= radius) {
                if (mMap.mMarkerClickListener != null) {
                    mMap.mMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }
}
