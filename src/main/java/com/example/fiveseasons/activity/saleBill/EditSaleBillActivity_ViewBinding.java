/*
 * Finds each view field of EditSaleBillActivity by id under a root view and assigns it, then sets
 * them all back to null on unbind, following the ButterKnife binding pattern for @BindView fields.
 */
package com.example.fiveseasons.activity.saleBill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class EditSaleBillActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fields; it is set to null on unbind to mark the binding as
   * cleared.
   */
  private EditSaleBillActivity target;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout.
   */
  public EditSaleBillActivity_ViewBinding(EditSaleBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSaleBillActivity_ViewBinding(EditSaleBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class. The field
    // description string is used in its error message if the view is missing or of the wrong type.
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
    target.addGoodsView = Utils.findRequiredViewAsType(source, R.id.add_goods_view, "field 'addGoodsView'", TextView.class);
    target.ownersView = Utils.findRequiredViewAsType(source, R.id.owners_view, "field 'ownersView'", TextView.class);
    target.trainnumView = Utils.findRequiredViewAsType(source, R.id.trainnum_view, "field 'trainnumView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    target.imageHint1 = Utils.findRequiredViewAsType(source, R.id.image_hint_1, "field 'imageHint1'", ImageView.class);
    target.imageHint2 = Utils.findRequiredViewAsType(source, R.id.image_hint_2, "field 'imageHint2'", ImageView.class);
    target.otherEdit1 = Utils.findRequiredViewAsType(source, R.id.other_edit_1, "field 'otherEdit1'", EditText.class);
    target.otherEdit2 = Utils.findRequiredViewAsType(source, R.id.other_edit_2, "field 'otherEdit2'", EditText.class);
    target.otherEdit3 = Utils.findRequiredViewAsType(source, R.id.other_edit_3, "field 'otherEdit3'", EditText.class);
    target.otherEdit4 = Utils.findRequiredViewAsType(source, R.id.other_edit_4, "field 'otherEdit4'", EditText.class);
    target.otherEdit5 = Utils.findRequiredViewAsType(source, R.id.other_edit_5, "field 'otherEdit5'", EditText.class);
    target.otherEdit6 = Utils.findRequiredViewAsType(source, R.id.other_edit_6, "field 'otherEdit6'", EditText.class);
    target.otherEdit7 = Utils.findRequiredViewAsType(source, R.id.other_edit_7, "field 'otherEdit7'", EditText.class);
    target.otherEdit8 = Utils.findRequiredViewAsType(source, R.id.other_edit_8, "field 'otherEdit8'", EditText.class);
  }

  @Override
  public void unbind() {
    EditSaleBillActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.listLayout = null;
    target.addGoodsView = null;
    target.ownersView = null;
    target.trainnumView = null;
    target.rvView = null;
    target.addBtn = null;
    target.imageHint1 = null;
    target.imageHint2 = null;
    target.otherEdit1 = null;
    target.otherEdit2 = null;
    target.otherEdit3 = null;
    target.otherEdit4 = null;
    target.otherEdit5 = null;
    target.otherEdit6 = null;
    target.otherEdit7 = null;
    target.otherEdit8 = null;
  }
}
