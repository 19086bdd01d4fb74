/*
 * Binds the views of EditCarBillActivity's layout to the activity's fields and later clears them.
 * The two-argument constructor looks up each id in the given source view and casts the result to
 * the field's type. The one-argument form uses the activity window's decor view as that source.
 * unbind() may succeed only once: it drops its target reference before nulling every field, so a
 * second call throws IllegalStateException.
 */
package com.example.fiveseasons.activity.carBill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class EditCarBillActivity_ViewBinding implements Unbinder {
    private EditCarBillActivity target;

    public EditCarBillActivity_ViewBinding(EditCarBillActivity target) {
        // The decor view covers the whole window, so the activity's content layout must already be
        // set when this runs, or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    public EditCarBillActivity_ViewBinding(EditCarBillActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws instead of leaving the field null when the id is absent or
        // the view has another type; the quoted text only names the field in that error.
        target.editView1 = Utils.findRequiredViewAsType(source, R.id.edit_view_1, "field 'editView1'", EditText.class);
        target.editView2 = Utils.findRequiredViewAsType(source, R.id.edit_view_2, "field 'editView2'", EditText.class);
        target.editView3 = Utils.findRequiredViewAsType(source, R.id.edit_view_3, "field 'editView3'", EditText.class);
        target.editView4 = Utils.findRequiredViewAsType(source, R.id.edit_view_4, "field 'editView4'", EditText.class);
        target.editView5 = Utils.findRequiredViewAsType(source, R.id.edit_view_5, "field 'editView5'", EditText.class);
        target.editView6 = Utils.findRequiredViewAsType(source, R.id.edit_view_6, "field 'editView6'", EditText.class);
        target.editView7 = Utils.findRequiredViewAsType(source, R.id.edit_view_7, "field 'editView7'", EditText.class);
        target.editView8 = Utils.findRequiredViewAsType(source, R.id.edit_view_8, "field 'editView8'", EditText.class);
        target.editView9 = Utils.findRequiredViewAsType(source, R.id.edit_view_9, "field 'editView9'", EditText.class);
        target.editView10 = Utils.findRequiredViewAsType(source, R.id.edit_view_10, "field 'editView10'", EditText.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        // The layout id isconsig fills isconsigView; the field name and the id differ, so a rename
        // must change both places.
        target.isconsigView = Utils.findRequiredViewAsType(source, R.id.isconsig, "field 'isconsigView'", ImageView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);

    }

    @Override
    public void unbind() {
        EditCarBillActivity target = this.target;
        // A null target means unbind already ran, so repeated calls fail loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so from here on the binding no longer keeps
        // the activity reachable.
        this.target = null;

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
        target.rvView = null;
        target.isconsigView = null;
        target.addBtn = null;

    }
}
