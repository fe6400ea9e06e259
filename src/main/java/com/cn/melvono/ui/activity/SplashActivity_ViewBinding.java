/*
 * Binds the SplashActivity's background image and debug view to its fields, and unbind nulls them
 * again.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;

public final class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Uses the untyped lookup, so no type is checked and each field gets the view as a plain View.
    target.mImageView = Utils.findRequiredView(source, R.id.iv_splash_bg, "field 'mImageView'");
    target.mDebugView = Utils.findRequiredView(source, R.id.tv_splash_debug, "field 'mDebugView'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mDebugView = null;
  }
}
