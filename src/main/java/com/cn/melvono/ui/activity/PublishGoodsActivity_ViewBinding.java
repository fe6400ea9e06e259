/*
 * Binds PublishGoodsActivity's annotated fields to views in its layout, and sends clicks on the
 * two category texts and the detail image to onViewClicked. The constructor looks up each view by
 * id under source, and Utils fails when a required view is missing or has the wrong type. unbind
 * nulls those fields and removes the click listeners, and it may run only once.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.cn.melvono.widget.MyGridView;
import com.hjq.bar.TitleBar;
import com.hjq.widget.view.ScaleImageView;

public final class PublishGoodsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null. A null value means the bindings are already gone.
   */
  private PublishGoodsActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View textView1Click;
  private View textView2Click;
  private View scaleImageViewClick;

  @UiThread
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
      // Looks views up under the window's decor view, so the activity's layout must already be
      // set, or the required lookups fail.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGoodsActivity_ViewBinding(final PublishGoodsActivity target, View source) {
      this.target = target;
      View view;
      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
      // The view is fetched as a plain View first, so the same object serves both the typed field
      // and the click listener.
      view = Utils.findRequiredView(source, R.id.textView1, "field 'textView1' and method 'onViewClicked'");
      target.textView1 = Utils.castView(view, R.id.textView1, "field 'textView1'", TextView.class);
      textView1Click = view;
      // DebouncingOnClickListener drops a click that arrives too soon after the one before, then
      // forwards the rest to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.textView2, "field 'textView2' and method 'onViewClicked'");
      target.textView2 = Utils.castView(view, R.id.textView2, "field 'textView2'", TextView.class);
      textView2Click = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      target.mingCheng = Utils.findRequiredViewAsType(source, R.id.ming_cheng, "field 'mingCheng'", EditText.class);
      target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditText.class);
      target.grigview = Utils.findRequiredViewAsType(source, R.id.grigview, "field 'grigview'", MyGridView.class);
      target.kuCun = Utils.findRequiredViewAsType(source, R.id.ku_cun, "field 'kuCun'", EditText.class);
      target.guiGe = Utils.findRequiredViewAsType(source, R.id.gui_ge, "field 'guiGe'", EditText.class);
      target.jiaGe = Utils.findRequiredViewAsType(source, R.id.jia_ge, "field 'jiaGe'", EditText.class);
      view = Utils.findRequiredView(source, R.id.scaleImageView, "field 'scaleImageView' and method 'onViewClicked'");
      target.scaleImageView = Utils.castView(view, R.id.scaleImageView, "field 'scaleImageView'", ScaleImageView.class);
      scaleImageViewClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
      PublishGoodsActivity target = this.target;
      // A second unbind throws instead of passing silently.
      if (target == null) {
          throw new IllegalStateException("Bindings already cleared.");
      }
      // The target is cleared before its fields, so any later unbind sees the bindings as already
      // cleared.
      this.target = null;
      target.title = null;
      target.textView1 = null;
      target.textView2 = null;
      target.mingCheng = null;
      target.editText2 = null;
      target.grigview = null;
      target.kuCun = null;
      target.guiGe = null;
      target.jiaGe = null;
      target.scaleImageView = null;
      target.recyclerView = null;
      // Removing the listeners drops the anonymous listeners that hold a reference to the
      // activity.
      textView1Click.setOnClickListener(null);
      textView1Click = null;
      textView2Click.setOnClickListener(null);
      textView2Click = null;
      scaleImageViewClick.setOnClickListener(null);
      scaleImageViewClick = null;
  }
}
