/*
 * Hosts a CustomWebView whose content comes from two intent extras written by start. A
 * WebChromeClient set in initView drives the progress bar, visible until loading reaches 100, and
 * copies each page title into the screen title; initData then loads the content either as raw HTML
 * or as a URL. The web view is destroyed before the activity's own teardown.
 */
package com.cn.melvono.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cn.melvono.R;
import com.cn.melvono.common.MyActivity;
import com.cn.melvono.widget.CustomWebView;

/**
 * Shows a web page: a URL, or (type "data") a piece of HTML. The page's title becomes the screen's
 * title, and back goes back through the page's history first.
 */
public final class WebActivity extends MyActivity {

    private static final String KEY_TYPE = "type";
    private static final String KEY_CONTENT = "content";
    private static final String TYPE_DATA = "data";

    ProgressBar mProgressBar;
    CustomWebView mWebView;

    public static void start(Activity activity, String url) {
        // Any type other than "data" is loaded as a URL, so "url" here works only as a label.
        start(activity, "url", url);
    }

    public static void start(Activity activity, String type, String content) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays up below 100; e.g. at 40 it shows 40 and stays visible, at 100 it
                // is hidden.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra(KEY_CONTENT);
        if (TYPE_DATA.equals(getIntent().getStringExtra(KEY_TYPE))) {
            // The HTML goes in as UTF-8 text/html with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(content);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
