/*
 * Butter Knife binder that finds the recycler view and the red-packet view of ObtainRedActivity by
 * id and writes them into its fields. unbind clears both fields and may run only once.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.RedPacketTest;

public final class ObtainRedActivity_ViewBinding implements Unbinder {
  private ObtainRedActivity target;

  @UiThread
  public ObtainRedActivity_ViewBinding(ObtainRedActivity target) {
    // With no view given, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObtainRedActivity_ViewBinding(ObtainRedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.redRainView1 = Utils.findRequiredViewAsType(source, R.id.red_packets_view1, "field 'redRainView1'", RedPacketTest.class);
  }

  @Override
  public void unbind() {
    ObtainRedActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.redRainView1 = null;
  }
}
