/*
 * Stand-in for the Android-PickerView library's options picker: a dialog of one wheel (Android's
 * NumberPicker), or of three linked wheels where the second list holds one list per first item and
 * the third one list per second item (province, city, area). Confirming hands the chosen indexes to
 * the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    private final OptionsPickerBuilder options;
    private List<?> items1 = Collections.emptyList();
    private List<?> items2;
    private List<?> items3;
    private int select1;
    private NumberPicker first;
    private NumberPicker second;
    private NumberPicker third;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List items) {
        setPicker(items, null, null);
    }

    public void setPicker(List items1, List items2, List items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
    }

    public void setSelectOptions(int option1) {
        select1 = option1;
    }

    public void show() {
        final LinearLayout row = new LinearLayout(options.context);
        first = wheel(row);
        fill(first, items1, select1);
        second = third = null;
        if (items2 != null) {
            second = wheel(row);
            third = wheel(row);
            fillSecond(true);
            first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillSecond(options.restoreItem);
                }
            });
            second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThird(options.restoreItem);
                }
            });
        }
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setTitle(options.titleText)
                .setView(row)
                .setPositiveButton(options.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The View passed here is the row of wheels. In the library it is the view
                        // given to show(View), and null after a plain show().
                        options.listener.onOptionsSelect(first.getValue(),
                                second == null ? 0 : second.getValue(), third == null ? 0 : third.getValue(), row);
                    }
                })
                .setNegativeButton(options.cancelText, null)
                .show();
        color(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.submitColor);
        color(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.cancelColor);
    }

    private void fillSecond(boolean restore) {
        fill(second, at(items2, first.getValue()), restore ? 0 : second.getValue());
        fillThird(restore);
    }

    private void fillThird(boolean restore) {
        fill(third, at(at(items3, first.getValue()), second.getValue()), restore ? 0 : third.getValue());
    }

    private NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(options.context);
        if (options.textColorCenter != 0) {
            wheel.setTextColor(options.textColorCenter);
        }
        if (options.contentTextSize != 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    options.context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void color(Button button, int color) {
        if (color != 0) {
            button.setTextColor(color);
        }
    }

    /** The list at index i of a list of lists, empty where there is none. */
    private static List<?> at(List<?> lists, int i) {
        return i < lists.size() ? (List<?>) lists.get(i) : Collections.emptyList();
    }

    private static void fill(NumberPicker wheel, List<?> items, int value) {
        // A NumberPicker holds one row at least, so an empty level shows one blank row.
        String[] labels = new String[Math.max(1, items.size())];
        Arrays.fill(labels, "");
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(value, labels.length - 1));
    }

    /** An item's text: its getPickerViewText() where it has one (the app's address beans), else toString(). */
    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
