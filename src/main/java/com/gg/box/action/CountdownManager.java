/*
 * Runs one shared gift countdown shown in a red-packet float window. start() first fetches a uuid
 * with RpStartRequest, then scheduleTick() posts one-second ticks on mHandler that lower time from
 * 60000 ms toward 0 and refresh the window, which can read getProgress(). Once time reaches 0,
 * openGiftVideo() launches the gift video with that uuid. onPause drops the pending tick and
 * onResume restarts it when a uuid exists, while onDestroy removes the window and reset() clears
 * the uuid and restores the full minute.
 */
package com.gg.box.action;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.app.android.lib.byte_ui.AppLogger;
import com.app.android.lib.byte_ui.HandlerUtils;
import com.gg.box.api.coin.RpStartRequest;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.bean.coin.CoinInfoBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.launcher.CoinVideoLauncher;
import com.gg.box.floatwindow.FloatWindow;
import com.gg.box.floatwindow.RedPacketFloatWindow;

public class CountdownManager {

    public static final CountdownManager INSTANCE = new CountdownManager();

    private static final long tickInterval = 1000;
    private static final long defaultDuration = 60 * tickInterval;
    private Handler mHandler = new Handler();
    private Activity mActivity;
    /**
     * Remaining time in milliseconds. Only the ticks, setTime and reset change it, so it survives
     * pause, destroy and a new start.
     */
    private long time = defaultDuration;
    private int orientation;
    private RedPacketFloatWindow timer;

    /**
     * 接口返回的uuid，用于打开礼包视频
     */
    private String uuid;
    /**
     * Non-null while a start request is in flight, so repeated start() calls send at most one
     * request; onFinish clears it so a later start can try again.
     */
    private RpStartRequest coinInfoLoader;

    /**
     * 悬浮窗倒计时
     */
    public void scheduleTick() {
        if (timer == null) {
            // The window is built on the first tick with the activity last passed to start();
            // moves of the window are ignored.
            timer = new RedPacketFloatWindow(mActivity, mHandler, new FloatWindow.OnPositionChangedListener() {
                @Override
                public void onPositionChanged(int x, int y) {

                }
            });
            timer.show();
        }
        // Each tick refreshes the window. While time is above 0 it takes off one second and posts
        // the next tick, so at 0 it refreshes once more and stops. A tick still pending is dropped
        // first, so a start or resume while counting keeps one chain.
        HandlerUtils.clearMessages(mHandler);
        HandlerUtils.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                if (timer != null) {
                    timer.refresh();
                }
                if (time > 0) {
                    time -= tickInterval;
                    scheduleTick();
                }
            }
        }, tickInterval);
    }

    /**
     * 启动倒计时
     */
    public void start(Activity activity, int orientation) {
        this.orientation = orientation;
        this.mActivity = activity;
        // Without a uuid the countdown waits for the request, and ticking begins only in
        // onSuccess.
        if (TextUtils.isEmpty(uuid)) {
            if (coinInfoLoader != null) {
                return;
            }

            RpStartRequest loader = new RpStartRequest();
            loader.setCallback(new ResponseCallback<CoinInfoBean>() {

                @Override
                public void onSuccess(ResponseBean<CoinInfoBean> responseBean) {
                    uuid = responseBean.data.uuid;
                    scheduleTick();
                }

                @Override
                public void onFinish(ResponseBean<CoinInfoBean> responseBean) {
                    coinInfoLoader = null;
                }
            });
            loader.start();
            coinInfoLoader = loader;
        } else {
            // Timer resume when uuid is not empty
            scheduleTick();
        }
    }

    public void onDestroy(Activity activity) {
        mActivity = null;
        // The window is destroyed, but time and uuid are kept, so a later start resumes from the
        // remaining seconds.
        stopTimer();
        HandlerUtils.clearMessages(mHandler);
    }

    public void openGiftVideo() {
        // Does nothing until the countdown has run out, so the video cannot open early.
        if (time > 0) {
            return;
        }
        CoinVideoLauncher.launchCoinVideo(mActivity, uuid, "4", "VIDEO_TYPE_GAME_GIFT", orientation);
    }

    public int getProgress() {
        AppLogger.log("getProgress", time);
        // Maps the remaining seconds to degrees at 6 per second: 60000 ms gives 360 - 60*6 = 0,
        // 30000 ms gives 180, and 0 ms gives 360.
        return (int) (360 - (time / tickInterval) * (360 / 60));
    }

    public void onResume() {
        if (!TextUtils.isEmpty(uuid)) {
            scheduleTick();
        }
    }

    public void onPause(Context context) {
        HandlerUtils.clearMessages(mHandler);
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void stopTimer() {
        if (timer != null) {
            timer.onDestroy();
            timer = null;
        }
    }

    public void reset() {
        uuid = null;
        time = defaultDuration;
    }

    public void init() {

    }
}
