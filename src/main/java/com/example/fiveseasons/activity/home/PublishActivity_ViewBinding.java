/*
 * Binds PublishActivity's indicator and pager, plus the text, line and image views of its two
 * custom tabs, by id. unbind() nulls all eight fields. The binding must be created after the
 * layout is set, and unbind() may run only once.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;

    public PublishActivity_ViewBinding(PublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field if its id is missing from source or the
     * view has the wrong class.
     */
    public PublishActivity_ViewBinding(PublishActivity target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
        target.tabText1 = Utils.findRequiredViewAsType(source, R.id.tab_text_1, "field 'tabText1'", TextView.class);
        target.tabText2 = Utils.findRequiredViewAsType(source, R.id.tab_text_2, "field 'tabText2'", TextView.class);
        // The underline views are bound as plain View, so any view type in the layout is accepted
        // for these ids.
        target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
        target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
        target.tabImage1 = Utils.findRequiredViewAsType(source, R.id.tab_image_1, "field 'tabImage1'", ImageView.class);
        target.tabImage2 = Utils.findRequiredViewAsType(source, R.id.tab_image_2, "field 'tabImage2'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so its fields can still be cleared after this.target is
        // reset.
        PublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves PublishActivity without its view references; code that touches
        // them after this sees null.
        target.mTab = null;
        target.mVp = null;
        target.tabText1 = null;
        target.tabText2 = null;
        target.tabLine1 = null;
        target.tabLine2 = null;
        target.tabImage1 = null;
        target.tabImage2 = null;
    }
}
