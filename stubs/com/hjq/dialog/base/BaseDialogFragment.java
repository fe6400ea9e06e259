/*
 * Stand-in for com.hjq.dialog.base.BaseDialogFragment of the hjq AndroidProject template's dialog
 * module, which no registry serves. Written from the app's calls: the app uses only its Builder,
 * which shows its dialog directly over the given activity.
 */
package com.hjq.dialog.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** Base of dialog fragments; its {@link Builder} is the one the app's dialogs build on. */
public class BaseDialogFragment extends DialogFragment {

    /** A {@link BaseDialog.Builder} made for an activity. */
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
