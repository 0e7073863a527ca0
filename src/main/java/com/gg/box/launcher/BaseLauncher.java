/*
 * Holds the shared Intent extra keys and the helpers the launcher subclasses use to open pages.
 * launchPage and launchPageWithTitle build an empty Intent, and launchPageWithIntent passes a
 * caller's Intent. All three end in launchIntent, which picks a host activity, stores the fragment
 * class name under F_CLASS and the title under F_TITLE, and then starts the activity.
 * launchForResult follows the same idea for results. startIntent and the finish helpers work on
 * ready-made Intents and activities.
 */
package com.gg.box.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gg.box.activity.BaseActivity;
import com.gg.box.activity.BaseLandSpaceActivity;
import com.gg.box.activity.TransparentActivity;
import com.gg.box.activity.TransparentLandSpaceActivity;
import com.gg.box.application.GGApp;

public class BaseLauncher {
  public static final String NAME = "name";
  public static final String DATA = "data";
  public static final String URL = "url";
  public static final String TYPE = "type";
  public static final String INDEX_MAIN = "index_main";
  public static final String PACKAGE_NAME = "package_name";
  public static final String F_CLASS = "f_class";
  public static final String F_TITLE = "f_title";
  public static final String ORIENTATION = "orientation";
  /**
   * ORIENTATION values; launchIntent treats every value other than 2 as landscape.
   */
  public static final int ORIENTATION_LANDSCAPE = 1;
  public static final int ORIENTATION_VERTICAL = 2;
  public static final String TOAST = "toast";
  public static final String LATER = "later";
  public static final String F_TRANSLUCENT = "f_translucent";
  public static final String HIDE_NAV = "hide_nav";
  public static final String TITLE_LINEAR = "title_linear";
  public static final String HAS_TITLE = "has_title";
  public static final String HAS_LOADING = "has_loading";
  public static final String BINDER = "binder";
  public static final String ACCOUNT = "account";
  public static final String CHANNEL_NAME = "channel_name";
  public static final String FILE_SIZE = "file_size";
  public static final String VERSION_CODE = "version_code";
  public static final String GAME_ID = "game_id";
  public static final String VIDEO_ID = "video_id";
  public static final String VIDEO_TYPE = "video_type";
  public static final String UUID = "uuid";
  public static final String COIN = "coin";
  public static final String COIN_TYPE = "coin_type";

  protected static void launchPage(Context context, Class cls, String title) {
    launchPageWithTitle(context, cls, title, title);
  }

  protected static void launchPageWithIntent(Context context, Class cls, String title, Intent intent) {
    launchIntent(context, cls, title, title, intent);
  }

  protected static void launchPageWithTitle(Context context, Class cls, String title, String toolbarTitle) {
    launchIntent(context, cls, title, toolbarTitle, new Intent());
  }

  /**
   * A host is chosen only when the Intent has no component yet, so a class set by the caller is
   * kept. With F_TRANSLUCENT equal to 1 the host is TransparentActivity or
   * TransparentLandSpaceActivity; otherwise it is BaseActivity or BaseLandSpaceActivity. A missing
   * ORIENTATION counts as 2, vertical. For example, F_TRANSLUCENT=1 with ORIENTATION=1 gives
   * TransparentLandSpaceActivity.
   */
  protected static void launchIntent(Context context, Class cls, String title, String toolbarTitle, Intent intent) {
    if (intent.getComponent() == null) {
      //是否透明
      if (intent.getIntExtra(F_TRANSLUCENT, 0) == 1) {
        //判断横屏页面
        if (ORIENTATION_VERTICAL == intent.getIntExtra(ORIENTATION, ORIENTATION_VERTICAL)) {
          intent.setClass(context, TransparentActivity.class);
        } else {
          intent.setClass(context, TransparentLandSpaceActivity.class);
        }
      } else if (intent.getComponent() == null) {
        if (ORIENTATION_VERTICAL == intent.getIntExtra(ORIENTATION, ORIENTATION_VERTICAL)) {
          intent.setClass(context, BaseActivity.class);
        } else {
          intent.setClass(context, BaseLandSpaceActivity.class);
        }

      }
    }
    // Only the class name string travels, so cls must be non-null.
    intent.putExtra(F_CLASS, cls.getName());
    intent.putExtra(F_TITLE, title);
    if (context instanceof Activity) {
      context.startActivity(intent);
    } else {
      // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. Here it is added
      // only when the Intent has no flags at all, so a caller that presets any flag must include
      // NEW_TASK itself.
      if (intent.getFlags() == 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }

  /**
   * Starts the Intent unchanged apart from NEW_TASK, which is always added for a non-activity
   * context.
   */
  protected static void startIntent(Context context, Intent intent) {
    if (context instanceof Activity) {
      context.startActivity(intent);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

  }

  /**
   * Unlike launchIntent, ORIENTATION is ignored and any preset component is overwritten: the host
   * is TransparentActivity or BaseActivity. code comes back in the caller's onActivityResult.
   */
  protected static void launchForResult(Activity context, Class cls, String title, Intent intent, int code) {
    if (intent.getIntExtra(F_TRANSLUCENT, 0) == 1) {
      intent.setClass(context, TransparentActivity.class);
    } else {
      intent.setClass(context, BaseActivity.class);
    }
    intent.putExtra(F_CLASS, cls.getName());
    intent.putExtra(F_TITLE, title);
    context.startActivityForResult(intent, code);
  }

  /**
   * Resolves through GGApp.instance, so no context is needed, but that instance must already be
   * set.
   */
  protected static String getString(int id) {
    return GGApp.instance.getResources().getString(id);
  }

  /**
   * RESULT_OK with no data; finishWithResult below also returns the given Intent.
   */
  public static void finishWithOk(Activity activity) {
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  public static void finishWithResult(Activity activity, Intent intent) {
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
