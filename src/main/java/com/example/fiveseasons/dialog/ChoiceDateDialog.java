/*
 * Bottom-anchored calendar picker that returns one chosen day as yyyy-MM-dd text through
 * ChoiceDateInter. The header starts at the calendar's current day and follows every selection the
 * CalendarView reports. Only a selection made by a click delivers the date through backDate and
 * then dismisses the dialog. getDate builds the result from the year, month and day carried by the
 * selected Calendar.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.fiveseasons.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

public class ChoiceDateDialog extends Dialog implements CalendarView.OnCalendarSelectListener {
    private Context mContext;
    private TextView tv_month_day, tv_year, submit_view;
    private CalendarView mCalendarView;
    /**
     * Holds the last formatted selection, including selections that were not clicks, until a click
     * sends it.
     */
    private String mDateStr;
    private ChoiceDateInter mChoiceDateInter;

    public interface ChoiceDateInter {
        void backDate(String date);
    }

    public ChoiceDateDialog(Context context, ChoiceDateInter choiceDateInter) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mChoiceDateInter = choiceDateInter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_date);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Bottom gravity combined with full width makes the picker sit as a sheet along the lower
        // edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }


    private void initView() {
        mCalendarView = findViewById(R.id.calendarView);
        tv_month_day = findViewById(R.id.tv_month_day);
        tv_year = findViewById(R.id.tv_year);
        submit_view = findViewById(R.id.submit_view);
        tv_month_day.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        tv_year.setText(String.valueOf(mCalendarView.getCurYear()));
        // Registered after the header has been filled with today's values, so later selections
        // overwrite them.
        mCalendarView.setOnCalendarSelectListener(this);
        submit_view.setOnClickListener(onClickListener);
        mCalendarView.setThemeColor(mContext.getResources().getColor(R.color.white), mContext.getResources().getColor(R.color.red));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    };

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tv_month_day.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tv_year.setText(String.valueOf(calendar.getYear()));
        mDateStr = getDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (isClick) {
            if (TextUtils.isEmpty(mDateStr)) {
                mDateStr = getDate(mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
            }
            mChoiceDateInter.backDate(mDateStr);
            dismiss();
        }

    }

    // Formats as yyyy-MM-dd with zero-padded month and day
    private String getDate(int year, int month, int day) {
        // Example: month 3 and day 14 become "03" and "14", while month 11 stays "11". The year is
        // prepended without padding, and the parts are joined with hyphens.
        String month_str, day_str;
        if (month < 10) {
            month_str = "0" + month;
        } else {
            month_str = "" + month;
        }
        if (day < 10) {
            day_str = "0" + day;
        } else {
            day_str = "" + day;
        }
        return year + "-" + month_str + "-" + day_str;
    }
}
