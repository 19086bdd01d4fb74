/*
 * Fills the four view fields of RealAttesResultActivity from the decor view or a given root, and
 * clears them on unbind. Each lookup is required, so a layout lacking one of these ids makes
 * construction fail before any field is used.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class RealAttesResultActivity_ViewBinding implements Unbinder {
  private RealAttesResultActivity target;

  @UiThread
  public RealAttesResultActivity_ViewBinding(RealAttesResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAttesResultActivity_ViewBinding(RealAttesResultActivity target, View source) {
    this.target = target;

    // Strings such as "field 'idcerNameView'" only label the error raised when a view is missing
    // or has the wrong type.
    target.idcerNameView = Utils.findRequiredViewAsType(source, R.id.idcername, "field 'idcerNameView'", TextView.class);
    target.idcerNumberView = Utils.findRequiredViewAsType(source, R.id.idcernumber, "field 'idcerNumberView'", TextView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", TextView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RealAttesResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call hit the check above.
    this.target = null;

    target.idcerNameView = null;
    target.idcerNumberView = null;
    target.hintView = null;
    target.sendBtn = null;
  }
}
