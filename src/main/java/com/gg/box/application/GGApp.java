/*
 * Runs app-wide setup and keeps small persisted flags. onCreate starts tracking every created
 * activity so finishAllActivities can close them all, then initialises ConfigManager and registers
 * the ad lifecycle hook. The privacy and guide flags live in one private preferences file and can
 * only be switched on. The static instance is set first, so helpers such as VersionIgnoreManager
 * and AppUpdateManager can use it as their Context.
 */
package com.gg.box.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.ad.gdt.GdtApp;
import com.app.android.lib.application.HandleApplication;
import com.app.android.lib.dialog2.DialogManager;
import com.app.android.lib.lifecycle.ActivityTracker;
import com.gg.box.builder.LoadingDialog;
import com.gg.box.config.ConfigManager;
import com.gg.box.launcher.WebLauncher;

import java.util.ArrayList;
import java.util.List;

import ken.android.processor.ViewBinderProcessor;

/**
 * The application: keeps the consent and guide flags, every live activity, and starts the
 * app-wide services.
 */
public class GGApp extends HandleApplication {

    /**
     * Set in attachBaseContext, before any singleton that reads it is created.
     */
    public static GGApp instance;

    private static final String NAME = "GGApp";
    private static final String YS_KEY = "ys_applied";
    private static final String NOTICE_KEY = "notice_shown";

    /**
     * Every created activity until it is destroyed; ActivityTracker keeps only resumed ones.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned after super so the base context is attached before any code reaches the app
        // through this field.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity is created, so the list holds every activity from the
        // first one on.
        registerActivityLifecycleCallbacks(new ActivityTracker() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps finished activities from being held in the list and
                // finished twice.
                activities.remove(activity);
            }
        });
        // Runs after the tracker is registered and before the ad hook.
        ConfigManager.getInstance().init();
        // Back in the app after a while away, a full-screen ad is shown first.
        GdtApp.registerAdLifecycle(this, activity -> WebLauncher.launchFullScreen(activity));
    }

    /**
     * Called by ImagePicker before it waits for the cropped avatar; the upload dismisses it.
     */
    @Override
    public void showLoading(Context context, String tip) {
        DialogManager.getInstance().show(new LoadingDialog(context).setMessage(tip));
    }

    /**
     * Called by BaseDialog with its content, so the dialog's views are bound before it uses them.
     */
    @Override
    public void attachView(Object target, View root) {
        ViewBinderProcessor.getInstance().bind(target, root);
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences(NAME, MODE_PRIVATE);
    }

    /**
     * Whether the user has agreed to the privacy terms.
     */
    public boolean isPrivacyAgreed() {
        return getPreferences().getBoolean(YS_KEY, false);
    }

    public void setPrivacyAgreed() {
        // apply writes in the background, but the value is visible to getBoolean at once; there is
        // no call that clears the flag.
        getPreferences().edit().putBoolean(YS_KEY, true).apply();
    }

    /**
     * Whether the guide has been passed.
     */
    public boolean isNoticeShown() {
        return getPreferences().getBoolean(NOTICE_KEY, false);
    }

    public void setNoticeShown() {
        getPreferences().edit().putBoolean(NOTICE_KEY, true).apply();
    }

    public void finishAllActivities() {
        // Loops over a copy, because finishing can lead to onActivityDestroyed, which removes
        // entries from the live list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
