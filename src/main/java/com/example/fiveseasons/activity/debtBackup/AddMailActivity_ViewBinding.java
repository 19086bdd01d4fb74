/*
 * Looks up the five views of AddMailActivity's layout, assigns them to its package-visible fields,
 * and sets them to null on unbind. Each lookup fails at bind time, with the field name in the
 * message, if the id is absent or the view is of another type.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class AddMailActivity_ViewBinding implements Unbinder {
    private AddMailActivity target;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    public AddMailActivity_ViewBinding(AddMailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMailActivity_ViewBinding(AddMailActivity target, View source) {
        this.target = target;

        target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'mFinishBtn'", ImageView.class);
        target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
        target.companyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'companyView'", EditText.class);
        target.mInputBtn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'mInputBtn'", Button.class);
    }

    @Override
    public void unbind() {
        AddMailActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFinishBtn = null;
        target.mSureBtn = null;
        target.nameView = null;
        target.companyView = null;
        target.mInputBtn = null;
    }
}
