/*
 * Declares a video ad that is loaded and shown for an Activity, reports its events to a
 * VideoAdListener, takes a type string through setAdType, and follows its host Activity's pause,
 * resume and destroy.
 */
package com.app.android.ads.video;

import android.app.Activity;

public interface VideoAd {

    String GAME_TIME_TYPE ="VIDEO_TYPE_GAME_TIME";
    /**
     * 退出游戏触发广告
     */
    String GAME_EXIT_TYPE = "VIDEO_TYPE_GAME_EXIT";
    /**
     * 获取礼品类型触发广告
     */
    String GAME_GIFT_TYPE = "VIDEO_TYPE_GAME_GIFT";


    public void show(Activity activity);

    public void setListener(VideoAdListener listener);

    /**
     * 设置广告类型
     */
    void setAdType(String from);

    void loadAd();

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
