/*
 * A view that takes game lists in three ways: set, append or refresh. It also carries
 * GameInfoListener and BaseCallback; how each list call differs is left to the implementer.
 */
package com.gg.box.callback.home;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.base.BaseCallback;
import com.gg.box.listener.game.GameInfoListener;

import java.util.List;

public interface GameInfoListCallback extends GameInfoListener, BaseCallback {

    void setGameList(List<GameInfoBean> items);

    void appendGameList(List<GameInfoBean> items);

    void refreshGameList(List<GameInfoBean> items);
}
