package com.app.android.ad.splash;

/**
 * The splash ad of the start screen.
 */
public interface SplashAd extends SplashAdHelper {
}
