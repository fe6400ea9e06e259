/*
 * Fills FragmentCui6's two view fields from its inflated layout when it is constructed, refresh
 * layout first. unbind nulls them in that same order and leaves the fragment without its views.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds smartRefreshLayout and recyclerView for FragmentCui6.
 * Every id must exist in the layout, and a second unbind throws IllegalStateException.
 */
public final class FragmentCui6_ViewBinding implements Unbinder {
  private FragmentCui6 target;

  @UiThread
  public FragmentCui6_ViewBinding(FragmentCui6 target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the id is missing or its view
    // has another class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentCui6 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated call meets the null check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
