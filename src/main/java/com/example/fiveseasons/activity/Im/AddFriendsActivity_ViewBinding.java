/*
 * Butter Knife binding for AddFriendsActivity. The constructor finds the four required views
 * inside the source view and assigns them to the activity's fields. unbind sets those fields to
 * null and drops the activity reference. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.fiveseasons.activity.Im;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class AddFriendsActivity_ViewBinding implements Unbinder {
  private AddFriendsActivity target;

  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsActivity_ViewBinding(AddFriendsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.addLayout1 = Utils.findRequiredViewAsType(source, R.id.add_layout_1, "field 'addLayout1'", RelativeLayout.class);
    target.addLayout2 = Utils.findRequiredViewAsType(source, R.id.add_layout_2, "field 'addLayout2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.searchView = null;
    target.addLayout1 = null;
    target.addLayout2 = null;
  }
}
