/*
 * Connects the sale bill detail screen's annotated fields to the views in its layout, and releases
 * them again. The one-argument constructor uses the activity window's decor view as the search
 * root. The two-argument constructor looks up each id under that root and stores the cast view in
 * the matching field. `unbind` clears the link to the activity and nulls every field; a second
 * call throws.
 */
package com.example.fiveseasons.activity.saleBill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class SaleBillDetailsActivity_ViewBinding implements Unbinder {
    private SaleBillDetailsActivity target;

    public SaleBillDetailsActivity_ViewBinding(SaleBillDetailsActivity target) {
        // The decor view is the root of the whole window, so any id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public SaleBillDetailsActivity_ViewBinding(SaleBillDetailsActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has another type. The quoted field description
        // names the field in that error message.
        target.editView1 = Utils.findRequiredViewAsType(source, R.id.edit_view_1, "field 'editView1'", TextView.class);
        target.editView2 = Utils.findRequiredViewAsType(source, R.id.edit_view_2, "field 'editView2'", TextView.class);
        target.delivoucher1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'delivoucher1'", ImageView.class);
        target.delivoucher2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'delivoucher2'", ImageView.class);
        target.delivoucher3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'delivoucher3'", ImageView.class);
        target.goodsListLayout = Utils.findRequiredViewAsType(source, R.id.goods_list_layout, "field 'goodsListLayout'", LinearLayout.class);
        target.saletotalnum = Utils.findRequiredViewAsType(source, R.id.saletotalnum, "field 'saletotalnum'", TextView.class);
        target.saletotal = Utils.findRequiredViewAsType(source, R.id.saletotal, "field 'saletotal'", TextView.class);
    }

    @Override
    public void unbind() {
        SaleBillDetailsActivity target = this.target;
        // Guards against a second `unbind`: `target` is nulled on the first call, so a repeat
        // throws `IllegalStateException` instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editView1 = null;
        target.editView2 = null;
        target.delivoucher1 = null;
        target.delivoucher2 = null;
        target.delivoucher3 = null;
        target.goodsListLayout = null;
        target.saletotalnum = null;
        target.saletotal = null;
    }
}
