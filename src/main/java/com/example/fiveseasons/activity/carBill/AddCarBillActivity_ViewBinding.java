/*
 * Connects the waybill form's ten text inputs, image grid, consignment toggle and submit button to
 * the activity's fields, and clears them again. The two-argument constructor looks up each id
 * under the given source view and fails at bind time if a view is missing or has the wrong type.
 * unbind() gives up the activity reference and nulls the same fields. The one-argument constructor
 * uses the window's decor view as the source, so the activity's layout must already be set.
 */
package com.example.fiveseasons.activity.carBill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class AddCarBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind(), and that null is what blocks a second release.
   */
  private AddCarBillActivity target;

  public AddCarBillActivity_ViewBinding(AddCarBillActivity target) {
    // Searches the whole window hierarchy, so the ids below must exist in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarBillActivity_ViewBinding(AddCarBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the expected type, so every field
    // here must match an element in the layout.
    target.editView1 = Utils.findRequiredViewAsType(source, R.id.edit_view_1, "field 'editView1'", EditText.class);
    target.editView2 = Utils.findRequiredViewAsType(source, R.id.edit_view_2, "field 'editView2'", EditText.class);
    target.editView3 = Utils.findRequiredViewAsType(source, R.id.edit_view_3, "field 'editView3'", EditText.class);
    target.editView4 = Utils.findRequiredViewAsType(source, R.id.edit_view_4, "field 'editView4'", EditText.class);
    target.editView5 = Utils.findRequiredViewAsType(source, R.id.edit_view_5, "field 'editView5'", EditText.class);
    target.editView6 = Utils.findRequiredViewAsType(source, R.id.edit_view_6, "field 'editView6'", EditText.class);
    target.editView7 = Utils.findRequiredViewAsType(source, R.id.edit_view_7, "field 'editView7'", EditText.class);
    target.editView8 = Utils.findRequiredViewAsType(source, R.id.edit_view_8, "field 'editView8'", EditText.class);
    target.editView9 = Utils.findRequiredViewAsType(source, R.id.edit_view_9, "field 'editView9'", EditText.class);
    target.editView10 = Utils.findRequiredViewAsType(source, R.id.edit_view_10, "field 'editView10'", EditText.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.isconsigView = Utils.findRequiredViewAsType(source, R.id.isconsig, "field 'isconsigView'", ImageView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddCarBillActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields assigned in the constructor; any field added there needs its own
    // line here.
    target.editView1 = null;
    target.editView2 = null;
    target.editView3 = null;
    target.editView4 = null;
    target.editView5 = null;
    target.editView6 = null;
    target.editView7 = null;
    target.editView8 = null;
    target.editView9 = null;
    target.editView10 = null;
    target.rvView = null;
    target.isconsigView = null;
    target.addBtn = null;
  }
}
