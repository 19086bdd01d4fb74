/*
 * ButterKnife binding for FragmentNyq. The constructor fills the indicator, the four tab labels
 * and the four underline views from the fragment's root view, and unbind sets the same nine fields
 * back to null. The pager is not bound here, because FragmentNyq finds it itself with findView.
 * After unbind, any FragmentNyq code that touches these fields sees null.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentNyq_ViewBinding implements Unbinder {
    private FragmentNyq target;

    public FragmentNyq_ViewBinding(FragmentNyq target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has the wrong type, and
        // the quoted field name is used in that error message.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
        target.tabText1 = Utils.findRequiredViewAsType(source, R.id.tab_text_1, "field 'tabText1'", TextView.class);
        target.tabText2 = Utils.findRequiredViewAsType(source, R.id.tab_text_2, "field 'tabText2'", TextView.class);
        target.tabText3 = Utils.findRequiredViewAsType(source, R.id.tab_text_3, "field 'tabText3'", TextView.class);
        target.tabText4 = Utils.findRequiredViewAsType(source, R.id.tab_text_4, "field 'tabText4'", TextView.class);
        // The underlines are bound as plain View, because FragmentNyq only toggles their
        // visibility.
        target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
        target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
        target.tabLine3 = Utils.findRequiredView(source, R.id.tab_line_3, "field 'tabLine3'");
        target.tabLine4 = Utils.findRequiredView(source, R.id.tab_line_4, "field 'tabLine4'");
    }

    @Override
    public void unbind() {
        FragmentNyq target = this.target;
        // target is set to null before the fields are cleared, so calling unbind twice throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.tabText1 = null;
        target.tabText2 = null;
        target.tabText3 = null;
        target.tabText4 = null;
        target.tabLine1 = null;
        target.tabLine2 = null;
        target.tabLine3 = null;
        target.tabLine4 = null;
    }
}
