package com.cn.melvono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.melvono.bean.UserBean;
import com.cn.melvono.network.GsonUtils;
import com.cn.melvono.ui.activity.PhotoActivity;
import com.cn.melvono.utils.SPUtils;
import com.hjq.bar.TitleBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/**
 * What the job tests do on screens: find views by text, tap them and list rows, pull a list up,
 * pick a photo.
 */
public final class Screens {

    private Screens() {
    }

    /** The first view under root of this type showing text (any text when text is null). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** Taps the row of a RecyclerView or a ListView that shows text. */
    public static void tapRow(View root, String text) {
        View view = find(root, TextView.class, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /**
     * Runs what the main looper holds. ButterKnife takes one tap a frame, and a test that ends
     * before that frame leaves its taps off for the tests after it.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the right text of the screen's title bar. */
    public static void right(Activity activity) {
        find(root(activity), TitleBar.class, null).getRightView().performClick();
    }

    /** The user cached in the preferences. */
    public static UserBean.AppUserBean cached() {
        return GsonUtils.getPerson(SPUtils.getString("UserBean", ""), UserBean.class).getAppUser();
    }

    /**
     * Answers the PhotoActivity that caller started as the Daguerre picker would: a picture file
     * is picked, and PhotoActivity's result goes back to caller.
     */
    public static void pickPhoto(Activity caller) throws IOException {
        Intent toPhoto = shadowOf(caller).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), toPhoto.getComponent().getClassName());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, toPhoto).setup().get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.jay.daguerre.RESULT", paths));
        shadowOf(caller).receiveResult(toPhoto, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
    }

    /** The row at position of a list, made and bound by its adapter as the list would. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Scrolls the list (a RecyclerView, a ListView or GridView, or a ScrollView) to its end and
     * pulls its refresh layout up past the trigger, as a finger asking for more does.
     */
    public static void pullUp(View refresh, View list) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        } else if (list instanceof ScrollView) {
            list.scrollTo(0, ((ScrollView) list).getChildAt(0).getHeight());
        } else {
            ((AdapterView<?>) list).setSelection(((AdapterView<?>) list).getCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        float[] ys = {1000, 900, 600, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.onTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
    }
}
