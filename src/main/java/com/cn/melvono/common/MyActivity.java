/*
 * Base screen whose onCreate runs a fixed order. It sets the subclass's layout, binds its views
 * with ButterKnife, finds a TitleBar by id or by searching the view tree, and styles the status
 * bar with ImmersionBar. Only after that do initView and initData run, so both can use bound views
 * and the title bar. Title texts go to the found TitleBar when there is one, and its left button
 * acts as back. Each screen keeps its loading state in its own StatusManager.
 */
package com.cn.melvono.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.melvono.bean.UserBean;
import com.cn.melvono.other.StatusManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.toast.ToastUtils;

/**
 * The base of the app's screens: shows the layout, binds its views, sets up the title bar and the
 * status bar, then runs initView and initData in that order. Also the signed-in user, toasts and
 * the loading state.
 */
public abstract class MyActivity extends BaseActivity implements OnTitleBarListener {

    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder mButterKnife;
    /**
     * Stays null when no TitleBar is found, which is why every title setter checks it.
     */
    private TitleBar mTitleBar;
    private final StatusManager mStatusManager = new StatusManager();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** The id of the title bar; 0 finds the first title bar in the layout. */
    protected int getTitleId() {
        // A subclass returns a positive view id to skip the search.
        return 0;
    }

    /** Whether the screen draws under a transparent status bar. */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** Whether the status bar's icons are dark (for light screens). */
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mButterKnife = ButterKnife.bind(this);
        // The search starts at android.R.id.content, the parent of the inflated layout. An id that
        // names a view other than a TitleBar leaves mTitleBar null.
        View titleBar = getTitleId() > 0 ? findViewById(getTitleId()) : findTitleBar(findViewById(android.R.id.content));
        if (titleBar instanceof TitleBar) {
            mTitleBar = (TitleBar) titleBar;
            mTitleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont()).init();
            if (mTitleBar != null) {
                // Lets ImmersionBar fit the bar to the transparent status bar, so its content is
                // not drawn under the status bar.
                ImmersionBar.setTitleBar(this, mTitleBar);
            }
        }
        // Runs last, after binding and bar setup, so subclasses see a ready screen.
        initView();
        initData();
    }

    /**
     * Depth-first search in child order that returns the first TitleBar met: in a column of
     * [header group holding a TitleBar, TitleBar], the one inside the header wins.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle keeps the activity title in step; the bar is updated only if one was
        // found.
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    public void setLeftTitle(CharSequence text) {
        if (mTitleBar != null) {
            mTitleBar.setLeftTitle(text);
        }
    }

    public void setRightTitle(CharSequence text) {
        if (mTitleBar != null) {
            mTitleBar.setRightTitle(text);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * Parsed from the settings store on every call, not cached.
     */
    public UserBean UserBean() {
        return UserSession.get();
    }

    public void SaveUserBean(UserBean userBean) {
        UserSession.save(userBean);
    }

    public String userToken() {
        return UserSession.token();
    }

    public boolean isUserLogin() {
        return UserSession.isLogin();
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(getString(id));
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(CharSequence text) {
        mStatusManager.showLoading(this, text);
    }

    public void showComplete() {
        mStatusManager.showComplete();
    }

    public void showEmpty() {
        // The loading state closes before the toast, so the screen doesn't keep loading behind it.
        showComplete();
        toast("暂无数据");
    }

    public void showError() {
        showComplete();
        toast("加载失败，请检查网络");
    }

    @Override
    protected void onDestroy() {
        // Closes any loading state first, then releases the bindings, before the base class tears
        // the screen down.
        showComplete();
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        super.onDestroy();
    }
}
