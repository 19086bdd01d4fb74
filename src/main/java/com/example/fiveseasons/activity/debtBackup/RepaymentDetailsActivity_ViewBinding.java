/*
 * Looks up each @BindView view of RepaymentDetailsActivity by id and assigns it to the activity's
 * field, and nulls those fields again on unbind. The lookup searches the window's view tree, so
 * the constructor must run after the content view has been set.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class RepaymentDetailsActivity_ViewBinding implements Unbinder {
  private RepaymentDetailsActivity target;

  public RepaymentDetailsActivity_ViewBinding(RepaymentDetailsActivity target) {
    // The one-argument form searches the decor view, which holds the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RepaymentDetailsActivity_ViewBinding(RepaymentDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'headImageView'", CircleImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.user_phone_view, "field 'userPhoneView'", TextView.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.total_price_view, "field 'totalPriceView'", TextView.class);
    target.repaymentPriceView = Utils.findRequiredViewAsType(source, R.id.repayment_price_view, "field 'repaymentPriceView'", TextView.class);
    target.lastRepaymentTimeView = Utils.findRequiredViewAsType(source, R.id.last_repayment_time_view, "field 'lastRepaymentTimeView'", TextView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.call_view, "field 'callView'", ImageView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RepaymentDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.rvView = null;
    target.headImageView = null;
    target.userNameView = null;
    target.userPhoneView = null;
    target.totalPriceView = null;
    target.repaymentPriceView = null;
    target.lastRepaymentTimeView = null;
    target.callView = null;
    target.topView = null;
  }
}
