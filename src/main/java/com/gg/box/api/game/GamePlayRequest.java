package com.gg.box.api.game;

import com.gg.box.api.base.BaseRequest;
import com.gg.box.bean.game.GameInfoBean;

/**
 * Records that the user plays a game (the played history).
 */
public class GamePlayRequest extends BaseRequest<String> {
    public GamePlayRequest() {
        super("game/play");
    }

    public static void launch(GameInfoBean game) {
        GamePlayRequest request = new GamePlayRequest();
        request.params.gameId = String.valueOf(game.gameId);
        request.start();
    }
}
