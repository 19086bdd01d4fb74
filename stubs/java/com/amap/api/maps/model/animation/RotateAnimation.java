// Stand-in for the AMap map SDK's marker RotateAnimation (map renderer not served): turns a marker
// from one angle to another.
package com.amap.api.maps.model.animation;

public class RotateAnimation extends Animation {
    public final float fromDegree;
    public final float toDegree;

    public RotateAnimation(float fromDegree, float toDegree, float pivotX, float pivotY, float pivotZ) {
        this.fromDegree = fromDegree;
        this.toDegree = toDegree;
    }
}
