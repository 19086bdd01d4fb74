/*
 * Connects MarketNoticeActivity's @BindView fields to the views with matching ids, looked up in
 * the activity's window or in a given root view. unbind() sets the same nine fields back to null.
 */
package com.example.fiveseasons.activity.marketPrice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.StarsScoreView;

public class MarketNoticeActivity_ViewBinding implements Unbinder {
  private MarketNoticeActivity target;

  /**
   * With no root given, the search root is the window's decor view, so every view in the content
   * layout can be found.
   */
  public MarketNoticeActivity_ViewBinding(MarketNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketNoticeActivity_ViewBinding(MarketNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.staffcontent = Utils.findRequiredViewAsType(source, R.id.staffcontent, "field 'staffcontent'", TextView.class);
    target.scorenum = Utils.findRequiredViewAsType(source, R.id.scorenum, "field 'scorenum'", TextView.class);
    target.scorelistView = Utils.findRequiredViewAsType(source, R.id.scorelist_view, "field 'scorelistView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.starsScore1 = Utils.findRequiredViewAsType(source, R.id.stars_score_1, "field 'starsScore1'", StarsScoreView.class);
    target.starsScore2 = Utils.findRequiredViewAsType(source, R.id.stars_score_2, "field 'starsScore2'", StarsScoreView.class);
    target.starsScore3 = Utils.findRequiredViewAsType(source, R.id.stars_score_3, "field 'starsScore3'", StarsScoreView.class);
    target.starsScore4 = Utils.findRequiredViewAsType(source, R.id.stars_score_4, "field 'starsScore4'", StarsScoreView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", Button.class);
  }

  @Override
  public void unbind() {
    MarketNoticeActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once binding ends.
    target.staffcontent = null;
    target.scorenum = null;
    target.scorelistView = null;
    target.rvView = null;
    target.starsScore1 = null;
    target.starsScore2 = null;
    target.starsScore3 = null;
    target.starsScore4 = null;
    target.sendBtn = null;
  }
}
