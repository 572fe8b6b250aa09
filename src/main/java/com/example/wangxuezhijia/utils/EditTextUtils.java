/*
 * Installs input filters on an EditText by appending each new filter to its current array, so that
 * length limits or other filters already set keep working. Each filter strips the unwanted
 * characters from the text being entered. It returns null when nothing changed, which tells
 * Android to accept the input as it is.
 */
package com.example.wangxuezhijia.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input filters for EditTexts; each call adds its filter to those already set.
 */
public class EditTextUtils {

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        });
    }

    /**
     * 禁止输入特殊字符: only letters, digits and CJK characters stay.
     */
    public static void setEdutTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String kept = source.toString().replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
                // Returning null for unchanged input keeps the source and its spans; changed input
                // comes back as a plain String.
                return kept.equals(source.toString()) ? null : kept;
            }
        });
    }

    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        // The copy into a longer array is needed because setFilters replaces the whole set instead
        // of adding to it.
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
