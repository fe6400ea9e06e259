/*
 * Stand-in for com.hjq.widget.view.PasswordEditText of the hjq AndroidProject template's widget
 * module, which no registry serves. Written from the app's use (an EditText it reads).
 */
package com.hjq.widget.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText that hides what is typed in it. */
public class PasswordEditText extends EditText {

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
