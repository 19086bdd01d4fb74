/*
 * Binds GdMapActivity's back button, head image, name, address and map-choice views to their ids
 * with ButterKnife and clears them on unbind. The map view itself is not bound here, because the
 * activity finds it on its own.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class GdMapActivity_ViewBinding implements Unbinder {
    private GdMapActivity target;

    public GdMapActivity_ViewBinding(GdMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GdMapActivity_ViewBinding(GdMapActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or has another view class; headView
        // is typed as a plain ImageView here.
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
        target.goMapView = Utils.findRequiredViewAsType(source, R.id.go_map_view, "field 'goMapView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GdMapActivity target = this.target;
        // Nulling target first means a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.headView = null;
        target.userNameView = null;
        target.addressView = null;
        target.goMapView = null;
    }
}
