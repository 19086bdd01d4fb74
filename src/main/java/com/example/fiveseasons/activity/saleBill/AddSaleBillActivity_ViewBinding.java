/*
 * Connects AddSaleBillActivity's view fields to its layout. The constructor looks up each id in
 * the source view and assigns it to the matching field, and unbind sets every field back to null.
 * The one-argument constructor uses the activity window's decor view as the source, so the content
 * layout must already be set. ButterKnife's findRequiredViewAsType throws if an id is missing or
 * the view has another type, and names the field in its message.
 */
package com.example.fiveseasons.activity.saleBill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class AddSaleBillActivity_ViewBinding implements Unbinder {
    private AddSaleBillActivity target;

    public AddSaleBillActivity_ViewBinding(AddSaleBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSaleBillActivity_ViewBinding(AddSaleBillActivity target, View source) {
        this.target = target;

        target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
        target.addGoodsView = Utils.findRequiredViewAsType(source, R.id.add_goods_view, "field 'addGoodsView'", TextView.class);
        target.imageHint1 = Utils.findRequiredViewAsType(source, R.id.image_hint_1, "field 'imageHint1'", ImageView.class);
        target.imageHint2 = Utils.findRequiredViewAsType(source, R.id.image_hint_2, "field 'imageHint2'", ImageView.class);
        target.ownersView = Utils.findRequiredViewAsType(source, R.id.owners_view, "field 'ownersView'", TextView.class);
        target.trainnumView = Utils.findRequiredViewAsType(source, R.id.trainnum_view, "field 'trainnumView'", TextView.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
        target.otherEdit1 = Utils.findRequiredViewAsType(source, R.id.other_edit_1, "field 'otherEdit1'", EditText.class);
        target.otherEdit2 = Utils.findRequiredViewAsType(source, R.id.other_edit_2, "field 'otherEdit2'", EditText.class);
        target.otherEdit3 = Utils.findRequiredViewAsType(source, R.id.other_edit_3, "field 'otherEdit3'", EditText.class);
        target.otherEdit4 = Utils.findRequiredViewAsType(source, R.id.other_edit_4, "field 'otherEdit4'", EditText.class);
        target.otherEdit5 = Utils.findRequiredViewAsType(source, R.id.other_edit_5, "field 'otherEdit5'", EditText.class);
        target.otherEdit6 = Utils.findRequiredViewAsType(source, R.id.other_edit_6, "field 'otherEdit6'", EditText.class);
        target.otherEdit7 = Utils.findRequiredViewAsType(source, R.id.other_edit_7, "field 'otherEdit7'", EditText.class);
        target.otherEdit8 = Utils.findRequiredViewAsType(source, R.id.other_edit_8, "field 'otherEdit8'", EditText.class);
    }

    @Override
    public void unbind() {
        AddSaleBillActivity target = this.target;
        // Only one unbind is allowed per binding. A second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind call fail the check above.
        this.target = null;

        target.listLayout = null;
        target.addGoodsView = null;
        target.imageHint1 = null;
        target.imageHint2 = null;
        target.ownersView = null;
        target.trainnumView = null;
        target.rvView = null;
        target.addBtn = null;
        target.otherEdit1 = null;
        target.otherEdit2 = null;
        target.otherEdit3 = null;
        target.otherEdit4 = null;
        target.otherEdit5 = null;
        target.otherEdit6 = null;
        target.otherEdit7 = null;
        target.otherEdit8 = null;
    }
}
