package com.gg.box.launcher;

import android.content.Context;
import android.content.Intent;

import com.gg.box.activity.MainActivity;
import com.gg.box.case_.main.MainFragment;

public class MainLauncher extends BaseLauncher {

  /**
   * index goes under INDEX_MAIN; MainActivity is set first, so launchIntent keeps it instead of
   * choosing a host.
   */
  public static void launchMainTab(Context context, int index) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra(HAS_TITLE, false);
    intent.putExtra(INDEX_MAIN, index);
    launchPageWithIntent(context, MainFragment.class, "", intent);
  }

}
