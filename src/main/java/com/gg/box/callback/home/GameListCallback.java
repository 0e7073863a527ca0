/*
 * Offers the same set, append and refresh list calls as GameInfoListCallback. It builds on
 * GameInfoResultCallback rather than on BaseCallback.
 */
package com.gg.box.callback.home;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.game.GameInfoResultCallback;

import java.util.List;

public interface GameListCallback extends GameInfoResultCallback {

    void setGameList(List<GameInfoBean> items);

    void appendGameList(List<GameInfoBean> items);

    void refreshGameList(List<GameInfoBean> items);
}
