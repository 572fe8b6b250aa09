package com.example.wangxuezhijia.utils;

/**
 * Told by TextSizeCheckUtil whether every watched EditText holds text.
 */
public interface IEditTextsChangeListener {
    /**
     * Called after every edit, even when isValid is the same as before.
     */
    void textChange(boolean isValid);
}
