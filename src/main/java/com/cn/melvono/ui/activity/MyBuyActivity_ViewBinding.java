/*
 * Wires MyBuyActivity to its layout. The title and content fields and the photo grid are looked up
 * by id and type-checked. The photo button and the submit button also get click listeners that
 * forward to onViewClicked. Both clickable views are kept so that unbind, which may run once, can
 * detach their listeners and clear each field.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.view.ScaleImageView;

public final class MyBuyActivity_ViewBinding implements Unbinder {
  private MyBuyActivity target;

  private View takePicView;
  private View buttonView;

  @UiThread
  public MyBuyActivity_ViewBinding(MyBuyActivity target) {
      // The decor view is the lookup root, which covers the whole activity layout.
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBuyActivity_ViewBinding(final MyBuyActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A missing take_pic view, or one that is not a ScaleImageView, throws at bind time with the
    // field and method named in the message.
    view = Utils.findRequiredView(source, R.id.take_pic, "field 'takePic' and method 'onViewClicked'");
    target.takePic = Utils.castView(view, R.id.take_pic, "field 'takePic'", ScaleImageView.class);
    takePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBuyActivity target = this.target;
    // Fails on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.recyclerView = null;
    target.takePic = null;
    target.button = null;

    // Removing the listeners releases their hold on the activity.
    takePicView.setOnClickListener(null);
    takePicView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
