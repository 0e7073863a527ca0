/*
 * Hosts a splash ad with a skip view and finishes its activity when the ad finishes or fails to
 * load. setupViews registers this fragment as the ad helper's listener, then initializes the
 * helper with the ad container and the skip text view. Resume and pause are forwarded to the
 * helper with the activity.
 */
package com.gg.box.case_.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ad.gdt.SplashAdVariant;
import com.app.android.ad.splash.AdTimeListener;
import com.app.android.ad.splash.SplashAdHelper;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.app.android.lib.byte_ui.AppLogger;
import com.gg.gamebox.R;

public class AdTimeFragment extends BaseToolbarFragment implements AdTimeListener {

  private SplashAdHelper adHandler = new SplashAdVariant();

  @Override protected String getName() {
    return "AdTimeFragment";
  }

  @Override public void onResume() {
    super.onResume();
    adHandler.onResume(activity);
  }

  @Override public void onPause() {
    super.onPause();
    adHandler.onPause(activity);
  }

  @Override protected void setupViews(LayoutInflater inflater, View content) {
    super.setupViews(inflater, content);
    adHandler.setListener(this);
    ViewGroup containerView = content.findViewById(R.id.fragment_ad_time);
    TextView skipView = content.findViewById(R.id.fragment_ad_jump);
    // setListener has already run, so the helper has this fragment as its listener when init
    // starts; the third argument is passed as null.
    adHandler.init(activity, containerView, null, skipView);
  }

  @Override public void onFinish() {
    AppLogger.log("startMainActivity");
    activity.finish();
  }

  /**
   * Both outcomes end the same way, by finishing the activity; only the logged text differs.
   */
  @Override public void onLoadFail() {
    AppLogger.log("loadAdFail");
    activity.finish();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_ad_time;
  }

}
