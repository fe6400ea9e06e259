/*
 * Binds FragmentC's recycler view and title bar by id when constructed, and sets both fields to
 * null on unbind. A second unbind throws, because the first one clears target.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;

public final class FragmentC_ViewBinding implements Unbinder {
  private FragmentC target;

  @UiThread
  public FragmentC_ViewBinding(FragmentC target, View source) {
    // Kept only so unbind can reach the fields; it is null once unbound.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FragmentC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
