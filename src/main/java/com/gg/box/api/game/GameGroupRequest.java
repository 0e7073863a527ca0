package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameCategoryBean;

import java.util.List;

/**
 * The game categories.
 */
public class GameGroupRequest extends BaseRequest<List<GameCategoryBean>> {
    public GameGroupRequest() {
        super("game/groups");
    }
}
