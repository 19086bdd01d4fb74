/*
 * Connects PublishCasualActivity's annotated view fields to views looked up by id under a root
 * view, and clears them again on unbind. Unbinding a second time throws an exception.
 */
package com.example.fiveseasons.activity.publishVideo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishCasualActivity_ViewBinding implements Unbinder {
    private PublishCasualActivity target;

    public PublishCasualActivity_ViewBinding(PublishCasualActivity target) {
        // With no explicit root, the window's decor view is searched, so every id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public PublishCasualActivity_ViewBinding(PublishCasualActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the quoted field name
        // appears in the exception raised when the view is missing or has the wrong type.
        target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
        target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
        target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    }

    @Override
    public void unbind() {
        PublishCasualActivity target = this.target;
        // Clearing the target first makes any later unbind throw, rather than clearing an
        // activity's fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoCoverView = null;
        target.progressbar = null;
        target.addressView = null;
        target.addressIamge = null;
        target.advercontentView = null;
        target.saveBtn = null;
    }
}
