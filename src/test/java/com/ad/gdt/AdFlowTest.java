package com.ad.gdt;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.android.ad.reward.RewardAdHelper;
import com.app.android.ad.splash.SplashAd;
import com.app.android.ad.splash.SplashAdListener;
import com.app.android.ad.video.RewardVideoCallback;
import com.app.android.lib.application.LibApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class, instrumentedPackages = "com.ad.gdt")
public class AdFlowTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void splashTicksOnTheSkipViewThenReportsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        TextView skip = new TextView(activity);
        SplashAd ad = new SplashAdController();
        ad.setListener(new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }
        });

        ad.showAd(activity, container, null, skip);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals("跳过 5", skip.getText().toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("dismissed"), events);
    }

    @Test
    public void rewardVideoPlaysAsSoonAsItLoadsAndReportsEachStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardAdHelper ad = new RewardVideoAdController();
        ad.setAdUnitId("unit");
        ad.init(activity);
        ad.setListener(new RewardVideoCallback() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdFailed() { events.add("failed"); }
            public void onAdShow() { events.add("show"); }
            public void onReward() { events.add("reward"); }
            public void onAdClick() { events.add("click"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onAdClose() { events.add("close"); }
        });

        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "show"), events);
        ShadowLooper.idleMainLooper(18, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("loaded", "show", "reward", "complete", "close"), events);
    }

    @Test
    public void foregroundAdShowsOnlyAfterMoreThanFiveSecondsAway() {
        GdtApp.registerAdLifecycle(RuntimeEnvironment.getApplication(), activity -> events.add("ad"));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller.resume();
        assertTrue(events.isEmpty());

        controller.pause();
        ShadowSystemClock.advanceBy(Duration.ofMillis(5001));
        controller.resume();
        assertEquals(Arrays.asList("ad"), events);
    }
}
