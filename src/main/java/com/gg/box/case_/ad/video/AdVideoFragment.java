/*
 * Loads and shows a rewarded video ad and relays its callbacks to the presenter, which also
 * supplies the ad unit id and the video type. setupViews sets the unit id and initializes the
 * loader, and onLoadData registers this fragment as listener and starts the load. A click also
 * switches the fragment to its content state. Closing the ad finishes the activity, and back
 * presses are consumed.
 */
package com.gg.box.case_.ad.video;

import android.view.LayoutInflater;
import android.view.View;

import com.ad.gdt.RewardVideoAdController;
import com.app.android.ad.reward.RewardAdHelper;
import com.gg.box.case_.fragment.BaseToolbarFragment;
import com.gg.box.contract.video.VideoRewardView;
import com.gg.box.void_.video.VideoRewardPresenter;

/**
 * Shows a rewarded video ad. Reward and step callbacks are passed to the presenter,
 * VideoRewardPresenter.
 */
public class AdVideoFragment extends BaseToolbarFragment<VideoRewardPresenter>
    implements VideoRewardView {

  private RewardAdHelper adLoader = new RewardVideoAdController();

  @Override protected String getName() {
    // The screen name follows the presenter's video type: each of the three listed types is
    // returned as its own name, and any other value falls back to the class name. A null type
    // throws here, because switching on a null String does.
    String videoType = presenter.getVideoType();
    switch (videoType) {
      case "VIDEO_TYPE_GAME_TIME":
        return "VIDEO_TYPE_GAME_TIME";
      case "VIDEO_TYPE_GAME_EXIT":
        return "VIDEO_TYPE_GAME_EXIT";
      case "VIDEO_TYPE_GAME_GIFT":
        return "VIDEO_TYPE_GAME_GIFT";
    }
    return "AdVideoFragment";
  }

  @Override protected void setupViews(LayoutInflater inflater, View content) {
    super.setupViews(inflater, content);
    adLoader.setAdUnitId(presenter.getVideoId());
    adLoader.init(activity);
  }

  @Override protected void onLoadData() {
    super.onLoadData();
    adLoader.setListener(this);
    adLoader.loadAd();
  }

  @Override public void showLoadError() {
    presenter.showLoadError();
  }

  @Override public void reportRequestVideo() {
    presenter.reportRequestVideo();
  }

  @Override public void reportClickVideo() {
    presenter.reportClickVideo();
    showContent();
  }

  @Override public void reportRenderVideo() {
    presenter.reportRenderVideo();
  }

  @Override public void onReward() {
    presenter.onReward();
  }

  @Override public void onVideoComplete() {
    presenter.onVideoComplete();
  }

  @Override public void onClose() {
    activity.finish();
  }

  @Override public boolean onBackPressed() {
    // Returning true reports every back press as handled, so back never passes through this
    // fragment; onClose is what finishes the activity.
    return true;
  }
}
