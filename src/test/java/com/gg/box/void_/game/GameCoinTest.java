/*
 * Follows one play session end to end. Launching a game brings up the red packet, and its icon
 * opens the gift offer only once progress is full. Back press offers the exit video for the game's
 * coin session, and destroying the game screen ends that session and removes the packet. The
 * session's type and end state are read from the server's private map by reflection.
 */
package com.gg.box.void_.game;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gg.box.action.CountdownManager;
import com.gg.box.action.PlayTestBase;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.try_.earncoin.GiftCancelDialog;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameCoinTest extends PlayTestBase {

    /** The stand-in's record of a coin session, which no request reads back. */
    @SuppressWarnings("unchecked")
    private static JSONObject session(String uuid) throws Exception {
        // Reads the private map of sessions keyed by uuid from the inherited server object; an
        // unknown uuid gives null.
        Field rewards = ApiServer.class.getDeclaredField("rewards");
        rewards.setAccessible(true);
        return ((Map<String, JSONObject>) rewards.get(server)).get(uuid);
    }

    @Test
    public void playingRunsACoinSessionAndARedPacketThatOpensTheGiftWhenFull() throws Exception {
        Activity home = open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)).get();
        GameLauncher.launchGameWeb(home, hotGame());
        ActivityController<Activity> play = open(awaitStarted());
        await(() -> redPacket(play.get()) != null);
        View icon = redPacket(play.get()).findViewById(R.id.fw_red_icon_icon);

        icon.performClick();
        // A click before the progress is full must not start any screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Sixty seconds of main-looper time bring the progress to 360, the value at which the next
        // click opens the gift.
        assertEquals(360, CountdownManager.INSTANCE.getProgress());
        icon.performClick();
        Intent check = awaitStarted();
        assertEquals("4", check.getStringExtra("coin_type"));
        open(check);
        // The check screen started for type "4" starts the offer screen in turn, and that screen
        // shows the gift's cancel dialog.
        open(awaitStarted());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftCancelDialog);

        play.get().onBackPressed();
        Intent exit = awaitStarted();
        assertEquals("VIDEO_TYPE_GAME_EXIT", exit.getStringExtra("video_type"));
        String uuid = exit.getStringExtra("uuid");
        // Type "2" marks the game's coin session, unlike the "4" of the gift.
        assertEquals("2", session(uuid).getString("type"));
        play.pause().stop().destroy();
        await(() -> {
            // The lambda cannot throw the reflective call's checked exceptions, so they are turned
            // into assertion failures.
            try {
                return session(uuid).getBooleanValue("ended");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertNull(redPacket(play.get()));
    }
}
