package com.app.android.ad.video;

/**
 * Events of a reward video, from loading to close.
 */
public interface RewardVideoCallback {
    void onAdLoaded();

    void onAdFailed();

    void onAdShow();

    void onReward();

    void onAdClick();

    void onVideoComplete();

    void onAdClose();
}
