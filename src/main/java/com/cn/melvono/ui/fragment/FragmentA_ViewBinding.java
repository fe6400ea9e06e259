/*
 * Connects FragmentA's annotated fields to the views in its inflated layout and sends clicks from
 * seven of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * required view by id and type; the description string names the field in the error raised when a
 * view is missing or has the wrong type. Clickable views are also kept in private fields of this
 * class, so unbind can detach their listeners after the fragment's fields are cleared.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentA_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already cleared.
   */
  private FragmentA target;

  /**
   * These references exist only so unbind can remove the click listeners it set.
   */
  private View menu5View;

  private View menu6View;

  private View menu7View;

  private View imSearchView;

  private View imMessageView;

  private View imEditView;

  private View imgQHView;

  @UiThread
  public FragmentA_ViewBinding(final FragmentA target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.menu_5, "field 'menu5' and method 'onViewClicked'");
    target.menu5 = Utils.castView(view, R.id.menu_5, "field 'menu5'", TextView.class);
    menu5View = view;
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
    // Views without click handlers are looked up and cast in one step and are not kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.shangpingridview = Utils.findRequiredViewAsType(source, R.id.shangpingridview, "field 'shangpingridview'", MyGridView.class);
    target.gridviewZB = Utils.findRequiredViewAsType(source, R.id.zhibogridview, "field 'gridviewZB'", MyGridView.class);
    target.siftgridview = Utils.findRequiredViewAsType(source, R.id.siftgridview, "field 'siftgridview'", MyGridView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_qiehuan, "field 'imgQH' and method 'onViewClicked'");
    target.imgQH = Utils.castView(view, R.id.img_qiehuan, "field 'imgQH'", ImageView.class);
    imgQHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentA target = this.target;
    // Calling unbind a second time fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu5 = null;
    target.menu6 = null;
    target.menu7 = null;
    target.imSearch = null;
    target.imMessage = null;
    target.imEdit = null;
    target.title = null;
    target.mXBanner = null;
    target.shangpingridview = null;
    target.gridviewZB = null;
    target.siftgridview = null;
    target.smartRefreshLayout = null;
    target.imgQH = null;
    target.msg = null;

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
    imgQHView.setOnClickListener(null);
    imgQHView = null;
  }
}
