/*
 * Binds FragmentNxNew's four view fields by looking up each id in the source view and casting the
 * view to the field's type; a missing id or wrong type fails with an error naming the field.
 * unbind nulls the fields and drops the target, and a second unbind throws IllegalStateException.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentNxNew_ViewBinding implements Unbinder {
  private FragmentNxNew target;

  public FragmentNxNew_ViewBinding(FragmentNxNew target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.rightSeachView = Utils.findRequiredViewAsType(source, R.id.right_seach_view, "field 'rightSeachView'", ImageView.class);
    target.rightIconView = Utils.findRequiredViewAsType(source, R.id.page_title_right_icon, "field 'rightIconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentNxNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeat call fails the check above.
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.rightSeachView = null;
    target.rightIconView = null;
  }
}
