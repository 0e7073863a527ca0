/*
 * Loads one category's games page by page. Each page builds a game-list request from the category
 * set beforehand and sends the results to the inherited array callback.
 */
package com.gg.box.void_.list;

import com.gg.box.api.game.GameListRequest;
import com.gg.box.bean.game.GameCategoryBean;
import com.gg.box.void_.game.BaseGameListPresenter;
import com.gg.box.callback.game.GameInfoCallback;

public class GameCategoryListPresenter extends BaseGameListPresenter<GameInfoCallback> {

    GameCategoryBean category;

    public void setCategory(GameCategoryBean category) {

        this.category = category;
    }

    @Override
    protected void loadPage(int page) {

        GameListRequest request = new GameListRequest();
        request.setPage(page);
        // setCategory must run before any page loads, because category is read here on every page.
        request.setCategoryId(String.valueOf(category.id));
        executeRequest(request, arrayCallback);
    }
}
