/*
 * Looks up the five views of AddCustomerMailActivity's layout by id, stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails at bind time if an id is missing or the view has
 * another type, and its message names the field.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class AddCustomerMailActivity_ViewBinding implements Unbinder {
    private AddCustomerMailActivity target;

    /**
     * Binds against the whole window, so it must run after the activity has set its content view.
     */
    public AddCustomerMailActivity_ViewBinding(AddCustomerMailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddCustomerMailActivity_ViewBinding(AddCustomerMailActivity target, View source) {
        this.target = target;

        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        target.allImageView = Utils.findRequiredViewAsType(source, R.id.all_image_view, "field 'allImageView'", ImageView.class);
        target.selectAllLayout = Utils.findRequiredViewAsType(source, R.id.select_all_layout, "field 'selectAllLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddCustomerMailActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
        target.searchView = null;
        target.sureBtn = null;
        target.allImageView = null;
        target.selectAllLayout = null;
    }
}
