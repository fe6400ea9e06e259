/*
 * Builds a centred dialog with a title, one input line and confirm and cancel buttons, and reports
 * the outcome through OnListener. A tap on either button first dismisses the dialog, then calls
 * onConfirm with the input text or onCancel. With no listener set, a tap only closes the dialog.
 */
package com.cn.melvono.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cn.melvono.R;
import com.cn.melvono.common.MyDialogFragment;
import com.hjq.dialog.base.BaseDialog;

/**
 *    desc   : 输入弹窗
 */
public final class InputDialog {

    /**
     * Both callbacks run after the dialog has already been dismissed.
     */
    public interface OnListener {

        /**
         * The content is the raw input text, untrimmed, and may be empty.
         */
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    /**
     * Builder for a dialog with a title, one line of input and the confirm and cancel buttons; an
     * empty cancel text hides the cancel button.
     */
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private OnListener mListener;

        /**
         * The views are looked up once from dialog_input, and both buttons send their taps to this
         * Builder's onClick.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_input);
            setGravity(Gravity.CENTER);

            mTitleView = findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.et_input_message);
            mCancelView = findViewById(R.id.tv_input_cancel);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(String title) {
            mTitleView.setText(title);
            return this;
        }

        public Builder setHint(String hint) {
            mInputView.setHint(hint);
            return this;
        }

        public Builder setConfirm(String text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(String text) {
            mCancelView.setText(text);
            // Empty or null text hides the cancel button. For example, setCancel("") sets it to
            // GONE and leaves only confirm.
            mCancelView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissing comes before the listener check, so every tap closes the dialog.
            dismiss();
            if (mListener == null) {
                return;
            }
            // Only the two buttons have this listener, so any view other than confirm is the
            // cancel button.
            if (v == mConfirmView) {
                // The text is passed as typed, without trimming.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else {
                mListener.onCancel(getDialog());
            }
        }
    }
}
