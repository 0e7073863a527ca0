package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;

/**
 * One page of the games whose name holds the keyword.
 */
public class GameSearchRequest extends BaseRequest<ArrayDataBean<GameInfoBean>> {
    public GameSearchRequest() {
        super("game/search");
    }

    public void setKeyword(String keyword) {
        params.keyword = keyword;
    }

    public void setPage(int page) {
        params.page = page;
    }
}
