/*
 * Binds ShareRepaymentActivity's six view fields to their layout ids with ButterKnife and clears
 * them on unbind; the card that the activity snapshots for sharing is bound as sharelayout. Both
 * lists must name the same fields.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class ShareRepaymentActivity_ViewBinding implements Unbinder {
    private ShareRepaymentActivity target;

    /**
     * The window's decor view is used as the root, so the activity's layout must already be set.
     */
    public ShareRepaymentActivity_ViewBinding(ShareRepaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareRepaymentActivity_ViewBinding(ShareRepaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has a different class.
        target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shop_name_view, "field 'shopNameView'", TextView.class);
        target.shopNumView = Utils.findRequiredViewAsType(source, R.id.shop_num_view, "field 'shopNumView'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
        target.sharelayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'sharelayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareRepaymentActivity target = this.target;
        // target is nulled before the fields, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopNameView = null;
        target.shopNumView = null;
        target.headView = null;
        target.timeView = null;
        target.priceView = null;
        target.sharelayout = null;
    }
}
