/*
 * Searches games by keyword page by page. loadPage builds a GameSearchRequest with the stored
 * keyword and page number and runs it with arrayCallback, so the paging fields follow the server's
 * response. A loading flag blocks repeat onLoadData calls until onLoadFinished runs.
 */
package com.gg.box.void_.presenter;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;
import com.gg.box.bean.net.ResponseBean;
import com.gg.box.callback.search.SearchResultView;
import com.gg.box.api.game.GameSearchRequest;
import com.gg.box.void_.game.BaseGameListPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter extends BaseGameListPresenter<SearchResultView> {

    private String keyword = "";

    private boolean loading;
    private List<GameInfoBean> items;

    public SearchResultPresenter() {
        this.items = new ArrayList<>();
    }

    /**
     * Set this before onLoadData; the keyword is read each time a request is built and defaults to
     * an empty string.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public void onLoadData() {
        // Repeat calls are ignored until onLoadFinished clears the flag.
        if (loading)
            return;
        loading = true;
        items.clear();
        super.onLoadData();
    }

    /**
     * Page 2, for example, sends the current keyword with page 2. executeRequest records the
     * request so that cancelRequests can stop it.
     */
    @Override
    protected void loadPage(int page) {
        GameSearchRequest gameSearchRequest = new GameSearchRequest();
        gameSearchRequest.setKeyword(this.keyword);
        gameSearchRequest.setPage(page);
        executeRequest(gameSearchRequest, arrayCallback);
    }

    @Override
    public void onLoadFinished(ResponseBean<ArrayDataBean<GameInfoBean>> item) {
        super.onLoadFinished(item);
        loading = false;
    }


}
