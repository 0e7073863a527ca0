package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.bean.net.ArrayDataBean;

/**
 * One page of the games of a category.
 */
public class GameListRequest extends BaseRequest<ArrayDataBean<GameInfoBean>> {
    public GameListRequest() {
        super("game/list");
    }

    public void setPage(int page) {
        params.page = page;
    }

    public void setCategoryId(String categoryId) {
        params.groupId = categoryId;
    }
}
