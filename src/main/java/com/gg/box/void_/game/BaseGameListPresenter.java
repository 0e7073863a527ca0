/*
 * Typed base presenter for paged lists of game info entries, reporting through a game-info result
 * callback.
 */
package com.gg.box.void_.game;

import com.gg.box.bean.game.GameInfoBean;
import com.gg.box.callback.game.GameInfoResultCallback;
import com.gg.box.presenter.base.PagedListPresenter;

public class BaseGameListPresenter<Model extends GameInfoResultCallback> extends PagedListPresenter<Model, GameInfoBean> {

}
