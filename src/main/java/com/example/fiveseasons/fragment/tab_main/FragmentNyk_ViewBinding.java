/*
 * ButterKnife binding for FragmentNyk. The constructor finds R.id.contact_layout in the fragment's
 * root view and assigns it to mContactLayout, and unbind clears that field.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;

public class FragmentNyk_ViewBinding implements Unbinder {
    private FragmentNyk target;

    public FragmentNyk_ViewBinding(FragmentNyk target, View source) {
        this.target = target;

        target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", ContactLayout.class);
    }

    @Override
    public void unbind() {
        FragmentNyk target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactLayout = null;
    }
}
