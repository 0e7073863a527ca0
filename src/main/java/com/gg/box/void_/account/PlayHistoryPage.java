/*
 * Loads play history page by page: each loadPage call builds a HistoryRequest for the given page
 * and hands the response to the inherited arrayCallback.
 */
package com.gg.box.void_.account;

import com.gg.box.api.game.HistoryRequest;
import com.gg.box.void_.game.BaseGameListPresenter;
import com.gg.box.callback.user.GameDetailCallback;

public class PlayHistoryPage extends BaseGameListPresenter<GameDetailCallback> {
    @Override
    protected void loadPage(int page) {
        HistoryRequest request = new HistoryRequest();
        request.setPage(page);
        executeRequest(request, arrayCallback);
    }
}
