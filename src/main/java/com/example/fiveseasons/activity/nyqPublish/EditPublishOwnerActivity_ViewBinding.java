/*
 * Connects EditPublishOwnerActivity's view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id in source, and findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls every field and the stored target, so a second call throws.
 */
package com.example.fiveseasons.activity.nyqPublish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class EditPublishOwnerActivity_ViewBinding implements Unbinder {

    private EditPublishOwnerActivity target;

    public EditPublishOwnerActivity_ViewBinding(EditPublishOwnerActivity target) {
        // Searching the whole decor view finds ids anywhere in the content view. The content view
        // must already be set, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public EditPublishOwnerActivity_ViewBinding(EditPublishOwnerActivity target, View source) {
        this.target = target;

        target.selectLayout1 = Utils.findRequiredViewAsType(source, R.id.select_layout_1, "field 'selectLayout1'",
                LinearLayout.class);
        target.selectLayout2 = Utils.findRequiredViewAsType(source, R.id.select_layout_2, "field 'selectLayout2'",
                LinearLayout.class);

        target.selectView1 = Utils.findRequiredViewAsType(source, R.id.select_view_1, "field 'selectView1'", ImageView.class);
        target.selectView2 = Utils.findRequiredViewAsType(source, R.id.select_view_2, "field 'selectView2'", ImageView.class);
        target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
        target.mbView1 = Utils.findRequiredViewAsType(source, R.id.mb_view_1, "field 'mbView1'", TextView.class);
        target.mbView2 = Utils.findRequiredViewAsType(source, R.id.mb_view_2, "field 'mbView2'", TextView.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        EditPublishOwnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind call fails at the null check
        // above.
        this.target = null;

        target.selectLayout1 = null;
        target.selectLayout2 = null;

        target.selectView1 = null;
        target.selectView2 = null;
        target.editView = null;
        target.mbView1 = null;
        target.mbView2 = null;
        target.saveBtn = null;
    }
}
