/*
 * Runs the splash screen. A splash ad controller shows the ad in this layout and reports back
 * through the listener methods here. Once the ad is shown, a five-second countdown in jumpText
 * ticks once per second. When it reaches zero, or when the ad is dismissed, the main tab opens and
 * the activity finishes. Pause and resume both freeze the countdown and are forwarded to the ad
 * controller.
 */
package com.gg.box.case_.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ad.gdt.SplashAdController;
import com.app.android.ad.splash.SplashAd;
import com.app.android.ad.splash.SplashAdListener;
import com.gg.box.launcher.MainLauncher;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.callback.app.InitCallback;
import com.gg.box.void_.init.InitPresenter;
import com.gg.gamebox.R;

import ken.android.view.FindView;

public class InitFragment extends BaseToolbarFragment<InitPresenter> implements SplashAdListener, InitCallback {
    private SplashAd adController = new SplashAdController();

    @FindView(R.id.fragment_init_jump)
    TextView jumpText;
    @FindView(R.id.fragment_init_bm)
    ImageView mIconView;

    private static final long COUNTDOWN_INTERVAL_MS = 1000L;
    private static final int COUNTDOWN_SECONDS = 5;

    /**
     * Each tick schedules the next one, so a single chain of ticks runs for the whole countdown.
     */
    public void scheduleCountdown() {
        postDelayed(() -> tick(), COUNTDOWN_INTERVAL_MS);
    }

    private long countdown;
    private boolean paused;

    private void tick() {
        // While paused, ticks still run every second and redraw the text, but the count does not
        // drop.
        if (!paused) {
            -- countdown;
        }
        jumpText.setText(getResources().getString(R.string.text_time_down, String.valueOf(countdown)));
        // Starting from 5, five unpaused ticks show 4, 3, 2, 1 and 0. At 0 the screen leaves about
        // five seconds after the ad appeared.
        if (0L >= countdown) {
            onAdDismissed();
        } else {
            scheduleCountdown();
        }
    }

    @Override
    public void onAdDismissed() {
        // Reached both from the ad listener and from the countdown reaching zero.
        MainLauncher.launchMainTab(activity, MainFragment.TAB_FIRST);
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        adController.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        adController.onPause(activity);
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View rootView) {
        super.setupViews(inflater, rootView);
        // The listener is set before showAd, so callbacks from showing the ad reach this fragment.
        adController.setListener( this);
        adController.showAd(activity, rootView.findViewById(R.id.fragment_init_ad), mIconView,jumpText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adController.onDestroy(activity);
    }

    @Override
    public void onAdShown() {
        // The count resets to five each time an ad is reported shown.
        countdown = COUNTDOWN_SECONDS;
        jumpText.setVisibility(View.VISIBLE);
        jumpText.setText(getString(R.string.text_time_down, String.valueOf(countdown)));
        scheduleCountdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_init;
    }

    @Override
    protected String getName() {
        return "InitFragment";
    }
}
