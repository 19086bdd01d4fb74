/*
 * Binds PoiSearchActivity's RecyclerView by id and clears it on unbind(), which throws if called
 * twice.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
    private PoiSearchActivity target;

    public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws an exception naming rcView if the id is missing from source or the view is not a
     * RecyclerView.
     */
    public PoiSearchActivity_ViewBinding(PoiSearchActivity target, View source) {
        this.target = target;

        target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PoiSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcView = null;
    }
}
