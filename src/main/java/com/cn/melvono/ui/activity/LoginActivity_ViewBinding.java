/*
 * Connects LoginActivity to its layout. The constructor looks up each annotated view by id,
 * assigns it to the activity's field with a type check, and attaches click listeners that forward
 * to onViewClicked. The five clickable views are also kept here so that unbind can detach their
 * listeners. Unbind may run once, and after it the activity's view fields are null.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;

public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the listeners from the same view objects that received them.
   */
  private View registerView;
  private View loginView;
  private View yhxyView;
  private View countdownView;
  private View tvHintView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
      // Uses the window's decor view as the search root, so any view in the activity's layout can
      // be found by id.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the expected class,
    // and the description string names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.smsCode, "field 'smsCode'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", PasswordEditText.class);
    View view;
    // One lookup serves both the register field and its click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    // The debouncing listener drops further clicks on bound views until the main thread re-enables
    // it after the current click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'mCountdownView' and method 'onViewClicked'");
    target.mCountdownView = Utils.castView(view, R.id.cv_register_countdown, "field 'mCountdownView'", CountdownView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    tvHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only their fields are set.
    target.registerLinear = Utils.findRequiredViewAsType(source, R.id.register_linear, "field 'registerLinear'", LinearLayout.class);
    target.registerLine = Utils.findRequiredView(source, R.id.register_line, "field 'registerLine'");
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.smsCode = null;
    target.pass = null;
    target.register = null;
    target.login = null;
    target.yhxy = null;
    target.mCountdownView = null;
    target.tvHint = null;
    target.registerLinear = null;
    target.registerLine = null;
    target.code = null;
    target.line = null;

    // Each listener holds the activity, so detaching it keeps the views from holding the activity
    // after unbind.
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    countdownView.setOnClickListener(null);
    countdownView = null;
    tvHintView.setOnClickListener(null);
    tvHintView = null;
  }
}
