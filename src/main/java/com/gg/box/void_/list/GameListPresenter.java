/*
 * Builds a game list screen in stages: the player's history, then the hot zone, then the boom
 * zone, each shown in its own view section, before paging in new games through the base list
 * presenter. A private state field records which stage last succeeded, and onLoadData picks the
 * next stage from it, so the stages run strictly one after another. startRefresh resets that state
 * so a refresh replays every stage. Errors from any stage go to the shared array callback.
 */
package com.gg.box.void_.list;

import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.game.GameZoneRequest;
import com.gg.box.api.game.HistoryRequest;
import com.gg.box.api.game.NewGamesRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.void_.game.BaseGameListPresenter;
import com.gg.box.view.list.GameListView;

public class GameListPresenter extends BaseGameListPresenter<GameListView> {


    /**
     * Stages in load order; once state reaches BOOM_SUCCESS, onLoadData hands off to super for
     * paging.
     */
    private enum State {
        IDE, HISTORY_SUCCESS, HOT_RECOMMEND_SUCCESS, BOOM_SUCCESS, NEW
    }

    /**
     * Starting at IDE makes the first onLoadData load the history section.
     */
    private State state = State.IDE;

    /**
     * Each section's onSuccess advances state and calls this again, so one call walks the whole
     * chain; BOOM_SUCCESS and NEW go to super.
     */
    @Override
    public void onLoadData() {

        if (State.IDE.equals(state)) {
            loadDefaultGames();
        } else if (State.HISTORY_SUCCESS.equals(state)) {
            loadHotGames();
        } else if (State.HOT_RECOMMEND_SUCCESS.equals(state)) {
            loadBoomGames();
        } else {
            super.onLoadData();
        }
    }

    private void loadDefaultGames() {

        HistoryRequest request = new HistoryRequest();
        // Only the first page of each section is fetched, and these requests are started directly
        // rather than through executeRequest.
        request.setPage(1);
        request.setCallback(new ResponseCallback<ArrayDataBean<GameInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {

                // If onError runs instead, state is not advanced and the later sections are not
                // loaded by this call.
                view.setUserPlayList(bean.data.list);
                state = State.HISTORY_SUCCESS;
                onLoadData();
            }

            @Override
            public void onError(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {

                // Errors are forwarded to the list's array callback, the same path the paged load
                // uses.
                arrayCallback.onError(bean);
            }
        });
        request.start();
    }

    private void loadHotGames() {

        GameZoneRequest request = new GameZoneRequest();
        // The key string selects which game zone the server returns; loadBoomGames sends the same
        // request with a different key.
        request.setKey("hot");
        request.setPage(1);
        request.setCallback(new ResponseCallback<ArrayDataBean<GameInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {

                view.setHotRecommendList(bean.data.list);
                state = State.HOT_RECOMMEND_SUCCESS;
                onLoadData();
            }

            @Override
            public void onError(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {

                arrayCallback.onError(bean);
            }
        });
        request.start();

    }

    private void loadBoomGames() {

        GameZoneRequest request = new GameZoneRequest();
        request.setKey("boom");
        request.setPage(1);
        request.setCallback(new ResponseCallback<ArrayDataBean<GameInfoBean>>() {
            @Override
            public void onSuccess(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {

                view.setTodayHotList(bean.data.list);
                state = State.BOOM_SUCCESS;
                onLoadData();
            }

            @Override
            public void onError(ResponseBean<ArrayDataBean<GameInfoBean>> bean) {

                arrayCallback.onError(bean);
            }
        });
        request.start();
    }

    @Override
    protected void loadPage(int page) {

        NewGamesRequest request = new NewGamesRequest();
        request.setPage(page);
        // Paged results for new games go through arrayCallback, like the paged load in the base
        // presenter.
        executeRequest(request, arrayCallback);
    }

    @Override
    public void startRefresh() {

        // Resetting first makes the next onLoadData start again from the history section instead
        // of going straight to paging.
        state = State.IDE;
        super.startRefresh();
    }
}
