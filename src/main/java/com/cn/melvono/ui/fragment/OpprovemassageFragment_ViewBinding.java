/*
 * Binds OpprovemassageFragment to its layout: it looks up the three inputs, the send-code button,
 * authLayout and the next button by id, and routes clicks on the two buttons to onViewClicked.
 * unbind clears the fields and listeners and throws if called twice.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;

public class OpprovemassageFragment_ViewBinding implements Unbinder {
  private OpprovemassageFragment target;

  /**
   * Held separately so unbind can detach the listeners after the fragment's fields are nulled.
   */
  private View getAuthCodeClickView;

  private View nextClickView;

  @UiThread
  public OpprovemassageFragment_ViewBinding(final OpprovemassageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up when the binding is made rather than at first use.
    target.mname = Utils.findRequiredViewAsType(source, R.id.mname, "field 'mname'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
    target.mAuthCode = Utils.findRequiredViewAsType(source, R.id.mAuthCode, "field 'mAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getAuthCode, "field 'getAuthCode' and method 'onViewClicked'");
    target.getAuthCode = Utils.castView(view, R.id.getAuthCode, "field 'getAuthCode'", TextView.class);
    getAuthCodeClickView = view;
    // The debouncing listener drops repeat taps in quick succession, so one tap on the button
    // makes a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.authLayout, "field 'authLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClickView = view;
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
    OpprovemassageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mname = null;
    target.mPhone = null;
    target.mAuthCode = null;
    target.getAuthCode = null;
    target.authLayout = null;
    target.next = null;

    getAuthCodeClickView.setOnClickListener(null);
    getAuthCodeClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
