/*
 * Connects FragmentG to its inflated layout: the constructor finds each view in source by id,
 * stores it in the fragment's fields, and gives the five clickable ones a listener that forwards
 * to onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and may
 * be called only once per binding.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentG_ViewBinding implements Unbinder {
  private FragmentG target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View menu5ClickView;

  private View menu6ClickView;

  private View imSearchClickView;

  private View imMessageClickView;

  private View imEditClickView;

  @UiThread
  public FragmentG_ViewBinding(final FragmentG target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.menu_5, "field 'menu5' and method 'onViewClicked'");
    target.menu5 = Utils.castView(view, R.id.menu_5, "field 'menu5'", TextView.class);
    menu5ClickView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread has re-enabled it, so a quick double tap calls onViewClicked once.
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
    // menu7, title, mytab and fragContainer get no listener, so they are found and type-checked in
    // one step.
    target.menu7 = Utils.findRequiredViewAsType(source, R.id.menu_7, "field 'menu7'", TextView.class);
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
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", TabLayout.class);
    target.fragContainer = Utils.findRequiredViewAsType(source, R.id.frag_container, "field 'fragContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentG target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu5 = null;
    target.menu6 = null;
    target.menu7 = null;
    target.imSearch = null;
    target.imMessage = null;
    target.imEdit = null;
    target.title = null;
    target.mytab = null;
    target.fragContainer = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the fragment.
    menu5ClickView.setOnClickListener(null);
    menu5ClickView = null;
    menu6ClickView.setOnClickListener(null);
    menu6ClickView = null;
    imSearchClickView.setOnClickListener(null);
    imSearchClickView = null;
    imMessageClickView.setOnClickListener(null);
    imMessageClickView = null;
    imEditClickView.setOnClickListener(null);
    imEditClickView = null;
  }
}
