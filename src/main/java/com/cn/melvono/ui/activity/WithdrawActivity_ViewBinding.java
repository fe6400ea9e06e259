/*
 * Looks up WithdrawActivity's views by id and stores them in its fields. Four of them get
 * debouncing click listeners that forward to onViewClicked. Those four views are also kept here,
 * so unbind can detach their listeners after the activity's fields are nulled. unbind can run only
 * once per binding.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;

public final class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * These are kept separately because unbind nulls the matching activity fields but still has to
   * remove the listeners.
   */
  private View linearZfbView;
  private View linearWxView;
  private View buttonView;
  private View allButtonView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.dangQianJinE = Utils.findRequiredViewAsType(source, R.id.dang_qian_jin_e, "field 'dangQianJinE'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    // The view is looked up once and then cast, so the same reference serves the field, the
    // listener and unbind. The message names both the field and the method for the error raised if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.linear_zfb, "field 'linearZfb' and method 'onViewClicked'");
    target.linearZfb = Utils.castView(view, R.id.linear_zfb, "field 'linearZfb'", LinearLayout.class);
    linearZfbView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // posted reset has run. A quick double tap therefore does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_wx, "field 'linearWx' and method 'onViewClicked'");
    target.linearWx = Utils.castView(view, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    linearWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhiFuFangShi = Utils.findRequiredViewAsType(source, R.id.zhi_fu_fang_shi, "field 'zhiFuFangShi'", EditText.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_button, "field 'allButton' and method 'onViewClicked'");
    target.allButton = Utils.castView(view, R.id.all_button, "field 'allButton'", Button.class);
    allButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // The target is nulled before anything else, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dangQianJinE = null;
    target.ivZfb = null;
    target.linearZfb = null;
    target.ivWx = null;
    target.linearWx = null;
    target.zhiFuFangShi = null;
    target.textView4 = null;
    target.money = null;
    target.button = null;
    target.allButton = null;

    // With the listeners removed, a late click can no longer call onViewClicked on an activity
    // whose fields are already null.
    linearZfbView.setOnClickListener(null);
    linearZfbView = null;
    linearWxView.setOnClickListener(null);
    linearWxView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;
  }
}
