/*
 * Binds the views of PlayVideoListNewActivity's layout into that activity's fields, and later
 * clears them. The two-argument constructor looks up seventeen views by resource id under a source
 * view and assigns each one to the field of the same name on the target. unbind() nulls those
 * fields and the stored target. The binding must be created after the layout is set, and unbind()
 * may run only once, because a second call throws.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class PlayVideoListNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it becomes null once unbind() has run, which is how a repeated
     * unbind() is detected.
     */
    private PlayVideoListNewActivity target;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set when this runs.
     */
    public PlayVideoListNewActivity_ViewBinding(PlayVideoListNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the quoted field if the id is missing under source or
     * the view is not of the given class. A layout change that drops or retypes one of these views
     * therefore fails here at binding time, not later.
     */
    public PlayVideoListNewActivity_ViewBinding(PlayVideoListNewActivity target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        // The pager comes from the fr.castorflex library, so the layout must use that class for
        // this id.
        target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.rightRvLayout = Utils.findRequiredViewAsType(source, R.id.right_rv_layout, "field 'rightRvLayout'", RelativeLayout.class);
        target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv_view, "field 'rightRv'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv_view, "field 'bottomRv'", RecyclerView.class);
        target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
        target.classifyView = Utils.findRequiredViewAsType(source, R.id.classify_view, "field 'classifyView'", TextView.class);
        target.classifyImage = Utils.findRequiredViewAsType(source, R.id.classify_image, "field 'classifyImage'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
        target.comnameView = Utils.findRequiredViewAsType(source, R.id.comname_view, "field 'comnameView'", TextView.class);
        target.label1 = Utils.findRequiredViewAsType(source, R.id.label_view_1, "field 'label1'", TextView.class);
        target.label2 = Utils.findRequiredViewAsType(source, R.id.label_view_2, "field 'label2'", TextView.class);
        target.label3 = Utils.findRequiredViewAsType(source, R.id.label_view_3, "field 'label3'", TextView.class);
        target.callBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callBtn'", TextView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        PlayVideoListNewActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to its views; code that touches
        // them after unbind() will see null.
        target.backBtn = null;
        target.mVerticalViewPager = null;
        target.mRefresh = null;
        target.rightRvLayout = null;
        target.rightRv = null;
        target.bottomLayout = null;
        target.bottomRv = null;
        target.classifyLayout = null;
        target.classifyView = null;
        target.classifyImage = null;
        target.headView = null;
        target.comnameView = null;
        target.label1 = null;
        target.label2 = null;
        target.label3 = null;
        target.callBtn = null;
        target.addBtn = null;
    }
}
