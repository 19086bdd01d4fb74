/*
 * Looks up the list, the three release-time text views, the date-range text view and the save
 * button of VipPublishSetActivity by id, assigns them to its fields, and sets them back to null on
 * unbind. Binding must happen after the content view is set, since the lookups search the decor
 * view and fail for a missing id. Unbind clears the target first, so a second call throws instead
 * of running again.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class VipPublishSetActivity_ViewBinding implements Unbinder {
  private VipPublishSetActivity target;

  @UiThread
  public VipPublishSetActivity_ViewBinding(VipPublishSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPublishSetActivity_ViewBinding(VipPublishSetActivity target, View source) {
    this.target = target;

    // The quoted field names only appear in the error raised when a view is missing or has another
    // type.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.releaseView1 = Utils.findRequiredViewAsType(source, R.id.release_1_view, "field 'releaseView1'", TextView.class);
    target.releaseView2 = Utils.findRequiredViewAsType(source, R.id.release_2_view, "field 'releaseView2'", TextView.class);
    target.releaseView3 = Utils.findRequiredViewAsType(source, R.id.release_3_view, "field 'releaseView3'", TextView.class);
    target.startEndView = Utils.findRequiredViewAsType(source, R.id.start_end_view, "field 'startEndView'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPublishSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.releaseView1 = null;
    target.releaseView2 = null;
    target.releaseView3 = null;
    target.startEndView = null;
    target.saveBtn = null;
  }
}
