package com.app.android.ad.reward;

import android.app.Activity;

import com.app.android.ad.video.RewardVideoCallback;

/**
 * A reward video for one ad unit: init, then loadAd, which plays it once loaded.
 */
public interface RewardAdHelper {
    void setAdUnitId(String adUnitId);

    void init(Activity activity);

    void setListener(RewardVideoCallback listener);

    void loadAd();
}
