/*
 * Connects SelectItemActivity's eight annotated view fields to views found by id. Through the
 * one-argument constructor, the search starts from the activity window's decor view. unbind clears
 * those fields again.
 */
package com.example.fiveseasons.activity.publishImage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class SelectItemActivity_ViewBinding implements Unbinder {
  private SelectItemActivity target;

  public SelectItemActivity_ViewBinding(SelectItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectItemActivity_ViewBinding(SelectItemActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helpers, which fail with the field name in the
    // message when the id is missing or the view has the wrong type.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.searchRvView = Utils.findRequiredViewAsType(source, R.id.search_rv_view, "field 'searchRvView'", RecyclerView.class);
    target.greensView = Utils.findRequiredViewAsType(source, R.id.greens_view, "field 'greensView'", TextView.class);
    target.fruitsView = Utils.findRequiredViewAsType(source, R.id.fruits_view, "field 'fruitsView'", TextView.class);
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
    target.searchViwe = Utils.findRequiredViewAsType(source, R.id.search_viwe, "field 'searchViwe'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SelectItemActivity target = this.target;
    // A second unbind throws, because target has already been nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.searchRvView = null;
    target.greensView = null;
    target.fruitsView = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.searchViwe = null;
    target.saveBtn = null;
  }
}
