package com.gg.box.case_.ad;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.gg.box.activity.BaseFullScreenActivity;
import com.gg.gamebox.R;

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
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad controllers' package is instrumented so that their clock is the host's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ad.gdt")
public class ForegroundAdTest {

    @Test
    public void comingBackAfterLeavingShowsTheSplashAdWhichClosesByItself() {
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        home.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        home.resume();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdTimeFragment.class.getName(), intent.getStringExtra("f_class"));
        Activity ad = Robolectric.buildActivity(BaseFullScreenActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.fragment_ad_time)).getChildCount());
        assertFalse(ad.isFinishing());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());
    }
}
