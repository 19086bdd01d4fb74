/*
 * Binds the single DrawerLayout of PlayVideoListOtherActivity by id when constructed, and nulls it
 * on unbind(), which may run only once.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PlayVideoListOtherActivity_ViewBinding implements Unbinder {
    private PlayVideoListOtherActivity target;

    public PlayVideoListOtherActivity_ViewBinding(PlayVideoListOtherActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if source has no view with id drawerlayout, or if that view is not a DrawerLayout.
     */
    public PlayVideoListOtherActivity_ViewBinding(PlayVideoListOtherActivity target, View source) {
        this.target = target;

        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        PlayVideoListOtherActivity target = this.target;
        // A repeated unbind() throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerlayout = null;
    }
}
