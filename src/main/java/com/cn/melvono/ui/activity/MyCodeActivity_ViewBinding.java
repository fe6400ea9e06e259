/*
 * Fills the code screen's three view fields (an ImageView, a TitleBar and a TextView) by finding
 * each by resource id under a root view. unbind() then sets those fields back to null. Butter
 * Knife's Utils.findRequiredViewAsType throws if a required id is absent from the tree, so binding
 * fails at once rather than leaving a field null.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.bar.TitleBar;

public class MyCodeActivity_ViewBinding implements Unbinder {
    private MyCodeActivity target;

    @UiThread
    public MyCodeActivity_ViewBinding(MyCodeActivity target) {
        // With no root given, the search covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
        this.target = target;

        target.my_code = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'my_code'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCodeActivity target = this.target;
        // Only one unbind is allowed: the first call clears target, so a second call lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_code = null;
        target.titleBar = null;
        target.code = null;
    }
}
