/*
 * Runs the screen that follows a coin reward. setBundle must run first, as it supplies the uuid,
 * coin type, video type and orientation that onLoadData sends in the CoinCheckRequest. The result
 * decides whether GameLauncher shows the reward ad with the returned coin count or the shared
 * countdown is stopped.
 */
package com.gg.box.presenter.coin;

import android.os.Bundle;

import com.gg.box.action.CountdownManager;
import com.gg.box.api.coin.CoinCheckRequest;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.bean.coin.CoinInfoBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.launcher.GameLauncher;
import com.gg.box.presenter.base.TitleBarPresenter;

/**
 * Reads reward details from the bundle, checks the coin balance, then either launches the reward
 * video or closes.
 */
public class CoinRewardPresenter extends TitleBarPresenter {
    private String uuid, coinType, videoType;
    /**
     * Public so other code can read the orientation taken from the bundle.
     */
    public int orientation;

    @Override
    public void setBundle(Bundle bundle) {
        // Called before the fields are read, so the base presenter keeps the bundle too.
        super.setBundle(bundle);
        // Missing keys leave the strings null and orientation 0.
        uuid = bundle.getString("uuid");
        coinType = bundle.getString("coin_type");
        videoType = bundle.getString("video_type");
        orientation = bundle.getInt("orientation");
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // Sent through the base presenter with uuid and coin type as set in setBundle, both of
        // which may be null.
        executeRequest(new CoinCheckRequest().setUuid(uuid).setType(coinType),
                new ResponseCallback<CoinInfoBean>() {
                    @Override
                    public void onSuccess(ResponseBean<CoinInfoBean> data) {
                        // A zero or negative coin count launches no video; for coin type "4" (the
                        // red-packet gift) the shared countdown is stopped instead.
                        if (data.data.coin <= 0) {
                            if (String.valueOf(4).equals(coinType)) {
                                CountdownManager.INSTANCE.stopTimer();
                            }
                        } else {
                            // The coin count goes as text, so 30 coins pass as "30"; the last
                            // argument is null.
                            GameLauncher.launchGameAd(activity, videoType, uuid, String.valueOf(data.data.coin), coinType, orientation, null);
                        }

                    }

                    @Override
                    public void onFinish(ResponseBean<CoinInfoBean> data) {
                        // A failed check closes the screen without launching anything.
                        finish();
                    }
                }
        );
    }

}
