/*
 * Stand-in for com.hjq.dialog.DateDialog of the hjq AndroidProject template's dialog module, which
 * no registry serves. Written from the app's calls: only the members it uses. It builds its views
 * in code.
 */
package com.hjq.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;

import java.util.Calendar;

/**
 * A year / month / day picker, starting at today, over the last hundred years. The dialog stays
 * open after either button: the listener dismisses it.
 */
public final class DateDialog {

    /** The picked date (month 1 to 12), or a cancel. */
    public interface OnListener {

        void onSelected(Dialog dialog, int year, int month, int day);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener, NumberPicker.OnValueChangeListener {

        private final NumberPicker mYearView;
        private final NumberPicker mMonthView;
        private final NumberPicker mDayView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            Calendar today = Calendar.getInstance();

            // The year range here is always the hundred years up to the current one. The library's
            // Builder has further constructors that take a start year and an end year, and this
            // stub has none.
            mYearView = picker(activity, today.get(Calendar.YEAR) - 100, today.get(Calendar.YEAR),
                    today.get(Calendar.YEAR));
            mMonthView = picker(activity, 1, 12, today.get(Calendar.MONTH) + 1);
            mDayView = picker(activity, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH),
                    today.get(Calendar.DAY_OF_MONTH));
            mYearView.setOnValueChangedListener(this);
            mMonthView.setOnValueChangedListener(this);

            LinearLayout pickers = new LinearLayout(activity);
            pickers.setOrientation(LinearLayout.HORIZONTAL);
            pickers.addView(mYearView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers.addView(mMonthView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers.addView(mDayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            TextView titleView = Views.text(activity, 17, 0xff222222);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText("请选择日期");
            mCancelView = Views.text(activity, 16, 0xff666666);
            mCancelView.setText("取消");
            mConfirmView = Views.text(activity, 16, 0xff5a8dfa);
            mConfirmView.setText("确定");
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);

            LinearLayout panel = Views.panel(activity);
            panel.addView(titleView);
            panel.addView(pickers);
            panel.addView(Views.line(activity, false));
            panel.addView(Views.buttonRow(activity, mCancelView, mConfirmView, Views.line(activity, true)));

            setContentView(panel);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        private static NumberPicker picker(FragmentActivity activity, int min, int max, int value) {
            NumberPicker picker = new NumberPicker(activity);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setValue(value);
            // Picked by scrolling only, not typed.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            return picker;
        }

        /** Keeps the day within the picked month. */
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mYearView.getValue(), mMonthView.getValue() - 1, 1);
            mDayView.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onSelected(getDialog(), mYearView.getValue(), mMonthView.getValue(), mDayView.getValue());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
