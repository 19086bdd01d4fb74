/*
 * Finds each of MainBillNewActivity's four annotated views by id under a root view and assigns it
 * to the matching activity field. unbind later sets those fields back to null and detaches the
 * binding from the activity.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainBillNewActivity_ViewBinding implements Unbinder {
  private MainBillNewActivity target;

  @UiThread
  public MainBillNewActivity_ViewBinding(MainBillNewActivity target) {
    // When no root is given, the window's decor view is the search root, so the views must be part
    // of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBillNewActivity_ViewBinding(MainBillNewActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent or the view has a
    // different type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", ImageView.class);
    target.inputBtn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'inputBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBillNewActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mVp = null;
    target.finishBtn = null;
    target.inputBtn = null;
  }
}
