/*
 * Connects the activity's view fields to views looked up by id under a root view, and sets them
 * back to null on unbind. The one-argument constructor uses the window's decor view as that root.
 * Each lookup requires the view to exist with the expected class, so a layout change that drops or
 * retypes one of these ids fails here at bind time. unbind can succeed only once per binding.
 */
package com.example.fiveseasons.activity.carBill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class CarBillDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the same activity's fields; null after unbind marks the binding as
     * released.
     */
    private CarBillDetailsActivity target;

    public CarBillDetailsActivity_ViewBinding(CarBillDetailsActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public CarBillDetailsActivity_ViewBinding(CarBillDetailsActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message when the id is missing or the view
        // has a different class.
        target.consigLayout = Utils.findRequiredViewAsType(source, R.id.consig_layout, "field 'consigLayout'", LinearLayout.class);
        target.editView1 = Utils.findRequiredViewAsType(source, R.id.edit_view_1, "field 'editView1'", TextView.class);
        target.editView2 = Utils.findRequiredViewAsType(source, R.id.edit_view_2, "field 'editView2'", TextView.class);
        target.editView3 = Utils.findRequiredViewAsType(source, R.id.edit_view_3, "field 'editView3'", TextView.class);
        target.editView4 = Utils.findRequiredViewAsType(source, R.id.edit_view_4, "field 'editView4'", TextView.class);
        target.editView5 = Utils.findRequiredViewAsType(source, R.id.edit_view_5, "field 'editView5'", TextView.class);
        target.editView6 = Utils.findRequiredViewAsType(source, R.id.edit_view_6, "field 'editView6'", TextView.class);
        target.editView7 = Utils.findRequiredViewAsType(source, R.id.edit_view_7, "field 'editView7'", TextView.class);
        target.editView8 = Utils.findRequiredViewAsType(source, R.id.edit_view_8, "field 'editView8'", TextView.class);
        target.editView9 = Utils.findRequiredViewAsType(source, R.id.edit_view_9, "field 'editView9'", TextView.class);
        target.editView10 = Utils.findRequiredViewAsType(source, R.id.edit_view_10, "field 'editView10'", TextView.class);
        target.delivoucher1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'delivoucher1'", ImageView.class);
        target.delivoucher2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'delivoucher2'", ImageView.class);
        target.delivoucher3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'delivoucher3'", ImageView.class);
        target.saledocuent1 = Utils.findRequiredViewAsType(source, R.id.saledocuent_1, "field 'saledocuent1'", ImageView.class);
        target.saledocuent2 = Utils.findRequiredViewAsType(source, R.id.saledocuent_2, "field 'saledocuent2'", ImageView.class);
        target.saledocuent3 = Utils.findRequiredViewAsType(source, R.id.saledocuent_3, "field 'saledocuent3'", ImageView.class);
        target.addXsdBtn1 = Utils.findRequiredViewAsType(source, R.id.add_xsd_btn_1, "field 'addXsdBtn1'", Button.class);
        target.shareBtn1 = Utils.findRequiredViewAsType(source, R.id.share_btn_1, "field 'shareBtn1'", Button.class);
        target.xsdLayout = Utils.findRequiredViewAsType(source, R.id.xsd_layout, "field 'xsdLayout'", LinearLayout.class);
        target.goodsListLayout = Utils.findRequiredViewAsType(source, R.id.goods_list_layout, "field 'goodsListLayout'", LinearLayout.class);
        target.saletotalnum = Utils.findRequiredViewAsType(source, R.id.saletotalnum, "field 'saletotalnum'", TextView.class);
        target.saletotal = Utils.findRequiredViewAsType(source, R.id.saletotal, "field 'saletotal'", TextView.class);
    }

    @Override
    public void unbind() {
        CarBillDetailsActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call hits the guard above.
        this.target = null;

        // Dropping these references stops the activity fields from holding the views after
        // unbinding; using a field after this point sees null.
        target.consigLayout = null;
        target.editView1 = null;
        target.editView2 = null;
        target.editView3 = null;
        target.editView4 = null;
        target.editView5 = null;
        target.editView6 = null;
        target.editView7 = null;
        target.editView8 = null;
        target.editView9 = null;
        target.editView10 = null;
        target.delivoucher1 = null;
        target.delivoucher2 = null;
        target.delivoucher3 = null;
        target.saledocuent1 = null;
        target.saledocuent2 = null;
        target.saledocuent3 = null;
        target.addXsdBtn1 = null;
        target.shareBtn1 = null;
        target.xsdLayout = null;
        target.goodsListLayout = null;
        target.saletotalnum = null;
        target.saletotal = null;
    }
}
