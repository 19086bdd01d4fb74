// Stand-in for haibin CalendarView: shows one month as a grid of days with buttons for the
// previous and next month; a tapped day is highlighted in the theme colour and reported to the
// OnCalendarSelectListener as a click.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private int mSelectedColor = Color.parseColor("#69BB65");
    private OnCalendarSelectListener mListener;
    private final TextView mTitle;
    private final LinearLayout mGrid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mShownYear = mCurYear;
        mShownMonth = mCurMonth;
        mSelected = new Calendar(mCurYear, mCurMonth, mCurDay);

        LinearLayout header = new LinearLayout(context);
        TextView prev = cell("<");
        mTitle = cell("");
        TextView next = cell(">");
        header.addView(prev, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        prev.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        showMonth(0);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    /** Colours as ARGB values: the selected day's background; the second has no use here (no lunar dates). */
    public void setThemeColor(int selectedThemeColor, int selectedLunarTextColor) {
        mSelectedColor = selectedThemeColor;
        showMonth(0);
    }

    private void showMonth(int offset) {
        int index = mShownYear * 12 + (mShownMonth - 1) + offset;
        mShownYear = index / 12;
        mShownMonth = index % 12 + 1;
        mTitle.setText(mShownYear + "年" + mShownMonth + "月");
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mGrid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < lead + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                mGrid.addView(row);
            }
            TextView cell = cell(i < lead ? "" : String.valueOf(i - lead + 1));
            row.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (i >= lead) {
                final Calendar day = new Calendar(mShownYear, mShownMonth, i - lead + 1);
                if (isSelected(day)) {
                    cell.setBackgroundColor(mSelectedColor);
                    cell.setTextColor(Color.WHITE);
                }
                cell.setOnClickListener(v -> select(day));
            }
        }
        for (int i = (lead + days) % 7; i != 0 && i < 7; i++) {
            row.addView(cell(""), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private boolean isSelected(Calendar day) {
        return day.getYear() == mSelected.getYear() && day.getMonth() == mSelected.getMonth()
                && day.getDay() == mSelected.getDay();
    }

    private void select(Calendar day) {
        mSelected = day;
        showMonth(0);
        if (mListener != null) {
            mListener.onCalendarSelect(day, true);
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }
}
