/*
 * Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener, which no registry serves. Written from
 * the app's calls.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls the layout up far enough at the end of its content. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
