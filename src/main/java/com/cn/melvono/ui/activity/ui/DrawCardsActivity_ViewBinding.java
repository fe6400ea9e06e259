/*
 * Looks up the activity's RecyclerView and LinearLayout inside a root view and stores them in its
 * fields, then nulls them again on unbind. The one-argument constructor passes the window's decor
 * view as that root.
 */
package com.cn.melvono.ui.activity.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;

public final class DrawCardsActivity_ViewBinding implements Unbinder {
  private DrawCardsActivity target;

  @UiThread
  public DrawCardsActivity_ViewBinding(DrawCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawCardsActivity_ViewBinding(DrawCardsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrawCardsActivity target = this.target;
    // Because target is nulled just below, a second unbind call reaches this check and throws, so
    // each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linear = null;
  }
}
