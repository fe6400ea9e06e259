/*
 * Stand-in for com.hjq.dialog.MenuDialog of the hjq AndroidProject template's dialog module, which
 * no registry serves. Written from the app's calls: only the members it uses. It builds its views
 * in code.
 */
package com.hjq.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;

import java.util.List;

/** A menu of texts at the bottom of the screen, with a cancel button under it. */
public final class MenuDialog {

    /** What was picked; the dialog is already dismissed. */
    public interface OnListener {

        void onSelected(Dialog dialog, int position, String item);

        void onCancel(Dialog dialog);
    }

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private final LinearLayout mItemsView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            int margin = Views.dp(activity, 10);

            mItemsView = Views.panel(activity);
            LinearLayout.LayoutParams itemsParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemsParams.setMargins(margin, margin, margin, margin);

            LinearLayout cancelPanel = Views.panel(activity);
            TextView cancelView = Views.text(activity, 16, 0xff666666);
            cancelView.setText("取消");
            cancelPanel.addView(cancelView);
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.setMargins(margin, 0, margin, margin);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(mItemsView, itemsParams);
            root.addView(cancelPanel, cancelParams);

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                }
            });

            setContentView(root);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }

        /** One row per text, in order. */
        public Builder setList(List<String> data) {
            mItemsView.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                if (i > 0) {
                    mItemsView.addView(Views.line(getContext(), false));
                }
                final int position = i;
                final String item = data.get(i);
                TextView itemView = Views.text(getContext(), 16, 0xff333333);
                itemView.setText(item);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (mListener != null) {
                            mListener.onSelected(getDialog(), position, item);
                        }
                    }
                });
                mItemsView.addView(itemView);
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }
}
