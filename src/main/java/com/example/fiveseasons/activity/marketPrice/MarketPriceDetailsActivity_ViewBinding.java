/*
 * Binds the chart view of MarketPriceDetailsActivity from its layout and clears it on unbind. The
 * lookup throws if R.id.chart is missing or is not a LineChartView, and unbind throws if it is
 * called twice.
 */
package com.example.fiveseasons.activity.marketPrice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

import lecho.lib.hellocharts.view.LineChartView;

public class MarketPriceDetailsActivity_ViewBinding implements Unbinder {
  private MarketPriceDetailsActivity target;

  public MarketPriceDetailsActivity_ViewBinding(MarketPriceDetailsActivity target) {
    // Searches the activity window's whole decor view for the chart.
    this(target, target.getWindow().getDecorView());
  }

  public MarketPriceDetailsActivity_ViewBinding(MarketPriceDetailsActivity target, View source) {
    this.target = target;

    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChartView'", LineChartView.class);
  }

  @Override
  public void unbind() {
    MarketPriceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartView = null;
  }
}
