/*
 * Fills the title bar, address list and refresh layout fields of an IndentAddressActivity from its
 * view hierarchy, and nulls them in unbind. No click listeners are bound.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.MyListView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndentAddressActivity_ViewBinding implements Unbinder {
  private IndentAddressActivity target;

  @UiThread
  public IndentAddressActivity_ViewBinding(IndentAddressActivity target) {
    // Uses the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndentAddressActivity_ViewBinding(IndentAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // The view is cast to MyListView here, while the activity also looks up the same id as a plain
    // ListView.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", MyListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentAddressActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mlist = null;
    target.smartRefreshLayout = null;
  }
}
