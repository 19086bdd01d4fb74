/*
 * Wires the views of the customer home screen's layout into fields of CustomerHomeActivity and
 * releases them. The two-argument constructor resolves each listed ID under a root view, checks
 * its class, and assigns it to the target. unbind clears the stored target first, so a repeated
 * call throws, and then nulls the same fields so the activity holds none of these views
 * afterwards. The fields set in the constructor and nulled in unbind are kept as matching lists,
 * so adding a view means adding a line to both.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;
import com.example.fiveseasons.view.LylScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomerHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null here means the bindings are already
     * released.
     */
    private CustomerHomeActivity target;

    public CustomerHomeActivity_ViewBinding(CustomerHomeActivity target) {
        // Looks up views in the activity's entire decor view, so IDs anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required: a missing ID or a view of another class makes the
     * constructor throw an IllegalStateException naming the field, which leaves the later fields
     * unset.
     */
    public CustomerHomeActivity_ViewBinding(CustomerHomeActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.tabLayout2 = Utils.findRequiredViewAsType(source, R.id.tab_layout_2, "field 'tabLayout2'", LinearLayout.class);
        target.homeTitleView = Utils.findRequiredViewAsType(source, R.id.home_title_view, "field 'homeTitleView'", TextView.class);
        // The three tab lines are bound as RelativeLayout containers, not as plain views.
        target.tabLine0 = Utils.findRequiredViewAsType(source, R.id.tab_line_0, "field 'tabLine0'", RelativeLayout.class);
        target.tabLine1 = Utils.findRequiredViewAsType(source, R.id.tab_line_1, "field 'tabLine1'", RelativeLayout.class);
        target.tabLine2 = Utils.findRequiredViewAsType(source, R.id.tab_line_2, "field 'tabLine2'", RelativeLayout.class);
        target.tabView0 = Utils.findRequiredViewAsType(source, R.id.tab_view_0, "field 'tabView0'", TextView.class);
        target.tabView1 = Utils.findRequiredViewAsType(source, R.id.tab_view_1, "field 'tabView1'", TextView.class);
        target.tabView2 = Utils.findRequiredViewAsType(source, R.id.tab_view_2, "field 'tabView2'", TextView.class);
        // LylScrollView and CircleImageView are the app's own view classes, and the class check
        // uses them, so the layout must declare these types or their subclasses.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LylScrollView.class);
        target.headViewLayout = Utils.findRequiredViewAsType(source, R.id.head_view_layout, "field 'headViewLayout'", RelativeLayout.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
        target.userView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'userView'", TextView.class);
        target.userAddressView = Utils.findRequiredViewAsType(source, R.id.user_address_view, "field 'userAddressView'", TextView.class);
        // The field addressLayout maps to R.id.user_address_layout, whose name differs from the
        // field's, so renaming either side must keep this pairing.
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.user_address_layout, "field 'addressLayout'", LinearLayout.class);
        target.qlyLayout1 = Utils.findRequiredViewAsType(source, R.id.qly_layout_1, "field 'qlyLayout1'", LinearLayout.class);
        target.comcontentLayout1 = Utils.findRequiredViewAsType(source, R.id.comcontent_1_layout, "field 'comcontentLayout1'", LinearLayout.class);
        target.comcontentView1 = Utils.findRequiredViewAsType(source, R.id.comcontent_1_view, "field 'comcontentView1'", TextView.class);
        target.fabunum = Utils.findRequiredViewAsType(source, R.id.fabunum, "field 'fabunum'", TextView.class);
        target.infonum = Utils.findRequiredViewAsType(source, R.id.infonum, "field 'infonum'", TextView.class);
        target.telnum = Utils.findRequiredViewAsType(source, R.id.telnum, "field 'telnum'", TextView.class);
        target.complanum = Utils.findRequiredViewAsType(source, R.id.complanum, "field 'complanum'", TextView.class);
        target.complanumView = Utils.findRequiredViewAsType(source, R.id.complanum_view, "field 'complanumView'", TextView.class);
        // mRefresh is bound from R.id.refreshLayout, whose ID name also does not match the field
        // name.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);

        // A second set of comcontent and qly views, separate from the ones suffixed with 1 above,
        // where each has its own ID.
        target.comcontentView = Utils.findRequiredViewAsType(source, R.id.comcontent_view, "field 'comcontentView'", TextView.class);
        target.comcontentLayout = Utils.findRequiredViewAsType(source, R.id.comcontent_layout, "field 'comcontentLayout'", LinearLayout.class);
        target.qlyLayout = Utils.findRequiredViewAsType(source, R.id.qly_layout, "field 'qlyLayout'", LinearLayout.class);

        // Indicator lines for the introduce, qly and dynamic tabs, bound as RelativeLayout.
        target.introduceLineView = Utils.findRequiredViewAsType(source, R.id.introduce_line_view, "field 'introduceLineView'", RelativeLayout.class);
        target.qlyLineView = Utils.findRequiredViewAsType(source, R.id.qly_line_view, "field 'qlyLineView'", RelativeLayout.class);
        target.dynamicLineView = Utils.findRequiredViewAsType(source, R.id.dynamic_line_view, "field 'dynamicLineView'", RelativeLayout.class);
        target.qlyView = Utils.findRequiredViewAsType(source, R.id.qly_view, "field 'qlyView'", TextView.class);
        target.introduceView = Utils.findRequiredViewAsType(source, R.id.introduce_view, "field 'introduceView'", TextView.class);
        target.dynamicView = Utils.findRequiredViewAsType(source, R.id.dynamic_view, "field 'dynamicView'", TextView.class);

        target.labelView1 = Utils.findRequiredViewAsType(source, R.id.label_view_1, "field 'labelView1'", TextView.class);
        target.labelView2 = Utils.findRequiredViewAsType(source, R.id.label_view_2, "field 'labelView2'", TextView.class);
        target.labelView3 = Utils.findRequiredViewAsType(source, R.id.label_view_3, "field 'labelView3'", TextView.class);

        target.callBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callBtn'", ImageView.class);
        target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ImageView.class);

        // Two separate JzvdStd players, each found by its own ID.
        target.jzVideo1 = Utils.findRequiredViewAsType(source, R.id.jz_video_1, "field 'jzVideo1'", JzvdStd.class);
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
        // idcerView binds R.id.is_idcer_view, so the field name drops the is prefix of the ID.
        target.idcerView = Utils.findRequiredViewAsType(source, R.id.is_idcer_view, "field 'idcerView'", ImageView.class);
        target.vipImageView = Utils.findRequiredViewAsType(source, R.id.vip_image_view, "field 'vipImageView'", ImageView.class);

    }

    @Override
    public void unbind() {
        CustomerHomeActivity target = this.target;
        // Throws on a second call, because the first call stored null in target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference also stops this binding from keeping the activity reachable.
        this.target = null;

        // Nulls each field the constructor set, in the same groups, so none of these fields keeps
        // a view after unbind.
        target.topLayout = null;
        target.tabLayout2 = null;
        target.homeTitleView = null;
        target.tabLine0 = null;
        target.tabLine1 = null;
        target.tabLine2 = null;
        target.tabView0 = null;
        target.tabView1 = null;
        target.tabView2 = null;
        target.scrollView = null;
        target.headViewLayout = null;
        target.backView = null;
        target.headView = null;
        target.userView = null;
        target.userAddressView = null;

        target.addressLayout = null;
        target.qlyLayout1 = null;
        target.comcontentLayout1 = null;
        target.comcontentView1 = null;
        target.fabunum = null;
        target.infonum = null;
        target.telnum = null;
        target.complanum = null;
        target.complanumView = null;
        target.mRefresh = null;
        target.rvView = null;

        target.comcontentView = null;
        target.comcontentLayout = null;
        target.qlyLayout = null;

        target.introduceLineView = null;
        target.qlyLineView = null;
        target.dynamicLineView = null;
        target.qlyView = null;
        target.introduceView = null;
        target.dynamicView = null;

        target.labelView1 = null;
        target.labelView2 = null;
        target.labelView3 = null;

        target.callBtn = null;
        target.shareView = null;
        // These assignments only drop references, and no method is called on any view here,
        // including the video players.
        target.jzVideo1 = null;

        target.jzVideo = null;
        target.addBtn = null;

        target.idcerView = null;
        target.vipImageView = null;
    }
}
