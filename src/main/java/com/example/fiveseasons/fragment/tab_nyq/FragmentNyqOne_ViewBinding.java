/*
 * Finds twelve views of FragmentNyqOne's inflated layout by id and stores them in the fragment's
 * fields, and clears them again on unbind. The constructor must receive the root that contains
 * every listed id. A missing view or a view of the wrong type stops binding with an exception that
 * names the field. unbind releases the references and works once per binding.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.fiveseasons.R;

public class FragmentNyqOne_ViewBinding implements Unbinder {
  /**
   * Held only for unbind; set to null there, which marks the binding as used up.
   */
  private FragmentNyqOne target;

  public FragmentNyqOne_ViewBinding(FragmentNyqOne target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.marketPriceView = Utils.findRequiredViewAsType(source, R.id.market_price_view, "field 'marketPriceView'", ImageView.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_view, "field 'toTopView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msgLayout'", RelativeLayout.class);
    target.mgsHeadView = Utils.findRequiredViewAsType(source, R.id.mgs_head_view, "field 'mgsHeadView'", ImageView.class);
    target.mgsCountView = Utils.findRequiredViewAsType(source, R.id.mgs_count_view, "field 'mgsCountView'", TextView.class);
    target.jzVideoLayout = Utils.findRequiredViewAsType(source, R.id.jz_video_layout, "field 'jzVideoLayout'", LinearLayout.class);
    // The field is typed as the JzvdStd player class, so the view at jz_video must be that player
    // or the lookup throws.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", JzvdStd.class);
    target.jzVideoTitle = Utils.findRequiredViewAsType(source, R.id.jz_video_title, "field 'jzVideoTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.goFourLayout = Utils.findRequiredViewAsType(source, R.id.go_four_layout, "field 'goFourLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNyqOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    // Nulling each field stops the fragment from keeping its old views after they are torn down.
    target.rvView = null;
    target.marketPriceView = null;
    target.toTopView = null;
    target.searchView = null;
    target.msgLayout = null;
    target.mgsHeadView = null;
    target.mgsCountView = null;
    target.jzVideoLayout = null;
    target.videoPlayer = null;
    target.jzVideoTitle = null;
    target.scrollView = null;
    target.goFourLayout = null;
  }
}
