/*
 * Stand-in for com.hjq.base.BaseLazyFragment, the base fragment of the hjq AndroidProject template,
 * which no registry serves. Written from what the app's fragments use through their base class.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates {@link #getLayoutId()} and loads lazily: {@link #initView()} and
 * {@link #initData()} run the first time the fragment is resumed while shown (not hidden, and
 * the current page of a pager), {@link #onRestart()} each time it is shown again after that.
 * A new view (after the old one was destroyed) is loaded anew.
 */
public abstract class BaseLazyFragment<A extends BaseActivity> extends Fragment {

    private A mActivity;
    /** initView/initData have run for the current view. */
    private boolean mLoaded;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** Called when the fragment is shown again after its first load. */
    protected void onRestart() {
    }

    /** The activity this fragment is attached to. */
    public A getAttachActivity() {
        return mActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mLoaded = false;
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onShown();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onShown();
        }
    }

    private void onShown() {
        if (mLoaded) {
            onRestart();
        } else {
            mLoaded = true;
            initView();
            initData();
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /** Starts the activity from the attached activity; the callback gets its result. */
    public void startActivityForResult(Class<? extends Activity> cls, BaseActivity.ActivityCallback callback) {
        getAttachActivity().startActivityForResult(cls, callback);
    }
}
