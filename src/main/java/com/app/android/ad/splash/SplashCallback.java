package com.app.android.ad.splash;

/**
 * Result of a splash ad: it ran to its end (or was skipped), or there was none to show.
 */
public interface SplashCallback {
    void onAdFinished();

    void onAdFailed();
}
