/*
 * Wraps the SDK's reward video ad behind the app's RewardVideoAd interface and relays SDK events
 * to a RewardVideoCallback. Callers set the unit id and listener, call initAd to build the SDK
 * object, then call loadAd. When loading finishes, onADLoad checks the ad's validity and either
 * plays it at once or reports failure. Later SDK events (show, reward, click, complete, close,
 * error) are forwarded one by one to the listener. The activity lifecycle hooks do nothing.
 */
package com.ad.gdt;

import android.app.Activity;

import com.app.android.ad.video.RewardVideoAd;
import com.app.android.ad.video.RewardVideoCallback;
import com.app.android.lib.byte_ui.AppLogger;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAdController implements RewardVideoAd, RewardVideoADListener {

    private String adUnitId;

    /**
     * rewarded, adExposed and adShown are set by SDK callbacks and only read by the logging in
     * onVideoComplete.
     */
    private boolean rewarded;
    private boolean adExposed;
    private boolean adLoaded;
    private boolean videoCached;
    private boolean adShown;

    RewardVideoAD rewardVideoAd;
    private RewardVideoCallback listener;

    @Override
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setListener(RewardVideoCallback listener) {
        this.listener = listener;
    }

    @Override
    public void initAd(Activity activity) {
        AppLogger.log("GdtVideo", "initLoadVideoAd");
        // The unit id must already be set, because it is fixed into the SDK object here.
        rewardVideoAd = new RewardVideoAD(activity, adUnitId, this);
        AppLogger.log("GdtVideo", "initLoadVideoAd", 2);
    }

    @Override
    public void loadAd() {
        // Cleared before every request, so the flags never carry over from a previous ad.
        adLoaded = false;
        videoCached = false;
        rewardVideoAd.loadAD();
    }

    @Override
    public void onADLoad() {
        AppLogger.log("GdtVideo", "onADLoad");
        adLoaded = true;
        // 加载后立即播放；已过期或已展示过的广告按失败处理
        if(rewardVideoAd != null) {
            switch (rewardVideoAd.checkValidity()) {
                // NONE_CACHE is grouped with VALID, so playback starts without waiting for
                // onVideoCached.
                case NONE_CACHE:
                case VALID:
                    listener.onAdLoaded();
                    rewardVideoAd.showAD();
                    break;
                case OVERDUE:
                case SHOWED:
                    listener.onAdFailed();
                    break;
            }
        } else {
            listener.onAdFailed();
        }
    }

    @Override
    public void onVideoCached() {
        videoCached = true;
    }

    @Override
    public void onADShow() {
        adShown = true;
        listener.onAdShow();
        AppLogger.log("GdtVideo", "onADShow");
    }

    @Override
    public void onADExpose() {
        AppLogger.log("GdtVideo", "onADExpose");
        adExposed = true;
    }

    @Override
    public void onReward() {
        AppLogger.log("GdtVideo", "onReward");
        // 广告奖励发放
        rewarded = true;
        // The reward is forwarded as soon as the SDK grants it, independent of onVideoComplete or
        // onADClose.
        listener.onReward();
    }

    @Override
    public void onADClick() {
        AppLogger.log("GdtVideo", "onADClick");
        listener.onAdClick();
    }

    @Override
    public void onVideoComplete() {
        // 视频播放完毕
        AppLogger.log("GdtVideo", "onVideoComplete");
        AppLogger.log("GdtVideo", "onVideoComplete", "mAdShow", adShown);
        AppLogger.log("GdtVideo", "onVideoComplete", "mADExpose", adExposed);
        AppLogger.log("GdtVideo", "onVideoComplete", "mReward", rewarded);
        listener.onVideoComplete();
    }

    @Override
    public void onADClose() {
        // 激励视频广告被关闭
        AppLogger.log("GdtVideo", "onADClose");
        listener.onAdClose();
    }

    @Override
    public void onError(AdError adError) {
        AppLogger.log("GdtVideo", "onError", adError.getErrorCode(), adError.getErrorMsg());
        // SDK errors reach the listener as onAdFailed, the same call used for OVERDUE and SHOWED,
        // so the listener cannot tell these cases apart.
        listener.onAdFailed();
    }


    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }
}
