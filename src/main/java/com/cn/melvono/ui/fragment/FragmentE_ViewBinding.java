/*
 * Attaches FragmentE's views from an inflated layout and routes six of them to its onViewClicked,
 * then reverses all of that in unbind. The constructor looks up each required view by id and
 * stores it in the fragment's field. For the clickable views it also keeps a reference here, so
 * unbind can remove their listeners later. unbind works once per binding: it clears target first,
 * so a second call throws.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentE_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private FragmentE target;

  /**
   * Held only so unbind can detach the click listeners; the fragment's own fields are cleared
   * separately.
   */
  private View menu5View;
  private View menu6View;
  private View menu7View;
  private View imSearchView;
  private View imMessageView;
  private View imEditView;

  @UiThread
  public FragmentE_ViewBinding(final FragmentE target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming both the field and the click method in
    // the message.
    view = Utils.findRequiredView(source, R.id.menu_5, "field 'menu5' and method 'onViewClicked'");
    target.menu5 = Utils.castView(view, R.id.menu_5, "field 'menu5'", TextView.class);
    menu5View = view;
    // The debouncing listener forwards to onViewClicked but ignores further clicks until the main
    // thread has moved on, so a quick double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_6, "field 'menu6' and method 'onViewClicked'");
    target.menu6 = Utils.castView(view, R.id.menu_6, "field 'menu6'", TextView.class);
    menu6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_7, "field 'menu7' and method 'onViewClicked'");
    target.menu7 = Utils.castView(view, R.id.menu_7, "field 'menu7'", TextView.class);
    menu7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_search, "field 'imSearch' and method 'onViewClicked'");
    target.imSearch = Utils.castView(view, R.id.im_search, "field 'imSearch'", ImageView.class);
    imSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_message, "field 'imMessage' and method 'onViewClicked'");
    target.imMessage = Utils.castView(view, R.id.im_message, "field 'imMessage'", ImageView.class);
    imMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_edit, "field 'imEdit' and method 'onViewClicked'");
    target.imEdit = Utils.castView(view, R.id.im_edit, "field 'imEdit'", ImageView.class);
    imEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each is looked up and cast in a single step, and no reference
    // is kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentE target = this.target;
    // Guards against unbinding twice; target is nulled before anything else, so this check catches
    // any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the fragment no longer holds views from a destroyed layout.
    target.menu5 = null;
    target.menu6 = null;
    target.menu7 = null;
    target.imSearch = null;
    target.imMessage = null;
    target.imEdit = null;
    target.title = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Removing each listener drops the view's reference back to the fragment through the click
    // callback.
    menu5View.setOnClickListener(null);
    menu5View = null;
    menu6View.setOnClickListener(null);
    menu6View = null;
    menu7View.setOnClickListener(null);
    menu7View = null;
    imSearchView.setOnClickListener(null);
    imSearchView = null;
    imMessageView.setOnClickListener(null);
    imMessageView = null;
    imEditView.setOnClickListener(null);
    imEditView = null;
  }
}
