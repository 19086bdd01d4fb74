/*
 * Binds BillRecordHisActivity's seven annotated view fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole decor
 * view, and the two-argument one searches a supplied root. Each lookup throws an exception naming
 * the field when the id is absent or the view has another type. unbind drops its target before
 * nulling the fields, so it works once and a second call throws IllegalStateException.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillRecordHisActivity_ViewBinding implements Unbinder {
  private BillRecordHisActivity target;

  public BillRecordHisActivity_ViewBinding(BillRecordHisActivity target) {
    // The decor view spans the whole window, so every id in the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public BillRecordHisActivity_ViewBinding(BillRecordHisActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'headImageView'", CircleImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.user_phone_view, "field 'userPhoneView'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.payAdvanceLayout = Utils.findRequiredViewAsType(source, R.id.pay_advance_layout, "field 'payAdvanceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillRecordHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.headImageView = null;
    target.userNameView = null;
    target.userPhoneView = null;
    target.topView = null;
    target.payAdvanceLayout = null;
  }
}
