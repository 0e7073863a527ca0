/*
 * Checks that a gift offer for a red-packet session whose reward was already settled ends quietly:
 * the offer screen finishes by itself, the game screen's red packet is removed and no further
 * screen is started.
 */
package com.gg.box.presenter.coin;

import android.app.Activity;
import android.content.Intent;

import com.gg.box.action.CountdownManager;
import com.gg.box.action.PlayTestBase;
import com.gg.box.api.coin.CoinSettleRequest;
import com.gg.box.api.coin.RpStartRequest;
import com.gg.box.launcher.CoinVideoLauncher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CoinRewardPresenterTest extends PlayTestBase {

    @Test
    public void giftWithNothingLeftStopsTheRedPacketAndOffersNothing() throws Exception {
        Activity game = open(new Intent(RuntimeEnvironment.getApplication(), Activity.class)).get();
        CountdownManager.INSTANCE.start(game, 2);
        await(() -> redPacket(game) != null);
        // The uuid comes from a red-packet start request and is settled as type "4" before the
        // offer opens, so the gift has nothing left to give.
        String uuid = dataOf(new RpStartRequest()).uuid;
        CoinSettleRequest settle = new CoinSettleRequest();
        settle.setUuid(uuid);
        settle.setType("4");
        dataOf(settle);

        CoinVideoLauncher.launchCoinVideo(game, uuid, "4", "VIDEO_TYPE_GAME_GIFT", 2);
        Activity check = open(awaitStarted()).get();
        await(check::isFinishing);
        assertNull(redPacket(game));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
