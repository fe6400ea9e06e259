/*
 * Adds a short-lived ImageView per startAnimation call and animates it with a ValueAnimator from 0
 * to 1. Each update frame sets its position and alpha from that fraction, and the end listener
 * removes the view. Calls can overlap, since each bubble has its own view and animator. Drawables
 * come from mDrawables, filled with defaults when empty.
 */
package com.cn.melvono.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Likes of a live room: each call sends a bubble up from the bottom centre, swaying and fading.
 */
public class BubbleView extends FrameLayout {

    /**
     * Opaque ARGB colours, one oval drawable each.
     */
    private static final int[] DEFAULT_COLORS = {0xFFFF5A4B, 0xFFFFB300, 0xFF42A5F5, 0xFF66BB6A, 0xFFAB47BC};
    private static final long DURATION = 2500;

    private final List<Drawable> mDrawables = new ArrayList<>();
    private final Random mRandom = new Random();

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Uses the default bubbles: round ones in a few colours. */
    public void setDefaultDrawableList() {
        // Cleared first so repeated calls keep exactly one drawable per default colour.
        mDrawables.clear();
        for (int color : DEFAULT_COLORS) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setShape(GradientDrawable.OVAL);
            bubble.setColor(color);
            mDrawables.add(bubble);
        }
    }

    /** Sends one bubble up through an area of the given size. */
    public void startAnimation(final int width, final int height) {
        if (mDrawables.isEmpty()) {
            setDefaultDrawableList();
        }
        // 28dp converted to pixels; at density 2 the bubble is 56 px square.
        final int size = (int) (28 * getResources().getDisplayMetrics().density);
        final ImageView bubble = new ImageView(getContext());
        bubble.setImageDrawable(mDrawables.get(mRandom.nextInt(mDrawables.size())));
        addView(bubble, new LayoutParams(size, size));
        // Centres the bubble horizontally: with width 360 and size 56, startX is 152.
        final float startX = (width - size) / 2f;
        // A sideways offset in [-width/4, width/4), so with width 360 the bubble swings up to 90
        // px either way.
        final float sway = (mRandom.nextFloat() - 0.5f) * width / 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // sin(t·π) is 0 at both ends and 1 at t = 0.5, so the bubble drifts out by sway
                // and returns to centre as it rises.
                bubble.setX(startX + (float) Math.sin(t * Math.PI) * sway);
                // y falls linearly from height - size at the bottom to 0 at the top, while alpha
                // goes from 1 to 0.
                bubble.setY((height - size) * (1 - t));
                bubble.setAlpha(1 - t);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this, finished bubbles would stay as invisible children and pile up with
                // every like.
                removeView(bubble);
            }
        });
        animator.start();
    }
}
