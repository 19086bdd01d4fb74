/*
 * Binds the activity's rc_view RecyclerView to its rcView field, using either the window's decor
 * view or a given source view as the root of the lookup; unbind clears that field.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class MarkesListActivity_ViewBinding implements Unbinder {
  private MarkesListActivity target;

  public MarkesListActivity_ViewBinding(MarkesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkesListActivity_ViewBinding(MarkesListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view with this id exists under the source.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkesListActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcView = null;
  }
}
