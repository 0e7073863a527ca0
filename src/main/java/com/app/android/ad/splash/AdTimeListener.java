package com.app.android.ad.splash;

/**
 * A timed ad screen's view of a splash ad: finished, or nothing loaded.
 */
public interface AdTimeListener extends SplashCallback {
    void onFinish();

    void onLoadFail();

    @Override
    default void onAdFinished() {
        onFinish();
    }

    @Override
    default void onAdFailed() {
        onLoadFail();
    }
}
