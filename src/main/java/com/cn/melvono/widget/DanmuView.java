/*
 * Draws chat messages as rounded labels that scroll left in ROWS lanes. add measures the text and
 * picks a lane. startPlay starts a self-reposting Runnable, and each step moves every item left by
 * mSpeed and invalidates. onDraw paints the items from the shared mItems list. Frames stop only
 * when the view is detached; all access runs on the UI thread through post and the view callbacks.
 */
package com.cn.melvono.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cn.melvono.bean.ChatCustomMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Danmu of a live room: each message added runs across the view from right to left in one of a
 * few rows.
 */
public class DanmuView extends View {

    /**
     * Number of lanes; row indexes run from 0 to ROWS - 1.
     */
    private static final int ROWS = 3;
    /**
     * About 60 frames a second; at density 2 and 4 px per frame, a label moves roughly 250 px a
     * second.
     */
    private static final long FRAME_MILLIS = 16;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Item> mItems = new ArrayList<>();
    /**
     * Pixels moved per frame (2dp).
     */
    private final float mSpeed;
    /**
     * Label height (28dp); half of it is both the corner radius and the text padding.
     */
    private final float mRowHeight;
    private boolean mPlaying;
    /**
     * Read in every step, so changing it while playing takes effect on the next frame.
     */
    private boolean mRepeat;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            step();
            if (mPlaying) {
                // Reposts only while playing, so clearing mPlaying ends the loop after the current
                // frame.
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    private static final class Item {
        final String text;
        final int row;
        final float width;
        /**
         * Left edge in view pixels, reduced each frame; the other fields are fixed when the item
         * is made.
         */
        float x;

        Item(String text, int row, float width, float x) {
            this.text = text;
            this.row = row;
            this.width = width;
            this.x = x;
        }
    }

    public DanmuView(Context context) {
        this(context, null);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(14 * density);
        mBackPaint.setColor(0x66000000);
        mSpeed = 2 * density;
        mRowHeight = 28 * density;
    }

    /**
     * Adds a message; it enters at the right edge of the row that has the most room.
     */
    public void add(ChatCustomMsg msg) {
        String text = msg.getNickName() + " " + actionOf(msg.getVersion());
        // Adds one row height, so the text gets half a row of padding on each side, matching the
        // offset used in onDraw.
        float width = mTextPaint.measureText(text) + mRowHeight;
        int row = 0;
        float[] ends = new float[ROWS];
        for (Item item : mItems) {
            // ends[r] becomes the rightmost right edge in lane r; empty lanes stay 0.
            ends[item.row] = Math.max(ends[item.row], item.x + item.width);
        }
        for (int i = 1; i < ROWS; i++) {
            // Strict less-than, so ties go to the lower lane: with ends {0, 0, 300}, lane 0 is
            // picked.
            if (ends[i] < ends[row]) {
                row = i;
            }
        }
        // Starts at the right edge, or one row height behind the lane's last label if that reaches
        // further, so labels in a lane never start overlapped.
        mItems.add(new Item(text, row, width, Math.max(getWidth(), ends[row] + mRowHeight)));
        // The item is drawn at once even when not playing; it only moves after startPlay.
        invalidate();
    }

    private static String actionOf(int version) {
        switch (version) {
            case 202:
                return "正在去购买";
            case 203:
                return "购买成功";
            default:
                // Any value other than the two listed cases uses this text.
                return "正在看商品";
        }
    }

    /**
     * Starts moving the messages; with repeat, a message that has left the view comes round again.
     */
    public void startPlay(boolean repeat) {
        mRepeat = repeat;
        // The guard keeps a second call from posting a second frame loop, which would double the
        // speed.
        if (!mPlaying) {
            mPlaying = true;
            postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    private void step() {
        // The explicit iterator lets finished items be removed during the loop without
        // ConcurrentModificationException.
        Iterator<Item> it = mItems.iterator();
        while (it.hasNext()) {
            Item item = it.next();
            item.x -= mSpeed;
            // Only once the right edge has passed the left side is the label fully gone.
            if (item.x + item.width < 0) {
                if (mRepeat) {
                    // With repeat the item re-enters at the right edge in the same lane instead of
                    // being dropped.
                    item.x = getWidth();
                } else {
                    it.remove();
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        mPlaying = false;
        // Drops any frame already queued, so step never runs for a detached view.
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mRowHeight / 2;
        for (Item item : mItems) {
            // Lanes are separated by a quarter row: with a 56 px row, tops are 0, 70 and 140.
            float top = item.row * (mRowHeight + radius / 2);
            canvas.drawRoundRect(new RectF(item.x, top, item.x + item.width, top + mRowHeight), radius, radius, mBackPaint);
            // Subtracting the average of ascent and descent centres the glyphs vertically in the
            // label.
            canvas.drawText(item.text, item.x + radius, top + mRowHeight / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }
}
