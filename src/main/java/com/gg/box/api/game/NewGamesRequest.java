/*
 * Declares the request for the "game/new" endpoint; the caller picks the page through setPage
 * before sending.
 */
package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;

/**
 * One page of the newest games.
 */
public class NewGamesRequest extends BaseRequest<ArrayDataBean<GameInfoBean>> {
    public NewGamesRequest() {
        super("game/new");
    }

    public void setPage(int page) {
        params.page = page;
    }
}
