/*
 * Stand-in for the Android-PickerView library's options listener: told the chosen index of each
 * level (0 for levels the picker doesn't have) when the dialog is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
