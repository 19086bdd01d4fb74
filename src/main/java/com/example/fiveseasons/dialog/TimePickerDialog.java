/*
 * Bottom sheet with an hour picker (0–23) and a minute picker (0–59). Cancel only closes; the
 * confirm button closes and passes the chosen time as a zero-padded string to ConfirmInterface.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.example.fiveseasons.R;

import java.util.Locale;

/**
 * 选择发布时间（时:分），确定时回调 "HH:mm"。
 */

public class TimePickerDialog extends Dialog {

    private ConfirmInterface mConfirmInterface;
    private NumberPicker hourPicker, minutePicker;

    public TimePickerDialog(Context paramContext, ConfirmInterface confirmInterface) {
        super(paramContext, R.style.dialog_style);
        mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        hourPicker = findViewById(R.id.hour_picker);
        minutePicker = findViewById(R.id.minute_picker);
        // These ranges bound what getValue can return, so the formatted hour never exceeds 23 nor
        // the minute 59.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // %02d pads each part to two digits, e.g. hour 7 and minute 5 give "07:05";
                // untouched pickers start at their minimum and give "00:00". The fixed locale
                // keeps the digits independent of the device language.
                mConfirmInterface.backConfirm(String.format(Locale.CHINA, "%02d:%02d",
                        hourPicker.getValue(), minutePicker.getValue()));
            }
        });
    }

    public interface ConfirmInterface {
        void backConfirm(String time);
    }
}
