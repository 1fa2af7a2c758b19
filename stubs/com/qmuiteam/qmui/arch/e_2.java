// Stand-in for QMUI's arch module (activity tracking behind its swipe-back support): keeps the list of
// running activities through the application's activity lifecycle callbacks.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements Application.ActivityLifecycleCallbacks {
    private static e_2 instance;
    private final List<Activity> activities = new ArrayList<>();

    private e_2() {
    }

    /**
     * Starts tracking the activities of this application (a new application starts a new list).
     */
    public static synchronized void d(Application application) {
        instance = new e_2();
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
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
