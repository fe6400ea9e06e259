/*
 * Connects MySellActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id and assigns it to the matching field. Looking up or casting fails if a
 * required view is missing or of the wrong type. Clicks on take_pic and take_video go through
 * debouncing listeners to onViewClicked. unbind clears every field and listener and may run only
 * once.
 */
package com.cn.melvono.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.melvono.R;
import com.hjq.widget.view.ScaleImageView;

public final class MySellActivity_ViewBinding implements Unbinder {
    private MySellActivity target;

    /**
     * Kept so unbind can detach the click listener from this view.
     */
    private View takePicView;

    private View takeVideoView;

    @UiThread
    public MySellActivity_ViewBinding(MySellActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MySellActivity_ViewBinding(final MySellActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The error text names both the field and the handler, since this view serves both.
        view = Utils.findRequiredView(source, R.id.take_pic, "field 'takePic' and method 'onViewClicked'");
        target.takePic = Utils.castView(view, R.id.take_pic, "field 'takePic'", ScaleImageView.class);
        takePicView = view;
        // Both click listeners route to the same onViewClicked, which tells the buttons apart by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.take_video, "field 'takeVideo' and method 'onViewClicked'");
        target.takeVideo = Utils.castView(view, R.id.take_video, "field 'takeVideo'", ScaleImageView.class);
        takeVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    }

    @Override
    public void unbind() {
        MySellActivity target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;
        target.recyclerView = null;
        target.takePic = null;
        target.takeVideo = null;
        target.number = null;
        target.money = null;

        // Removing the listeners stops them from calling into the activity after unbinding.
        takePicView.setOnClickListener(null);
        takePicView = null;
        takeVideoView.setOnClickListener(null);
        takeVideoView = null;
    }
}
