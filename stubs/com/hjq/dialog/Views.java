/*
 * Part of the stand-in for the hjq AndroidProject template's dialog module, which no registry
 * serves: the code-built views its dialogs share.
 */
package com.hjq.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Small builders for the dialogs' code-made views. */
final class Views {

    private Views() {
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** A white panel with rounded corners. */
    static LinearLayout panel(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 10));
        layout.setBackground(background);
        return layout;
    }

    /** A centred text with the given size in sp and colour, 50dp tall when used as a button. */
    static TextView text(Context context, float sp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setMinHeight(dp(context, 50));
        int padding = dp(context, 15);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /** A one-pixel grey line. */
    static View line(Context context, boolean vertical) {
        View view = new View(context);
        view.setBackgroundColor(0xffe5e5e5);
        view.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /** A row of a cancel and a confirm button, split by a line. */
    static LinearLayout buttonRow(Context context, TextView cancel, TextView confirm, View split) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(split);
        row.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
