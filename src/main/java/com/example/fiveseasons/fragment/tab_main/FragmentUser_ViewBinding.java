/*
 * Binds the FragmentUser layout's views into that fragment's fields and clears them again. The
 * constructor finds each view by resource id under the given root and casts it to the field's
 * type. The Butterknife helpers throw if a required id is absent or the type doesn't match, and
 * the quoted field name goes into that error. unbind nulls every field the constructor set, in the
 * same order, and may run only once.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

/**
 * Holds the fragment only between construction and unbind, so the binding can tell whether it has
 * already been released.
 */
public class FragmentUser_ViewBinding implements Unbinder {
  private FragmentUser target;

  /**
   * Every one of these ids must exist in the inflated layout, including views the fragment never
   * reads, such as toolsLayout; a missing one fails the whole binding here.
   */
  public FragmentUser_ViewBinding(FragmentUser target, View source) {
    this.target = target;

    // headView must be the app's CircleImageView, because the cast uses that class, so a plain
    // ImageView under this id fails the lookup.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
    target.editInfoView = Utils.findRequiredViewAsType(source, R.id.edit_info_view, "field 'editInfoView'", TextView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'userView'", TextView.class);
    target.isIdcerView = Utils.findRequiredViewAsType(source, R.id.is_idcer_view, "field 'isIdcerView'", ImageView.class);
    target.isVipView = Utils.findRequiredViewAsType(source, R.id.is_vip_view, "field 'isVipView'", ImageView.class);
    target.userAddressView = Utils.findRequiredViewAsType(source, R.id.user_address_view, "field 'userAddressView'", TextView.class);
    target.infonum = Utils.findRequiredViewAsType(source, R.id.infonum, "field 'infonum'", TextView.class);
    target.telnum = Utils.findRequiredViewAsType(source, R.id.telnum, "field 'telnum'", TextView.class);
    target.infotime = Utils.findRequiredViewAsType(source, R.id.infotime, "field 'infotime'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout_6, "field 'layout6'", RelativeLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout_7, "field 'layout7'", RelativeLayout.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout_8, "field 'layout8'", RelativeLayout.class);
    target.telNumLayout = Utils.findRequiredViewAsType(source, R.id.telnum_layout, "field 'telNumLayout'", LinearLayout.class);
    target.qkbfLayout = Utils.findRequiredViewAsType(source, R.id.qkbf_layout, "field 'qkbfLayout'", LinearLayout.class);
    target.whoAttentionLayout = Utils.findRequiredViewAsType(source, R.id.who_attention_layout, "field 'whoAttentionLayout'", LinearLayout.class);
    target.setView = Utils.findRequiredViewAsType(source, R.id.set_view, "field 'setView'", ImageView.class);
    target.toolsLayout = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'toolsLayout'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.userIdView = Utils.findRequiredViewAsType(source, R.id.user_id_view, "field 'userIdView'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.user_phone_view, "field 'userPhoneView'", TextView.class);
    target.plNumView = Utils.findRequiredViewAsType(source, R.id.pl_num_view, "field 'plNumView'", TextView.class);
    // The declared type must match the layout element, so changing this view in XML to a different
    // widget class means changing the field type too.
    target.purchaseVipBtn = Utils.findRequiredViewAsType(source, R.id.purchase_vip_btn, "field 'purchaseVipBtn'", Button.class);
    target.vipBgLayout = Utils.findRequiredViewAsType(source, R.id.vip_bg_layout, "field 'vipBgLayout'", RelativeLayout.class);
    target.noVipView = Utils.findRequiredViewAsType(source, R.id.no_vip_view, "field 'noVipView'", TextView.class);
    target.haveVipLayout = Utils.findRequiredViewAsType(source, R.id.have_vip_layout, "field 'haveVipLayout'", LinearLayout.class);
    target.vipTypeView = Utils.findRequiredViewAsType(source, R.id.vip_type_view, "field 'vipTypeView'", TextView.class);
    target.vipEndView = Utils.findRequiredViewAsType(source, R.id.vip_end_view, "field 'vipEndView'", TextView.class);
    target.itemVipView = Utils.findRequiredViewAsType(source, R.id.item_vip_view, "field 'itemVipView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentUser target = this.target;
    // Calling unbind twice throws here, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the fragment before the view fields
    // are released.
    this.target = null;

    // Nulling these fields is what FragmentUser's response callbacks detect with their null
    // checks, so a request finishing after unbind skips its view updates instead of touching
    // released views.
    target.headView = null;
    target.editInfoView = null;
    target.userView = null;
    target.isIdcerView = null;
    target.isVipView = null;
    target.userAddressView = null;
    target.infonum = null;
    target.telnum = null;
    target.infotime = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout8 = null;
    target.telNumLayout = null;
    target.qkbfLayout = null;
    target.whoAttentionLayout = null;
    target.setView = null;
    target.toolsLayout = null;
    target.headLayout = null;
    target.userIdView = null;
    target.userPhoneView = null;
    target.plNumView = null;
    target.purchaseVipBtn = null;
    target.vipBgLayout = null;
    target.noVipView = null;
    target.haveVipLayout = null;
    target.vipTypeView = null;
    target.vipEndView = null;
    target.itemVipView = null;
  }
}
