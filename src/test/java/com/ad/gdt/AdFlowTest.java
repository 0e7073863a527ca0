/*
 * Covers two ad flows driven by activity lifecycle events under Robolectric. The first registers
 * an app-wide lifecycle hook and advances the shadow system clock to show that a foreground ad
 * fires only when the app returns after strictly more than five seconds in the background. The
 * second shows a splash ad, clicks it through the ad listener the controller holds, goes to the
 * background and back twice and presses skip, expecting a single finished callback. Both flows
 * record into one events list, which is checked for its exact contents.
 */
package com.ad.gdt;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.android.ad.splash.SplashCallback;

import com.app.android.lib.application.LibApplication;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.reflect.FieldAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class, instrumentedPackages = "com.ad.gdt")
public class AdFlowTest {
    /**
     * Holds callback events in order; JUnit makes a new instance per test method, so each test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void foregroundAdShowsOnlyAfterMoreThanFiveSecondsAway() {
        // The hook gets the activity that returned to the foreground and records one "ad" per
        // shown ad.
        GdtApp.registerAdLifecycle(RuntimeEnvironment.getApplication(), activity -> events.add("ad"));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause();
        // Exactly five seconds away is not enough, because the threshold is strict.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller.resume();
        assertTrue(events.isEmpty());

        controller.pause();
        // 5001 ms is one millisecond past five seconds, so this resume shows the ad.
        ShadowSystemClock.advanceBy(Duration.ofMillis(5001));
        controller.resume();
        assertEquals(Arrays.asList("ad"), events);
    }

    @Test
    public void aClickedSplashFinishesOnceOnReturnAndDismissal() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        SplashAdController splash = new SplashAdController();
        splash.setListener(new SplashCallback() {
            @Override
            public void onAdFinished() {
                events.add("finished");
            }

            @Override
            public void onAdFailed() {
                events.add("failed");
            }
        });
        TextView skip = new TextView(activity);
        splash.show(activity, new FrameLayout(activity), null, skip);
        // Idling the main looper runs any work show posted before the controller's fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The stand-in SDK shows no ad to click, so the click comes through the controller's own
        // SDK listener.
        SplashAD ad = new FieldAccessor<SplashAD>().withClass(SplashAdController.class).withFieldName("splashAd").get(splash);
        new FieldAccessor<SplashADListener>().withClass(SplashAD.class).withFieldName("listener").get(ad).onADClicked();

        // Two pause and resume cycles, each passed to the controller after the activity's own,
        // check that returning from the clicked ad does not finish more than once.
        for (int i = 0; i < 2; i++) {
            controller.pause();
            splash.onPause(activity);
            controller.resume();
            splash.onResume(activity);
        }
        // Skip after the return must add no second finish: only one "finished" and no "failed" may
        // be recorded.
        skip.performClick();
        assertEquals(Arrays.asList("finished"), events);
    }
}
