/*
 * ButterKnife view binding for PlayActivity. It finds the six clickable views under the given root
 * and gives each a debouncing click listener that forwards to onViewClicked, where the view id
 * picks the action. It keeps each view so that unbind can later remove its listener. The
 * one-argument constructor uses the window's decor view as the root, and findRequiredView fails
 * when an id is missing from the layout.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Held only so unbind can clear their listeners; the activity keeps its own view references.
   */
  private View imgCloseView;
  private View edtTitleView;
  private View imgCoverView;
  private View tvSelectView;
  private View btnPlayView;
  private View imgAgreeView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // The debouncing listener drops a click that arrives before a previous one has finished, which
    // limits double taps on start.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_title, "method 'onViewClicked'");
    edtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cover, "method 'onViewClicked'");
    imgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onViewClicked'");
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree, "method 'onViewClicked'");
    imgAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    edtTitleView.setOnClickListener(null);
    edtTitleView = null;
    imgCoverView.setOnClickListener(null);
    imgCoverView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    imgAgreeView.setOnClickListener(null);
    imgAgreeView = null;
  }
}
