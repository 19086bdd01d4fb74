/*
 * Binds the search activity's back button, search field, search label and history wrap layout to
 * its fields, and later clears them. The constructor runs all lookups; unbind() may run only once.
 */
package com.example.fiveseasons.activity.nyq;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class NyqSearchActivity_ViewBinding implements Unbinder {
  private NyqSearchActivity target;

  public NyqSearchActivity_ViewBinding(NyqSearchActivity target) {
    // Takes the decor view as the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NyqSearchActivity_ViewBinding(NyqSearchActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws an exception naming the field, so all four views must
    // exist in the layout.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", WrapLayout.class);
  }

  @Override
  public void unbind() {
    NyqSearchActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.searchView = null;
    target.searchText = null;
    target.container = null;
  }
}
