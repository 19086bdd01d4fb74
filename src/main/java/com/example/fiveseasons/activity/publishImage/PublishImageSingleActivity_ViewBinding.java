/*
 * Wires PublishImageSingleActivity's view fields to the views of its layout and clears them again.
 * The one-argument constructor passes the activity's window decor view to the two-argument
 * constructor, which looks up each view by resource id and casts it to the field's type. unbind
 * later sets the same fields to null. The instance keeps the activity in target between the two
 * calls, so a second unbind call finds null and throws.
 */
package com.example.fiveseasons.activity.publishImage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishImageSingleActivity_ViewBinding implements Unbinder {
  private PublishImageSingleActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public PublishImageSingleActivity_ViewBinding(PublishImageSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one: a view missing from source, or of another type than the field,
   * makes the lookup fail at once instead of leaving the field null. The quoted string names the
   * field in that error.
   */
  public PublishImageSingleActivity_ViewBinding(PublishImageSingleActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.typeBtn1 = Utils.findRequiredViewAsType(source, R.id.type_btn_1, "field 'typeBtn1'", Button.class);
    target.typeBtn2 = Utils.findRequiredViewAsType(source, R.id.type_btn_2, "field 'typeBtn2'", Button.class);
    target.typeBtn3 = Utils.findRequiredViewAsType(source, R.id.type_btn_3, "field 'typeBtn3'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.comroleSelectView = Utils.findRequiredViewAsType(source, R.id.comrole_select_view, "field 'comroleSelectView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.goodbakView = Utils.findRequiredViewAsType(source, R.id.goodbak_view, "field 'goodbakView'", EditText.class);
    target.weightMinView = Utils.findRequiredViewAsType(source, R.id.weight_min_view, "field 'weightMinView'", EditText.class);
    target.weightMaxView = Utils.findRequiredViewAsType(source, R.id.weight_max_view, "field 'weightMaxView'", EditText.class);
    target.lengthMinView = Utils.findRequiredViewAsType(source, R.id.length_min_view, "field 'lengthMinView'", EditText.class);
    target.lengthMaxView = Utils.findRequiredViewAsType(source, R.id.length_max_view, "field 'lengthMaxView'", EditText.class);
    target.diameterMinView = Utils.findRequiredViewAsType(source, R.id.diameter_min_view, "field 'diameterMinView'", EditText.class);
    target.diameterMaxView = Utils.findRequiredViewAsType(source, R.id.diameter_max_view, "field 'diameterMaxView'", EditText.class);
    target.dayMinView = Utils.findRequiredViewAsType(source, R.id.day_min_view, "field 'dayMinView'", EditText.class);
    target.dayMaxView = Utils.findRequiredViewAsType(source, R.id.day_max_view, "field 'dayMaxView'", EditText.class);
    target.cycleMinView = Utils.findRequiredViewAsType(source, R.id.cycle_min_view, "field 'cycleMinView'", EditText.class);
    target.cycleMaxView = Utils.findRequiredViewAsType(source, R.id.cycle_max_view, "field 'cycleMaxView'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the instance field first makes unbind single-use:
    // the next call finds null and throws IllegalStateException.
    PublishImageSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once unbinding is
    // done.
    target.rvView = null;
    target.typeBtn1 = null;
    target.typeBtn2 = null;
    target.typeBtn3 = null;
    target.saveBtn = null;
    target.comroleSelectView = null;
    target.addressView = null;
    target.addressIamge = null;
    target.goodbakView = null;
    target.weightMinView = null;
    target.weightMaxView = null;
    target.lengthMinView = null;
    target.lengthMaxView = null;
    target.diameterMinView = null;
    target.diameterMaxView = null;
    target.dayMinView = null;
    target.dayMaxView = null;
    target.cycleMinView = null;
    target.cycleMaxView = null;
  }
}
