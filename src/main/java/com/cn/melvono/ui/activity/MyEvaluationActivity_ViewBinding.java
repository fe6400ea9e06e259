/*
 * Assigns the evaluation screen's list and refresh-layout fields by finding each view by resource
 * id, and nulls them again on unbind. Utils.findRequiredViewAsType throws if an id is missing or
 * the view has another type. A binding is meant to be released once, which the guard in unbind
 * enforces.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyEvaluationActivity_ViewBinding implements Unbinder {
    private MyEvaluationActivity target;

    @UiThread
    public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
        // Searches from the window's decor view when no root is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyEvaluationActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
