/*
 * Stand-in for the SmartRefreshLayout library: a layout around one scrolling child (the list, its
 * first child in XML). Dragging down past a threshold while the child is at its top calls
 * onRefresh; dragging up past it while the child is at its end calls onLoadMore. A spinner shows at
 * the top or bottom until finishRefresh or finishLoadMore. After finishLoadMoreWithNoMoreData, a
 * line at the bottom says that there is no more data, and a pull up loads nothing until
 * setNoMoreData(false).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final int threshold;
    private View header;
    private final View footer;
    private final TextView noMoreDataText;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean busy;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new MaterialHeader(context);
        footer = new ProgressBar(context);
        noMoreDataText = new TextView(context);
        noMoreDataText.setText("没有更多数据了");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the list, so the list stays child 0 and the spinners draw over it.
        addIndicator(header, Gravity.TOP);
        addIndicator(footer, Gravity.BOTTOM);
        addIndicator(noMoreDataText, Gravity.BOTTOM);
    }

    private void addIndicator(View indicator, int gravity) {
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_HORIZONTAL));
    }

    public void setRefreshHeader(MaterialHeader refreshHeader) {
        removeView(header);
        header = refreshHeader;
        addIndicator(header, Gravity.TOP);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Hides the header at once, unlike the library, which animates it closed.
        busy = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        busy = false;
        footer.setVisibility(GONE);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        noMoreDataText.setVisibility(noMoreData ? VISIBLE : GONE);
    }

    /** 1 for a pull down of more than distance that may refresh, -1 for one up that may load more, else 0. */
    private int pull(float dy, float distance) {
        View list = getChildAt(0);
        if (busy) {
            return 0;
        } else if (dy > distance && refreshListener != null && !list.canScrollVertically(-1)) {
            return 1;
        } else if (-dy > distance && loadMoreListener != null && !noMoreData && !list.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY, touchSlop) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The list follows the finger at half speed while the pull may trigger.
                getChildAt(0).setTranslationY(pull(dy, 0) != 0 ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                getChildAt(0).setTranslationY(0);
                int direction = pull(dy, threshold);
                if (direction > 0) {
                    busy = true;
                    // The header appears only on release in this stub; the library shows it
                    // growing while the finger drags.
                    header.setVisibility(VISIBLE);
                    refreshListener.onRefresh(this);
                } else if (direction < 0) {
                    busy = true;
                    footer.setVisibility(VISIBLE);
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getChildAt(0).setTranslationY(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
