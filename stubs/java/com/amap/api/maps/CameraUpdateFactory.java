// Stand-in for the AMap map SDK's CameraUpdateFactory (map renderer not served).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Only zoomTo and newCameraPosition exist here, unlike the library's many camera factories.
 */
public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c) {
                return position;
            }
        };
    }
}
