package com.example.wangxuezhijia;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Helpers of the list screens' tests: what a view shows, a row of a list, a pull on a refresh
 * layout, loading more, the end of a list.
 */
public final class Views {

    /** Every text that the view and the views in it show, one a line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            // Buttons and EditTexts are TextViews too, so their text is included, and their
            // children are not searched.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Views that are neither TextView nor ViewGroup add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The view of a list's row once it is laid out, else null. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Pulls the layout down (refresh) or, with its list scrolled to the end, up (load more), as a
     * finger would, and lets the screens' one-second delay pass.
     */
    public static void pull(SmartRefreshLayout layout, boolean down) {
        if (!down) {
            // Scrolls far past the end; the list clamps the scroll, which leaves it at its bottom.
            layout.getChildAt(0).scrollBy(0, 100000);
        }
        // y from 200 to 500 is a 300 px pull down, and 200 to -100 a 300 px push up.
        float from = 200, to = down ? 500 : -100;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // All events share one timestamp, and both MOVEs go straight to the target, so the
            // layout sees a single jump.
            MotionEvent event = MotionEvent.obtain(t, t, action, 10, action == MotionEvent.ACTION_DOWN ? from : to, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Whether the layout says that its list has ended, so that a pull up loads nothing more. */
    public static boolean ended(SmartRefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // An exact match including the newline texts() adds, so the footer must show this one
            // text and nothing else.
            if (child.getVisibility() == View.VISIBLE && texts(child).equals("没有更多数据了\n")) {
                return true;
            }
        }
        return false;
    }

    /** Pulls up at the end of the list, as a user loading more does, and lets the answer arrive. */
    public static void loadMore(SmartRefreshLayout layout) throws InterruptedException {
        pull(layout, false);
        // 25 rounds of 20 ms give an answer about half a second to arrive; no condition is
        // checked.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
