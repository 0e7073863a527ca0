package com.app.android.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A splash ad shown in a container, with a skip view that counts down. init and showAd are the
 * other names its callers use for show.
 */
public interface SplashAdHelper {
    void setListener(SplashCallback listener);

    void show(Activity activity, ViewGroup container, ImageView sloganView, TextView skipView);

    default void init(Activity activity, ViewGroup container, ImageView sloganView, TextView skipView) {
        show(activity, container, sloganView, skipView);
    }

    default void showAd(Activity activity, ViewGroup container, ImageView sloganView, TextView skipView) {
        show(activity, container, sloganView, skipView);
    }

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
