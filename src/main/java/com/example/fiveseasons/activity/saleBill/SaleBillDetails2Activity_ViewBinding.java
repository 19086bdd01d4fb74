/*
 * Connects SaleBillDetails2Activity's view fields to its layout. The one-argument constructor
 * looks views up under the activity window's decor view and passes that view to the two-argument
 * constructor, which assigns each field by resource id. unbind nulls the same fields again. Each
 * lookup carries a field description that names the field when a view is missing or has the wrong
 * type.
 */
package com.example.fiveseasons.activity.saleBill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class SaleBillDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SaleBillDetails2Activity target;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's content
   * layout by the time this runs.
   */
  public SaleBillDetails2Activity_ViewBinding(SaleBillDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required; one missing id or a wrong view type stops the binding. Ids map
   * to fields exactly as in the activity's annotations.
   */
  public SaleBillDetails2Activity_ViewBinding(SaleBillDetails2Activity target, View source) {
    this.target = target;

    target.consigLayout = Utils.findRequiredViewAsType(source, R.id.consig_layout, "field 'consigLayout'", LinearLayout.class);
    target.editView1 = Utils.findRequiredViewAsType(source, R.id.edit_view_1, "field 'editView1'", TextView.class);
    target.editView2 = Utils.findRequiredViewAsType(source, R.id.edit_view_2, "field 'editView2'", TextView.class);
    target.editView3 = Utils.findRequiredViewAsType(source, R.id.edit_view_3, "field 'editView3'", TextView.class);
    target.editView4 = Utils.findRequiredViewAsType(source, R.id.edit_view_4, "field 'editView4'", TextView.class);
    target.editView5 = Utils.findRequiredViewAsType(source, R.id.edit_view_5, "field 'editView5'", TextView.class);
    target.editView6 = Utils.findRequiredViewAsType(source, R.id.edit_view_6, "field 'editView6'", TextView.class);
    target.editView7 = Utils.findRequiredViewAsType(source, R.id.edit_view_7, "field 'editView7'", TextView.class);
    target.editView8 = Utils.findRequiredViewAsType(source, R.id.edit_view_8, "field 'editView8'", TextView.class);
    target.editView9 = Utils.findRequiredViewAsType(source, R.id.edit_view_9, "field 'editView9'", TextView.class);
    target.editView10 = Utils.findRequiredViewAsType(source, R.id.edit_view_10, "field 'editView10'", TextView.class);
    // The image_view_1 to 3 ids fill the delivoucher fields, while the saledocuent ids fill the
    // fields of the same name.
    target.delivoucher1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'delivoucher1'", ImageView.class);
    target.delivoucher2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'delivoucher2'", ImageView.class);
    target.delivoucher3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'delivoucher3'", ImageView.class);
    target.saledocuent1 = Utils.findRequiredViewAsType(source, R.id.saledocuent_1, "field 'saledocuent1'", ImageView.class);
    target.saledocuent2 = Utils.findRequiredViewAsType(source, R.id.saledocuent_2, "field 'saledocuent2'", ImageView.class);
    target.saledocuent3 = Utils.findRequiredViewAsType(source, R.id.saledocuent_3, "field 'saledocuent3'", ImageView.class);
    target.addXsdBtn1 = Utils.findRequiredViewAsType(source, R.id.add_xsd_btn_1, "field 'addXsdBtn1'", Button.class);
    target.shareBtn1 = Utils.findRequiredViewAsType(source, R.id.share_btn_1, "field 'shareBtn1'", Button.class);
    target.xsdLayout = Utils.findRequiredViewAsType(source, R.id.xsd_layout, "field 'xsdLayout'", LinearLayout.class);
    target.goodsListLayout = Utils.findRequiredViewAsType(source, R.id.goods_list_layout, "field 'goodsListLayout'", LinearLayout.class);
    target.saletotalnum = Utils.findRequiredViewAsType(source, R.id.saletotalnum, "field 'saletotalnum'", TextView.class);
    target.costLayout = Utils.findRequiredViewAsType(source, R.id.cost_layout, "field 'costLayout'", LinearLayout.class);
    target.saletotal = Utils.findRequiredViewAsType(source, R.id.saletotal, "field 'saletotal'", TextView.class);
    target.otherEdit1 = Utils.findRequiredViewAsType(source, R.id.other_edit_1, "field 'otherEdit1'", TextView.class);
    target.otherEdit2 = Utils.findRequiredViewAsType(source, R.id.other_edit_2, "field 'otherEdit2'", TextView.class);
    target.otherEdit3 = Utils.findRequiredViewAsType(source, R.id.other_edit_3, "field 'otherEdit3'", TextView.class);
    target.otherEdit4 = Utils.findRequiredViewAsType(source, R.id.other_edit_4, "field 'otherEdit4'", TextView.class);
    target.otherEdit5 = Utils.findRequiredViewAsType(source, R.id.other_edit_5, "field 'otherEdit5'", TextView.class);
    target.otherEdit6 = Utils.findRequiredViewAsType(source, R.id.other_edit_6, "field 'otherEdit6'", TextView.class);
    target.otherEdit7 = Utils.findRequiredViewAsType(source, R.id.other_edit_7, "field 'otherEdit7'", TextView.class);
    target.otherEdit8 = Utils.findRequiredViewAsType(source, R.id.other_edit_8, "field 'otherEdit8'", TextView.class);
  }

  /**
   * Releases the view references. It may succeed only once per binding, because target is cleared
   * before the fields are.
   */
  @Override
  public void unbind() {
    SaleBillDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any second call hits the IllegalStateException above.
    this.target = null;

    // Setting every field back to null leaves the activity holding no views from its layout after
    // unbinding.
    target.consigLayout = null;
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
    target.delivoucher1 = null;
    target.delivoucher2 = null;
    target.delivoucher3 = null;
    target.saledocuent1 = null;
    target.saledocuent2 = null;
    target.saledocuent3 = null;
    target.addXsdBtn1 = null;
    target.shareBtn1 = null;
    target.xsdLayout = null;
    target.goodsListLayout = null;
    target.saletotalnum = null;
    target.costLayout = null;
    target.saletotal = null;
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
