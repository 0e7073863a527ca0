/*
 * Callback for the stages of a video ad, from load or failure to reward.
 */
package com.app.android.ads.video;

public interface VideoAdListener {
    public void onAdLoaded();

    public void onAdFailed();

    public void onAdStarted();

    public void onAdClosed();

    public void onAdSkipped();

    public void onVideoComplete();

    public void onReward();
}
