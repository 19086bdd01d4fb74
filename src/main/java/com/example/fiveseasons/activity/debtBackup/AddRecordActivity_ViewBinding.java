/*
 * Binds an AddRecordActivity's view fields by finding each one by resource id under a root view,
 * and clears them again on unbind. The one-argument constructor passes the window's decor view as
 * that root to the two-argument constructor, which does all nine lookups. unbind may run only
 * once: it nulls the stored target first, so a second call finds null and throws.
 */
package com.example.fiveseasons.activity.debtBackup;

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

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content is
    // reachable; the content layout must already be set when this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecordActivity_ViewBinding(AddRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.imageRvView = Utils.findRequiredViewAsType(source, R.id.image_rv_view, "field 'imageRvView'", RecyclerView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.selectDataView = Utils.findRequiredViewAsType(source, R.id.select_data_view, "field 'selectDataView'", LinearLayout.class);
    // The dateView field is bound to the id select_date_view, so the field name and id name differ
    // here.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.select_date_view, "field 'dateView'", TextView.class);
    target.debtPriceView = Utils.findRequiredViewAsType(source, R.id.debt_price_view, "field 'debtPriceView'", EditText.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddRecordActivity target = this.target;
    // A null target means unbind already ran, so calling it twice is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means this binding no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.imageRvView = null;
    target.userLayout = null;
    target.userNameView = null;
    target.selectDataView = null;
    target.dateView = null;
    target.debtPriceView = null;
    target.remarkView = null;
    target.saveBtn = null;
    target.shareView = null;
  }
}
