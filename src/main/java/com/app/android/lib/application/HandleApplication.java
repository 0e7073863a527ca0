/*
 * Application subclass that hands runnables to HandlerUtils together with one Handler owned by the
 * application, so callers can post work without keeping their own Handler.
 */
package com.app.android.lib.application;

import android.os.Handler;

import com.app.android.lib.byte_ui.HandlerUtils;

public class HandleApplication extends LibApplication {
    /**
     * Built with the no-argument constructor while the application object is created, so it is
     * bound to the looper of that thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * 在ui线程执行runnable
     */
    public void post(Runnable runnable) {
        HandlerUtils.post(mHandler, runnable);
    }

    /**
     * 在ui线程延迟执行runnable
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        HandlerUtils.postDelayed(mHandler, runnable, delayMillis);
    }
}
