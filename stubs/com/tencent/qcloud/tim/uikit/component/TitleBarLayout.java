/*
 * Stand-in for TUIKit's TitleBarLayout (the IM UI kit), which no registry serves. Written from the app's calls;
 * it works on the in-process IM stand-in (com.tencent.imsdk).
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A title bar: a back arrow on the left, the title in the middle and a "more" icon on the right. */
public class TitleBarLayout extends LinearLayout {

    private final TextView mLeftTitle;
    private final TextView mMiddleTitle;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int height = dp(48);
        mLeftTitle = new TextView(context);
        mLeftTitle.setText("<");
        mLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mLeftTitle.setGravity(Gravity.CENTER);
        addView(mLeftTitle, new LayoutParams(height, height));
        mMiddleTitle = new TextView(context);
        mMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mMiddleTitle.setTextColor(0xFF000000);
        mMiddleTitle.setGravity(Gravity.CENTER);
        mMiddleTitle.setSingleLine(true);
        addView(mMiddleTitle, new LayoutParams(0, height, 1));
        mRightIcon = new ImageView(context);
        mRightIcon.setImageDrawable(new DotsDrawable());
        mRightIcon.setPadding(dp(12), dp(12), dp(12), dp(12));
        addView(mRightIcon, new LayoutParams(height, height));
    }

    public void setTitle(String title) {
        mMiddleTitle.setText(title);
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftTitle.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Three dots: the "more" icon. */
    private static final class DotsDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DotsDrawable() {
            paint.setColor(0xFF333333);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 10f;
            for (int i = -1; i <= 1; i++) {
                canvas.drawCircle(bounds.exactCenterX() + i * 3 * radius, bounds.exactCenterY(), radius, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
