/*
 * Wires the views of the market price screen's layout into fields of MarketPriceActivity and
 * clears them again. A constructor looks up each view by its resource ID under a root view and
 * stores it in the matching field. unbind later sets every one of those fields to null and drops
 * the target, so a binding can be unbound only once.
 */
package com.example.fiveseasons.activity.marketPrice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class MarketPriceActivity_ViewBinding implements Unbinder {
  private MarketPriceActivity target;

  /**
   * Uses the window's decor view as the root, so each ID may sit anywhere in the activity's whole
   * view tree.
   */
  public MarketPriceActivity_ViewBinding(MarketPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketPriceActivity_ViewBinding(MarketPriceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.tabText1 = Utils.findRequiredViewAsType(source, R.id.tab_view_1, "field 'tabText1'", TextView.class);
    target.tabText2 = Utils.findRequiredViewAsType(source, R.id.tab_view_2, "field 'tabText2'", TextView.class);
    // The two tab lines are fetched without a type, so their fields hold plain View objects.
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
    target.staffheadimg = Utils.findRequiredViewAsType(source, R.id.staffheadimg, "field 'staffheadimg'", ImageView.class);
    target.markename = Utils.findRequiredViewAsType(source, R.id.markename, "field 'markename'", TextView.class);
    target.staffnyqname = Utils.findRequiredViewAsType(source, R.id.staffnyqname, "field 'staffnyqname'", TextView.class);
    target.staffLayout = Utils.findRequiredViewAsType(source, R.id.staff_layout, "field 'staffLayout'", RelativeLayout.class);
    target.ggLayout = Utils.findRequiredViewAsType(source, R.id.gg_layout, "field 'ggLayout'", LinearLayout.class);
    target.callLayout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'callLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketPriceActivity target = this.target;
    // A second unbind on the same binding fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes the check above fire on any
    // later call.
    this.target = null;

    // Nulls all fifteen fields that the constructor set.
    target.titleView = null;
    target.leftView = null;
    target.rvView = null;
    target.dateLayout = null;
    target.dateView = null;
    target.tabText1 = null;
    target.tabText2 = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.staffheadimg = null;
    target.markename = null;
    target.staffnyqname = null;
    target.staffLayout = null;

    target. ggLayout = null;
    target. callLayout = null;

  }
}
