/*
 * Finds FragmentNyqThree's two tab labels, their two underline views and the province grid by id
 * in the inflated root and stores them in the fragment's fields. unbind sets them back to null and
 * throws if called a second time.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class FragmentNyqThree_ViewBinding implements Unbinder {
  private FragmentNyqThree target;

  public FragmentNyqThree_ViewBinding(FragmentNyqThree target, View source) {
    this.target = target;

    target.tabText1 = Utils.findRequiredViewAsType(source, R.id.tab_view_1, "field 'tabText1'", TextView.class);
    target.tabText2 = Utils.findRequiredViewAsType(source, R.id.tab_view_2, "field 'tabText2'", TextView.class);
    // The underlines are plain View fields, so no type check is made on them.
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
    target.provinceView = Utils.findRequiredViewAsType(source, R.id.province_view, "field 'provinceView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentNyqThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the exception above instead of clearing the
    // fields again.
    this.target = null;

    target.tabText1 = null;
    target.tabText2 = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.provinceView = null;
  }
}
