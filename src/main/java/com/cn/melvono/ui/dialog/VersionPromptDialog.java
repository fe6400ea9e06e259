/*
 * Builds a centered, non-cancelable prompt from the dialog_version_prompt layout with a settable
 * title, body text and button label. The setters write straight into the views found in the
 * constructor and return the builder for chaining. A tap on the button dismisses the dialog and
 * then reports it through OnListener.onCancel.
 */
package com.cn.melvono.ui.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cn.melvono.R;
import com.cn.melvono.common.MyDialogFragment;
import com.hjq.dialog.base.BaseDialog;

/**
 *    desc   : 版本更新提示弹窗
 */
public final class VersionPromptDialog {

    public interface OnListener {

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, DialogInterface.OnKeyListener {

        private final TextView godown;
        private final TextView title;
        private final TextView content;
        private OnListener mListener;

        /**
         * Set to true in the constructor and changed nowhere else, so a button tap always
         * dismisses before the listener runs.
         */
        private boolean mAutoDismiss;


        public Builder(FragmentActivity activity) {
            super(activity);

            mAutoDismiss = true;

            // Together with setCanceledOnTouchOutside(false), an outside tap does not cancel the
            // dialog, leaving the button as its way out.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.dialog_version_prompt);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setGravity(Gravity.CENTER);

            godown = findViewById(R.id.go_down);
            title = findViewById(R.id.title);
            content = findViewById(R.id.content);
            godown.setOnClickListener(this);

        }
        public Builder setTitle(String title) {
            this.title.setText(title);
            return this;
        }
        public Builder setContent(String content) {
            this.content.setText(content);
            return this;
        }
        public Builder setBtntv(String text) {
            this.godown.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }


        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            // The listener is optional; without one, the tap only dismisses.
            if (v == godown && mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key; any other key returns false and is handled
            // normally.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        }
    }
}
