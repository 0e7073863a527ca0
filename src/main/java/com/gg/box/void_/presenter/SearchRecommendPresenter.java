/*
 * onLoadData is both the entry point and the continuation: each request's onFinish advances
 * loadStep and calls onLoadData again, which picks the next request. The view gets hot games
 * through showGames and keywords through showKeywords, and gets null from the error callbacks, so
 * it must accept null. Each request advances the step in onFinish rather than in onSuccess or
 * onError.
 */
package com.gg.box.void_.presenter;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.search.GameListView;
import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.api.core.ResponseCallback;
import com.gg.box.api.game.GameZoneRequest;
import com.gg.box.api.game.SearchLogRequest;

import java.util.List;

/**
 * Drives the search recommend screen as a chain of two requests, hot games then search keywords,
 * with loadStep recording how far the chain has got.
 */
public class SearchRecommendPresenter extends TitleBarPresenter<GameListView> {

    /**
     * Starts at IDE so the first onLoadData call requests hot games. KEY_WORDS_SUCCESS matches no
     * branch, so once it is reached, later onLoadData calls do nothing.
     */
    private LoadStep loadStep = LoadStep.IDE;

    // 热门游戏请求结束后再请求搜索关键词
    @Override
    public void onLoadData() {
        // Each call starts at most one request, chosen by the current step.
        if (LoadStep.IDE.equals(loadStep)){
            // Chosen only at IDE, and onFinish moves the step on, so hot games are requested once.
            loadHotGames();
        }else if (LoadStep.RECOMMEND_SUCCESS.equals(loadStep)){
            loadKeywords();
        }
    }

    private void loadHotGames(){
        GameZoneRequest gameZoneRequest = new GameZoneRequest();
        // Asks only for page 1 of the "hot" zone.
        gameZoneRequest.setKey("hot");
        gameZoneRequest.setPage(1);

        executeRequest(gameZoneRequest, new ResponseCallback<ArrayDataBean<GameInfoBean>>(){
            @Override
            public void onSuccess(ResponseBean<ArrayDataBean<GameInfoBean>> item) {
                // The whole response bean is passed here, while showKeywords receives only
                // item.data.
                view.showGames(item);
            }
            @Override
            public void onError(ResponseBean<ArrayDataBean<GameInfoBean>> item) {
                view.showGames(null);
            }
            @Override
            public void onFinish(ResponseBean<ArrayDataBean<GameInfoBean>> item) {
                // Advanced before calling onLoadData; otherwise that call would start loadHotGames
                // again and repeat the request without end.
                loadStep = LoadStep.RECOMMEND_SUCCESS;
                onLoadData();
            }
        });
    }

    private void loadKeywords(){
        executeRequest(new SearchLogRequest(), new ResponseCallback<List<String>>(){
            @Override
            public void onSuccess(ResponseBean<List<String>> item) {
                view.showKeywords(item.data);
            }
            @Override
            public void onError(ResponseBean<List<String>> item) {
                view.showKeywords(null);
            }
            @Override
            public void onFinish(ResponseBean item) {
                loadStep = LoadStep.KEY_WORDS_SUCCESS;
                onLoadData();
            }
        });
    }

    /**
     * Steps only move forward; nothing here sets loadStep back to IDE.
     */
    private enum LoadStep{
        /**
         * Declared in chain order: no request finished, hot games finished, keywords finished.
         */
        IDE, RECOMMEND_SUCCESS, KEY_WORDS_SUCCESS
    }

}
