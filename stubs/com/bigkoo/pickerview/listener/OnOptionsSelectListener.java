/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener, which no registry serves. Written
 * from the app's calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked position in each of the three columns when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
