/*
 * Tests CountdownManager's progress against the simulated main-looper clock only. start shows the
 * red-packet float window and begins ticking, onPause freezes the progress, and a second start
 * carries on from it. The asserted numbers work out to 6 per simulated second, capped at 360. The
 * base class stops and resets the shared INSTANCE before each test, so every test starts from 0.
 */
package com.gg.box.action;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class CountdownManagerTest extends PlayTestBase {

    @Test
    public void pauseKeepsTheTimeAndResumeCountsOnToFull() throws Exception {
        Activity game = open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)).get();
        CountdownManager.INSTANCE.start(game, 2);
        await(() -> redPacket(game) != null);
        // 30 s at 6 a second gives 180.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(180, CountdownManager.INSTANCE.getProgress());

        CountdownManager.INSTANCE.onPause(game);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(180, CountdownManager.INSTANCE.getProgress());

        // The second start resumes from 180 rather than from 0. 90 s more would give 180 + 540 =
        // 720, but the progress stops at 360.
        CountdownManager.INSTANCE.start(game, 2);
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        assertEquals(360, CountdownManager.INSTANCE.getProgress());
    }

    @Test
    public void resumeWhileTickingKeepsOneTickASecond() throws Exception {
        Activity game = open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)).get();
        CountdownManager.INSTANCE.start(game, 2);
        await(() -> redPacket(game) != null);
        int before = CountdownManager.INSTANCE.getProgress();

        // onResume while the timer is already running must not start a second tick. Ten seconds
        // giving +60 keeps the rate at 6 a second, where a doubled timer would give +120.
        CountdownManager.INSTANCE.onResume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(before + 60, CountdownManager.INSTANCE.getProgress());
    }
}
