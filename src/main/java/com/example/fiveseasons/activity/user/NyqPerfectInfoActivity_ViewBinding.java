/*
 * Binds the fourteen views of NyqPerfectInfoActivity's layout to that activity's fields and clears
 * them again, as a ButterKnife Unbinder. A constructor fills each field by looking up a fixed
 * layout id under a root view. unbind() sets the same fourteen fields back to null and can be
 * called only once.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class NyqPerfectInfoActivity_ViewBinding implements Unbinder {
  private NyqPerfectInfoActivity target;

  public NyqPerfectInfoActivity_ViewBinding(NyqPerfectInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public NyqPerfectInfoActivity_ViewBinding(NyqPerfectInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing under source, or its view is not of the given
    // class, findRequiredViewAsType throws, and the quoted field text names the field in that
    // error.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.comroleSelectView = Utils.findRequiredViewAsType(source, R.id.comrole_select_view, "field 'comroleSelectView'", TextView.class);
    target.fruitsLayout = Utils.findRequiredViewAsType(source, R.id.fruits_layout, "field 'fruitsLayout'", LinearLayout.class);
    target.greensLayout = Utils.findRequiredViewAsType(source, R.id.greens_layout, "field 'greensLayout'", LinearLayout.class);
    target.comprovView = Utils.findRequiredViewAsType(source, R.id.comprov_view, "field 'comprovView'", TextView.class);
    target.marketView = Utils.findRequiredViewAsType(source, R.id.market_view, "field 'marketView'", TextView.class);
    target.marketLayout = Utils.findRequiredViewAsType(source, R.id.market_layout, "field 'marketLayout'", RelativeLayout.class);
    target.comcontentView = Utils.findRequiredViewAsType(source, R.id.comcontent_view, "field 'comcontentView'", EditText.class);
    target.comnameView = Utils.findRequiredViewAsType(source, R.id.comname_view, "field 'comnameView'", EditText.class);
    target.comtelView = Utils.findRequiredViewAsType(source, R.id.comtel_view, "field 'comtelView'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
    target.headViewLayout = Utils.findRequiredViewAsType(source, R.id.head_view_layout, "field 'headViewLayout'", RelativeLayout.class);
    target.wordsNumView = Utils.findRequiredViewAsType(source, R.id.words_num_view, "field 'wordsNumView'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    NyqPerfectInfoActivity target = this.target;
    // The target is read into a local and the field nulled first, so a second unbind() call fails
    // fast instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's view tree be released after unbinding.
    target.backView = null;
    target.comroleSelectView = null;
    target.fruitsLayout = null;
    target.greensLayout = null;
    target.comprovView = null;
    target.marketView = null;
    target.marketLayout = null;
    target.comcontentView = null;
    target.comnameView = null;
    target.comtelView = null;
    target.headView = null;
    target.headViewLayout = null;
    target.wordsNumView = null;
    target.saveBtn = null;
  }
}
