package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's splash ad (no network): shows a plain coloured placeholder in the
 * container, ticks once a second for five seconds, then dismisses; a click on the skip view
 * dismisses at once.
 */
public class SplashAD {
    private static final long SHOW_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final View skipView;
    private final SplashADListener listener;
    private long left = SHOW_MS;

    /**
     * posId and fetchDelay are ignored; the SDK uses fetchDelay as its time limit for fetching the
     * ad.
     */
    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(() -> {
            View ad = new View(activity);
            ad.setBackgroundColor(0xFF3F7FBF);
            container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
            if (skipView != null) skipView.setOnClickListener(v -> dismiss());
            listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MS);
            listener.onADPresent();
            listener.onADExposure();
            tick();
        });
    }

    private void tick() {
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        left -= 1000;
        handler.postDelayed(this::tick, 1000);
    }

    private void dismiss() {
        handler.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
