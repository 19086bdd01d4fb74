/*
 * Binds QrViewActivity's annotated view fields to the views with matching IDs, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root,
 * so the activity's content view must already be set. Each lookup throws, naming the field, when
 * its ID is missing or the view has a different type.
 */
package com.example.fiveseasons.activity.Im.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class QrViewActivity_ViewBinding implements Unbinder {
    private QrViewActivity target;

    public QrViewActivity_ViewBinding(QrViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QrViewActivity_ViewBinding(QrViewActivity target, View source) {
        this.target = target;

        target.qrview = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'qrview'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
        target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
        target.label_view_1 = Utils.findRequiredViewAsType(source, R.id.label_view_1, "field 'label_view_1'", TextView.class);
        target.label_view_2 = Utils.findRequiredViewAsType(source, R.id.label_view_2, "field 'label_view_2'", TextView.class);
        target.label_view_3 = Utils.findRequiredViewAsType(source, R.id.label_view_3, "field 'label_view_3'", TextView.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", TextView.class);
        target.labelViewLayout = Utils.findRequiredViewAsType(source, R.id.label_view_layout, "field 'labelViewLayout'", LinearLayout.class);
        target.qrLayout = Utils.findRequiredViewAsType(source, R.id.qr_layout, "field 'qrLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QrViewActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target and then nulling every field means the activity stops holding references
        // to the layout's views.
        this.target = null;

        target.qrview = null;
        target.headView = null;
        target.companyname = null;
        target.label_view_1 = null;
        target.label_view_2 = null;
        target.label_view_3 = null;
        target.hintView = null;
        target.labelViewLayout = null;
        target.qrLayout = null;
    }
}
