package com.app.android.ad.splash;

/**
 * The start screen's view of a splash ad: dismissed when the ad ends; with no ad the screen runs
 * its own countdown from onAdShown.
 */
public interface SplashAdListener extends SplashCallback {
    void onAdDismissed();

    void onAdShown();

    @Override
    default void onAdFinished() {
        onAdDismissed();
    }

    @Override
    default void onAdFailed() {
        onAdShown();
    }
}
