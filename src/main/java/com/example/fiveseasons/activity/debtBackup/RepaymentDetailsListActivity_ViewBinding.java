/*
 * Connects a RepaymentDetailsListActivity's view fields to the views of its inflated layout with
 * ButterKnife, and later cuts them loose. The constructor looks up each id under a root view and
 * stores the cast result in the matching activity field. unbind reverses this by nulling the same
 * fields. The constructor and unbind must list the same fields, or unbind leaves a view reference
 * behind.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class RepaymentDetailsListActivity_ViewBinding implements Unbinder {
    private RepaymentDetailsListActivity target;

    /**
     * For an activity whose content is already set, the window's decor view serves as the search
     * root, so this must run after the layout is inflated.
     */
    public RepaymentDetailsListActivity_ViewBinding(RepaymentDetailsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepaymentDetailsListActivity_ViewBinding(RepaymentDetailsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted field name only labels that error.
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'headImageView'", CircleImageView.class);
        target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
        target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.user_phone_view, "field 'userPhoneView'", TextView.class);
        target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.total_price_view, "field 'totalPriceView'", TextView.class);
        target.repaymentPriceView = Utils.findRequiredViewAsType(source, R.id.repayment_price_view, "field 'repaymentPriceView'", TextView.class);
        target.lastRepaymentTimeView = Utils.findRequiredViewAsType(source, R.id.last_repayment_time_view, "field 'lastRepaymentTimeView'", TextView.class);
        target.callView = Utils.findRequiredViewAsType(source, R.id.call_view, "field 'callView'", ImageView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RepaymentDetailsListActivity target = this.target;
        // this.target is cleared before the fields, so any second call to unbind reaches this
        // check and throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
        target.headImageView = null;
        target.userNameView = null;
        target.userPhoneView = null;
        target.totalPriceView = null;
        target.repaymentPriceView = null;
        target.lastRepaymentTimeView = null;
        target.callView = null;
        target.layout1 = null;
        target.topView = null;
    }
}
