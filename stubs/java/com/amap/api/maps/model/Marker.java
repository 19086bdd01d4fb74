// Stand-in for the AMap map SDK's Marker (map renderer not served): a point on the map that
// MapView draws, with its info window state and rotation.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;

public class Marker {
    public final MarkerOptions options;
    private final Runnable onChange;
    private final Runnable onRemove;
    private boolean infoWindowShown;
    private float rotateAngle;
    private Animation animation;

    public Marker(MarkerOptions options, Runnable onChange, Runnable onRemove) {
        this.options = options;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        onChange.run();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        // Only a RotateAnimation plays; other animations are ignored here, unlike the SDK, which
        // plays them too.
        if (!(animation instanceof RotateAnimation)) {
            return;
        }
        RotateAnimation rotate = (RotateAnimation) animation;
        ValueAnimator animator = ValueAnimator.ofFloat(rotate.fromDegree, rotate.toDegree);
        animator.setDuration(rotate.duration);
        if (rotate.interpolator != null) {
            animator.setInterpolator(rotate.interpolator);
        }
        animator.addUpdateListener(a -> {
            rotateAngle = (float) a.getAnimatedValue();
            onChange.run();
        });
        animator.start();
    }

    public void remove() {
        onRemove.run();
    }
}
