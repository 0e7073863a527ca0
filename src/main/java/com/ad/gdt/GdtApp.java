/*
 * Starts the ad SDK and records the screen size, either when it runs as the Application itself or
 * when registerAdLifecycle builds it as a helper for a host application. That helper path also
 * installs the listener that shows an ad when the user comes back to the app.
 */
package com.ad.gdt;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.app.android.ad.AdPresenter;
import com.qq.e.comm.managers.GDTADManager;

public class GdtApp extends Application {
    public static GdtApp instance;

    public int widthPixels;
    public int heightPixels;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Width and height are read once at onCreate and are not refreshed afterwards.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;
        GDTADManager.getInstance().initWith(this, AdIds.APP_ID);
    }

    public static void registerAdLifecycle(Application applicationContext, AdPresenter foregroundAdPresenter) {
        // A new GdtApp is attached to the host's context before onCreate, so getResources resolves
        // through that context and the static instance then points to this helper object.
        GdtApp gdtApp = new GdtApp();
        gdtApp.attachBaseContext(applicationContext);
        gdtApp.onCreate();
        ForegroundAdListener adLifecycle = new ForegroundAdListener();
        adLifecycle.setAdPresenter(foregroundAdPresenter);
        applicationContext.registerActivityLifecycleCallbacks(adLifecycle);
    }
}
