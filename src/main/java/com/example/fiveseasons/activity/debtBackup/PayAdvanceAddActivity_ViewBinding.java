/*
 * Looks up the four views of PayAdvanceAddActivity by id and stores them in its fields, then sets
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view. unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PayAdvanceAddActivity_ViewBinding implements Unbinder {
  private PayAdvanceAddActivity target;

  public PayAdvanceAddActivity_ViewBinding(PayAdvanceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAdvanceAddActivity_ViewBinding(PayAdvanceAddActivity target, View source) {
    this.target = target;

    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PayAdvanceAddActivity target = this.target;
    // Setting target to null right after this check is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectLayout = null;
    target.userNameView = null;
    target.numView = null;
    target.addBtn = null;
  }
}
