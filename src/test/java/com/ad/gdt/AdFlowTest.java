package com.ad.gdt;

import android.app.Activity;

import com.app.android.lib.application.LibApplication;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibApplication.class, instrumentedPackages = "com.ad.gdt")
public class AdFlowTest {
    private final List<String> events = new ArrayList<>();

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
