/*
 * Shows a splash ad in the given layout and reports its end to a SplashCallback. show makes the
 * skip view visible, builds the SDK splash object with this class's ad id, and fetches and
 * displays the ad in one step. The SDK listener updates the skip countdown, records clicks and
 * reports a missing ad as a failure. onSplashFinished ensures onAdFinished is sent at most once,
 * whether it is triggered from the SDK or from the host's onResume.
 */
package com.ad.gdt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.android.ad.splash.SplashAd;
import com.app.android.ad.splash.SplashCallback;
import com.app.android.lib.byte_ui.AppLogger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdController implements SplashAd {
    SplashCallback listener;
    boolean adClicked;
    boolean finished;

    private SplashAD splashAd;

    @Override
    public void setListener(SplashCallback listener) {
        this.listener = listener;
    }

    @Override
    public void show(Activity activity, ViewGroup mainLayout, ImageView sloganView, final TextView skipView) {
        // Shown before the fetch so the skip control is in place while the ad loads, and shown
        // again in onADPresent.
        skipView.setVisibility(View.VISIBLE);
        // 创建开屏广告
         splashAd = new SplashAD(activity, skipView, getAdId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLogger.debug("onADDismissed");
                onSplashFinished();
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLogger.log("onNoAD", adError.getErrorCode(), adError.getErrorMsg());
                // A missing ad sends onAdFailed instead of going through onSplashFinished, so
                // finished stays false and onAdFinished is not sent on this path.
                listener.onAdFailed();
            }

            @Override
            public void onADPresent() {
                skipView.setVisibility(View.VISIBLE);
                AppLogger.debug("onADPresent");
            }

            @Override
            public void onADClicked() {
                adClicked = true;
                AppLogger.debug("onADClicked");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if(skipView != null) {
                    // Rounds the remaining seconds: 2400 ms gives 2.4 and shows 2, while 2600 ms
                    // gives 2.6 and shows 3.
                    skipView.setText(String.format("跳过 %s", Math.round(millisUntilFinished / 1000f)));
                }
                AppLogger.debug("onADTick");
            }

            @Override
            public void onADExposure() {
                AppLogger.debug("onADExposure");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                AppLogger.debug("onADLoaded");
            }
        }, 3000);
        // Fetching and displaying are a single call, so the ad appears in mainLayout as soon as
        // the SDK has one.
        splashAd.fetchAndShowIn(mainLayout);
    }

    private void onSplashFinished() {
        // Told once: after a click both the return and the dismissal end here.
        if (finished) return;
        finished = true;
        listener.onAdFinished();
    }

    @Override
    public void onResume(Activity activity) {
        // A click takes the user out to the ad; on return the splash counts as finished, so
        // onAdFinished can come from here or from onADDismissed, whichever is first.
        if (adClicked) {
            onSplashFinished();
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    /**
     * Kept overridable so a subclass can point the same splash flow at another position.
     */
    public String getAdId() {
        return AdIds.SPLASH_AD_ID;
    }

}
