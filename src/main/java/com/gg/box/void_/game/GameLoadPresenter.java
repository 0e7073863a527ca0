/*
 * Title-bar presenter for the game loading screen, using the base game callback.
 */
package com.gg.box.void_.game;

import com.gg.box.callback.game.GameCallbackBase;
import com.gg.box.presenter.base.TitleBarPresenter;

public class GameLoadPresenter extends TitleBarPresenter<GameCallbackBase> {

}
