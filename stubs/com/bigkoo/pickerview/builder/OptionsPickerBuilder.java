/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder, which no registry serves. Written from
 * the app's calls: only the members it uses.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the texts and colours of an options picker and builds it.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mCancelText = "取消";
    private String mSubmitText = "确定";
    private int mCancelColor = Color.BLACK;
    private int mSubmitColor = Color.BLACK;
    private int mTextColorCenter = Color.BLACK;
    private int mTextColorOut = Color.GRAY;
    private int mDividerColor = Color.LTGRAY;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        mSubmitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    /** Colour of the picked item in each column. */
    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        return this;
    }

    /** Colour of the other items. */
    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        mTextColorOut = textColorOut;
        return this;
    }

    /** Colour of the lines between items. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mCancelText, mSubmitText, mCancelColor,
                mSubmitColor, mTextColorCenter, mTextColorOut, mDividerColor);
    }
}
