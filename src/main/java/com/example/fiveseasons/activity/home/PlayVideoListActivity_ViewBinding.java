/*
 * Looks up the activity's views by resource id and stores them in its fields, then clears them
 * again on unbind. A binding can be built from the activity alone, which searches its window's
 * decor view, or from any root view. The binding holds the activity only between construction and
 * the first unbind call, which also empties every view field it filled.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class PlayVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PlayVideoListActivity target;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set
   * before this runs or the lookups below fail.
   */
  public PlayVideoListActivity_ViewBinding(PlayVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search only under source; each assigns straight into an activity field, so those
   * fields must be visible from this package.
   */
  public PlayVideoListActivity_ViewBinding(PlayVideoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not an ImageView; the
    // quoted field name appears in that error.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rightRvLayout = Utils.findRequiredViewAsType(source, R.id.right_rv_layout, "field 'rightRvLayout'", RelativeLayout.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv_view, "field 'rightRv'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv_view, "field 'bottomRv'", RecyclerView.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
    target.classifyView = Utils.findRequiredViewAsType(source, R.id.classify_view, "field 'classifyView'", TextView.class);
    target.classifyImage = Utils.findRequiredViewAsType(source, R.id.classify_image, "field 'classifyImage'", ImageView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
    target.comnameView = Utils.findRequiredViewAsType(source, R.id.comname_view, "field 'comnameView'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label_view_1, "field 'label1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label_view_2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label_view_3, "field 'label3'", TextView.class);
    target.callBtn = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callBtn'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayVideoListActivity target = this.target;
    // A binding can be cleared once; any later call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the old view tree.
    target.backBtn = null;
    target.mVerticalViewPager = null;
    target.mRefresh = null;
    target.rightRvLayout = null;
    target.rightRv = null;
    target.bottomLayout = null;
    target.bottomRv = null;
    target.classifyLayout = null;
    target.classifyView = null;
    target.classifyImage = null;
    target.headView = null;
    target.comnameView = null;
    target.label1 = null;
    target.label2 = null;
    target.label3 = null;
    target.callBtn = null;
    target.addBtn = null;
  }
}
