/*
 * Butter Knife binding for ComplaintActivity. It finds the list, the complaint button and the
 * count label in the source view and assigns them to the activity's fields. unbind sets them to
 * null and drops the activity reference; a second call throws IllegalStateException.
 */
package com.example.fiveseasons.activity.Im;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // With no source given, the decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.complaintBtn = Utils.findRequiredViewAsType(source, R.id.complaint_btn, "field 'complaintBtn'", Button.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.rvView = null;
    target.complaintBtn = null;
    target.countView = null;
  }
}
