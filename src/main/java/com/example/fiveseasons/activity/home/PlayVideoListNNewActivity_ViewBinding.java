/*
 * Binds the same set of views as the plain list activity's binding, with one extra field: a
 * TextView in the right-hand list area. Each view is found by id under a root view and assigned
 * into the activity's fields. The unbind call then nulls those fields and detaches the binding,
 * and it only works once.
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

public class PlayVideoListNNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared.
   */
  private PlayVideoListNNewActivity target;

  /**
   * Uses the window decor view as the root, which requires the layout to be in place before the
   * binding is made.
   */
  public PlayVideoListNNewActivity_ViewBinding(PlayVideoListNNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoListNNewActivity_ViewBinding(PlayVideoListNNewActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent under source or has another view class, so a
    // layout missing any of these ids cannot be bound.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rightRvLayout = Utils.findRequiredViewAsType(source, R.id.right_rv_layout, "field 'rightRvLayout'", RelativeLayout.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv_view, "field 'rightRv'", RecyclerView.class);
    // The one field not bound for the plain list activity; the layout used with this activity must
    // contain right_count_view.
    target.rightCountView = Utils.findRequiredViewAsType(source, R.id.right_count_view, "field 'rightCountView'", TextView.class);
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
    PlayVideoListNNewActivity target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detached before the fields are cleared, so the binding no longer refers to the activity.
    this.target = null;

    target.backBtn = null;
    target.mVerticalViewPager = null;
    target.mRefresh = null;
    target.rightRvLayout = null;
    target.rightRv = null;
    // Every field assigned in the constructor, including rightCountView, is set back to null here.
    target.rightCountView = null;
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
