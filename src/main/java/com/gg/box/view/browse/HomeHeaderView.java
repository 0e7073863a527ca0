/*
 * Combines a game callback base with a game info listener and adds one setter per header section,
 * each taking a list of GameInfoBean.
 */
package com.gg.box.view.browse;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.listener.game.GameInfoListener;

import java.util.List;

/**
 * Home list header: the played, hot and today's sections; a game just played moves to the front.
 */
public interface HomeHeaderView extends GameCallbackBase, GameInfoListener {

    void setUserPlayList(List<GameInfoBean> list);

    void setHotRecommendList(List<GameInfoBean> list);

    void setTodayHotList(List<GameInfoBean> list);
}
