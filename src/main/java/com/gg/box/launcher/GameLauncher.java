/*
 * Starts the game pages: search, a typed area list, an ad page, the download wait page and the web
 * game page. Each builds an Intent of extras and goes through launchPageWithIntent. The download
 * and web pages set a full-screen host class first, so launchIntent keeps it. The ad page instead
 * relies on F_TRANSLUCENT to get a transparent host picked by orientation.
 */
package com.gg.box.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.core.app.BundleCompat;

import com.gg.box.activity.BaseFullScreenActivity;
import com.gg.box.activity.BaseFullScreenLandScapeActivity;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.case_.binding.GameSearchFragment;
import com.gg.box.case_.game.GameAdFragment;
import com.gg.box.case_.game.GameAreaFragment;
import com.gg.box.case_.game.GameLoadWaitFragment;
import com.gg.box.case_.game.GameWebViewFragment;
import com.gg.gamebox.R;
import com.gg.ipc.ICloseListener;

public class GameLauncher extends BaseLauncher {

  public static void launchSearch(Context context) {
    launchPage(context, GameSearchFragment.class, getString(R.string.text_search));
  }

  /**
   * type goes under TYPE.
   */
  public static void launchTypedPage(Activity context, String title, String type) {
    Intent intent = new Intent();
    intent.putExtra(TYPE, type);
    launchPageWithIntent(context, GameAreaFragment.class, title, intent);
  }

  /**
   * When iCloseListener is non-null, its binder goes under BINDER so the ad page can call it back,
   * even from another process. orientation 2 gives TransparentActivity and any other value
   * TransparentLandSpaceActivity. coin and coinType are passed on untouched.
   */
  public static void launchGameAd(Activity activity, String gameVideoType, String uuid, String coin, String coinType, int orientation, ICloseListener iCloseListener) {
    Intent intent = new Intent();
    if (iCloseListener != null) {
      Bundle bundle = new Bundle();
      BundleCompat.putBinder(bundle, BINDER, iCloseListener.asBinder());
      intent.putExtras(bundle);
    }
    intent.putExtra(HAS_TITLE, false);
    intent.putExtra(F_TRANSLUCENT, 1);
    intent.putExtra(RewardVideoLauncher.VIDEO_TYPE, gameVideoType);
    intent.putExtra(RewardVideoLauncher.UUID, uuid);
    intent.putExtra(RewardVideoLauncher.COIN, coin);
    intent.putExtra(RewardVideoLauncher.COIN_TYPE, coinType);
    intent.putExtra(RewardVideoLauncher.ORIENTATION, orientation);
    launchPageWithIntent(activity, GameAdFragment.class, "", intent);
  }

  /**
   * gameInfoBean must be non-null. Its download URL, size and identity fields become extras for
   * GameLoadWaitFragment.
   */
  public static void launchGameDownload(Context context,GameInfoBean gameInfoBean){
    Intent intent = new Intent();
    intent.putExtra(URL, gameInfoBean.downloadUrl);
    intent.putExtra(GameLauncher.FILE_SIZE,gameInfoBean.fileSize);
    intent.putExtra(GameLauncher.CHANNEL_NAME,gameInfoBean.channelName);
    intent.putExtra(GameLauncher.PACKAGE_NAME,gameInfoBean.packageName);
    intent.putExtra(GameLauncher.VERSION_CODE,gameInfoBean.versionCode);
    intent.putExtra(GameLauncher.GAME_ID,gameInfoBean.gameId);
    intent.putExtra(HAS_TITLE, false);
    intent.putExtra(ORIENTATION, gameInfoBean.screen);
    // Only screen equal to ORIENTATION_LANDSCAPE (1) gives the landscape full-screen host; any
    // other value, including 0, gives the portrait one. Because the component is now set,
    // launchIntent skips its own host choice.
    if (gameInfoBean.screen == ORIENTATION_LANDSCAPE) {
      intent.setClass(context, BaseFullScreenLandScapeActivity.class);
    }else{
      intent.setClass(context, BaseFullScreenActivity.class);
    }
    launchPageWithIntent(context, GameLoadWaitFragment.class, "", intent);
  }

  public static void launchGameWeb(Context context,GameInfoBean gameInfoBean){
    Intent intent = new Intent();
    intent.putExtra(URL, "http://localhost:"+ Process.myPid()+"/index.html");
    intent.putExtra(GameLauncher.CHANNEL_NAME,gameInfoBean.channelName);
    intent.putExtra(GameLauncher.PACKAGE_NAME,gameInfoBean.packageName);
    intent.putExtra(GameLauncher.VERSION_CODE,gameInfoBean.versionCode);
    intent.putExtra(GameLauncher.GAME_ID,gameInfoBean.gameId);
    intent.putExtra(HAS_TITLE, false);
    intent.putExtra(ORIENTATION, gameInfoBean.screen);
    if (gameInfoBean.screen == ORIENTATION_LANDSCAPE) {
      intent.setClass(context, BaseFullScreenLandScapeActivity.class);
    }else{
      intent.setClass(context, BaseFullScreenActivity.class);
    }
    launchPageWithIntent(context, GameWebViewFragment.class, "", intent);
  }

}
