/*
 * Connects the search screen's views to the activity's fields and releases them again. The
 * two-argument constructor looks up each view by resource id under a source view and assigns it to
 * the matching field on the target. unbind() sets the same fields back to null. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be inflated
 * when it runs. unbind() can succeed only once for each binding object.
 */
package com.example.fiveseasons.activity.Im.nyk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NykNySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set to null by unbind(), and that null marks the
   * binding as released.
   */
  private NykNySearchActivity target;

  /**
   * Delegates using the whole window hierarchy as the search root, so every bound id must exist
   * somewhere in the activity's inflated layout.
   */
  public NykNySearchActivity_ViewBinding(NykNySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NykNySearchActivity_ViewBinding(NykNySearchActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has a different type,
    // and the quoted field name goes into that error message, so a layout change that drops or
    // retypes one of these views fails here at bind time.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.delSearchView = Utils.findRequiredViewAsType(source, R.id.del_search_view, "field 'delSearchView'", ImageView.class);
    target.selectKeyLayout = Utils.findRequiredViewAsType(source, R.id.select_key_layout, "field 'selectKeyLayout'", LinearLayout.class);
    target.selectKeyLayout1 = Utils.findRequiredViewAsType(source, R.id.select_key_layout_1, "field 'selectKeyLayout1'", LinearLayout.class);
    target.selectKeyView1 = Utils.findRequiredViewAsType(source, R.id.select_key_view_1, "field 'selectKeyView1'", TextView.class);
    target.selectKeyLayout2 = Utils.findRequiredViewAsType(source, R.id.select_key_layout_2, "field 'selectKeyLayout2'", LinearLayout.class);
    target.selectKeyView2 = Utils.findRequiredViewAsType(source, R.id.select_key_view_2, "field 'selectKeyView2'", TextView.class);
    target.selectKeyLayout3 = Utils.findRequiredViewAsType(source, R.id.select_key_layout_3, "field 'selectKeyLayout3'", LinearLayout.class);
    target.selectKeyView3 = Utils.findRequiredViewAsType(source, R.id.select_key_view_3, "field 'selectKeyView3'", TextView.class);
    target.selectKeyLayout4 = Utils.findRequiredViewAsType(source, R.id.select_key_layout_4, "field 'selectKeyLayout4'", LinearLayout.class);
    target.selectKeyView4 = Utils.findRequiredViewAsType(source, R.id.select_key_view_4, "field 'selectKeyView4'", TextView.class);
  }

  @Override
  public void unbind() {
    NykNySearchActivity target = this.target;
    // A second unbind() call finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even though it still nulls the views below.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity stops holding views
    // after unbinding; any field added to the constructor needs a matching line in this list.
    target.titleLayout = null;
    target.leftView = null;
    target.titleView = null;
    target.rvView = null;
    target.mRefresh = null;
    target.searchView = null;
    target.delSearchView = null;
    target.selectKeyLayout = null;
    target.selectKeyLayout1 = null;
    target.selectKeyView1 = null;
    target.selectKeyLayout2 = null;
    target.selectKeyView2 = null;
    target.selectKeyLayout3 = null;
    target.selectKeyView3 = null;
    target.selectKeyLayout4 = null;
    target.selectKeyView4 = null;
  }
}
