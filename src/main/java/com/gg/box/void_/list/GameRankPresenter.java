/*
 * Ranked game list built on the shared game list base. Each load starts one GameSortRequest,
 * attached to the activity, whose results go to listCallback rather than arrayCallback.
 */
package com.gg.box.void_.list;

import com.gg.box.api.game.GameSortRequest;
import com.gg.box.void_.game.BaseGameListPresenter;
import com.gg.box.callback.home.GameCallback;

public class GameRankPresenter extends BaseGameListPresenter<GameCallback> {

    /**
     * The page number is not sent; every call issues the same sort request bound to activity.
     */
    @Override
    protected void loadPage(int page) {

        GameSortRequest request = new GameSortRequest();
        request.attach(activity);
        request.setCallback(listCallback);
        request.start();
    }
}
