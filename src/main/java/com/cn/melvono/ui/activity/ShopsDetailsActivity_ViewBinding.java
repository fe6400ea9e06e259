/*
 * Finds the list and its refresh layout by id in the given view tree, casts each and stores them
 * in the activity's fields; unbind drops both references and the target.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds recyclerView and smartRefreshLayout for ShopsDetailsActivity.
 * Every id must exist in the layout, and a second unbind throws IllegalStateException.
 */
public final class ShopsDetailsActivity_ViewBinding implements Unbinder {
  private ShopsDetailsActivity target;

  @UiThread
  public ShopsDetailsActivity_ViewBinding(ShopsDetailsActivity target) {
    // Without a source view the window's decor view is searched, so the activity's content must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsDetailsActivity_ViewBinding(ShopsDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopsDetailsActivity target = this.target;
    // Reading the target into a local and nulling the field before clearing the views makes the
    // next call find null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
