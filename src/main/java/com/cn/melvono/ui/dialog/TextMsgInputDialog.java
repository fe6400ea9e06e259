/*
 * A plain Dialog that builds its own layout in code: a white bar holding a danmu checkbox, a
 * single-line input that takes the remaining width, and a send button. The window is pinned to the
 * bottom. Send trims the text and ignores blank input. Otherwise it passes the text and the
 * checkbox state to the listener, clears the field and dismisses.
 */
package com.cn.melvono.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The message bar of a live room: a line to type in, a danmu switch and a send button, at the
 * bottom of the screen.
 */
public class TextMsgInputDialog extends Dialog {

    /** Receives a typed message and whether it goes out as danmu. */
    public interface OnTextSendListener {
        /**
         * tanmuOpen is the checkbox state at the moment of sending, and msg is already trimmed and
         * non-empty.
         */
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;

    public TextMsgInputDialog(Context context, int theme) {
        super(context, theme);
        // Converts 8dp to pixels. For example, at density 2.0 this gives 16 px on every side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        final CheckBox tanmu = new CheckBox(context);
        tanmu.setText("弹幕");
        final EditText input = new EditText(context);
        input.setHint("说点什么...");
        input.setSingleLine();
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = input.getText().toString().trim();
                // Whitespace-only input trims to empty, so nothing is sent and the dialog stays
                // open.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg, tanmu.isChecked());
                }
                // The field is cleared so a reopened dialog starts empty. Clearing and dismissing
                // happen whether or not a listener is set.
                input.setText("");
                dismiss();
            }
        });
        bar.addView(tanmu);
        // Width 0 with weight 1 gives the input all the space left after the checkbox and the
        // button.
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        setContentView(bar);
        // Only the gravity is set on the window, so the width comes from the dialog theme passed
        // in.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * A null listener is allowed; sending then still clears the field and dismisses.
     */
    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }
}
