/*
 * Connects the sale bill list screen's three annotated fields to views in its layout and releases
 * them. Lookup starts from the given root view, or from the window's decor view when only the
 * activity is passed. Each id must exist with the expected type. `unbind` nulls the fields and
 * throws if called twice.
 */
package com.example.fiveseasons.activity.saleBill;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SaleBillListActivity_ViewBinding implements Unbinder {
    private SaleBillListActivity target;

    public SaleBillListActivity_ViewBinding(SaleBillListActivity target) {
        // Searches from the window's decor view, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public SaleBillListActivity_ViewBinding(SaleBillListActivity target, View source) {
        this.target = target;

        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SaleBillListActivity target = this.target;
        // `target` is nulled on the first `unbind`, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
        target.mRefresh = null;
        target.addBtn = null;
    }
}
