/*
 * Stand-in for com.hjq.dialog.base.BaseDialog of the hjq AndroidProject template's dialog module,
 * which no registry serves. Written from the app's calls: only the members it uses.
 */
package com.hjq.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A dialog with a transparent window around the content view its {@link Builder} gives it.
 */
public class BaseDialog extends Dialog {

    /** Window animations for {@link Builder#setAnimStyle(int)}. */
    public interface AnimStyle {
        /** Slides in from the bottom of the screen. */
        int BOTTOM = android.R.style.Animation_InputMethod;
    }

    /** A click on a view of the dialog's content, registered with {@link Builder#setOnClickListener}. */
    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Collects the content view and window settings, then makes the dialog ({@link #create()}) or
     * makes and shows it ({@link #show()}). Every setter returns the builder's own type.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mAnimStyle;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private final SparseArray<OnClickListener> mClickArray = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated against a throwaway parent so that the layout's root keeps its layout params.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        /** The listener gets clicks on the content's view with this id. */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            mClickArray.put(id, listener);
            if (mDialog != null) {
                bindClick(id, listener);
            }
            return (B) this;
        }

        private void bindClick(int id, final OnClickListener listener) {
            View view = mContentView.findViewById(id);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(mDialog, v);
                }
            });
        }

        /** A view of the content view. */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        /** Makes the dialog once; later calls return the same one. */
        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            if (params != null) {
                mDialog.setContentView(mContentView, params);
            } else {
                mDialog.setContentView(mContentView);
            }
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(mGravity);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = mWidth;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            for (int i = 0; i < mClickArray.size(); i++) {
                bindClick(mClickArray.keyAt(i), mClickArray.valueAt(i));
            }
            return mDialog;
        }

        /** Makes the dialog if needed and shows it. */
        public BaseDialog show() {
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /** The dialog, once it has been made. */
        public BaseDialog getDialog() {
            return mDialog;
        }
    }
}
