/*
 * Base Application that publishes itself through a static field for helpers that have no Context
 * of their own, and registers an ActivityTracker for every Activity's lifecycle events.
 */
package com.app.android.lib.application;

import android.content.Context;
import android.view.View;

import androidx.multidex.MultiDexApplication;

import com.app.android.lib.lifecycle.ActivityTracker;

public class LibApplication extends MultiDexApplication {

    /**
     * Stays null until onCreate runs, so helpers reading it, such as ChannelHelper and
     * DensityUtils, must be used only after that.
     */
    public static LibApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        //注册生命周期管理
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }


    /**
     * Default does nothing; ImagePicker calls it before it waits for a cropped image.
     */
    public void showLoading(Context context, String tip) {
        // for sub application
    }

    public void attachView(Object obj, View v) {
        // for sub application
    }
}
