package com.app.android.ad;

import com.app.android.ads.AdDisplay;

/**
 * Shows an ad over the given activity (ForegroundAdListener calls it when the app comes back).
 */
public interface AdPresenter extends AdDisplay {
}
