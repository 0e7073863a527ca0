package com.app.android.ad;

import android.app.Activity;

/**
 * Shows an ad over the given activity (ForegroundAdListener calls it when the app comes back).
 */
public interface AdPresenter {
    void showAd(Activity activity);
}
