/*
 * Assigns WhoAttentionActivity's four view fields by looking each id up under a root view, then
 * nulls them again on unbind.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WhoAttentionActivity_ViewBinding implements Unbinder {
    private WhoAttentionActivity target;

    public WhoAttentionActivity_ViewBinding(WhoAttentionActivity target) {
        // With no explicit root, the activity window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public WhoAttentionActivity_ViewBinding(WhoAttentionActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's type. The quoted field name is used to describe a
        // missing or mistyped view.
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.home_title_view, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        WhoAttentionActivity target = this.target;
        // A second unbind throws, because the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
        target.mRefresh = null;
        target.backView = null;
        target.titleView = null;
    }
}
