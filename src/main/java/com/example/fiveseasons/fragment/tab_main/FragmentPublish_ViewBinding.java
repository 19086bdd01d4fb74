/*
 * Binds a FragmentPublish layout's views into the fragment's fields and releases them again. The
 * constructor looks up each view by resource id under the given root view and stores it on the
 * target. The Butterknife helpers throw when a required id is absent or has the wrong type, and
 * the quoted field name goes into that error. unbind then nulls every field the constructor set
 * and may run only once.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentPublish_ViewBinding implements Unbinder {
  private FragmentPublish target;

  /**
   * source is the root view of the inflated layout. All eight lookups run at once, so a layout
   * missing any one of these ids fails here rather than when the field is first used.
   */
  public FragmentPublish_ViewBinding(FragmentPublish target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.tabText1 = Utils.findRequiredViewAsType(source, R.id.tab_text_1, "field 'tabText1'", TextView.class);
    target.tabText2 = Utils.findRequiredViewAsType(source, R.id.tab_text_2, "field 'tabText2'", TextView.class);
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
    target.tabImage1 = Utils.findRequiredViewAsType(source, R.id.tab_image_1, "field 'tabImage1'", ImageView.class);
    target.tabImage2 = Utils.findRequiredViewAsType(source, R.id.tab_image_2, "field 'tabImage2'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentPublish target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment even if a later line fails.
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.tabText1 = null;
    target.tabText2 = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.tabImage1 = null;
    target.tabImage2 = null;
  }
}
