/*
 * Builds a checker through chained setters and registers it as the TextWatcher on every added
 * EditText. After each edit in any of them, it reports to the listener whether none of those
 * fields is empty or only whitespace. getInstance returns a new object on each call, so screens do
 * not share watched fields.
 */
package com.example.wangxuezhijia.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a screen's EditTexts and tells the listener, on each change, whether all of them hold
 * text. Each screen gets its own checker.
 */
public class TextSizeCheckUtil implements TextWatcher {
    private final List<EditText> editTexts = new ArrayList<>();
    private TextView btn;
    private IEditTextsChangeListener listener;

    public static TextSizeCheckUtil getInstance() {
        return new TextSizeCheckUtil();
    }

    public TextSizeCheckUtil setBtn(TextView btn) {
        this.btn = btn;
        return this;
    }

    /**
     * Adding the same EditText twice registers this watcher twice, so a single edit then triggers
     * two reports.
     */
    public TextSizeCheckUtil addAllEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            this.editTexts.add(editText);
            editText.addTextChangedListener(this);
        }
        return this;
    }

    public TextSizeCheckUtil setChangeListener(IEditTextsChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before setChangeListener are dropped; setting the listener reports nothing
        // until the next edit.
        if (listener == null) {
            return;
        }
        boolean valid = true;
        for (EditText editText : editTexts) {
            // trim makes a field holding only spaces count as empty.
            if (editText.getText().toString().trim().isEmpty()) {
                valid = false;
            }
        }
        listener.textChange(valid);
    }
}
