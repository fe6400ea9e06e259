/*
 * Butter Knife binding for OpprovephotoFragment. The constructor looks up each bound id in the
 * inflated view and assigns it to the fragment's field, and unbind clears those fields again.
 */
package com.cn.melvono.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.shehuan.niv.NiceImageView;

public class OpprovephotoFragment_ViewBinding implements Unbinder {
  private OpprovephotoFragment target;

  @UiThread
  public OpprovephotoFragment_ViewBinding(OpprovephotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.mnumber = Utils.findRequiredViewAsType(source, R.id.mnumber, "field 'mnumber'", EditText.class);
    target.layoutIdNo = Utils.findRequiredViewAsType(source, R.id.layout_id_no, "field 'layoutIdNo'", LinearLayout.class);
    target.zhengmian = Utils.findRequiredViewAsType(source, R.id.img_id_zm, "field 'zhengmian'", NiceImageView.class);
    target.beimian = Utils.findRequiredViewAsType(source, R.id.img_id_bm, "field 'beimian'", NiceImageView.class);
    target.yyzz = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'yyzz'", NiceImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.layoutIdPic = Utils.findRequiredViewAsType(source, R.id.layout_id_pic, "field 'layoutIdPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpprovephotoFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree.
    target.mnumber = null;
    target.layoutIdNo = null;
    target.zhengmian = null;
    target.beimian = null;
    target.yyzz = null;
    target.next = null;
    target.layoutIdPic = null;
  }
}
