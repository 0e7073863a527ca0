/*
 * Receives a game's info bean once it has been loaded.
 */
package com.gg.box.listener.game;

import com.gg.box.bean.game.GameInfoBean;

public interface GameInfoListener {
    void onGameInfoLoaded(GameInfoBean item);
}
