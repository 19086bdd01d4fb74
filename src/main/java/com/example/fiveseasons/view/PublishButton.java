/*
 * A vertical button with a 56dp square picture above a centred label. The label starts from the
 * android:text attribute in the layout, and the picture from a bundled image. setTextView later
 * replaces the label and loads a remote picture through Glide with rounded corners, falling back
 * to the bundled image on error.
 */
package com.example.fiveseasons.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.utils.GlideRoundTransform;

/**
 * A template button of the publish tab: the template's picture above its name. The layout gives the
 * name (android:text); setTextView puts in the server's picture and name.
 */
public class PublishButton extends LinearLayout {
    private final ImageView mImageView;
    private final TextView mTextView;

    public PublishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        // 56dp converted to pixels and truncated, so it is 168 pixels on a 3.0 screen.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setImageResource(R.mipmap.qunongt);
        addView(mImageView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#333333"));
        mTextView.setGravity(Gravity.CENTER);
        // A LinearLayout does not use android:text itself, so it is read here and applied to the
        // inner label. When the attribute is absent the label is left empty. The TypedArray must
        // be recycled once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTextView.setText(a.getText(0));
        a.recycle();
        addView(mTextView);
    }

    public void setTextView(Activity activity, String imageUrl, String text) {
        mTextView.setText(text);
        // The Glide load is skipped for a null or destroyed Activity, which Glide rejects. The
        // label is updated either way.
        if (activity != null && !activity.isDestroyed()) {
            Glide.with(activity).load(imageUrl).error(R.mipmap.qunongt).transform(new GlideRoundTransform(8)).into(mImageView);
        }
    }
}
