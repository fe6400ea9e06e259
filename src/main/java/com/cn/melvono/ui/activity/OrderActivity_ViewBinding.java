/*
 * Butter Knife binder for OrderActivity. The constructor finds eight views by id (five radio
 * buttons, the radio group, the list and the refresh layout) and writes them into the activity's
 * fields; unbind sets the same eight fields to null. Each lookup fails at bind time if the id is
 * missing or names a view of another type.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no view given, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error message when a lookup fails.
    target.rbDpj = Utils.findRequiredViewAsType(source, R.id.rb_dpj, "field 'rbDpj'", RadioButton.class);
    target.rbDfk = Utils.findRequiredViewAsType(source, R.id.rb_dfk, "field 'rbDfk'", RadioButton.class);
    target.rbDsh = Utils.findRequiredViewAsType(source, R.id.rb_dsh, "field 'rbDsh'", RadioButton.class);
    target.rbDfh = Utils.findRequiredViewAsType(source, R.id.rb_dfh, "field 'rbDfh'", RadioButton.class);
    target.rbYwc = Utils.findRequiredViewAsType(source, R.id.rb_ywc, "field 'rbYwc'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer holds the activity.
    this.target = null;

    target.rbDpj = null;
    target.rbDfk = null;
    target.rbDsh = null;
    target.rbDfh = null;
    target.rbYwc = null;
    target.radioGroup = null;
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
