/*
 * Wraps the layout a subclass passes to setContentView in a vertical column under a 48dp title row
 * built in code, so the screens' own layouts need no title. The title text follows the activity
 * title through onTitleChanged. The right button keeps the id R.id.comfrm so subclasses can find
 * it and handle it in onClick. The class also keeps one progress dialog, made on first use, and
 * dismisses it on destroy. It reads the signed-in user through UserSession on every call.
 */
package com.cn.melvono.common;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.cn.melvono.R;
import com.cn.melvono.bean.UserBean;

/**
 * The older base of a few screens, which show their layout themselves: the layout gets a title
 * row with a back button, the title and a right button {@link #mComfrm} (hidden until used).
 */
public class BaseActivty extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts empty and GONE; a subclass sets its text and shows it.
     */
    protected TextView mComfrm;
    private TextView mTitleView;
    /**
     * Kept so hideActionBar can hide the whole row later.
     */
    private View mTitleRow;
    /**
     * Created on the first showProgressDialog and reused after that, so only one dialog exists per
     * screen.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void setContentView(int layoutResID) {
        // Converts dp to pixels: on a density of 3.0 the row is 48 * 3 = 144 px high.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout row = new FrameLayout(this);
        row.setBackgroundColor(Color.WHITE);
        TextView back = titleText("返回", Gravity.START | Gravity.CENTER_VERTICAL);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getTitle() is read when the content is set; later setTitle calls reach this view through
        // onTitleChanged.
        mTitleView = titleText(getTitle(), Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mComfrm = titleText("", Gravity.END | Gravity.CENTER_VERTICAL);
        mComfrm.setId(R.id.comfrm);
        mComfrm.setVisibility(View.GONE);
        row.addView(back);
        row.addView(mTitleView);
        row.addView(mComfrm);
        // The row gets a fixed height, so the layout below always starts at the same offset.
        root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        mTitleRow = row;

        // Inflating with root as parent but without attaching keeps the layout's own attributes
        // valid; height 0 with weight 1 then lets it fill all space below the row.
        root.addView(LayoutInflater.from(this).inflate(layoutResID, root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * Each text fills the row's height and sits left, centred or right by the given gravity inside
     * the FrameLayout, while its own text stays centred.
     */
    private TextView titleText(CharSequence text, int gravity) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // A setTitle before setContentView reaches here before the row exists.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /** Hides the title row (and an action bar, where the theme has one). */
    public void hideActionBar() {
        // Themes without an action bar return null, and then only the title row is hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        if (mTitleRow != null) {
            mTitleRow.setVisibility(View.GONE);
        }
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Not cancelable, so back presses and outside touches cannot close it; within this
            // class only dismissProgressDialog dismisses it.
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        // The isShowing check makes a repeated dismiss, such as the one in onDestroy, do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Empty so subclasses can override it for their own buttons.
     */
    @Override
    public void onClick(View v) {
    }

    public UserBean UserBean() {
        return UserSession.get();
    }

    public void SaveUserBean(UserBean userBean) {
        UserSession.save(userBean);
    }

    public String userToken() {
        return UserSession.token();
    }

    public boolean isUserLogin() {
        return UserSession.isLogin();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so it is not left attached to a
        // destroyed window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
