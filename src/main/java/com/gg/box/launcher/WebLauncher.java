/*
 * Opens web views, a full-screen ad timer page, and dialog-style pages for permission requests and
 * choices. Web pages get URL and HAS_TITLE extras. The dialog pages are transparent and untitled;
 * they get their string array as an ArrayList under DATA, plus a callback binder under BINDER when
 * a listener is given.
 */
package com.gg.box.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.BundleCompat;

import com.gg.box.activity.BaseFullScreenActivity;
import com.gg.box.case_.ad.AdTimeFragment;
import com.gg.box.fragment.dialog.CommonChoiceDlgFragment;
import com.gg.box.fragment.dialog.FilteredWebViewFragment;
import com.gg.box.fragment.dialog.PermissionFragment;
import com.gg.box.fragment.dialog.WebViewFragment;
import com.gg.ipc.ICancelable;
import com.gg.ipc.IPermissionListener;

import java.util.ArrayList;
import java.util.Arrays;

public class WebLauncher extends BaseLauncher {

  /**
   * Always shows a title bar.
   */
  public static void launchWebPage(Context context, String url, String title) {
    launchWebPageWithTitle(context, url, title, true);
  }

  /**
   * BaseFullScreenActivity is set first, so launchIntent keeps it even though F_TRANSLUCENT is 1.
   */
  public static void launchFullScreen(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, BaseFullScreenActivity.class);
    intent.putExtra(HAS_TITLE, false);
    intent.putExtra(F_TRANSLUCENT, 1);
    launchPageWithIntent(context, AdTimeFragment.class, "", intent);
  }

  /**
   * Differs from launchUrl below only in the fragment: WebViewFragment here,
   * FilteredWebViewFragment there.
   */
  public static void launchWebPageWithTitle(Context context, String url, String title, boolean hasTitle) {
    Intent intent = new Intent();
    intent.putExtra(URL, url);
    intent.putExtra(HAS_TITLE, hasTitle);
    launchPageWithIntent(context, WebViewFragment.class, title, intent);
  }

  public static void launchUrl(Context context, String url, String title, boolean hasTitle) {
    Intent intent = new Intent();
    intent.putExtra(URL, url);
    intent.putExtra(HAS_TITLE, hasTitle);
    launchPageWithIntent(context, FilteredWebViewFragment.class, title, intent);
  }

  /**
   * permissions must not be null; the binder extra is added only for a non-null listener.
   */
  public static void launchPermissionRequest(Context context, String[] permissions, IPermissionListener listener) {
    Intent intent = new Intent();
    if (listener != null) {
      Bundle bundle = new Bundle();
      BundleCompat.putBinder(bundle, BINDER, listener.asBinder());
      intent.putExtras(bundle);
    }
    intent.putExtra(F_TRANSLUCENT, 1);
    intent.putExtra(HAS_TITLE, false);
    // The array is copied into an ArrayList because putStringArrayListExtra takes one; an empty
    // array gives an empty list.
    ArrayList arrayList = new ArrayList();
    arrayList.addAll(Arrays.asList(permissions));
    intent.putStringArrayListExtra(DATA, arrayList);
    launchPageWithIntent(context, PermissionFragment.class, "", intent);
  }

  /**
   * Works like launchPermissionRequest, but passes an ICancelable binder and opens
   * CommonChoiceDlgFragment.
   */
  public static void launchChoice(Context context, String[] choices, ICancelable listener) {
    Intent intent = new Intent();
    if (listener != null) {
      Bundle bundle = new Bundle();
      BundleCompat.putBinder(bundle, BINDER, listener.asBinder());
      intent.putExtras(bundle);
    }
    intent.putExtra(F_TRANSLUCENT, 1);
    intent.putExtra(HAS_TITLE, false);
    ArrayList arrayList = new ArrayList();
    arrayList.addAll(Arrays.asList(choices));
    intent.putStringArrayListExtra(DATA, arrayList);
    launchPageWithIntent(context, CommonChoiceDlgFragment.class, "", intent);
  }

}
