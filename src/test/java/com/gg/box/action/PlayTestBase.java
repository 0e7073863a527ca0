/*
 * Base for play tests. Before each one it logs in a new guest and resets CountdownManager. It adds
 * helpers that find the red-packet float window, poll a condition while running the main looper,
 * take the next activity the app started, and build that activity.
 */
package com.gg.box.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gg.box.api.ServerTestBase;
import com.gg.box.api.game.GameZoneRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.floatwindow.FWLayout;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A guest logged in on the API server's stand-in, and the screens the app starts, opened one by
 * one as Android would.
 */
public abstract class PlayTestBase extends ServerTestBase {

    @Before
    public void loginAndClearCountdown() throws Exception {
        guest();
        CountdownManager.INSTANCE.stopTimer();
        CountdownManager.INSTANCE.reset();
    }

    /** The first game of the "hot" zone, as the home screen lists it. */
    protected static GameInfoBean hotGame() throws InterruptedException {
        GameZoneRequest request = new GameZoneRequest();
        request.setKey("hot");
        request.setPage(1);
        return dataOf(request).list.get(0);
    }

    /** The red-packet float window over the activity, or null. */
    protected static FWLayout redPacket(Activity activity) {
        // The shadow window manager lists views added directly to the window manager, such as
        // float windows. The first FWLayout found is returned.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof FWLayout) return (FWLayout) view;
        }
        return null;
    }

    /** Runs the main looper and its clock until the condition holds (replies come on other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so one that already holds returns at once. Otherwise
        // each round sleeps 10 ms so other threads can reply, then runs 10 ms of the looper. The
        // assertion fails on the thousandth round, after about 10 s.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("condition not reached", i < 1000);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until the app starts a screen, and returns its intent. */
    protected static Intent awaitStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it consumed. Each check takes the
        // next queued intent off the queue, so whichever one is found is returned.
        Intent[] next = {null};
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen of the intent in the host activity it names. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> open(Intent intent) throws ClassNotFoundException {
        // The intent must name an Activity class explicitly, otherwise getComponent() is null or
        // the cast fails.
        Class<Activity> host = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(host, intent).setup();
    }
}
