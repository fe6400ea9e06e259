/*
 * Stand-in for com.hjq.base.BaseActivity, the base activity of the hjq AndroidProject template,
 * which no registry serves. Written from the app's calls: only the members it uses.
 */
package com.hjq.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * An AppCompat activity with the template's helpers: start by class, start for a result with a
 * callback instead of request codes, and a main-thread handler.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Receives the result of an activity started with {@link #startActivityForResult(Class, ActivityCallback)}. */
    public interface ActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final SparseArray<ActivityCallback> mCallbacks = new SparseArray<>();

    public BaseActivity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<? extends Activity> cls, ActivityCallback callback) {
        startActivityForResult(new Intent(this, cls), callback);
    }

    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        // Request codes must fit in the lower 16 bits.
        int requestCode = new Random().nextInt(0xffff);
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ActivityCallback callback = mCallbacks.get(requestCode);
        if (callback != null) {
            mCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postAtTime(r, this, android.os.SystemClock.uptimeMillis() + Math.max(0, delayMillis));
    }

    @Override
    protected void onDestroy() {
        HANDLER.removeCallbacksAndMessages(this);
        super.onDestroy();
    }
}
