/*
 * Checks two timed behaviours driven by Robolectric's clock. Leaving the app for six seconds and
 * coming back must start a full-screen activity hosting AdTimeFragment; its ad view fills the
 * container, and it finishes itself after six more seconds of main-looper time. A view pager with
 * the carousel on must step one page by itself and then stop stepping once its screen is
 * destroyed.
 */
package com.gg.box.case_.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.gg.box.activity.BaseFullScreenActivity;
import com.gg.box.widget.custom.CustomViewPager;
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
 * The splash ad on coming back, and the banner carousel. The ad controllers' package is
 * instrumented so that their clock is the host's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.ad.gdt")
public class ForegroundAdTest {

    @Test
    public void comingBackAfterLeavingShowsTheSplashAdWhichClosesByItself() {
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        home.pause();
        // Advancing the system clock while paused is what makes the resume count as a return after
        // a long absence.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        home.resume();

        // The ad screen is known by the fragment class carried in the "f_class" extra, not by the
        // activity class.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdTimeFragment.class.getName(), intent.getStringExtra("f_class"));
        Activity ad = Robolectric.buildActivity(BaseFullScreenActivity.class, intent).setup().get();
        // Runs queued main-thread work so the fragment can add its ad view.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.fragment_ad_time)).getChildCount());
        assertFalse(ad.isFinishing());
        // Moves the main looper's clock six seconds ahead, which runs the delayed close.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aBannerCarouselStopsWhenItsScreenIsDestroyed() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        CustomViewPager pager = new CustomViewPager(screen.get(), null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the right match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager posts its steps to this handler. Because it is bound to the main looper,
        // idling that looper in the test drives the carousel.
        pager.setHandler(new Handler(Looper.getMainLooper()));
        pager.setCarousel(true);
        screen.get().setContentView(pager);
        // As a released touch does, this starts the carousel.
        pager.onResume(screen.get());
        // Three seconds of looper time are enough for exactly one step, from page 0 to page 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());

        screen.pause().stop().destroy();
        // Nine more seconds would take several steps if any were still posted, so an unchanged
        // page shows that destroying the screen removed them.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(1, pager.getCurrentItem());
    }
}
