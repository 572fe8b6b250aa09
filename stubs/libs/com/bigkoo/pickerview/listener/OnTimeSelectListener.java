/*
 * Stand-in for the Android-PickerView library's time listener: told the chosen date when the
 * dialog is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
