// Stand-in for bigkoo PickerView's OptionsPickerView: a one-column picker. The caller's custom
// top layout (with its own confirm and close views) sits above a list of the options; a tapped row
// becomes the current option, and returnData() reports it to the OnOptionsSelectListener.
// Shown at the bottom of the activity's window, or in a dialog when isDialog(true).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's wheel picker with up to three linked columns, this shows one tappable list,
 * and setPicker takes only a single list.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final Context mContext;
    private final List<T> mItems = new ArrayList<>();
    private final LinearLayout mContent;
    private final BaseAdapter mAdapter;
    private int mSelected;
    private Dialog mDialog;
    private FrameLayout mOverlay;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mContext = builder.context;
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        mContent.setClickable(true);
        if (builder.layoutRes != 0) {
            View top = LayoutInflater.from(mContext).inflate(builder.layoutRes, mContent, false);
            mContent.addView(top);
            if (builder.customListener != null) {
                builder.customListener.customLayout(top);
            }
        }
        final int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                builder.textSizeContent * builder.lineSpacingMultiplier, mContext.getResources().getDisplayMetrics());
        ListView list = new ListView(mContext);
        list.setDivider(new ColorDrawable(builder.dividerColor));
        list.setDividerHeight(1);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(mContext);
                row.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                row.setGravity(Gravity.CENTER);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.textSizeContent);
                row.setText(String.valueOf(mItems.get(position)));
                row.setTextColor(position == mSelected ? mBuilder.textColorCenter : Color.GRAY);
                row.setBackgroundColor(position == mSelected ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
                return row;
            }
        };
        list.setAdapter(mAdapter);
        // A tap picks the row here, whereas the library selects the item that scrolls under the
        // wheel's centre.
        list.setOnItemClickListener((parent, view, position, id) -> {
            mSelected = position;
            mAdapter.notifyDataSetChanged();
        });
        mContent.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * 5));
    }

    public void setPicker(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelected = 0;
        mAdapter.notifyDataSetChanged();
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (mBuilder.isDialog || activity == null) {
            mDialog = new Dialog(mContext);
            mDialog.setContentView(mContent);
            mDialog.show();
            return;
        }
        mOverlay = new FrameLayout(mContext);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.setOnClickListener(v -> dismiss());
        mOverlay.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(mOverlay,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mOverlay != null || (mDialog != null && mDialog.isShowing());
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (mOverlay != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
            mOverlay = null;
        }
        if (mContent.getParent() != null) {
            ((ViewGroup) mContent.getParent()).removeView(mContent);
        }
    }

    /** Reports the current option to the select listener. */
    public void returnData() {
        if (mBuilder.selectListener != null) {
            // The second and third indexes are always 0 here, as there is only one column.
            mBuilder.selectListener.onOptionsSelect(mSelected, 0, 0, mContent);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
