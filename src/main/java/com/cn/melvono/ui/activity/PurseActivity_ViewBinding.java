/*
 * Binds the PurseActivity's views to its fields and routes clicks on three of them to its single
 * onViewClicked handler. The constructor finds each view by id under a source root, checks its
 * type and stores it in the activity. It keeps the three clickable views in its own fields so that
 * unbind can detach their listeners after the activity's fields are nulled. unbind may run only
 * once per binding, because a second call throws.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PurseActivity_ViewBinding implements Unbinder {
  private PurseActivity target;

  /**
   * Held only so unbind can remove this view's click listener, since the activity's own field is
   * already null by then.
   */
  private View boundButtonView;

  private View boundTvRecordView;

  private View boundTvRecord2View;

  @UiThread
  public PurseActivity_ViewBinding(PurseActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurseActivity_ViewBinding(final PurseActivity target, View source) {
    this.target = target;

    View view;
    target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.mAuthCode, "field 'mAuthCode'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    boundButtonView = view;
    // Each of the three listeners passes the clicked view itself, so onViewClicked has to tell the
    // button and the two record views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPurse = Utils.findRequiredViewAsType(source, R.id.layout_purse, "field 'layoutPurse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    boundTvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record2, "field 'tvRecord2' and method 'onViewClicked'");
    target.tvRecord2 = Utils.castView(view, R.id.tv_record2, "field 'tvRecord2'", TextView.class);
    boundTvRecord2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linaerRecor = Utils.findRequiredViewAsType(source, R.id.linaer_recor, "field 'linaerRecor'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurseActivity target = this.target;
    // A binding that is already cleared has a null target, so a second unbind fails here instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCode = null;
    target.button = null;
    target.layoutPurse = null;
    target.tvRecord = null;
    target.tvRecord2 = null;
    target.linaerRecor = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Listeners are removed through the kept references; removing them stops a late click from
    // calling into the unbound activity.
    boundButtonView.setOnClickListener(null);
    boundButtonView = null;
    boundTvRecordView.setOnClickListener(null);
    boundTvRecordView = null;
    boundTvRecord2View.setOnClickListener(null);
    boundTvRecord2View = null;
  }
}
