package com.cn.melvono.helper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of a layout, shown under an anchor view.
 */
public class PopupWindowHelper {

    private final View mPopupView;
    private final PopupWindow mPopupWindow;

    public PopupWindowHelper(Context context, int layoutId) {
        mPopupView = LayoutInflater.from(context).inflate(layoutId, null);
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        mPopupWindow.setOutsideTouchable(true);
    }

    public View getPopupView() {
        return mPopupView;
    }

    /** Shows the popup under the anchor, as wide as the anchor. */
    public void show(View anchor) {
        mPopupWindow.setWidth(anchor.getWidth());
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
