/*
 * Binds the thirteen @BindView fields of ArrearsDetailsActivity by finding each one by resource id
 * under a root view, and unbind nulls the same thirteen fields. The one-argument constructor uses
 * the window's decor view as that root, so the activity's layout must already be set. unbind
 * clears the stored target first and throws on a second call, so it can run only once per binding.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class ArrearsDetailsActivity_ViewBinding implements Unbinder {
  private ArrearsDetailsActivity target;

  public ArrearsDetailsActivity_ViewBinding(ArrearsDetailsActivity target) {
    // Passing the decor view lets the two-argument constructor search the whole window content for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  public ArrearsDetailsActivity_ViewBinding(ArrearsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails at bind time
    // rather than on use.
    target.imageRvView = Utils.findRequiredViewAsType(source, R.id.image_rv_view, "field 'imageRvView'", RecyclerView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'headImageView'", CircleImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.user_phone_view, "field 'userPhoneView'", TextView.class);
    // The id is spelled debt_date_View with a capital V, matching the activity's @BindView
    // annotation exactly.
    target.debtDateView = Utils.findRequiredViewAsType(source, R.id.debt_date_View, "field 'debtDateView'", TextView.class);
    // Here the debt price view is bound as a TextView, while the add-record binding binds the same
    // id as an EditText; the class checked is always the field's declared type.
    target.debtPriceView = Utils.findRequiredViewAsType(source, R.id.debt_price_view, "field 'debtPriceView'", TextView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", TextView.class);
    target.backDateLayout = Utils.findRequiredViewAsType(source, R.id.back_date_layout, "field 'backDateLayout'", RelativeLayout.class);
    target.backDateView = Utils.findRequiredViewAsType(source, R.id.back_date_view, "field 'backDateView'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.hisBtn = Utils.findRequiredViewAsType(source, R.id.his_btn, "field 'hisBtn'", Button.class);
    target.foundDateView = Utils.findRequiredViewAsType(source, R.id.found_date_view, "field 'foundDateView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArrearsDetailsActivity target = this.target;
    // A null target shows unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer keeps the activity alive after
    // unbind returns.
    this.target = null;

    target.imageRvView = null;
    target.headImageView = null;
    target.userNameView = null;
    target.userPhoneView = null;
    target.debtDateView = null;
    target.debtPriceView = null;
    target.remarkView = null;
    target.backDateLayout = null;
    target.backDateView = null;
    target.saveBtn = null;
    target.topView = null;
    target.hisBtn = null;
    target.foundDateView = null;
  }
}
