/*
 * Stand-in for the SmartRefreshLayout library's layout interface: what a refresh or load-more
 * listener gets, to end the indicator once its reload is under way.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The library's interface declares many more methods than these two.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
