/*
 * Connects FragmentMail's annotated view fields to the matching views in the inflated layout, and
 * clears them again on unbind.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

public class FragmentMail_ViewBinding implements Unbinder {
  private FragmentMail target;

  public FragmentMail_ViewBinding(FragmentMail target, View source) {
    this.target = target;

   // Each lookup fails with an exception if the id is missing or the view has a different type;
   // the quoted field name appears in that error.
   target.rightLayout = Utils.findRequiredViewAsType(source,R.id.title_right_layout,"field 'rightLayout'", LinearLayout.class);
   target.rvView = Utils.findRequiredViewAsType(source,R.id.rc_view,"field 'rvView'",  RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source,R.id.searchView,"field 'searchView'", EditText.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source,R.id.contact_indexBar,"field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source,R.id.contact_tvSideBarHint,"field 'mTvSideBarHint'", TextView.class);
    target.delSearchView = Utils.findRequiredViewAsType(source,R.id.del_search_view,"field 'delSearchView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentMail target = this.target;
    // A second unbind throws, because the target reference is dropped after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why asynchronous callbacks there
    // must check them first.
    target.rightLayout = null;
    target.rvView = null;
    target.searchView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.delSearchView = null;
  }
}
