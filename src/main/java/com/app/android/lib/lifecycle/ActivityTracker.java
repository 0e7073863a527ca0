/*
 * Tracks activity lifecycle callbacks to know which activities are resumed and to close their
 * dialogs when they are destroyed. An activity is added on resume and removed on pause, so the
 * list holds those between the two. On destruction, DialogManager.dismissAll runs with the
 * activity as the key.
 */
package com.app.android.lib.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.android.lib.dialog2.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        DialogManager.getInstance().dismissAll(activity);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the tracking.
     */
    public List<Activity> getActivities() {
        return activities;
    }
}
