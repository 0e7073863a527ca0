/*
 * Links the reward video screen to the ad controller. Each RewardVideoCallback event is turned by
 * a default method into a call on the screen's own methods, so a screen only has to implement the
 * five abstract methods and can then be passed straight to the ad code as its listener.
 */
package com.gg.box.contract.video;

import com.app.android.ad.video.RewardVideoCallback;
import com.gg.box.callback.base.BaseCallback;

/**
 * View of the reward video screen. It is also the ad controller's listener: a failed load shows the
 * load error, a closed ad closes the screen, and the load, click and show reports are sent on as
 * video steps (the shown ad reveals the content).
 */
public interface VideoRewardView extends BaseCallback, RewardVideoCallback {
    /**
     * Reached through onAdFailed.
     */
    void showLoadError();

    void reportRequestVideo();

    void reportRenderVideo();

    void reportClickVideo();

    /**
     * Reached through onAdClose.
     */
    void onClose();

    @Override
    default void onAdFailed() {
        showLoadError();
    }

    @Override
    default void onAdClose() {
        onClose();
    }

    @Override
    default void onAdLoaded() {
        reportRequestVideo();
    }

    @Override
    default void onAdClick() {
        reportRenderVideo();
    }

    @Override
    default void onAdShow() {
        reportClickVideo();
    }
}
