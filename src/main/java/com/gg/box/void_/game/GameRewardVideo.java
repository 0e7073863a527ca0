/*
 * Shows the reward video for a game event. setBundle reads the video type, coin values,
 * orientation and an optional remote close listener, and onLoadData uses them afterwards to pick
 * an ad slot. The gift and exit types first show a coin dialog: confirming launches the reward
 * video, while cancelling either claims coins (exit) or closes (gift). The game-time type launches
 * the video at once. Closing notifies the remote listener across the binder before finishing the
 * screen.
 */
package com.gg.box.void_.game;

import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.BundleCompat;

import com.app.android.lib.dialog2.DialogManager;
import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.try_.earncoin.EarnCoinBaseDialog;
import com.gg.box.try_.earncoin.GiftCancelDialog;
import com.gg.box.try_.earncoin.VideoGiftDialog;
import com.gg.box.launcher.RewardVideoLauncher;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.void_.video.VideoRewardPresenter;
import com.app.android.lib.byte_ui.AppLogger;
import com.gg.ipc.ICloseListener;

/**
 * 游戏内部视频弹窗
 */
public class GameRewardVideo extends TitleBarPresenter<GameCallbackBase> implements ICloseListener {
    private String videoType;
    /**
     * coin goes to the dialog and the launcher; uuid and coinType also go to the launcher and to
     * the coin claim.
     */
    public String coin;
    /**
     * Set only when the bundle carries a binder; while it is null, onClose just finishes.
     */
    private ICloseListener remoteCallback;
    public String uuid;
    public String coinType;
    public int orientation;

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        videoType = bundle.getString("video_type");
        uuid = bundle.getString("uuid");
        coin = bundle.getString("coin");
        coinType = bundle.getString("coin_type");
        orientation = bundle.getInt("orientation");
        // The binder is optional, so a missing one leaves remoteCallback null rather than failing.
        IBinder binder = BundleCompat.getBinder(bundle, "binder");
        if (binder != null)
            this.remoteCallback = ICloseListener.Stub.asInterface(binder);
    }

    @Override
    public void onLoadData() {
        AppLogger.log("mVideoType", videoType);
        // Any other type, including null, shows nothing and leaves the screen open.
        if ("VIDEO_TYPE_GAME_TIME".equals(videoType)) {
            // showVideo builds no dialog for the game-time type: its video is played at once.
            showVideo("YOUR_GAME_TIME_AD_ID", videoType);
        } else if ("VIDEO_TYPE_GAME_EXIT".equals(videoType)) {
            showVideo("YOUR_GAME_EXIT_AD_ID", videoType);
        } else if ("VIDEO_TYPE_GAME_GIFT".equals(videoType)) {
            showVideo("YOUR_GAME_GIFT_AD_ID", videoType);
        }
    }

    /**
     * A type with no dialog of its own falls to the else branch and launches the video directly.
     */
    private void showVideo(String adId, String videoType) {
        EarnCoinBaseDialog dialog;
        if ("VIDEO_TYPE_GAME_GIFT".equals(videoType)) {
            dialog = new GiftCancelDialog(activity);
        } else if ("VIDEO_TYPE_GAME_EXIT".equals(videoType)) {
            dialog = new VideoGiftDialog(activity);
        } else {
            reportVideoResult(adId, videoType);
            return;
        }
        dialog.setCoin(coin);
        // For the exit type, cancelling claims coins and does not call onClose, so the screen
        // stays open.
        dialog.setCancelListener(() -> onVideoClosed(videoType));
        dialog.setSureListener(() -> reportVideoResult(adId, videoType));
        DialogManager.getInstance().show(dialog);
    }

    private void onVideoClosed(String videoType) {
        if ("VIDEO_TYPE_GAME_EXIT".equals(videoType)) {
            VideoRewardPresenter.claimCoins(activity, uuid, coinType);
        } else {
            onClose();
        }
    }

    /**
     * onClose runs right after the launch call returns, without waiting for a video result.
     */
    private void reportVideoResult(String adId, String videoType) {
        RewardVideoLauncher.launchRewardVideo(activity, adId, videoType, orientation, uuid, coin, coinType);
        onClose();
    }

    @Override
    public void onClose() {
        if (remoteCallback != null) {
            // Errors from the cross-process call are only printed, so finish still runs.
            try {
                remoteCallback.onClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    @Override
    public IBinder asBinder() {
        // No binder is returned, so onClose is reached only through direct calls from the dialogs
        // and the launch path.
        return null;
    }
}
