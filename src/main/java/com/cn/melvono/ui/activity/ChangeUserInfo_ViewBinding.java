/*
 * Binds the title bar and the personal-info text field of the ChangeUserInfo screen to that
 * activity's fields by view id, and clears them on unbind. The one-argument constructor searches
 * from the window's decor view.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;

public class ChangeUserInfo_ViewBinding implements Unbinder {
  private ChangeUserInfo target;

  @UiThread
  public ChangeUserInfo_ViewBinding(ChangeUserInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserInfo_ViewBinding(ChangeUserInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so layout mismatches surface as soon as binding runs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_personal_info, "field 'tvUserInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserInfo target = this.target;
    // Unbind works once: the target reference is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUserInfo = null;
  }
}
