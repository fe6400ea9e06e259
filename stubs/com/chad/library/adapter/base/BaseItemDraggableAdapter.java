/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter, which no registry
 * serves. Written from the app's calls: the app only constructs it and never turns dragging or
 * swiping on, so this is a BaseQuickAdapter with the constructor the app uses.
 */
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

/** A {@link BaseQuickAdapter} whose rows could be dragged; the app uses it as a plain list adapter. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
