/*
 * Opens AdVideoFragment in a transparent, untitled host with video and coin extras. First it
 * starts a VideoDoneRequest for the same uuid and coin type.
 */
package com.gg.box.launcher;

import android.content.Context;
import android.content.Intent;

import com.gg.box.api.coin.VideoDoneRequest;
import com.gg.box.case_.ad.video.AdVideoFragment;

public class RewardVideoLauncher extends BaseLauncher {

  public static void launchRewardVideo(Context context, String videoId, String videoType, int orientation,String uuid,String coin,String coinType) {
    // The request is started before the page opens, and its return value is not used. gotoVideo is
    // sent as "1", and coinType goes in as the request type.
    new VideoDoneRequest().setUuid(uuid).setGotoVideo("1").setType(coinType).start();
    Intent intent = new Intent();
    intent.putExtra(HAS_TITLE, false);
    // F_TRANSLUCENT 1 with orientation 2 gives TransparentActivity; any other orientation gives
    // the landscape transparent host.
    intent.putExtra(F_TRANSLUCENT, 1);
    intent.putExtra(RewardVideoLauncher.VIDEO_ID, videoId);
    intent.putExtra(RewardVideoLauncher.VIDEO_TYPE, videoType);
    intent.putExtra(RewardVideoLauncher.ORIENTATION, orientation);
    intent.putExtra(RewardVideoLauncher.UUID, uuid);
    intent.putExtra(RewardVideoLauncher.COIN, coin);
    intent.putExtra(RewardVideoLauncher.COIN_TYPE, coinType);
    launchPageWithIntent(context, AdVideoFragment.class, "", intent);
  }

}
