package com.cn.melvono.common;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialogFragment;

/**
 * The base of the app's dialogs, built with a {@link Builder}.
 */
public final class MyDialogFragment extends BaseDialogFragment {

    public static class Builder<B extends Builder> extends BaseDialogFragment.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
