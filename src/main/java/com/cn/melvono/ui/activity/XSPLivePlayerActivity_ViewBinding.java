/*
 * Finds the list by id in the given view tree, casts it and stores it in the activity's
 * recyclerView field; unbind drops that reference and the target.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;

/**
 * Binds recyclerView for XSPLivePlayerActivity.
 * Every id must exist in the layout, and a second unbind throws IllegalStateException.
 */
public final class XSPLivePlayerActivity_ViewBinding implements Unbinder {
  private XSPLivePlayerActivity target;

  @UiThread
  public XSPLivePlayerActivity_ViewBinding(XSPLivePlayerActivity target) {
    // Without a source view the window's decor view is searched, so the activity's content must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XSPLivePlayerActivity_ViewBinding(XSPLivePlayerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XSPLivePlayerActivity target = this.target;
    // The field is nulled before the view, so a later call finds null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
