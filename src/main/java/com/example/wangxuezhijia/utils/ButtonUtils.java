package com.example.wangxuezhijia.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 防止重复点击: each view id has its own guard.
 */
public class ButtonUtils {
    private static final long INTERVAL = 1000;
    private static final Map<Integer, Long> lastClicks = new HashMap<>();

    /**
     * True when the same id was clicked less than a second ago.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.uptimeMillis();
        // Every call records its time, even a blocked one. Taps at 0, 800 and 1600 ms block the
        // second and the third.
        Long last = lastClicks.put(viewId, now);
        return last != null && now >= last && now - last < INTERVAL;
    }
}
