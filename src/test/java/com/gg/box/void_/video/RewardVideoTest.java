/*
 * Drives the reward-offer screens the game screen opens and compares the coin balance before and
 * after. Watching the exit video pays 100 and cancelling the exit offer pays 50. Watching the gift
 * video pays 30 and leaves the red-packet progress at 0. A game-time offer skips any dialog and
 * starts its video screen at once. Every offer is set up by the same two-screen launch the game
 * screen performs.
 */
package com.gg.box.void_.video;

import android.app.Activity;
import android.content.Intent;

import com.gg.box.action.CountdownManager;
import com.gg.box.action.PlayTestBase;
import com.gg.box.api.coin.CoinStartRequest;
import com.gg.box.api.coin.RpStartRequest;
import com.gg.box.api.user.UserInfoRequest;
import com.gg.box.case_.ad.video.AdVideoFragment;
import com.gg.box.launcher.CoinVideoLauncher;
import com.gg.box.try_.earncoin.GiftCancelDialog;
import com.gg.box.try_.earncoin.VideoGiftDialog;
import com.gg.gamebox.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RewardVideoTest extends PlayTestBase {

    private static int coins() throws InterruptedException {
        // Read anew on each call through the user-info request, so the difference between two
        // readings is what the steps in between paid out.
        return dataOf(new UserInfoRequest()).totalScore;
    }

    /** The offer of a reward, opened as the game screen opens it; returns the offer's screen. */
    private static Activity offer(String uuid, String coinType, String videoType) throws Exception {
        Activity game = open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)).get();
        // The launcher's first screen starts the offer screen in turn; both are opened and the
        // second one is returned.
        CoinVideoLauncher.launchCoinVideo(game, uuid, coinType, videoType, 2);
        open(awaitStarted());
        return open(awaitStarted()).get();
    }

    /** A game session's exit offer, as the game screen opens it on back. */
    private static Activity exitOffer() throws Exception {
        // A coin session for game "1" supplies the uuid, and type "2" with the exit video type
        // must bring up the two-button video dialog.
        Activity offer = offer(dataOf(new CoinStartRequest().setGameId("1")).uuid, "2", "VIDEO_TYPE_GAME_EXIT");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoGiftDialog);
        return offer;
    }

    @Test
    public void watchedExitVideoSettlesDoubleCoins() throws Exception {
        int before = coins();
        exitOffer();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_two_btn_sure).performClick();
        Activity video = open(awaitStarted()).get();
        // Lets fifteen seconds of main-looper time pass so the video can run to its end and close
        // its screen.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        await(video::isFinishing);
        assertEquals(before + 100, coins());
    }

    @Test
    public void watchedGiftVideoSettlesSingleCoinsAndRestartsTheRedPacket() throws Exception {
        int before = coins();
        CountdownManager.INSTANCE.setTime(0);
        offer(dataOf(new RpStartRequest()).uuid, "4", "VIDEO_TYPE_GAME_GIFT");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GiftCancelDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_two_btn_sure).performClick();
        ActivityController<Activity> video = open(awaitStarted());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        await(video.get()::isFinishing);
        assertEquals(before + 30, coins());
        video.pause().stop().destroy();
        assertEquals(0, CountdownManager.INSTANCE.getProgress());
    }

    @Test
    public void cancelledExitOfferClaimsThePlainCoins() throws Exception {
        int before = coins();
        Activity offer = exitOffer();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_two_btn_cancel).performClick();
        await(offer::isFinishing);
        assertEquals(before + 50, coins());
    }

    @Test
    public void gameTimeOfferPlaysItsVideoAtOnce() throws Exception {
        Activity offer = offer(dataOf(new CoinStartRequest().setGameId("1")).uuid, "2", "VIDEO_TYPE_GAME_TIME");
        // The video screen is recognised by the fragment class name in its f_class extra; no
        // dialog comes first.
        assertEquals(AdVideoFragment.class.getName(), awaitStarted().getStringExtra("f_class"));
        // By the time its video screen starts, the offer screen has already closed itself.
        assertTrue(offer.isFinishing());
    }
}
