package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;

import java.util.List;

/**
 * The game rank.
 */
public class GameSortRequest extends BaseRequest<List<GameInfoBean>> {
    public GameSortRequest() {
        super("game/sort");
    }
}
