/*
 * One shared instance that, once init registers it with the Application, adds each activity to a
 * list when it is created and removes it when it is destroyed. The list is in creation order.
 * finishAllActivities walks a copy of that list and finishes all activities except those of the
 * kept classes.
 */
package com.cn.melvono.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the running activities (registered by MyApplication) so that they can be closed together.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * An activity stays here after finish until onActivityDestroyed removes it.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Only activities created after this call are recorded; each call registers the callbacks
        // once more.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        // Matches exact classes only: a subclass of a kept class is still finished, and no
        // arguments finish every activity.
        List<Class<? extends Activity>> kept = Arrays.asList(keep);
        // A copy is walked so that changes to the list during finishing cannot break the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
