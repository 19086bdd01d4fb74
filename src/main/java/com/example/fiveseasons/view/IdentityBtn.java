package com.example.fiveseasons.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.fiveseasons.R;

/**
 * A label button for one identity (role) that shows whether it is selected.
 */
public class IdentityBtn extends AppCompatTextView {

    public IdentityBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBtnSelect(context, false);
    }

    /** A button shows once it has a label (the layout that holds it is shared with a dialog that labels none). */
    public void setBtnText(String text) {
        setText(text);
        setVisibility(VISIBLE);
    }

    public void setBtnSelect(Context context, boolean select) {
        setSelected(select);
        setBackgroundResource(select ? R.drawable.bg_theme_btn_2dp : R.drawable.bg_identity_btn);
        setTextColor(context.getResources().getColor(select ? R.color.white : R.color.color_666666));
    }
}
