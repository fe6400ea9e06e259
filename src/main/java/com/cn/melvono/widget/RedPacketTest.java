/*
 * Animates COUNT falling packet shapes with a Runnable that reposts itself every FRAME_MILLIS
 * while mRaining is set. Each frame advances the packets and recycles any that leave the bottom
 * through drop. A tap that hits a packet pauses the rain, re-drops that packet and hands its old
 * RedPacket to the listener. startRain builds the set, restartRain and pauseRain only toggle the
 * frame loop, and stopRainNow also empties it.
 */
package com.cn.melvono.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cn.melvono.bean.RedPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Red-packet rain: packets fall from the top; a tap on one stops the rain and reports the packet,
 * some of which are real.
 */
public class RedPacketTest extends View {

    /** Receives the packet that was tapped. */
    public interface OnRedPacketClickListener {
        void onRedPacketClickListener(RedPacket redPacket);
    }

    /**
     * Packets on screen at once; the same objects are reused for the whole rain.
     */
    private static final int COUNT = 8;
    private static final long FRAME_MILLIS = 16;
    /** One packet in this many is real. */
    private static final int REAL_ONE_IN = 4;

    private final Paint mPacketPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read and changed only on the UI thread, by the frame Runnable, touches and the public
     * methods.
     */
    private final List<Falling> mPackets = new ArrayList<>();
    private final Random mRandom = new Random();
    /**
     * Packet width and height in pixels (48dp by 64dp), used for drawing, hit tests and spacing.
     */
    private final float mWidth;
    private final float mHeight;
    private OnRedPacketClickListener mListener;
    /**
     * True while frames are scheduled; also gates taps in onTouchEvent.
     */
    private boolean mRaining;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            for (Falling packet : mPackets) {
                packet.y += packet.speed;
                // A packet is recycled only once its top edge has passed the bottom, so it leaves
                // the view whole.
                if (packet.y > getHeight()) {
                    drop(packet);
                }
            }
            invalidate();
            if (mRaining) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    private static final class Falling {
        RedPacket packet;
        float x;
        float y;
        float speed;
    }

    public RedPacketTest(Context context) {
        this(context, null);
    }

    public RedPacketTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mWidth = 48 * density;
        mHeight = 64 * density;
        mPacketPaint.setColor(0xFFE53935);
        mSealPaint.setColor(Color.rgb(0xFF, 0xD5, 0x4F));
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        mListener = listener;
    }

    /** Starts a new rain. */
    public void startRain() {
        mPackets.clear();
        for (int i = 0; i < COUNT; i++) {
            Falling packet = new Falling();
            drop(packet);
            // Overrides drop's start height so packets enter one by one: each starts 1 to 16
            // packet heights above the top, as nextInt(16) gives 0 to 15.
            packet.y = -mHeight * (1 + mRandom.nextInt(COUNT * 2));
            mPackets.add(packet);
        }
        restartRain();
    }

    /** Lets the packets fall on. */
    public void restartRain() {
        // The guard keeps repeated calls from queuing extra frame loops, which would speed up the
        // fall.
        if (!mRaining) {
            mRaining = true;
            // post runs the first frame on the next loop pass instead of waiting a frame.
            post(mFrame);
        }
    }

    /** Holds the packets where they are. */
    public void pauseRain() {
        mRaining = false;
        // Removing the queued frame stops movement at once; clearing mRaining alone would still
        // let one more frame run.
        removeCallbacks(mFrame);
    }

    /** Clears the rain. */
    public void stopRainNow() {
        pauseRain();
        mPackets.clear();
        invalidate();
    }

    /** Puts a packet back above the top at a new place, with a new speed and a new draw. */
    private void drop(Falling packet) {
        // x lies in [0, viewWidth - packetWidth], so the packet stays fully inside; when the view
        // is narrower than a packet, or not yet laid out, x is 0.
        packet.x = mRandom.nextFloat() * Math.max(0, getWidth() - mWidth);
        packet.y = -mHeight;
        // Between 1/16 and 2/16 of a packet height per frame: at density 2 (128 px packets) that
        // is 8 to 16 px per frame.
        packet.speed = mHeight / 16 * (1 + mRandom.nextFloat());
        // A fresh RedPacket each time, so the object already handed to the listener is never
        // changed by a later drop.
        packet.packet = new RedPacket();
        // nextInt(4) == 0 holds one time in four on average, not exactly one packet in four.
        packet.packet.isRealRed = mRandom.nextInt(REAL_ONE_IN) == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event claims the gesture at ACTION_DOWN, which the view needs
        // to receive the later ACTION_UP; taps while paused are ignored.
        if (event.getAction() != MotionEvent.ACTION_UP || !mRaining) {
            return true;
        }
        for (Falling packet : mPackets) {
            // Packets are tested in list order, so where two overlap the one earlier in the list
            // wins.
            if (new RectF(packet.x, packet.y, packet.x + mWidth, packet.y + mHeight).contains(event.getX(), event.getY())) {
                pauseRain();
                RedPacket tapped = packet.packet;
                // The packet is reset before the listener runs, so when the rain resumes it falls
                // again from above the top.
                drop(packet);
                if (mListener != null) {
                    mListener.onRedPacketClickListener(tapped);
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop, so no queued frame runs against a detached view.
        pauseRain();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius is one eighth of the width; the seal is a circle a third of the way down,
        // two fifths of the width across.
        float radius = mWidth / 8;
        for (Falling packet : mPackets) {
            canvas.drawRoundRect(new RectF(packet.x, packet.y, packet.x + mWidth, packet.y + mHeight), radius, radius, mPacketPaint);
            canvas.drawCircle(packet.x + mWidth / 2, packet.y + mHeight / 3, mWidth / 5, mSealPaint);
        }
    }
}
