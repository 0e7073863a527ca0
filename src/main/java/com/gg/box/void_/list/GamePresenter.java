/*
 * Declares a title-bar presenter bound to the game callback type, with no added behavior.
 */
package com.gg.box.void_.list;

import com.gg.box.presenter.base.TitleBarPresenter;
import com.gg.box.callback.game.GameCallbackBase;

public class GamePresenter extends TitleBarPresenter<GameCallbackBase> {
}
