/*
 * Coin flow after a video. The three report methods send single progress flags and ignore the
 * reply. onReward sends the reward flag; on success, claimAfterAd asks for a double before
 * finishReward settles, and a failed report settles at once. Settlement is the public static
 * claimCoins, callable without a presenter, which finishes the given activity when its request
 * ends. Every request reads the fields set in setBundle, so setBundle must run first.
 */
package com.gg.box.void_.video;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.android.lib.byte_ui.ToastManager;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.coin.CoinSettleRequest;
import com.gg.box.api.coin.IsDoubleRequest;
import com.gg.box.api.coin.VideoDoneRequest;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.action.CountdownManager;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.contract.video.VideoRewardView;

/**
 * Handles coins after a video: reports the reward, optionally asks for a double, then settles
 * coins for uuid and coinType.
 */
public class VideoRewardPresenter extends TitleBarPresenter<VideoRewardView> {

    private String videoId;
    private String videoType;
    private String uuid;
    /**
     * Sent as the type on every report and on settlement.
     */
    private String coinType;

    /**
     * Read from keys video_id, video_type, uuid and coin_type; a missing key leaves the field
     * null.
     */
    @Override
    public void setBundle(Bundle b) {

        super.setBundle(b);
        // video_id and video_type are only exposed through getters; uuid and coin_type feed the
        // requests.
        videoId = b.getString("video_id");
        videoType = b.getString("video_type");
        uuid = b.getString("uuid");
        coinType = b.getString("coin_type");
    }

    public String getVideoId() {

        return videoId;
    }

    public String getVideoType() {

        return videoType;
    }

    /**
     * The three report methods differ only in which field is set to "1"; none attach a callback.
     */
    public void reportRequestVideo() {

        // start is called with no callback, so the success or failure of the report is not seen
        // here.
        new VideoDoneRequest().setUuid(uuid).setRequestVideo("1").setType(coinType).start();
    }

    public void reportRenderVideo() {

        new VideoDoneRequest().setUuid(uuid).setRenderVideo("1").setType(coinType).start();
    }

    public void reportClickVideo() {

        new VideoDoneRequest().setUuid(uuid).setClickVideo("1").setType(coinType).start();
    }

    /**
     * With a null uuid the reward report is still sent. claimAfterAd and claimCoins both return
     * early on it, so nothing follows either outcome.
     */
    public void onReward() {

        // onSuccess continues to the double step; onError skips it and settles coins directly.
        executeRequest(new VideoDoneRequest()
                .setUuid(uuid).setRewardFlag("1").setType(coinType), new ResponseCallback<String>() {

            @Override
            public void onSuccess(ResponseBean<String> bean) {

                claimAfterAd();
            }

            @Override
            public void onError(ResponseBean<String> bean) {

                finishReward();
            }
        });
    }

    public void onVideoComplete() {

    }

    public void showLoadError() {

        // The toast shows for every video type before either branch runs.
        ToastManager.getInstance().showLong("视频加载失败~");
        // Game-gift videos close the screen without settling coins; other types still settle.
        if ("VIDEO_TYPE_GAME_GIFT".equals(videoType)) {
            finish();
        } else {
            // For other types with an empty uuid, claimCoins returns at once, so the screen stays
            // open after the toast.
            finishReward();
        }
    }

    /**
     * 广告领取金币
     */
    private void claimAfterAd() {

        // Without a uuid nothing is requested, not even settlement.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        // Game-gift videos skip the double request and settle directly.
        if ("VIDEO_TYPE_GAME_GIFT".equals(videoType)) {
            finishReward();
            return;
        }
        // Either outcome of the double request leads to settlement.
        executeRequest(new IsDoubleRequest()
                .setUuid(uuid).setDoubleFlag("1"), new ResponseCallback<String>() {

            @Override
            public void onSuccess(ResponseBean<String> bean) {

                finishReward();
            }

            @Override
            public void onError(ResponseBean<String> bean) {

                finishReward();
            }
        });
    }

    private void finishReward() {

        // Passes this presenter's activity, so the screen closes when settlement finishes.
        VideoRewardPresenter.claimCoins(activity, uuid, coinType);
    }

    /**
     * 领取金币
     */
    public static void claimCoins(Activity currentActivity, String uuid, String coinType) {

        // A null or empty uuid returns before any request, so neither toast shows and
        // currentActivity is not finished.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        CoinSettleRequest request = new CoinSettleRequest();
        request.setUuid(uuid);
        request.setType(coinType);
        request.setCallback(new ResponseCallback<String>() {
            @Override
            public void onError(ResponseBean<String> bean) {

                // The parent's error handling runs before the failure toast.
                super.onError(bean);
                ToastManager.getInstance().showLong("金币获取失败，请确认网络是否正常~");
            }

            @Override
            public void onSuccess(ResponseBean<String> bean) {

                ToastManager.getInstance().showLong("金币获取领取成功~");
            }

            // Only onFinish closes the given activity; a null activity is allowed.
            @Override
            public void onFinish(ResponseBean<String> bean) {

                if (currentActivity != null) {
                    // currentActivity is finished from here, not from onSuccess or onError.
                    currentActivity.finish();
                }
            }
        });
        request.start();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The countdown is reset only for game-gift videos.
        if ("VIDEO_TYPE_GAME_GIFT".equals(videoType)) {
            CountdownManager.INSTANCE.reset();
        }
    }
}
