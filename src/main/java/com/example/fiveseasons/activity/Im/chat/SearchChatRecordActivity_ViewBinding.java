/*
 * Connects SearchChatRecordActivity's three view fields to their layout views and clears them
 * again. The one-argument constructor looks them up in the window's decor view, and
 * findRequiredViewAsType fails if an id is missing or has the wrong type. unbind nulls the fields
 * and throws IllegalStateException on a second call, because target is cleared first.
 */
package com.example.fiveseasons.activity.Im.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class SearchChatRecordActivity_ViewBinding implements Unbinder {
  private SearchChatRecordActivity target;

  public SearchChatRecordActivity_ViewBinding(SearchChatRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchChatRecordActivity_ViewBinding(SearchChatRecordActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rvView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.delSearchView = Utils.findRequiredViewAsType(source, R.id.del_search_view, "field 'delSearchView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchChatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.searchView = null;
    target.delSearchView = null;
  }
}
