/*
 * Adds three section setters, each taking a list of GameInfoBean, to the methods inherited from
 * GameInfoResultCallback; they share names with those on HomeHeaderView.
 */
package com.gg.box.view.list;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.game.GameInfoResultCallback;

import java.util.List;

/**
 * Home list: the three header sections arrive one after another, then the paged new games.
 */
public interface GameListView extends GameInfoResultCallback {

    void setUserPlayList(List<GameInfoBean> list);

    void setHotRecommendList(List<GameInfoBean> list);

    void setTodayHotList(List<GameInfoBean> list);
}
