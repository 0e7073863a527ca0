/*
 * Drives the whole app one activity at a time, the way the launcher and the system would. launch
 * starts the launcher intent, and run and until advance the main looper in 100 ms steps, starting
 * every explicit activity the app asked for. The single controller field is the only state, and
 * each new activity replaces it. current, fragment and texts read the screen of whichever activity
 * was started last, so launch must come first or current fails on a null controller.
 */
package com.gg.box;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gg.gamebox.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Android host's part under Robolectric: starts the MAIN/LAUNCHER activity of the app that
 * Robolectric created from the manifest, then every activity the app starts, while the main looper
 * runs.
 */
public class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds only the newest activity. Earlier ones are paused and stopped, and are destroyed only
     * if they were finishing.
     */
    private ActivityController<? extends Activity> controller;

    public Activity launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return current();
    }

    /**
     * Runs the main looper for ms milliseconds, starting each activity the app asks for. Each
     * 100 ms step also waits 10 ms of real time for the app's background threads.
     */
    public Activity run(long ms) {
        // Time advances in whole 100 ms steps, so the total rounds up: ms = 250 runs steps at t =
        // 0, 100 and 200, which is 300 ms of looper time. ms = 0 runs none.
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every queued start request. Intents without a component are skipped, and each
            // started one replaces the controller, so if two are queued the second becomes
            // current.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    start(next);
                }
            }
        }
        return current();
    }

    /**
     * Runs the app until the condition holds, for at most ten seconds of its time.
     */
    public void until(BooleanSupplier condition) {
        // The condition is checked before each step, so a condition that already holds costs no
        // time. With at most 100 steps of 100 ms the limit is 10 s of looper time, and the final
        // check is what fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            run(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // The old activity is paused and stopped before the new one is set up, as Android does
        // when one screen covers another.
        if (controller != null) {
            controller.pause().stop();
            if (controller.get().isFinishing()) {
                controller.destroy();
            }
        }
        try {
            // The unchecked cast holds only if the component names an Activity class. An unknown
            // class name is rethrown as IllegalStateException.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            controller = Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return controller.get();
    }

    public Fragment fragment() {
        // Assumes the current activity is a FragmentActivity that hosts its screen in
        // layout_frame. Other activities throw ClassCastException, and the result is null when
        // nothing is in the frame.
        return ((FragmentActivity) current()).getSupportFragmentManager().findFragmentById(R.id.layout_frame);
    }

    /**
     * The texts of the TextViews that are on the screen.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Returns before looking at children, so a hidden or off-screen group hides its whole
        // subtree. Texts are collected depth-first in child order, and empty texts are skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
