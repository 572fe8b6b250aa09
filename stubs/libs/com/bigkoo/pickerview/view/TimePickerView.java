/*
 * Stand-in for the Android-PickerView library's time picker: a dialog around Android's DatePicker,
 * starting on today; confirming hands the chosen day (at midnight) to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        final DatePicker picker = new DatePicker(options.context);
        new AlertDialog.Builder(options.context)
                .setView(picker)
                .setPositiveButton(options.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar date = Calendar.getInstance();
                        // clear() zeroes every time field, so the Date is the chosen day at local
                        // midnight; this stub offers no hour or minute, unlike the library's wheel
                        // picker.
                        date.clear();
                        date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        options.listener.onTimeSelect(date.getTime(), picker);
                    }
                })
                .setNegativeButton(options.cancelText, null)
                .show();
    }
}
