/*
 * Binds the seven views that SelectSaleUserActivity declares with @BindView to its fields and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * lookup root, so the content layout must already be set. The two-argument form finds each id in
 * the given view, casts it to the field's type, and throws when a view is missing. unbind nulls
 * the held target before clearing the fields, and a second call throws IllegalStateException.
 */
package com.example.fiveseasons.activity.carBill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

public class SelectSaleUserActivity_ViewBinding implements Unbinder {
    private SelectSaleUserActivity target;

    public SelectSaleUserActivity_ViewBinding(SelectSaleUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectSaleUserActivity_ViewBinding(SelectSaleUserActivity target, View source) {
        this.target = target;
        target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
        target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", TextView.class);
        // The layout id here is rc_view, not rv_view, and it must match the id in the activity's
        // @BindView annotation.
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rvView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.contact_tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.delSearchView = Utils.findRequiredViewAsType(source, R.id.del_search_view, "field 'delSearchView'", ImageView.class);


    }

    @Override
    public void unbind() {
        SelectSaleUserActivity target = this.target;
        // A null target means the fields were already cleared, so a repeated unbind fails instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftView = null;
        target.addView = null;
        target.rvView = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.searchView = null;
        target.delSearchView = null;

    }
}
