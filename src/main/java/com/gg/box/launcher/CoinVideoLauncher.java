/*
 * Opens CoinCheckFragment in a transparent, untitled host with uuid, coin type, video type and
 * orientation as extras. It does nothing when uuid is null or empty.
 */
package com.gg.box.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gg.box.fragment.coin.CoinCheckFragment;

public class CoinVideoLauncher extends BaseLauncher{

  public static void launchCoinVideo(Context context,String uuid, String coinType,String videoType,int orientation) {
    if (TextUtils.isEmpty(uuid)) return;
    Intent intent = new Intent();
    // The keys are inherited from BaseLauncher, so RewardVideoLauncher.UUID and UUID are the same
    // string.
    intent.putExtra(RewardVideoLauncher.UUID, uuid);
    intent.putExtra(RewardVideoLauncher.COIN_TYPE, coinType);
    intent.putExtra(RewardVideoLauncher.VIDEO_TYPE, videoType);
    // ORIENTATION: 2 gives the portrait transparent host, any other value the
    // landscape one.
    intent.putExtra(RewardVideoLauncher.ORIENTATION, orientation);

    intent.putExtra(RewardVideoLauncher.HAS_TITLE, false);
    intent.putExtra(F_TRANSLUCENT, 1);
    launchPageWithIntent(context, CoinCheckFragment.class, "", intent);
  }

}
