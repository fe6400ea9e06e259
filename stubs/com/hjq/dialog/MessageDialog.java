/*
 * Stand-in for com.hjq.dialog.MessageDialog of the hjq AndroidProject template's dialog module,
 * which no registry serves. Written from the app's calls: only the members it uses. It builds its
 * views in code.
 */
package com.hjq.dialog;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialogFragment;

/** A message with an optional title, a cancel and a confirm button. */
public final class MessageDialog {

    /** Which button was pressed; the dialog is already dismissed. */
    public interface OnListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final View mSplitView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            LinearLayout panel = Views.panel(activity);

            mTitleView = Views.text(activity, 17, 0xff222222);
            mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            mTitleView.setVisibility(View.GONE);
            mMessageView = Views.text(activity, 15, 0xff333333);
            int padding = Views.dp(activity, 20);
            mMessageView.setPadding(padding, padding, padding, padding);
            mCancelView = Views.text(activity, 16, 0xff666666);
            mCancelView.setText("取消");
            mConfirmView = Views.text(activity, 16, 0xff5a8dfa);
            mConfirmView.setText("确定");
            mSplitView = Views.line(activity, true);

            panel.addView(mTitleView);
            panel.addView(mMessageView);
            panel.addView(Views.line(activity, false));
            panel.addView(Views.buttonRow(activity, mCancelView, mConfirmView, mSplitView));

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);

            setContentView(panel);
            setGravity(Gravity.CENTER);
            setWidth(Views.dp(activity, 300));
        }

        /** An empty title hides the title line. */
        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** An empty text hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            mCancelView.setVisibility(visibility);
            mSplitView.setVisibility(visibility);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
