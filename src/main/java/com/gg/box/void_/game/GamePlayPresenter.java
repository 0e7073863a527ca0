/*
 * Runs a game session around NetWorkNative and a coin session. setBundle reads channel, package,
 * version and orientation, and attachActivity and onInit open NetWorkNative with them, so
 * setBundle must run before onInit; onDestroy releases it with the same values. onLoadData opens a
 * coin session whose CoinInfoBean is shared by requestExit, the pause and resume ad reports and
 * the end request in onDestroy. CountdownManager follows the same lifecycle: it is started on each
 * resume, paused on each pause and destroyed with the screen.
 */
package com.gg.box.void_.game;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.coin.AdShowRequest;
import com.gg.box.api.coin.CoinEndRequest;
import com.gg.box.api.coin.CoinStartRequest;
import com.gg.box.bean.coin.CoinInfoBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.action.CountdownManager;
import com.gg.box.launcher.BaseLauncher;
import com.gg.box.launcher.CoinVideoLauncher;
import com.gg.box.presenter.dialog.UrlHolderPresenter;
import com.app.android.lib.byte_ui.AppLogger;
import com.web.network.NetWorkNative;

public class GamePlayPresenter extends UrlHolderPresenter {
    private String channelName;
    private String mPackageName;
    private int versionCode;
    /**
     * Null until the coin start request succeeds. A failed request leaves it null, so requestExit
     * only finishes and onDestroy sends no end request.
     */
    private CoinInfoBean coinInfo;
    private int orientation;
    private int gameId;
    private boolean paused = false;

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
        channelName = bundle.getString("channel_name");
        mPackageName = bundle.getString("package_name");
        gameId = bundle.getInt("game_id");
        versionCode = bundle.getInt("version_code", -1);
        // A missing orientation falls back to portrait. The same value drives the countdown and
        // the exit video.
        orientation = bundle.getInt("orientation", BaseLauncher.ORIENTATION_VERTICAL);

        // -1 is the default read above, so only a bundle without "version_code" (or carrying -1)
        // finishes the activity here.
        if (versionCode == -1)
            activity.finish();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        // onCreate runs on attach, before start in onInit. It is paired with
        // NetWorkNative.onDestroy in onDestroy.
        NetWorkNative.onCreate(activity);
    }

    @Override
    public void onInit() {
        AppLogger.log(channelName, mPackageName, versionCode);
        // start runs after the onCreate call made in attachActivity, and it is logged before and
        // after with the same three values.
        NetWorkNative.start(activity, channelName, mPackageName, versionCode);
        AppLogger.log(channelName, mPackageName, versionCode);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // The game id is sent as a string coin id. The returned uuid gates the end request, the
        // exit video and both ad reports.
        executeRequest(new CoinStartRequest().setGameId(String.valueOf(gameId)), new ResponseCallback<CoinInfoBean>() {
            @Override
            public void onSuccess(ResponseBean<CoinInfoBean> bean) {
                super.onSuccess(bean);
                coinInfo = bean.data;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountdownManager.INSTANCE.onDestroy(activity);
        // release gets the same channel, package and version that start received.
        NetWorkNative.release(activity, channelName, mPackageName, versionCode);
        NetWorkNative.onDestroy(activity);
        // Without a uuid from the start request there is no session to end.
        if (coinInfo == null || TextUtils.isEmpty(coinInfo.uuid))
            return;
        // No callback is passed, so the result of the end request is not handled.
        executeRequest(new CoinEndRequest().setUuid(coinInfo.uuid), null);
    }

    public void requestExit() {
        if (coinInfo == null || TextUtils.isEmpty(coinInfo.uuid)) {
            finish();
            return;
        }
        // The exit video is launched with ad id "2" before this screen finishes.
        CoinVideoLauncher.launchCoinVideo(activity, coinInfo.uuid, "2", "VIDEO_TYPE_GAME_EXIT", orientation);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, with the orientation read in setBundle;
        // onPause pauses it again.
        CountdownManager.INSTANCE.start(activity, orientation);
        // paused is set only in onPause, so the first resume sends no report. Every later resume
        // reports ad "2".
        if (paused && coinInfo != null) {
            // Only coinInfo is checked here, not its uuid, so an empty uuid is still sent in the
            // report.
            new AdShowRequest().setUuid(coinInfo.uuid).setAdId("2").start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CountdownManager.INSTANCE.onPause(activity);
        // Set before the report below, so a later resume reports ad "2" even when this pause came
        // before coin info arrived.
        paused = true;
        // Every pause reports ad "1" once the start request has returned coin info.
        if (coinInfo != null)
            new AdShowRequest().setUuid(coinInfo.uuid).setAdId("1").start();
    }
}
