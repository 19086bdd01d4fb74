/*
 * Looks up three views in PayAdvanceUserActivity's layout by resource id and stores them in the
 * activity's fields: the list, the add button and the total balance text. unbind() sets the three
 * fields back to null and can run only once per binding.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PayAdvanceUserActivity_ViewBinding implements Unbinder {
    private PayAdvanceUserActivity target;

    public PayAdvanceUserActivity_ViewBinding(PayAdvanceUserActivity target) {
        // The one-argument form searches the activity's window decor view, so it needs the content
        // view to be set before it runs.
        this(target, target.getWindow().getDecorView());
    }

    public PayAdvanceUserActivity_ViewBinding(PayAdvanceUserActivity target, View source) {
        this.target = target;

        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
        target.totalBalanceView = Utils.findRequiredViewAsType(source, R.id.total_balance_view, "field 'totalBalanceView'", TextView.class);
    }

    @Override
    public void unbind() {
        PayAdvanceUserActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvView = null;
        target.addBtn = null;
        target.totalBalanceView = null;
    }
}
