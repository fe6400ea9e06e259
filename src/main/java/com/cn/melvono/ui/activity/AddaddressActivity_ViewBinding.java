/*
 * Finds the title bar by id in the given view tree, casts it and stores it in the activity's
 * titleBar field; unbind drops that reference and the target.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;

/**
 * Binds titleBar for AddaddressActivity.
 * Every id must exist in the layout, and a second unbind throws IllegalStateException.
 */
public final class AddaddressActivity_ViewBinding implements Unbinder {
  private AddaddressActivity target;

  @UiThread
  public AddaddressActivity_ViewBinding(AddaddressActivity target) {
    // Without a source view the window's decor view is searched, so the activity's content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddaddressActivity_ViewBinding(AddaddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AddaddressActivity target = this.target;
    // The field is nulled before the view, so any later call finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
