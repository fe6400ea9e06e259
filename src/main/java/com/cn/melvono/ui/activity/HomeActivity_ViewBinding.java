/*
 * Connects a HomeActivity to its layout. The constructor looks up each view by id and stores it in
 * the activity's fields. Clicks on the four menu items and the red_yu image are routed to the
 * activity's onViewClicked. The five clickable views are also kept in this object so that unbind
 * can detach their listeners. unbind clears both the activity fields and those listeners, and it
 * may succeed only once per binding.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View menu1ClickView;

  private View menu2ClickView;

  private View menu3ClickView;

  private View menu4ClickView;

  private View redYuClickView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view is not a LinearLayout;
    // the quoted text names the field in that error.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", LinearLayout.class);
    // One view serves as both a field and a click source, so the description names both the field
    // and the handler method.
    view = Utils.findRequiredView(source, R.id.menu_1, "field 'menu1' and method 'onViewClicked'");
    target.menu1 = Utils.castView(view, R.id.menu_1, "field 'menu1'", TextView.class);
    menu1ClickView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a burst
    // of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_2, "field 'menu2' and method 'onViewClicked'");
    target.menu2 = Utils.castView(view, R.id.menu_2, "field 'menu2'", TextView.class);
    menu2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_3, "field 'menu3' and method 'onViewClicked'");
    target.menu3 = Utils.castView(view, R.id.menu_3, "field 'menu3'", TextView.class);
    menu3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_4, "field 'menu4' and method 'onViewClicked'");
    target.menu4 = Utils.castView(view, R.id.menu_4, "field 'menu4'", TextView.class);
    menu4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainContainer gets no listener, so it has no entry among the click-view fields and unbind
    // only nulls its activity field.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.red_yu, "field 'redYu' and method 'onViewClicked'");
    target.redYu = Utils.castView(view, R.id.red_yu, "field 'redYu'", ImageView.class);
    redYuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.menu4 = null;
    target.mainContainer = null;
    target.redYu = null;

    // Removing each listener stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    menu1ClickView.setOnClickListener(null);
    menu1ClickView = null;
    menu2ClickView.setOnClickListener(null);
    menu2ClickView = null;
    menu3ClickView.setOnClickListener(null);
    menu3ClickView = null;
    menu4ClickView.setOnClickListener(null);
    menu4ClickView = null;
    redYuClickView.setOnClickListener(null);
    redYuClickView = null;
  }
}
