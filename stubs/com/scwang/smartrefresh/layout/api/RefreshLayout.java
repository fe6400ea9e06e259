/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout, which no
 * registry serves. Written from the app's calls: only the members it uses.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that can be pulled down to refresh and pulled up to load more. Handed to the
 * listeners, which end the refresh or load with {@link #finishRefresh(boolean)} or
 * {@link #closeHeaderOrFooter()}.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Starts a refresh after the given delay in milliseconds, as if the user had pulled. */
    boolean autoRefresh(int delayed);

    /** Ends the running refresh; {@code success} tells whether it found new data. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends whichever of refresh and load-more is running. */
    RefreshLayout closeHeaderOrFooter();
}
