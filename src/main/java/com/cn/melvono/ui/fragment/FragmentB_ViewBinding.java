/*
 * Connects FragmentB's view fields and click handler to the inflated layout, in the form
 * ButterKnife uses for @BindView and @OnClick. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the target. The three clickable views also get a debouncing
 * listener that forwards to onViewClicked. unbind nulls those fields and removes the listeners; a
 * second call throws.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.MyGridView;
import com.cn.melvono.widget.MyListView;

public final class FragmentB_ViewBinding implements Unbinder {
  private FragmentB target;

  /**
   * The clickable views are also kept here so unbind can still remove their listeners after the
   * target's own fields are nulled.
   */
  private View videoSearchView;

  private View informView;

  private View showAddressView;

  @UiThread
  public FragmentB_ViewBinding(final FragmentB target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // A required lookup throws when the id is missing or the view has the wrong type. The quoted
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.videoSearch, "field 'videoSearch' and method 'onViewClicked'");
    target.videoSearch = Utils.castView(view, R.id.videoSearch, "field 'videoSearch'", RelativeLayout.class);
    videoSearchView = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier click is still
    // being handled, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inform, "field 'inform' and method 'onViewClicked'");
    target.inform = Utils.castView(view, R.id.inform, "field 'inform'", ImageView.class);
    informView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_address, "field 'showAddress' and method 'onViewClicked'");
    target.showAddress = Utils.castView(view, R.id.show_address, "field 'showAddress'", ImageView.class);
    showAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kindlistview = Utils.findRequiredViewAsType(source, R.id.kindlistview, "field 'kindlistview'", MyListView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.shopgridview = Utils.findRequiredViewAsType(source, R.id.shopgridview, "field 'shopgridview'", MyGridView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentB target = this.target;
    // Clearing target on the first call makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.videoSearch = null;
    target.inform = null;
    target.showAddress = null;
    target.kindlistview = null;
    target.tvClassify = null;
    target.shopgridview = null;
    target.msg = null;

    // Listeners are removed through the saved references, because the target's matching fields
    // were already set to null above.
    videoSearchView.setOnClickListener(null);
    videoSearchView = null;
    informView.setOnClickListener(null);
    informView = null;
    showAddressView.setOnClickListener(null);
    showAddressView = null;
  }
}
