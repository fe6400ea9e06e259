/*
 * Fills EvaluateActivity's four view fields from the layout and forwards clicks on the video and
 * photo buttons to its onViewClicked, which switches on the view id. unbind clears the fields and
 * removes both listeners, and it throws if called a second time.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.view.ScaleImageView;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View takeVideoView;

  private View takePicView;

  /**
   * Searches the whole window's decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.take_video, "field 'takeVideo' and method 'onViewClicked'");
    target.takeVideo = Utils.castView(view, R.id.take_video, "field 'takeVideo'", ScaleImageView.class);
    takeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // take_pic has no field on the activity. It is looked up only to attach the click listener, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.take_pic, "method 'onViewClicked'");
    takePicView = view;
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
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvContent = null;
    target.takeVideo = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer keep the activity reachable.
    takeVideoView.setOnClickListener(null);
    takeVideoView = null;
    takePicView.setOnClickListener(null);
    takePicView = null;
  }
}
