/*
 * Binds FragmentF's annotated fields to views in the inflated layout and routes taps on seven
 * views to its onViewClicked. The constructor looks up each id and casts it to the field's type.
 * For clickable views it also keeps the View reference, so that unbind can later detach the
 * listener. unbind may run once; afterwards the target's view fields are null and the listeners
 * are removed.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.MyGridView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentF_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FragmentF target;

  /**
   * These references are kept only so that unbind can remove the click listeners installed here.
   */
  private View menu5ClickView;
  private View menu6ClickView;
  private View menu7ClickView;
  private View imSearchClickView;
  private View imMessageClickView;
  private View imEditClickView;
  private View imgQHClickView;

  /**
   * Must run on the UI thread. A missing required id, or a view of the wrong type, makes the Utils
   * lookup fail during construction rather than later.
   */
  @UiThread
  public FragmentF_ViewBinding(final FragmentF target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_5, "field 'menu5' and method 'onViewClicked'");
    target.menu5 = Utils.castView(view, R.id.menu_5, "field 'menu5'", TextView.class);
    menu5ClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_6, "field 'menu6' and method 'onViewClicked'");
    target.menu6 = Utils.castView(view, R.id.menu_6, "field 'menu6'", TextView.class);
    menu6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_7, "field 'menu7' and method 'onViewClicked'");
    target.menu7 = Utils.castView(view, R.id.menu_7, "field 'menu7'", TextView.class);
    menu7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_search, "field 'imSearch' and method 'onViewClicked'");
    target.imSearch = Utils.castView(view, R.id.im_search, "field 'imSearch'", ImageView.class);
    imSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_message, "field 'imMessage' and method 'onViewClicked'");
    target.imMessage = Utils.castView(view, R.id.im_message, "field 'imMessage'", ImageView.class);
    imMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_edit, "field 'imEdit' and method 'onViewClicked'");
    target.imEdit = Utils.castView(view, R.id.im_edit, "field 'imEdit'", ImageView.class);
    imEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are bound without listeners, because only field binding is declared for
    // them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", TabLayout.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'myListView'", MyGridView.class);
    target.gridviewZB = Utils.findRequiredViewAsType(source, R.id.zhibogridview, "field 'gridviewZB'", MyGridView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The layout toggle icon is bound last, using the same lookup, cast and listener pattern as
    // the menus.
    view = Utils.findRequiredView(source, R.id.img_qiehuan, "field 'imgQH' and method 'onViewClicked'");
    target.imgQH = Utils.castView(view, R.id.img_qiehuan, "field 'imgQH'", ImageView.class);
    imgQHClickView = view;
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
    FragmentF target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's hold on the old view tree.
    target.menu5 = null;
    target.menu6 = null;
    target.menu7 = null;
    target.imSearch = null;
    target.imMessage = null;
    target.imEdit = null;
    target.title = null;
    target.mytab = null;
    target.myListView = null;
    target.gridviewZB = null;
    target.smartRefreshLayout = null;
    target.imgQH = null;

    // Listeners are removed through the stored views rather than the target fields, since those
    // fields were just set to null.
    menu5ClickView.setOnClickListener(null);
    menu5ClickView = null;
    menu6ClickView.setOnClickListener(null);
    menu6ClickView = null;
    menu7ClickView.setOnClickListener(null);
    menu7ClickView = null;
    imSearchClickView.setOnClickListener(null);
    imSearchClickView = null;
    imMessageClickView.setOnClickListener(null);
    imMessageClickView = null;
    imEditClickView.setOnClickListener(null);
    imEditClickView = null;
    imgQHClickView.setOnClickListener(null);
    imgQHClickView = null;
  }
}
