/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper so each scroll comes to rest on one page, and
 * turns RecyclerView events into OnViewPagerListener calls. Attaching to a RecyclerView hooks up
 * the snap helper and a child attach listener. The scroll overrides record the last direction, and
 * the detach callback uses it to tell which way a released page left. When scrolling stops, the
 * page the snap helper rests on is reported.
 */
package com.cn.melvono.helper;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that turns one full page at a time, like a pager, and reports its pages to an
 * {@link OnViewPagerListener}.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    private RecyclerView mRecyclerView;
    /** The direction of the last scroll: positive when moving on to the next page. */
    private int mDrift;

    /**
     * onInitComplete fires each time a child attaches while it is the only child, as happens when
     * the first page is laid out.
     */
    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (mListener != null && getChildCount() == 1) {
                mListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (mListener != null) {
                // A last scroll of zero also counts as moving to the next page.
                mListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so positions grow in the scroll direction.
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The snap helper needs the RecyclerView, so it is attached here along with the child
        // listener.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Removed on detach, so a list that leaves the window sends no more page events.
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only the idle state reports, so a page is selected once the snap has settled; with 5
        // items, resting on position 4 reports isBottom true.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            View page = mSnapHelper.findSnapView(this);
            if (page != null) {
                int position = getPosition(page);
                mListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling: a positive dy moves toward later items, which the detach
        // callback reads as next.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same as the vertical case, for horizontal pagers.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
