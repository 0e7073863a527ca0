/*
 * Shows an ad when the user comes back to an activity after being away longer than a set gap. Each
 * create, pause and resume stamps lastActiveTime. A resume compares the current time with the last
 * stamp and asks the presenter to show an ad only when more than 5000 ms have passed. Moving
 * straight from one activity to another pauses one and resumes the next within a few milliseconds,
 * so it does not trigger an ad.
 */
package com.ad.gdt;

import android.app.Activity;
import android.os.Bundle;

import com.app.android.ad.AdPresenter;
import com.app.android.lib.lifecycle.ActivityTracker;
import com.app.android.lib.byte_ui.AppLogger;

public class ForegroundAdListener extends ActivityTracker {

     // 最小间隔
    private static final long SHOW_INTERVAL_MS = 5 * 1000;

    /**
     * Starts at 0, so a resume that arrives before any create or pause sees a huge gap and shows
     * an ad if a presenter is set.
     */
    private long lastActiveTime;

    private AdPresenter adPresenter;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);

        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        long now = System.currentTimeMillis();
        AppLogger.log(now, lastActiveTime);
        // Strictly greater: paused at 10000 and resumed at 16000 gives 6000 and shows the ad;
        // resumed at 15000 gives exactly 5000 and does not.
        if (now - lastActiveTime > SHOW_INTERVAL_MS) { // 离开时间超过间隔则显示广告
            if (adPresenter != null) {
                adPresenter.showAd(activity);
            }
        }
        // The stamp is renewed after the check, so the next resume measures from this one and not
        // from the earlier pause.
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Without a presenter, resumes still update the stamp but never show anything.
     */
    public void setAdPresenter(AdPresenter adPresenter) {
        this.adPresenter = adPresenter;
    }
}
