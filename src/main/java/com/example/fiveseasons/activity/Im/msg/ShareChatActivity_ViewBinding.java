/*
 * Fills the five view fields of ShareChatActivity by looking up layout ids under a root view, and
 * nulls them again on unbind. The target reference is dropped at unbind, so a second unbind
 * throws.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class ShareChatActivity_ViewBinding implements Unbinder {
  private ShareChatActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout must
   * already be set when this runs.
   */
  public ShareChatActivity_ViewBinding(ShareChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareChatActivity_ViewBinding(ShareChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // text names the field in that error.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rvView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.delSearchView = Utils.findRequiredViewAsType(source, R.id.del_search_view, "field 'delSearchView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.addView = null;
    target.rvView = null;
    target.searchView = null;
    target.delSearchView = null;
  }
}
