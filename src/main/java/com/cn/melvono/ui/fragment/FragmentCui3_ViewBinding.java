/*
 * Butter Knife binding that assigns the views with ids recyclerView and smartRefreshLayout to the
 * same-named fields of FragmentCui3 and sets them back to null on unbind.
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
 * Binds recyclerView and smartRefreshLayout for FragmentCui3.
 * Every id must exist in the layout, and a second unbind throws IllegalStateException.
 */
public final class FragmentCui3_ViewBinding implements Unbinder {
  private FragmentCui3 target;

  @UiThread
  public FragmentCui3_ViewBinding(FragmentCui3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has the wrong type, so both views
    // must be in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCui3 target = this.target;
    // The target is nulled right after this check, so the check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
