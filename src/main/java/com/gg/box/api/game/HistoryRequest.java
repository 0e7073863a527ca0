/*
 * Declares the request for the "game/history" endpoint; the page number is written into the shared
 * params before sending.
 */
package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;

/**
 * One page of the games the user played, latest first.
 */
public class HistoryRequest extends BaseRequest<ArrayDataBean<GameInfoBean>> {
    public HistoryRequest() {
        super("game/history");
    }

    public void setPage(int page) {
        params.page = page;
    }
}
