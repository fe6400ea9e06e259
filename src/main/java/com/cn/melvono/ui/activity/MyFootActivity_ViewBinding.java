/*
 * Assigns the history screen's title bar, list, refresh layout and tab bar fields by finding each
 * view by resource id, and sets all four back to null on unbind. Utils.findRequiredViewAsType
 * throws if any of these ids is missing or has another type. That means the activity's code can
 * use the fields without null checks once binding succeeds. unbind may run only once per binding.
 */
package com.cn.melvono.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyFootActivity_ViewBinding implements Unbinder {
    private MyFootActivity target;

    @UiThread
    public MyFootActivity_ViewBinding(MyFootActivity target) {
        // Without an explicit root, the lookup covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFootActivity_ViewBinding(MyFootActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.mytab = Utils.findRequiredViewAsType(source, R.id.mytab, "field 'mytab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MyFootActivity target = this.target;
        // Calling unbind again finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.smartRefresh = null;
        target.mytab = null;
    }
}
