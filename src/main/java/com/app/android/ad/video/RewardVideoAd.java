package com.app.android.ad.video;

import android.app.Activity;

import com.app.android.ad.reward.RewardAdHelper;

/**
 * A reward video that follows its activity's lifecycle; initAd is its name for init.
 */
public interface RewardVideoAd extends RewardAdHelper {
    void initAd(Activity activity);

    @Override
    default void init(Activity activity) {
        initAd(activity);
    }

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
